/*
 * Builds a Retrofit ServerRequestInterface on an OkHttp client with 5-second timeouts, the
 * platform's default TLS trust, an optional "token" header and body logging, and offers
 * requestCallback to enqueue any Call with a listener. init runs in the constructor and again from
 * freshToken and setBaseUrl, so each setter replaces serverRequestInterface with one built from
 * the new token or base URL. requestCallback reports onStart before enqueueing, onSuccess only for
 * HTTP 200, and onFailed with -999 for any other code or a transport error.
 */
package cn.valrivan.navconfig.net;

import android.text.TextUtils;
import android.util.Log;

import java.security.KeyStore;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitHelper {
    /**
     * Used until setBaseUrl replaces it with an accepted value.
     */
    private String baseUrl = "https://fat-api.example";
    /**
     * Replaced on every init; Call objects already created from an earlier instance keep that
     * instance's client.
     */
    protected ServerRequestInterface serverRequestInterface;
    /**
     * Null at construction, so the first client is built with the pass-through interceptor and no
     * token header.
     */
    private String token;

    public RetrofitHelper() {
        init();
    }

    private void init() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(message -> Log.i("gxd_nav", message));
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //连接超时时间
        builder.connectTimeout(5, TimeUnit.SECONDS)
                //写操作 超时时间
                .writeTimeout(5, TimeUnit.SECONDS)
                //读操作 超时时间
                .readTimeout(5, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true);
        X509TrustManager x509TrustManager = null;
        SSLSocketFactory sslSocketFactory = null;
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            x509TrustManager = (X509TrustManager) factory.getTrustManagers()[0];
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new X509TrustManager[]{x509TrustManager}, null);
            sslSocketFactory = sslContext.getSocketFactory();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Without a working trust manager and socket factory, OkHttp's default TLS setup is kept.
        if (x509TrustManager != null && sslSocketFactory != null)
            builder.sslSocketFactory(sslSocketFactory, x509TrustManager);
        // With a token, the interceptor sends it in the "token" header, as the host's own
        // requests carry it; without one it forwards the request unchanged.
        if (token != null) builder.addInterceptor(chain -> {
            // The null check is made when init runs, while the lambda reads the token field each
            // time a request passes through it.
            Request request = chain.request().newBuilder().header("token", token).build();
            return chain.proceed(request);
        });
        else builder.addInterceptor(chain -> {
            Request request = chain.request().newBuilder().build();
            return chain.proceed(request);
        });
        //日志
        builder.addInterceptor(httpLoggingInterceptor);
        // An empty base URL leaves serverRequestInterface as it was, since Retrofit requires a
        // base URL.
        if (TextUtils.isEmpty(baseUrl)) return;
        serverRequestInterface = new Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create())//返回的response 直接转换成 json
                .client(builder.build()).build().create(ServerRequestInterface.class);
    }

    /**
     * Rebuilds the client, so the new token applies only to calls created from the new
     * serverRequestInterface.
     */
    public void freshToken(String token) {
        this.token = token;
        init();
    }

    /**
     * 异步请求(统一回调)
     */
    public <T> void requestCallback(Call call, OnRequestCallBackListener<T> onRequestCallBackListener) {
        if (call == null) {
            return;
        }
        if (onRequestCallBackListener != null) onRequestCallBackListener.onStart();
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, retrofit2.Response<T> response) {
                //找不到失败回调
                if (onRequestCallBackListener == null) {
                    return;
                }
                int code = response.code();
                // Only exactly 200 counts as success; a 201 or 204 is reported as onFailed(-999,
                // message).
                if (200 != code) {
                    onRequestCallBackListener.onFailed(-999, response.message());
                    Log.e("nav_log", "=1===failed===" + "code: " +code +"  "+ response.message());
                    return;
                }
                onRequestCallBackListener.onSuccess(response.body());
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                //找不到失败回调
                if (onRequestCallBackListener == null) {
                    return;
                }

                Log.e("nav_log", "==0==failed===" + t.getLocalizedMessage());
               // Transport errors use the same -999 code, with the throwable's message in place of
               // the HTTP message.
               onRequestCallBackListener.onFailed(-999, t.getLocalizedMessage());
            }
        });
    }

    public void setBaseUrl(String baseUrl) {
        if (TextUtils.isEmpty(baseUrl)) return;
        // Only values starting with "http" are accepted; the "https" test never changes the
        // outcome, because any such string also starts with "http".
        if (!baseUrl.startsWith("http") && !baseUrl.startsWith("https")) return;
        this.baseUrl = baseUrl;
        init();
    }
}
