/*
 * Plans a walking, driving or e-bike route by trying each configured proxy URL in turn until one
 * returns a usable path. startRequestQueue picks the URL list for the travel type from
 * NavConfigData, requires getAppRoutePlanningRules() to return 3, sets currentIndex to 0 and calls
 * executeNextRequest. Each queue item has the form "TYPE@url", and that prefix, not the type
 * passed to startRequestQueue, chooses both the API method that builds the call and the bean the
 * body is cast to in convertToUnifiedResponse. Every failure path increments currentIndex and
 * recurses; the first accepted path becomes a RouteBean of distance, duration and per-step
 * polylines, posted to the main thread.
 */
package cn.valrivan.navconfig.net;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;

import cn.valrivan.navconfig.bean.DrivePathBean;
import cn.valrivan.navconfig.bean.ElectrobikePathBean;
import cn.valrivan.navconfig.bean.NavConfigData;
import cn.valrivan.navconfig.bean.RouteBean;
import cn.valrivan.navconfig.bean.WalkingPathBean;

import java.lang.ref.WeakReference;
import java.security.KeyStore;
import java.util.ArrayList;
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

public class RetrofitRecursiveRequestManager {

    /**
     * Built once in the constructor and shared by all three travel types.
     */
    private ServerRequestInterface apiService;
    /**
     * Held weakly so a pending request does not keep the Activity alive; it is checked again when
     * a result is delivered.
     */
    private WeakReference<Activity> activityWeakRef;
    private static final String TAG = "RetrofitManager";
    /**
     * Index of the queue item being tried; reaching requestQueue.size() ends the chain with
     * onAllFailed.
     */
    private int currentIndex = 0;
    private List<String> requestQueue;
    private UnifiedRequestCallback callback;
    /**
     * Typed as Call<Object> so a walk, drive or e-bike call can be stored and enqueued with one
     * Callback; only the latest attempt is held, since each attempt is started from the previous
     * one's callback.
     */
    Call<Object> call;

    // ================= 公共接口 =================
    public interface UnifiedRequestCallback {
        void onSuccess(RouteBean response); // 返回统一模型
        void onAllFailed(String errorMessage);
    }

    public RetrofitRecursiveRequestManager(Activity activity) {
        this.activityWeakRef = new WeakReference<>(activity);
        apiService = createApiService();
    }

    /**
     * Same client setup as for geocoding: 10-second timeouts, the platform's default trust store,
     * a pass-through interceptor and body logging.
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
            factory.init((KeyStore) null);
            x509TrustManager = (X509TrustManager) factory.getTrustManagers()[0];
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new X509TrustManager[]{x509TrustManager}, null);
            sslSocketFactory = sslContext.getSocketFactory();
        } catch (Exception e) {
            // If TLS setup throws, both locals stay null and OkHttp's default TLS setup is kept
            // below.
            e.printStackTrace();
        }
        if (x509TrustManager != null && sslSocketFactory != null) {
            builder.sslSocketFactory(sslSocketFactory, x509TrustManager);
        }
        builder.addInterceptor(chain -> {
            Request request = chain.request().newBuilder().build();
            return chain.proceed(request);
        });
        builder.addInterceptor(httpLoggingInterceptor);
        // Retrofit requires a base URL; the Gson converter turns each body into the bean type of
        // the API method that was called.
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.example.com/").client(builder.build()).addConverterFactory(GsonConverterFactory.create()).build();
        return retrofit.create(ServerRequestInterface.class);
    }

    private Call<?> buildRetrofitCall(String type, String protocolUrl, String fromLocation, String toLocation) {
        switch (type) {
            case "WALK":
                //步行
                String walkUrl = protocolUrl + "?origin=" + fromLocation + "&destination=" + toLocation + "&isindoor=1&show_fields=polyline";
                return apiService.getWalkPath(walkUrl);
            case "DRIVE":
                // 驾车
                String driveUrl = protocolUrl + "?origin=" + fromLocation + "&destination=" + toLocation + "&show_fields=polyline,cost";
                return apiService.getDriveNavPath(driveUrl);
            // default is placed just before RIDE, so any type other than WALK or DRIVE falls
            // through to the e-bike request.
            default:
            case "RIDE":
                // 电动车
                String eleUrl = protocolUrl + "?origin=" + fromLocation + "&destination=" + toLocation + "&show_fields=polyline";
                return apiService.getEleBikePath(eleUrl);
        }
    }

    /**
     * The cast on each branch matches the call built from the same type, so the body's bean class
     * agrees with the branch taken.
     */
    private void convertToUnifiedResponse(String type, String fromLocation, String toLocation, String protocolUrl, Object response) {
        // 解析成功后转换为统一模型
        try {
            switch (type) {
                case "WALK":
                    // 步行
                    WalkingPathBean walkingPathBean = (WalkingPathBean) response;
                    // A body is accepted only when status is "1", infocode is "10000" and the
                    // route has at least one path; only the first path is used.
                    if ("1".equals(walkingPathBean.getStatus()) && "10000".equals(walkingPathBean.getInfocode()) && walkingPathBean.getRoute() != null && walkingPathBean.getRoute().getPaths() != null && !walkingPathBean.getRoute().getPaths().isEmpty()) {
                        WalkingPathBean.Route.Path polyBean = walkingPathBean.getRoute().getPaths().get(0);
                        List<RouteBean.Ride> rides = new ArrayList<>();
                        // Each step's polyline becomes one Ride in step order; a missing steps
                        // list throws and is handled by the catch below.
                        for (WalkingPathBean.Route.Path.Step step : polyBean.getSteps()) {
                            rides.add(new RouteBean.Ride(step.getPolyline()));
                        }
                        // Walk and drive paths read their duration through getCost().
                        RouteBean routeBean = new RouteBean(polyBean.getDistance(), polyBean.getCost().getDuration(), rides);
                        notifySuccess(routeBean);

                    } else {
                        currentIndex++;
                        executeNextRequest(fromLocation, toLocation);
                    }
                    break;
                case "DRIVE":
                    // 驾车
                    DrivePathBean drivePathBean = (DrivePathBean) response;
                    if ("1".equals(drivePathBean.getStatus()) && "10000".equals(drivePathBean.getInfocode()) && drivePathBean.getRoute() != null && drivePathBean.getRoute().getPaths() != null && !drivePathBean.getRoute().getPaths().isEmpty()) {
                        DrivePathBean.Route.Path polyBean = drivePathBean.getRoute().getPaths().get(0);
                        List<RouteBean.Ride> rides = new ArrayList<>();
                        for (DrivePathBean.Route.Path.Step step : polyBean.getSteps()) {
                            rides.add(new RouteBean.Ride(step.getPolyline()));
                        }
                        RouteBean routeBean = new RouteBean(polyBean.getDistance(), polyBean.getCost().getDuration(), rides);
                        notifySuccess(routeBean);

                    } else {
                        currentIndex++;
                        executeNextRequest(fromLocation, toLocation);
                    }
                    break;
                // As in buildRetrofitCall, unknown types are treated as e-bike, so the cast
                // matches the call that was built.
                default:
                case "RIDE":
                    // 电动车
                    ElectrobikePathBean electrobikePathBean = (ElectrobikePathBean) response;
                    if ("1".equals(electrobikePathBean.getStatus()) && "10000".equals(electrobikePathBean.getInfocode()) && electrobikePathBean.getRoute() != null && electrobikePathBean.getRoute().getPaths() != null && !electrobikePathBean.getRoute().getPaths().isEmpty()) {
                        ElectrobikePathBean.Route.Path polyBean = electrobikePathBean.getRoute().getPaths().get(0);
                        List<RouteBean.Ride> rides = new ArrayList<>();
                        for (ElectrobikePathBean.Route.Path.Step step : polyBean.getSteps()) {
                            rides.add(new RouteBean.Ride(step.getPolyline()));
                        }
                        // E-bike paths expose duration directly on the path, without a cost
                        // object.
                        RouteBean routeBean = new RouteBean(polyBean.getDistance(), polyBean.getDuration(), rides);
                        notifySuccess(routeBean);

                    } else {
                        currentIndex++;
                        executeNextRequest(fromLocation, toLocation);
                    }
                    break;
            }
        } catch (Exception e) {
            currentIndex++;
            executeNextRequest(fromLocation, toLocation);
        }
    }


    // ================= 执行请求队列 =================
    private void executeNextRequest(String fromLocation, String toLocation) {
        // 检查队列是否为空或已全部执行
        if (currentIndex >= requestQueue.size()) {
            notifyAllFailed("路线规划失败");
            return;
        }

        String item = requestQueue.get(currentIndex);
        // 分割类型和 URL
        String[] parts = item.split("@", 2);
        if (parts.length != 2) {
            Log.e(TAG, "无效队列项：" + item);
            currentIndex++;
            executeNextRequest(fromLocation, toLocation);
            return;
        }

        String type = parts[0].trim();
        String protocolUrl = parts[1].trim();
        Log.d(TAG, "当前执行请求（类型：" + type + "）：" + protocolUrl);

        Call<?> call = buildRetrofitCall(type, protocolUrl, fromLocation, toLocation);
        // Stored before the null check so cancelAllRequests always targets the most recent
        // attempt.
        this.call = (Call<Object>) call;
        // A null call is skipped like a failed request.
        if (call == null) {
            currentIndex++;
            executeNextRequest(fromLocation, toLocation);
            return;
        }
        this.call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(@NonNull Call<Object> call, @NonNull Response<Object> response) {
                // A non-2xx status or an empty body moves on to the next URL.
                if (response.isSuccessful() && response.body() != null) {
                    // The type parsed from this item is passed on, so the body is cast to the bean
                    // its call produced.
                    convertToUnifiedResponse(type, fromLocation, toLocation, protocolUrl, response.body());
                } else {
                    // 请求失败或数据解析失败，尝试下一个请求
                    currentIndex++;
                    executeNextRequest(fromLocation, toLocation);
                }
            }

            @Override
            public void onFailure(@NonNull Call<Object> call, @NonNull Throwable t) {
                // A transport failure moves on to the next URL; a cancelled call stops the whole plan.
                Log.e(TAG, "请求失败：" + protocolUrl, t);
                if (call.isCanceled()) {
                    notifyAllFailed("路线规划失败");
                    return;
                }
                // 请求失败，尝试下一个请求
                currentIndex++;
                executeNextRequest(fromLocation, toLocation);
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

    private void notifySuccess(RouteBean unifiedModel) {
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
        // Only the stored latest call is cancelled; its onFailure then sees isCanceled and ends
        // the plan instead of trying the next URL.
        Log.d(TAG, "所有请求已取消");
        if (call != null) {
            // 判断是否已经被取消
            if (!call.isCanceled()) {
                call.cancel();
            }
        }
    }


    // ================= 公共使用方法 =================
    public void startRequestQueue(String type, String fromLocation, String toLocation, UnifiedRequestCallback callback) {
        // Assigned first so the early failures below can still reach the caller.
        this.callback = callback;
        if (NavConfigData.getConfigData() == null) {
            notifyAllFailed("路线规划失败");
            return;
        }
        Log.e("navTool", "来了sss");
        // Any other rule value fails at once without sending a request.
        if (NavConfigData.getConfigData().getAppRoutePlanningRules() != 3) {
            notifyAllFailed("路线规划失败");
            return;
        }
        List<String> protocolsUrl;
        // DRIVE uses the drive list, WALK the walk list, and every other type, RIDE included, the
        // cycling list; each item's own prefix still decides the request made.
        if ("DRIVE".equals(type)) {
            protocolsUrl = NavConfigData.getConfigData().getApiProxyUrlMap().getDriveUrls();
        } else if ("WALK".equals(type)) {
            protocolsUrl = NavConfigData.getConfigData().getApiProxyUrlMap().getWalkUrls();
        } else {
            protocolsUrl = NavConfigData.getConfigData().getApiProxyUrlMap().getCyclingUrls();
        }
        if (protocolsUrl == null || protocolsUrl.isEmpty()) {
            notifyAllFailed("路线规划失败");
            return;
        }
        // 初始化请求参数
        this.requestQueue = protocolsUrl;

        this.callback = callback;
        // Restarting from 0 makes every run try the list from its first item.
        this.currentIndex = 0;
        executeNextRequest(fromLocation, toLocation);
    }
}
