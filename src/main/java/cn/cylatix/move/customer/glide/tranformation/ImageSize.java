package cn.cylatix.move.customer.glide.tranformation;

/**
 * A target size for a display request. The app only hands it through ImageLoaderV4 to the image
 * client.
 */
public class ImageSize {
}
