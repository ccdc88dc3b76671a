/*
 * Asks a backend whether a newer app version exists by posting the installed version name and the
 * device brand, then hands the returned data to the caller's callback. The one shared instance
 * comes from the lazily built companion property. Each update call builds its own OkHttp client
 * and Retrofit service, enqueues one asynchronous request and returns at once. Results arrive
 * later through the Retrofit callback.
 */
package cn.cylatix.move.customer.utils

import android.content.Context
import android.os.Build
import android.util.Log

import cn.cylatix.move.customer.bean.BaseRetrofitBean
import cn.cylatix.move.customer.bean.QueryLatestVersionBean
import cn.cylatix.move.customer.bean.QueryLatestVersionRequestBean
import cn.cylatix.move.customer.net.ProductRequestAPI
import cn.cylatix.move.customer.net.ResultCallback

import com.alibaba.fastjson.JSON

import java.net.HttpURLConnection

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class LocalAppUpdateHelper private constructor() {
    /**
     * 向服务器上传版本号，查看版本更新
     */
    fun update(context: Context, callback: ResultCallback<QueryLatestVersionRequestBean?>?) {
        // A fresh client and service are built on every call, so nothing is reused between update
        // requests.
        val builder = OkHttpClient.Builder()
        val interceptor = HttpLoggingInterceptor()
        // BODY level logs the headers and bodies of both the request and the response for each
        // call.
        interceptor.level = HttpLoggingInterceptor.Level.BODY
        builder.addInterceptor(interceptor)
        val request = Retrofit.Builder()
            .baseUrl("http://172.16.1.41:8972")
            .addConverterFactory(GsonConverterFactory.create())
            .client(builder.build())
            .build()
            .create(
                ProductRequestAPI::class.java
            )
        val queryLatestVersionBean: QueryLatestVersionBean = QueryLatestVersionBean()
        queryLatestVersionBean.version = Util.getVersionName(context)
        queryLatestVersionBean.brand = Build.BRAND
        request.updateVersion(queryLatestVersionBean)
            .enqueue(object : Callback<BaseRetrofitBean<QueryLatestVersionRequestBean?>?> {
                override fun onResponse(
                    call: Call<BaseRetrofitBean<QueryLatestVersionRequestBean?>?>,
                    response: Response<BaseRetrofitBean<QueryLatestVersionRequestBean?>?>
                ) {
                    // Any status other than 200 ends here. The callback is not called and nothing
                    // is logged.
                    if (HttpURLConnection.HTTP_OK != response.code()) {
                        return
                    }
                    // 回调
                    if (callback != null) {
                        // A 200 with an empty body or a missing data field reaches onSuccess as
                        // null, so callers must accept null.
                        val body: BaseRetrofitBean<QueryLatestVersionRequestBean?>? = response.body()
                        callback.onSuccess(body?.data)
                    }
                    Log.e(
                        "http_message", "===========数据======: " + response.code()
                                + "======" + JSON.toJSONString(response.body())
                    )
                }

                override fun onFailure(
                    call: Call<BaseRetrofitBean<QueryLatestVersionRequestBean?>?>,
                    t: Throwable
                ) {
                    // Network and conversion errors are only logged. The callback is not told of
                    // them, so a caller waiting on it gets no call at all.
                    Log.e("http_message", "===========数据onFailure============" + t.localizedMessage)
                }
            })
    }
    companion object {
        /**
         * SYNCHRONIZED lazy initialisation builds exactly one instance on first access, even when
         * callers arrive concurrently.
         */
        val instance: LocalAppUpdateHelper by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            LocalAppUpdateHelper()
        }
    }
}
