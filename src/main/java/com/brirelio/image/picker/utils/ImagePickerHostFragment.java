package com.brirelio.image.picker.utils;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Headless fragment added to the calling activity, through which the picker starts the system
 * pages (album, camera, crop) and asks for permissions and gets their answers back, without the
 * activity having to forward onActivityResult. Pending callbacks do not survive the activity being
 * recreated.
 */
public class ImagePickerHostFragment extends Fragment {

    private static final String TAG = "com.brirelio.image.picker.ImagePickerHostFragment";

    public interface ActivityResultCallback {
        void onActivityResult(int resultCode, Intent data);
    }

    public interface PermissionResultCallback {
        void onPermissionResult(boolean isAllGranted);
    }

    private final SparseArray<ActivityResultCallback> resultCallbacks = new SparseArray<>();
    private final SparseArray<PermissionResultCallback> permissionCallbacks = new SparseArray<>();
    private int lastRequestCode = 0;

    /**
     * The activity's host fragment, added now if it has none yet.
     */
    public static ImagePickerHostFragment get(FragmentActivity activity) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentByTag(TAG);
        if (fragment instanceof ImagePickerHostFragment) {
            return (ImagePickerHostFragment) fragment;
        }
        ImagePickerHostFragment host = new ImagePickerHostFragment();
        fragmentManager.beginTransaction().add(host, TAG).commitNowAllowingStateLoss();
        return host;
    }

    /**
     * Request codes stay within the 16 bits a fragment may use.
     */
    private int nextRequestCode() {
        lastRequestCode = lastRequestCode % 0xFFFF + 1;
        return lastRequestCode;
    }

    public void launch(Intent intent, ActivityResultCallback callback) {
        int requestCode = nextRequestCode();
        resultCallbacks.put(requestCode, callback);
        startActivityForResult(intent, requestCode);
    }

    public void askPermissions(String[] permissions, PermissionResultCallback callback) {
        int requestCode = nextRequestCode();
        permissionCallbacks.put(requestCode, callback);
        requestPermissions(permissions, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ActivityResultCallback callback = resultCallbacks.get(requestCode);
        resultCallbacks.remove(requestCode);
        if (callback != null) {
            callback.onActivityResult(resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionResultCallback callback = permissionCallbacks.get(requestCode);
        permissionCallbacks.remove(requestCode);
        if (callback == null) {
            return;
        }
        // An empty answer means the request was interrupted: not granted.
        boolean isAllGranted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                isAllGranted = false;
            }
        }
        callback.onPermissionResult(isAllGranted);
    }
}
