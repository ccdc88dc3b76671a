package com.bravenia.adplatform.ad;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;

import com.bravenia.adplatform.ad.self.SelfBannerAdView;
import com.bravenia.adplatform.bean.AdvertInfoResultBean;
import com.bravenia.adplatform.cache.TempCacheHelper;
import com.bravenia.adplatform.net.AdNetHelper;
import com.bravenia.adplatform.net.base.OnRequestCallBackListener;
import com.bravenia.adplatform.utils.ActivityUtils;
import com.bravenia.adplatform.utils.AdLog;

/**
 * 插屏广告. The slot's config comes from the server (then from the in-memory cache): isShow 1 with
 * isSelfAdvert 1 shows the in-house ad in a closable dialog; anything else shows nothing.
 */
public class AdHelper {

    /**
     * @param adId       广告id
     * @param positionId 广告位置id
     * @param codeId     广告位代码, part of the cache key
     */
    public static void showInsertScreenAd(Activity activity, int adId, int positionId, String codeId) {
        String key = "insert_" + adId + "_" + positionId + "_" + codeId;
        AdvertInfoResultBean cached = TempCacheHelper.getInstance().getAdValue(key);
        if (cached != null) {
            show(activity, cached);
            return;
        }
        AdNetHelper.getInstance().advertInfo(adId, positionId, new OnRequestCallBackListener<AdvertInfoResultBean>() {
            @Override
            public void onSuccess(AdvertInfoResultBean data) {
                TempCacheHelper.getInstance().save(key, data);
                show(activity, data);
            }

            @Override
            public void onFailed(int code, String message) {
                AdLog.e("=====插屏广告配置获取失败===== code: " + code + "  " + message);
            }
        });
    }

    private static void show(Activity activity, AdvertInfoResultBean data) {
        if (1 != data.getIsShow() || 1 != data.getIsSelfAdvert()) {
            return;
        }
        // The answer may come after the page has closed.
        if (ActivityUtils.isActivityNotAvailable(activity)) {
            return;
        }
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        SelfBannerAdView adView = new SelfBannerAdView(activity);
        adView.setData(data, true);
        adView.setOnAdListener(dialog::dismiss);
        dialog.setContentView(adView);
        dialog.setCanceledOnTouchOutside(true);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The picture is as wide as the screen (a dialog's window otherwise wraps the still empty picture).
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }
}
