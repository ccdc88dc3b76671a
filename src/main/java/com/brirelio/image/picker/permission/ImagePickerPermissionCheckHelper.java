/*
 * Works out which permission an album or camera pick needs and which of them are not granted yet.
 * When all are granted, the callback hears true at once. Otherwise the host's own dialog runs
 * first and answers through the listener. Agreeing leads to the system request through
 * ImagePickerHostFragment, and refusing reports false.
 */
package com.brirelio.image.picker.permission;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.brirelio.image.picker.utils.ImagePickerHostFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册/拍照权限检查: album needs read access to images (READ_MEDIA_IMAGES from Android 13,
 * READ_EXTERNAL_STORAGE before), the camera needs CAMERA.
 */
public class ImagePickerPermissionCheckHelper {

    /**
     * These codes only tell the host's dialog whether the album or the camera asks, and no system
     * request uses them.
     */
    public static final int REQUEST_CODE_ALBUM = 0x101;
    public static final int REQUEST_CODE_CAMERA = 0x102;

    /**
     * All granted: onPermissionRequestResult(true) at once. Otherwise the host's dialog first
     * (configCustomPermissionRequestDialog), then the system request, then onPermissionRequestResult.
     */
    public static void checkPermissions(FragmentActivity activity, boolean isAlbum, RequestPermissionCallback callback) {
        // Only the permissions still missing are collected, so the system is never asked again for
        // one already granted.
        List<String> missing = new ArrayList<>();
        for (String permission : neededPermissions(isAlbum)) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onPermissionRequestResult(true);
            return;
        }
        int requestCode = isAlbum ? REQUEST_CODE_ALBUM : REQUEST_CODE_CAMERA;
        callback.configCustomPermissionRequestDialog(requestCode, new ImagePickerPermissionRequestListener() {
            @Override
            public void requestPermssion() {
                // The host's dialog may answer after the activity has gone; then nothing is asked
                // and the callback is not called at all.
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                String reason = callback.customPermissionReason(isAlbum);
                if (!TextUtils.isEmpty(reason)) {
                    Toast.makeText(activity, reason, Toast.LENGTH_LONG).show();
                }
                // The grant result goes straight to the host's callback, and an interrupted
                // request counts as not granted.
                ImagePickerHostFragment.get(activity).askPermissions(missing.toArray(new String[0]),
                        callback::onPermissionRequestResult);
            }

            @Override
            public void requestPermssionFail() {
                callback.onPermissionRequestResult(false);
            }
        });
    }

    private static String[] neededPermissions(boolean isAlbum) {
        if (!isAlbum) {
            return new String[]{Manifest.permission.CAMERA};
        }
        // From Android 13 (TIRAMISU) the album needs the media-specific permission instead of
        // general storage read.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{Manifest.permission.READ_MEDIA_IMAGES};
        }
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
    }
}
