// Stand-in for the OpenSet ad SDK (com.kc.openset.ad._native.OSETNativeAd, ad SDK not served): a loaded native ad; the stand-in never loads one.
package com.kc.openset.ad._native;

import android.app.Activity;

import com.kc.openset.ad.listener.OSETNativeListener;

public interface OSETNativeAd {
    void render(Activity activity, OSETNativeListener listener);
}
