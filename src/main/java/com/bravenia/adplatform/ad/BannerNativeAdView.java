/*
 * Fills a single ad slot with one of three things, chosen by an ad config: nothing, a self-hosted
 * banner, or a third-party banner or native ad. loadAd waits until the view has been measured,
 * then hands off to loadAds. loadAds takes the config from TempCacheHelper, or fetches it through
 * AdNetHelper and caches it. onGetDataSuccess picks a path from the config's isShow and
 * isSelfAdvert values. showAd then picks native or banner from the caller's flag. Every path fills
 * the shared bannerAdContainerView, and any failure or close hides the whole view with GONE.
 */
package com.bravenia.adplatform.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.kc.openset.ad._native.OSETNative;
import com.kc.openset.ad._native.OSETNativeAd;
import com.kc.openset.ad.banner.OSETBanner;
import com.kc.openset.ad.banner.OSETBannerAd;
import com.kc.openset.ad.listener.OSETBannerAdLoadListener;
import com.kc.openset.ad.listener.OSETBannerListener;
import com.kc.openset.ad.listener.OSETNativeAdLoadListener;
import com.kc.openset.ad.listener.OSETNativeListener;
import com.bravenia.adplatform.R;
import com.bravenia.adplatform.ad.self.SelfBannerAdView;
import com.bravenia.adplatform.bean.AdvertInfoResultBean;
import com.bravenia.adplatform.cache.TempCacheHelper;
import com.bravenia.adplatform.listeners.OnAdListener;
import com.bravenia.adplatform.net.AdNetHelper;
import com.bravenia.adplatform.net.base.OnRequestCallBackListener;
import com.bravenia.adplatform.utils.ActivityUtils;
import com.bravenia.adplatform.utils.AdLog;
import com.bravenia.adplatform.utils.AdUtils;
import com.bravenia.adplatform.utils.BraveNiaAdConfig;
import com.bravenia.adplatform.view.BaseLinearView;

public class BannerNativeAdView extends BaseLinearView {

    /**
     * Holds whichever ad view is currently shown; each display path either clears it or adds to
     * it.
     */
    private LinearLayout bannerAdContainerView;

    /**
     * Refreshed on every layout pass and only used for the log line in onLayout.
     */
    private int measuredWidth = 0;
    private int measuredHeight = 0;

    /**
     * Bound to the main looper so that retries run on the UI thread. A single handler lets
     * onDetachedFromWindow drop every pending retry at once.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    private int mAdWidth = 0;
    private int mAdHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

    public BannerNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BannerNativeAdView(Context context) {
        super(context);
        init();
    }

    @Override
    public int getLayoutViewId() {
        return R.layout.banner_ad_native_view;
    }

    @Override
    public void initParams() {
    }

    @Override
    public void initViews() {
        // Every load path writes into this container, so it must be found before any of them runs.
        bannerAdContainerView = findViewById(R.id.bannerAdContainerView);
    }

    /**
     * Retries every 120 ms until the view has been measured, then loads the ad; the retries end
     * when the view leaves its window.
     */
    public void loadAd(int adCode, int position, int unitId, String tencent, boolean isShowClose, boolean isShowNativeAd) {
        // A measured height of zero means the view has not been laid out yet, or was laid out with
        // zero height.
        if (getMeasuredHeight() == 0) {
            mHandler.postDelayed(() -> loadAd(adCode, position, unitId, tencent, isShowClose, isShowNativeAd), 120);
            return;
        }
        loadAds(adCode, position, unitId, tencent, isShowClose, isShowNativeAd);
    }

    /**
     * A load still waiting for the view's measure stops when the view leaves its window.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mHandler.removeCallbacksAndMessages(null);
    }

    private void loadAds(int adCode, int position, int unitId, String tencent, boolean isShowClose, boolean isShowNativeAd) {
        // For example, adCode 3, position 1 and tencent "abc" give the key "banner_3_1_abc". Slots
        // that differ in any of the three parts get separate cache entries.
        String cacheKey = "banner_" + adCode + "_" + position + "_" + tencent;
        // Debug mode skips both the cache and the network and goes straight to the third-party
        // SDK, so isShowClose has no effect here.
        if (BraveNiaAdConfig.deBugMode) {
            showAd(tencent, isShowNativeAd);
        } else {
            // On a cache hit no request is made, and the cached config is applied with the flags
            // passed to this call.
            AdvertInfoResultBean advertInfoResultBean = TempCacheHelper.getInstance().getAdValue(cacheKey);
            if (advertInfoResultBean != null) {
                onGetDataSuccess(advertInfoResultBean, tencent, isShowClose, isShowNativeAd);
            } else {
                AdNetHelper.getInstance().advertInfo(adCode, position, new OnRequestCallBackListener<AdvertInfoResultBean>() {
                    @Override
                    public void onFailed(int code, String msg) {
                        // Nothing is cached on failure, so a later loadAd sends the request again.
                        setVisibility(GONE);
                    }

                    @Override
                    public void onSuccess(AdvertInfoResultBean data) {
                        // The config is shown first and cached afterwards. It is cached even when
                        // isShow is not 1, so a hidden result is also reused.
                        onGetDataSuccess(data, tencent, isShowClose, isShowNativeAd);
                        TempCacheHelper.getInstance().save(cacheKey, data);
                    }
                });
            }
        }
    }


    private void onGetDataSuccess(AdvertInfoResultBean data, String tencent, boolean isShowClose, boolean isShowNativeAd) {
        // Both fields are ints, and only the value 1 counts. With isShow 1 and isSelfAdvert 0, for
        // example, the third-party path runs.
        int isShow = data.getIsShow();
        int isSelfAdvert = data.getIsSelfAdvert();
        if (1 == isShow) {
            // If the activity is no longer available, the method returns and leaves the visibility
            // unchanged.
            if (ActivityUtils.isActivityNotAvailable(context)) {
                return;
            }
            if (1 == isSelfAdvert) {
                // A new self banner is built on each call and replaces whatever the container
                // held.
                SelfBannerAdView selfBannerAdView = new SelfBannerAdView(context);
                selfBannerAdView.setData(data, isShowClose);
                selfBannerAdView.setOnAdListener(new OnAdListener() {
                    @Override
                    public void onBannerClose() {
                        // Closing the self banner hides this whole view, not just the child.
                        setVisibility(GONE);
                    }
                });
                setVisibility(VISIBLE);
                bannerAdContainerView.removeAllViews();
                bannerAdContainerView.addView(selfBannerAdView);
            } else {
                showAd(tencent, isShowNativeAd);
            }
        } else {
            setVisibility(GONE);
        }
    }

    /**
     * The choice between native and banner comes from the caller's flag, not from the server
     * config.
     */
    private void showAd(String tencent, boolean isShowNativeAd) {
        if (isShowNativeAd) {
            loadNativeAd(tencent);
        } else {
            showAdSetBanner(tencent);
        }
    }

    private void showAdSetBanner(String tencent) {
        // The view is made visible before the ad arrives, so the slot takes up space with a
        // transparent background until it renders or fails.
        setVisibility(VISIBLE);
        bannerAdContainerView.removeAllViews();
        bannerAdContainerView.setBackgroundColor(ContextCompat.getColor(context, R.color.ad_colorTransparent));
        // The tencent string is used as the position id. Loading and rendering are separate steps,
        // and a failure at either one hides the slot.
        OSETBanner.getInstance().setPosId(tencent).loadAd(new OSETBannerAdLoadListener() {
            @Override
            public void onLoadFail(String s, String s1) {
                setVisibility(GONE);
            }

            @Override
            public void onLoadSuccess(OSETBannerAd osetBannerAd) {
                // The context must be an Activity for this cast to succeed.
                osetBannerAd.render((Activity) context, new OSETBannerListener() {
                    @Override
                    public void onShow(View v) {
                        AdLog.e("显示了");
                    }

                    @Override
                    public void onClose(View v) {
                        setVisibility(GONE);
                    }

                    @Override
                    public void onClick(View v) {
                    }

                    @Override

                    public void onError(String s, String s1) {
                        AdLog.e(s + "c" + s1);
                        setVisibility(GONE);
                    }

                    @Override
                    public void onRenderSuccess(View view) {
                        AdLog.e("加载了");
                        // The container is cleared again before the rendered view is added, so
                        // only this view ends up inside it, filling the container in both
                        // directions.
                        bannerAdContainerView.removeAllViews();
                        LinearLayout.LayoutParams adParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                        bannerAdContainerView.addView(view, adParams);
                    }
                });
            }
        });
    }


    private void loadNativeAd(String tencent) {
        // Unlike the banner path, this one neither sets VISIBLE nor clears the container first.
        // The rendered view is appended when rendering succeeds.
        OSETNative.getInstance().setContext((Activity) context).setPosId(tencent).loadAd(new OSETNativeAdLoadListener() {
            @Override
            public void onLoadFail(String s, String s1) {
                setVisibility(GONE);
            }

            @Override
            public void onLoadSuccess(OSETNativeAd osetNativeAd) {
                osetNativeAd.render((Activity) context, new OSETNativeListener() {
                    @Override
                    public void onShow(View v) {
                    }

                    @Override
                    public void onClose(View v) {
                        Log.e("advert", "onClose");
                        // Only the native view that was closed is removed, and then the whole slot
                        // is hidden.
                        bannerAdContainerView.removeView(v);
                        setVisibility(GONE);
                    }

                    @Override
                    public void onClick(View v) {
                        Log.e("advert", "onClick");
                    }

                    @Override
                    public void onError(String s, String s1) {
                        setVisibility(GONE);
                    }

                    @Override
                    public void onRenderSuccess(View v) {
                        Log.e("advert", "onRenderSuccess");
                        // The width fills the container and the height wraps, so the native ad
                        // sets its own height, unlike the banner, which fills in both directions.
                        LinearLayout.LayoutParams adParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        bannerAdContainerView.addView(v, adParams);
                    }
                });
            }
        });
    }


    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The size is recorded on every layout. In the log line, px2dip converts the height to dp
        // next to the screen's pixel width.
        measuredWidth = getMeasuredWidth();
        measuredHeight = getMeasuredHeight();
        AdLog.d( "====================onLayout: width: " + measuredWidth + "   height: " + measuredHeight + "   widthPixels: " + context.getResources().getDisplayMetrics().widthPixels + "  " + AdUtils.px2dip(context, measuredHeight));
    }
}
