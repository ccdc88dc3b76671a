// Stand-in for the OpenSet ad SDK (com.kc.openset.ad.listener.OSETBannerAdLoadListener, ad SDK not served): banner load result.
package com.kc.openset.ad.listener;

import com.kc.openset.ad.banner.OSETBannerAd;

public interface OSETBannerAdLoadListener {
    void onLoadFail(String errorCode, String errorMessage);

    void onLoadSuccess(OSETBannerAd ad);
}
