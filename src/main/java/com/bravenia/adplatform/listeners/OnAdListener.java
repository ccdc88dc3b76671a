package com.bravenia.adplatform.listeners;

/**
 * Events of a shown ad.
 */
public interface OnAdListener {

    /**
     * The user closed the banner.
     */
    void onBannerClose();
}
