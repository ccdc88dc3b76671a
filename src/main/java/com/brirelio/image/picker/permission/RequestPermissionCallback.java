package com.brirelio.image.picker.permission;

/**
 * The host's part of ImagePickerPermissionCheckHelper.checkPermissions.
 */
public interface RequestPermissionCallback {

    /**
     * Some permissions are missing: show the host's own explanation, then answer through the
     * listener.
     *
     * @param requestCode ImagePickerPermissionCheckHelper.REQUEST_CODE_ALBUM or REQUEST_CODE_CAMERA
     */
    void configCustomPermissionRequestDialog(int requestCode, ImagePickerPermissionRequestListener permissionRequestListener);

    /**
     * @param isAllGranted whether every permission needed is granted now
     */
    void onPermissionRequestResult(boolean isAllGranted);

    /**
     * 权限用途说明, shown while the system asks for the permissions.
     */
    String customPermissionReason(boolean isAlbum);
}
