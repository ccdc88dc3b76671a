package com.bravenia.adplatform.net;

import com.bravenia.adplatform.bean.AdvertInfoResultBean;
import com.bravenia.adplatform.net.base.OnRequestCallBackListener;
import com.bravenia.adplatform.utils.AdLog;
import com.bravenia.adplatform.utils.BraveNiaAdConfig;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Requests of the ad module. Callbacks come on the main thread (Retrofit's Android executor).
 */
public class AdNetHelper {

    private static final AdNetHelper INSTANCE = new AdNetHelper();

    private AdNetHelper() {
    }

    public static AdNetHelper getInstance() {
        return INSTANCE;
    }

    /**
     * 获取广告位配置 (是否展示, 是否自有广告).
     *
     * @param adId       广告id
     * @param positionId 广告位置id
     */
    public void advertInfo(int adId, int positionId, OnRequestCallBackListener<AdvertInfoResultBean> listener) {
        AdRequestAPI request = RetrofitParamsHelper.getInstance().getRequest();
        if (request == null) {
            // No base URL yet: nothing can be asked.
            if (listener != null) listener.onFailed(-1, "no base url");
            return;
        }
        requestCallback(request.advertInfo(adId, positionId, BraveNiaAdConfig.appId, BraveNiaAdConfig.type,
                BraveNiaAdConfig.clientName), listener);
    }

    /**
     * Only HTTP 200 with a body counts as success; anything else reaches onFailed (code -999 for a
     * network failure).
     */
    private <T> void requestCallback(Call<T> call, OnRequestCallBackListener<T> listener) {
        if (listener != null) listener.onStart();
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                if (listener == null) {
                    return;
                }
                T body = response.body();
                if (response.code() != 200 || body == null) {
                    AdLog.e("=====广告请求失败===== code: " + response.code() + "  " + response.message());
                    listener.onFailed(response.code(), response.message());
                    return;
                }
                listener.onSuccess(body);
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                AdLog.e("=====广告请求失败=====: " + t.getLocalizedMessage());
                if (listener != null) listener.onFailed(-999, t.getLocalizedMessage());
            }
        });
    }
}
