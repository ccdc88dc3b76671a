package com.bravenia.adplatform.net;

import com.bravenia.adplatform.bean.AdvertInfoResultBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Ad requests, against the base URL given to RetrofitParamsHelper.freshBaseUrl. The answer is the
 * plain AdvertInfoResultBean JSON.
 */
public interface AdRequestAPI {

    /**
     * 获取广告位配置
     */
    @GET("api/advert/advertInfo")
    Call<AdvertInfoResultBean> advertInfo(@Query("adId") int adId,
                                          @Query("positionId") int positionId,
                                          @Query("appId") String appId,
                                          @Query("type") int type,
                                          @Query("clientName") String clientName);
}
