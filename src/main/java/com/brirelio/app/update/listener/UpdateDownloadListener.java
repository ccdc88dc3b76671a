package com.brirelio.app.update.listener;

/**
 * Download of the update package; every call comes on the main thread.
 */
public interface UpdateDownloadListener {

    void onStart();

    /**
     * @param progress 0..100; not called when the server gives no length
     */
    void onDownload(int progress);

    void onFinish();

    void onError(Throwable throwable);
}
