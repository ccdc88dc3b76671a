/*
 * Reverse-geocodes a location by trying each configured URL in turn until one returns a usable
 * address. startRequestQueue reads the URL list from NavConfigData, sets currentIndex to 0 and
 * calls executeNextRequest, which enqueues one Retrofit call. That call's callback either hands
 * the body to convertToUnifiedResponse or increments currentIndex and recurses, so the fields
 * currentIndex, requestQueue, callback and call carry the state between asynchronous callbacks.
 * Results reach the caller only through notifySuccess or notifyAllFailed, which post to the main
 * thread and drop the result when the Activity is gone or finishing.
 */
package cn.valrivan.navconfig.net;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;

import cn.valrivan.navconfig.bean.GeoAddressBean;
import cn.valrivan.navconfig.bean.GeoGdAddressBean;
import cn.valrivan.navconfig.bean.NavConfigData;

import java.lang.ref.WeakReference;
import java.security.KeyStore;
import java.util.List;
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
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitGeoCodeRequestManager {

    /**
     * Built once in the constructor and reused for every URL in the queue.
     */
    private ServerRequestInterface apiService;
    /**
     * Held weakly so a pending request does not keep the Activity alive; it is checked again at
     * delivery time.
     */
    private WeakReference<Activity> activityWeakRef;
    private static final String TAG = "RetrofitManager";
    /**
     * Position in requestQueue of the URL being tried; every failure path increments it before
     * recursing, and reaching requestQueue.size() ends the chain with onAllFailed.
     */
    private int currentIndex = 0;
    private List<String> requestQueue;
    private UnifiedRequestCallback callback;
    /**
     * Holds only the latest enqueued call, which is the only one that can still be running,
     * because the next call is built from inside the previous one's callback.
     */
    Call<GeoGdAddressBean> call;

    // ================= 公共接口 =================
    public interface UnifiedRequestCallback {
        void onSuccess(GeoAddressBean response); // 返回统一模型
        void onAllFailed(String errorMessage);
    }

    public RetrofitGeoCodeRequestManager(Activity activity) {
        this.activityWeakRef = new WeakReference<>(activity);
        apiService = createApiService();
    }

    /**
     * Builds a client with 10-second timeouts, TLS from the platform's default trust manager, a
     * pass-through interceptor and body logging.
     */
    private ServerRequestInterface createApiService() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(message -> Log.i("gxd_nav", message));
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        builder.connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true);
        X509TrustManager x509TrustManager = null;
        SSLSocketFactory sslSocketFactory = null;
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the platform's default trust store.
            factory.init((KeyStore) null);
            x509TrustManager = (X509TrustManager) factory.getTrustManagers()[0];
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new X509TrustManager[]{x509TrustManager}, null);
            sslSocketFactory = sslContext.getSocketFactory();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (x509TrustManager != null && sslSocketFactory != null) {
            builder.sslSocketFactory(sslSocketFactory, x509TrustManager);
        }
        // Rebuilds each request through newBuilder with no changes, so it is forwarded as it came.
        builder.addInterceptor(chain -> {
            Request request = chain.request().newBuilder().build();
            return chain.proceed(request);
        });
        builder.addInterceptor(httpLoggingInterceptor);
        // Retrofit requires a base URL, and the Gson converter parses the JSON body into
        // GeoGdAddressBean.
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.example.com/").client(builder.build()).addConverterFactory(GsonConverterFactory.create()).build();
        return retrofit.create(ServerRequestInterface.class);
    }

    private Call<GeoGdAddressBean> buildRetrofitCall(String protocolUrl, String location) {
        String sourceUrl = protocolUrl + "?location=" + location;
        return apiService.geoAddress(sourceUrl);
    }

    /**
     * A body is accepted only when status is "1", infocode is "10000" and regeocode and
     * addressComponent are both present; the adcode, city and formatted address then go into a
     * GeoAddressBean.
     */
    private void convertToUnifiedResponse(String location, GeoGdAddressBean response) {
        // 解析成功后转换为统一模型
        try {
            if ("1".equals(response.getStatus()) && "10000".equals(response.getInfocode()) && response.getRegeocode() != null && response.getRegeocode().getAddressComponent() != null) {
                GeoAddressBean unifiedModel = new GeoAddressBean(response.getRegeocode().getAddressComponent().getAdcode(), response.getRegeocode().getAddressComponent().getCity(), response.getRegeocode().getFormatted_address());
                notifySuccess(unifiedModel);
            } else {
                // A well-formed but rejected body counts as a failure for this URL.
                currentIndex++;
                executeNextRequest(location);
            }
        } catch (Exception e) {
            currentIndex++;
            executeNextRequest(location);
        }
    }


    // ================= 执行请求队列 =================
    private void executeNextRequest(String location) {
        // 检查队列是否为空或已全部执行
        if (currentIndex >= requestQueue.size()) {
            notifyAllFailed("请求出错");
            return;
        }

        // 构造并发起当前请求
        Call<GeoGdAddressBean> call = buildRetrofitCall(requestQueue.get(currentIndex), location);
        // Stored before the null check so cancelAllRequests always targets the most recent
        // attempt.
        this.call = call;
        // A null call is skipped like a failed request.
        if (call == null) {
            currentIndex++;
            executeNextRequest(location);
            return;
        }
        call.enqueue(new Callback<GeoGdAddressBean>() {
            @Override
            public void onResponse(@NonNull Call<GeoGdAddressBean> call, @NonNull Response<GeoGdAddressBean> response) {
                // A non-2xx status or an empty body moves on to the next URL.
                if (response.isSuccessful() && response.body() != null) {
                    convertToUnifiedResponse(location, response.body());
                } else {
                    // 请求失败或数据解析失败，尝试下一个请求
                    currentIndex++;
                    executeNextRequest(location);
                }
            }

            @Override
            public void onFailure(@NonNull Call<GeoGdAddressBean> call, @NonNull Throwable t) {
                // 请求被取消时直接通知失败，否则尝试下一个请求
                if (call.isCanceled()) {
                    notifyAllFailed("请求出错");
                    return;
                }
                currentIndex++;
                executeNextRequest(location);
            }
        });
    }



    // ================= 结果回调方法 =================
    private void notifyAllFailed(String errorMessage) {
        // Posting to the main Looper runs the callback on the UI thread whichever thread reports
        // the failure.
        new Handler(Looper.getMainLooper()).post(() -> {
            Activity activity = activityWeakRef.get();
            if (activity != null && !activity.isFinishing() && callback != null) {
                callback.onAllFailed(errorMessage);
            }
        });
    }

    private void notifySuccess(GeoAddressBean unifiedModel) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Activity activity = activityWeakRef.get();
            if (activity != null && !activity.isFinishing() && callback != null) {
                callback.onSuccess(unifiedModel);
            }
        });
    }


    /**
     * 取消所有请求
     */
    public void cancelAllRequests() {
        // Only the stored latest call is cancelled; its onFailure then sees isCanceled and reports
        // onAllFailed instead of trying the next URL.
        Log.d(TAG, "所有请求已取消");
        if (call != null) {
            // 判断是否已经被取消
            if (!call.isCanceled()) {
                call.cancel();
            }
        }
    }


    // ================= 公共使用方法 =================
    public void startRequestQueue(String location, UnifiedRequestCallback callback) {
        // Assigned before the checks so the early failures below can still reach the caller.
        this.callback = callback;
        if (NavConfigData.getConfigData() == null) {
            notifyAllFailed("请求出错");
            return;
        }
        List<String> reGeocodeUrls = NavConfigData.getConfigData().getApiProxyUrlMap().getReGeoUrls();
        if (reGeocodeUrls == null || reGeocodeUrls.isEmpty()) {
            notifyAllFailed("请求出错");
            return;
        }
        // 初始化请求参数
        this.requestQueue = reGeocodeUrls;

        this.callback = callback;
        // Restarting from 0 makes every run try the URLs from the first one.
        this.currentIndex = 0;
        executeNextRequest(location);
    }
}
