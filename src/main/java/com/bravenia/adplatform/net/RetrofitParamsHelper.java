package com.bravenia.adplatform.net;

import android.text.TextUtils;

import com.bravenia.adplatform.utils.AdLog;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Base URL and token of the ad requests, pushed in by the host (base URL at start, token on login
 * and logout). The service is rebuilt whenever one of them changes.
 */
public class RetrofitParamsHelper {

    /**
     * Same header name as the host's own requests.
     */
    private static final String TOKEN_HEADER = "token";

    private static final RetrofitParamsHelper INSTANCE = new RetrofitParamsHelper();

    private String baseUrl;
    private String token;
    private AdRequestAPI request;

    private RetrofitParamsHelper() {
    }

    public static RetrofitParamsHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Only http(s) URLs are taken; a missing trailing "/" is added, as Retrofit requires one.
     */
    public synchronized void freshBaseUrl(String baseUrl) {
        if (TextUtils.isEmpty(baseUrl) || !baseUrl.startsWith("http")) {
            AdLog.e("=====无效的广告baseUrl=====: " + baseUrl);
            return;
        }
        this.baseUrl = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
        request = null;
    }

    /**
     * A null or empty token sends the requests without the token header.
     */
    public synchronized void freshToken(String token) {
        this.token = token;
        request = null;
    }

    public synchronized String getBaseUrl() {
        return baseUrl;
    }

    public synchronized String getToken() {
        return token;
    }

    /**
     * @return the service for the current base URL and token, or null while no base URL is set
     */
    public synchronized AdRequestAPI getRequest() {
        if (baseUrl == null) {
            return null;
        }
        if (request == null) {
            final String currentToken = token;
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(10, TimeUnit.SECONDS)
                    .addInterceptor(chain -> {
                        Request.Builder builder = chain.request().newBuilder();
                        if (!TextUtils.isEmpty(currentToken)) {
                            builder.header(TOKEN_HEADER, currentToken);
                        }
                        return chain.proceed(builder.build());
                    })
                    .build();
            request = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(AdRequestAPI.class);
        }
        return request;
    }
}
