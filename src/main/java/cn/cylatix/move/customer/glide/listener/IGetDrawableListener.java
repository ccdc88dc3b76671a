package cn.cylatix.move.customer.glide.listener;

/**
 * Receives a drawable made by the image client (e.g. a blurred image).
 * The app only hands it through ImageLoaderV4 to the image client; no callback of it is called in
 * the app itself.
 */
public interface IGetDrawableListener {
}
