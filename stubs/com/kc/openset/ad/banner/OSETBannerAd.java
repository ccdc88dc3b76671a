// Stand-in for the OpenSet ad SDK (com.kc.openset.ad.banner.OSETBannerAd, ad SDK not served): a loaded banner; the stand-in never loads one.
package com.kc.openset.ad.banner;

import android.app.Activity;

import com.kc.openset.ad.listener.OSETBannerListener;

public interface OSETBannerAd {
    void render(Activity activity, OSETBannerListener listener);
}
