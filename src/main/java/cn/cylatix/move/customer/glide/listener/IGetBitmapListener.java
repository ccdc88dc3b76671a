package cn.cylatix.move.customer.glide.listener;

/**
 * Receives a bitmap looked up in the image cache.
 * The app only hands it through ImageLoaderV4 to the image client; no callback of it is called in
 * the app itself.
 */
public interface IGetBitmapListener {
}
