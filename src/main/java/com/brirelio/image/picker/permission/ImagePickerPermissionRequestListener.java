package com.brirelio.image.picker.permission;

/**
 * Handed to RequestPermissionCallback.configCustomPermissionRequestDialog: the host's own dialog
 * answers through it.
 */
public interface ImagePickerPermissionRequestListener {

    /**
     * The user agreed: go on and ask the system for the permissions.
     */
    void requestPermssion();

    /**
     * The user refused: the request ends as not granted.
     */
    void requestPermssionFail();
}
