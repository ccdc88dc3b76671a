package cn.cylatix.move.customer.glide.listener;

/**
 * Told about the download progress of one display request.
 * The app only hands it through ImageLoaderV4 to the image client; no callback of it is called in
 * the app itself.
 */
public interface OnProgressListener {
}
