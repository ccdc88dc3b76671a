/*
 * Shows a banner ad inside this LinearLayout, which serves as its own container. loadAd waits
 * until the view has been measured, then loadAds takes the ad config from debug mode, the
 * in-memory cache or a network request, in that order. onGetDataSuccess uses the config to hide
 * the view, show the app's own SelfBannerAdView, or load a third-party ad through the OSET SDK as
 * either a banner or a native ad. Load failures and close events set the view to GONE, and each
 * successful render replaces the container's children. onLayout records the latest measured size.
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

/**
 * === BannerAdLinearView ===
 * 展示banner广告
 */
public class BannerAdLinearView extends BaseLinearView {

    /**
     * initViews points this at the view itself, so every removeAllViews and addView below acts on
     * this layout.
     */
    private LinearLayout bannerAdContainerView;


    /**
     * 最近一次布局时测量的宽高
     */
    private int measuredWidth = 0;
    private int measuredHeight = 0;

    /**
     * It is bound to the main looper, so delayed retries of loadAd run on the UI thread, and
     * onDetachedFromWindow can clear all of its pending posts.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    private int mAdWidth = 0;
    private int mAdHeight = ViewGroup.LayoutParams.WRAP_CONTENT;


    /**
     * Both constructors call initViews after super, so the container field is set once
     * construction ends.
     */
    public BannerAdLinearView(Context context) {
        super(context);
        initViews();
    }

    public BannerAdLinearView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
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
        bannerAdContainerView = this;
    }


    /**
     * 加载广告，view 尚未测量出高度时延迟重试
     *
     * @param adPackageId 广告信息请求及缓存key使用
     * @param adId        广告信息请求及缓存key使用
     * @param advertId    父广告id
     * @param codeId      广告id ，用于展示广告
     * @param isCanClose  自有广告使用,广告是否是可关闭的
     * @param isNativeAd  是否使用native广告
     */
    public void loadAd(int adPackageId, int adId, int advertId, String codeId, boolean isCanClose, boolean isNativeAd) {
        // A measured height of 0 is treated as not yet laid out.
        int measuredHeightTemp = this.getMeasuredHeight();
        if (measuredHeightTemp == 0) {
            // Retries every 120 ms until the view has a non-zero measured height, with no retry
            // limit, till the view leaves its window. While the height stays 0 (for example while
            // the view is GONE), nothing is requested.
            mHandler.postDelayed(() -> loadAd(adPackageId, adId, advertId, codeId, isCanClose, isNativeAd), 120);
        } else {
            // The three ids are passed on in the same order, so loadAds receives them as adId,
            // positionId and adType.
            loadAds(adPackageId, adId, advertId, codeId, isCanClose, isNativeAd);
        }
    }

    /**
     * A load still waiting for the view's measure stops when the view leaves its window.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * The cache key is built from adId, positionId and codeId, so 3, 7 and "abc" give
     * "banner_3_7_abc", and different codeIds on one position are cached separately.
     */
    private void loadAds(int adId, int positionId, int adType, String codeId, boolean isCanClose, boolean isNativeAd) {
        //缓存key
        String key = "banner" + "_" + adId + "_" + positionId + "_" + codeId;
        // Debug mode skips both the cache and the network and shows the third-party SDK ad for
        // codeId directly.
        if (BraveNiaAdConfig.deBugMode) {
            showAd(codeId, isNativeAd);
            return;
        }
        //获取缓存
        AdvertInfoResultBean advertInfoBean = TempCacheHelper.getInstance().getAdValue(key);
        // A cache hit reuses the stored bean without a request, even one whose isShow is not 1, so
        // such a slot stays hidden while the entry is held.
        if (advertInfoBean != null) {
            //使用缓存的广告信息
            onGetDataSuccess(advertInfoBean, codeId, isCanClose, isNativeAd);
            return;
        }
        //获取当前banner广告配置
        AdNetHelper.getInstance().advertInfo(adId, positionId, new OnRequestCallBackListener<AdvertInfoResultBean>() {
            @Override
            public void onFailed(int code, String message) {
                // Failures are not cached, so the next loadAd for the same key requests again.
                setVisibility(GONE);
            }

            @Override
            public void onSuccess(AdvertInfoResultBean advertInfoBean) {
                // The bean is shown first and then saved, whatever its isShow or isSelfAdvert
                // value.
                onGetDataSuccess(advertInfoBean, codeId, isCanClose, isNativeAd);
                //缓存广告数据
                TempCacheHelper.getInstance().save(key, advertInfoBean);
            }
        });
    }

    /**
     * Chooses among three outcomes: hide when isShow is not 1, show the app's own SelfBannerAdView
     * when isSelfAdvert is 1, and otherwise load the third-party SDK ad.
     */
    private void onGetDataSuccess(AdvertInfoResultBean advertInfoBean, String codeId, boolean isCanClose, boolean isNativeAd) {
        //是否显示广告 是否是自有广告
        int isShow = advertInfoBean.getIsShow();
        int isSelfAdvert = advertInfoBean.getIsSelfAdvert();
        // Any isShow value other than 1, including 0, hides the view.
        if (1 != isShow) {
            //不展示广告
            setVisibility(GONE);
            return;
        }
        // This check runs after the isShow test, so a slot marked hidden is hidden in either case.
        // When ActivityUtils reports the context unusable, the method returns without changing
        // visibility.
        if (ActivityUtils.isActivityNotAvailable(context)) {
            return;
        }
        if (1 == isSelfAdvert) {
            //自有广告
            SelfBannerAdView selfBannerAdView = new SelfBannerAdView(context);
            selfBannerAdView.setData(advertInfoBean, isCanClose);
            selfBannerAdView.setOnAdListener(new OnAdListener() {
                @Override
                public void onBannerClose() {
                    setVisibility(GONE);
                }
            });
            // The view is made visible and cleared before adding, so a previous ad is replaced
            // rather than stacked.
            setVisibility(VISIBLE);
            bannerAdContainerView.removeAllViews();
            bannerAdContainerView.addView(selfBannerAdView);
        } else {
            showAd(codeId, isNativeAd);
            //三方广告
        }
    }

    /**
     * isNativeAd selects the OSETNative path, and otherwise OSETBanner is used. Both paths cast
     * context to Activity, so the view must be created with an Activity context or a
     * ClassCastException follows.
     */
    private void showAd(String codeId, boolean isNativeAd) {
        if (isNativeAd) {
            loadNativeAd(codeId);
        } else {
            showAdSetBanner(codeId);
        }
    }

    private void showAdSetBanner(String codeId) {
        // Unlike the native path, the banner path sets VISIBLE and empties the container before
        // the SDK request, so the old ad disappears while the new one loads.
        setVisibility(VISIBLE);
        //第三方聚合广告
        bannerAdContainerView.removeAllViews();
        //加载之前,把背景设置为透明
        bannerAdContainerView.setBackgroundColor(ContextCompat.getColor(context, R.color.ad_colorTransparent));
        OSETBanner.getInstance().setPosId(codeId)
                .loadAd(new OSETBannerAdLoadListener() {
                    @Override
                    public void onLoadFail(String errorCode, String errorMessage) {
                        setVisibility(GONE);
                    }

                    @Override
                    public void onLoadSuccess(OSETBannerAd ad) {
                        ad.render((Activity) context, new OSETBannerListener() {
                            @Override
                            public void onClose(View view) {
                                //广告关闭
                                setVisibility(GONE);
                            }

                            @Override
                            public void onError(String code, String message) {
                                AdLog.e(code + "c" + message);
                                setVisibility(GONE);
                            }

                            @Override
                            public void onRenderSuccess(View view) {
                                AdLog.e("加载了");
                                // The container is cleared again on render, so callbacks from
                                // repeated loads leave only the newest view, and the banner fills
                                // both dimensions of this layout.
                                bannerAdContainerView.removeAllViews();
                                LinearLayout.LayoutParams adLayoutParams = new LinearLayout.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.MATCH_PARENT
                                );
                                bannerAdContainerView.addView(view, adLayoutParams);
                            }

                            @Override
                            public void onShow(View view) {
                                AdLog.e("显示了");
                            }

                            @Override
                            public void onClick(View view) {

                            }
                        });
                    }
                });
    }

    private void loadNativeAd(String codeId) {
        OSETNative.getInstance().setContext((Activity) context)
                .setPosId(codeId)
                .loadAd(new OSETNativeAdLoadListener() {
                    @Override
                    public void onLoadSuccess(OSETNativeAd nativeAd) {
                        nativeAd.render((Activity) context, new OSETNativeListener() {
                            @Override
                            public void onRenderSuccess(View view) {
                                Log.e("advert", "onRenderSuccess");
                                // Native ads fill the width but keep their own height through
                                // WRAP_CONTENT.
                                bannerAdContainerView.removeAllViews();
                                LinearLayout.LayoutParams adLayoutParams = new LinearLayout.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT
                                );
                                bannerAdContainerView.addView(view, adLayoutParams);
                            }

                            @Override
                            public void onClick(View view) {

                            }

                            @Override
                            public void onShow(View view) {

                            }

                            @Override
                            public void onClose(View view) {
                                // Closing empties the container as well as hiding it, whereas the
                                // banner path's onClose only hides it.
                                bannerAdContainerView.removeAllViews();
                                setVisibility(View.GONE);
                            }

                            @Override
                            public void onError(String code, String message) {
                                Log.e("advert", "error1");
                                setVisibility(View.GONE);
                            }
                        });
                    }

                    @Override
                    public void onLoadFail(String errorCode, String errorMessage) {
                        // Both load failure and render errors end with the view GONE.
                        Log.e("advert", "error2");
                        setVisibility(GONE);
                    }
                });
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // On every layout pass, the measured size is stored in the two fields and logged together
        // with the screen width in pixels and the height in dp.
        super.onLayout(changed, left, top, right, bottom);
        int width = this.getMeasuredWidth();
        int height = this.getMeasuredHeight();
        this.measuredWidth = width;
        this.measuredHeight = height;
        AdLog.d("====================onLayout: width: " + width + "   height: " + height + "   widthPixels: " + this.context.getResources().getDisplayMetrics().widthPixels + "  " + AdUtils.px2dip(context, height));

    }

}
