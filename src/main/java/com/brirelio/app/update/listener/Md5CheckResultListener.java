package com.brirelio.app.update.listener;

/**
 * Result of the downloaded package's signature check (UpdateConfig.needCheckMd5).
 */
public interface Md5CheckResultListener {

    /**
     * @param result true when the package is signed like the installed app
     */
    void onResult(boolean result);
}
