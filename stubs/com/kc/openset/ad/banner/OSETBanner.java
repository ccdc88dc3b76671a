// Stand-in for the OpenSet ad SDK (com.kc.openset.ad.banner.OSETBanner, ad SDK not served): serves no ads; every load
// ends in onLoadFail on the main looper.
package com.kc.openset.ad.banner;

import android.os.Handler;
import android.os.Looper;

import com.kc.openset.ad.listener.OSETBannerAdLoadListener;

public final class OSETBanner {
    public static final String NO_AD_CODE = "no_ad";

    private static final OSETBanner INSTANCE = new OSETBanner();
    private String posId;

    private OSETBanner() {
    }

    public static OSETBanner getInstance() {
        return INSTANCE;
    }

    public OSETBanner setPosId(String posId) {
        this.posId = posId;
        return this;
    }

    public void loadAd(final OSETBannerAdLoadListener listener) {
        final String pos = posId;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onLoadFail(NO_AD_CODE, "no ad for position " + pos));
        }
    }
}
