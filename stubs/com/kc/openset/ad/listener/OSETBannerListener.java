// Stand-in for the OpenSet ad SDK (com.kc.openset.ad.listener.OSETBannerListener, ad SDK not served): events of a shown ad.
package com.kc.openset.ad.listener;

import android.view.View;

public interface OSETBannerListener {
    void onClose(View view);

    void onError(String code, String message);

    void onRenderSuccess(View view);

    void onShow(View view);

    void onClick(View view);
}
