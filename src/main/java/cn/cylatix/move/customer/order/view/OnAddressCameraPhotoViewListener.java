package cn.cylatix.move.customer.order.view;

/**
 * Events of the camera-order photo block: the photo was uploaded (its url), the remark changed.
 */
public interface OnAddressCameraPhotoViewListener {
    void onImageUploadSuccess(String imageUrl);

    void onReMarksFresh(String newRemark);
}
