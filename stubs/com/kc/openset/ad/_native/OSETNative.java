// Stand-in for the OpenSet ad SDK (com.kc.openset.ad._native.OSETNative, ad SDK not served): serves no ads; every load
// ends in onLoadFail on the main looper.
package com.kc.openset.ad._native;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.kc.openset.ad.listener.OSETNativeAdLoadListener;

public final class OSETNative {
    public static final String NO_AD_CODE = "no_ad";

    private static final OSETNative INSTANCE = new OSETNative();
    private String posId;

    private OSETNative() {
    }

    public static OSETNative getInstance() {
        return INSTANCE;
    }

    public OSETNative setContext(Activity activity) {
        return this;
    }

    public OSETNative setPosId(String posId) {
        this.posId = posId;
        return this;
    }

    public void loadAd(final OSETNativeAdLoadListener listener) {
        final String pos = posId;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onLoadFail(NO_AD_CODE, "no ad for position " + pos));
        }
    }
}
