// Stand-in for the OpenSet ad SDK (com.kc.openset.ad.listener.OSETNativeAdLoadListener, ad SDK not served): native ad load result.
package com.kc.openset.ad.listener;

import com.kc.openset.ad._native.OSETNativeAd;

public interface OSETNativeAdLoadListener {
    void onLoadSuccess(OSETNativeAd ad);

    void onLoadFail(String errorCode, String errorMessage);
}
