/*
 * Exposes two static permission methods whose bodies are empty, so calling them has no effect.
 */
package com.brirelio.image.picker.utils;

public class PermissionHelper {

    public static void hasCameraNeededPermission() {
    }

    public static void hasAlbumNeededPermission() {
    }

}
