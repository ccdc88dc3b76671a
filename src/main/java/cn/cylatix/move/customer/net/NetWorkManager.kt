/*
 * Builds and holds one shared Retrofit client whose OkHttp chain rewrites the host and port when
 * asked and stamps a set of common headers on every request. init must run first: it stores the
 * context, fills commonHeaders, then builds the OkHttpClient.Builder and the Retrofit, and
 * getRetrofit returns null until it has. The interceptor reads newUrl and commonHeaders on every
 * request. commonHeaders is guarded by locking on the map itself, both there and in init and the
 * header methods. The setters let callers swap in their own builder or Retrofit.
 */
package cn.cylatix.move.customer.net

import android.content.Context
import android.os.Build
import cn.cylatix.move.customer.utils.MLog
import cn.cylatix.move.customer.utils.PrefHelper
import cn.cylatix.move.customer.utils.Util
import java.security.KeyManagementException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.util.HashMap
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import kotlin.LazyThreadSafetyMode
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * description : 网络请求管理类
 */
class NetWorkManager private constructor() {
    private val interceptor = Interceptor {
        val request = it.request()
        val builder = request.newBuilder()
        if (newUrl.size > 0) {
            val newFullUrl = request.url
                .newBuilder()
                .host(newUrl[0])
                .port(newUrl[1].toInt())
                .build()
            builder.url(newFullUrl)
        }
        // Locking stops addHeader, removeHeader or clearHeader on another thread from changing the
        // HashMap while it is iterated below.
        synchronized(commonHeaders) {
        //设置经纬度参数
        BaseRuntimeData.instance.lntLat?.let {
            if (it.size == 2) {
                // Index 1 is written first and index 0 second, joined by a comma. It is refreshed
                // on every request; a location of any other size keeps the last stored value.
                commonHeaders["realLocation"] = "${it[1]},${it[0]}"
            }
        }
        // addHeader appends rather than replaces, so a header already on the request is sent
        // twice.
        commonHeaders.forEach { hd ->
            builder.addHeader(hd.key, hd.value)
        }
        }
        val response = it.proceed(builder.build())
        return@Interceptor response
    }
    /**
     * Null until init builds it.
     */
    private var retrofit: Retrofit? = null
    private var okBuilder: OkHttpClient.Builder? = null
    private lateinit var context: Context
    private val commonHeaders = HashMap<String, String>()
    /**
     * Empty means requests keep the base URL's host and port.
     */
    var newUrl = arrayListOf<String>()

    companion object {
        // Created once on first access, under a lock.
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            NetWorkManager()
        }

        /** The form Kotlin callers also use; Java reads instance as Companion.getInstance(). */
        @JvmName("requireInstance")
        fun getInstance() = instance
    }

    /**
     * Expects context to be set and the caller to hold the commonHeaders lock, as init does.
     * clearHeader removes these values, and only another init puts them back.
     */
    private fun initHeaders() {
        commonHeaders["versionCode"] = Util.getVersionCode(context).toString()
        commonHeaders["versionName"] = Util.getVersionName(context)
        commonHeaders["platformType"] = "android"
        commonHeaders["timeZone"] = Util.getGMTTimeZone()
        commonHeaders["brand"] = Build.BRAND
        commonHeaders["Gxd-Client"] = "CUSTOMER_APP_CLIENT"
        commonHeaders["clientType"] = "CUSTOMER_APP"
        commonHeaders["appType"] = "GXD_U"
        try {
            commonHeaders["brand"] = Build.BRAND
            commonHeaders["systemModel"] = Build.MODEL
            commonHeaders["systemVersion"] = Build.VERSION.SDK_INT.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Takes the platform's default X509 trust manager and uses it for TLS. If any of the three
     * caught exceptions occurs, the socket factory stays null and OkHttp keeps its own default TLS
     * setup. The IllegalStateException is not caught and leaves init.
     */
    private fun initOkHttpClient() {
        val httpLoggingInterceptor = HttpLoggingInterceptor(HttpLoggingInterceptor.Logger.DEFAULT)
            .apply { level = HttpLoggingInterceptor.Level.BODY }
        var sslContext: SSLContext? = null
        var sslSocketFactory: SSLSocketFactory? = null
        var x509TrustManager: X509TrustManager? = null
        try {
            val factory = TrustManagerFactory
                .getInstance(TrustManagerFactory.getDefaultAlgorithm())
            // A null KeyStore makes the factory use the system's default trusted certificates.
            factory.init(null as? KeyStore?)
            val tms = factory.trustManagers
            if (tms.size != 1 || tms[0] !is X509TrustManager) {
                throw IllegalStateException(
                    "Unexpected default trust managers:" + tms.contentToString()
                )
            }
            x509TrustManager = tms[0] as X509TrustManager
            sslContext = SSLContext.getInstance("TLS")
            sslContext.init(null, tms, null)
            sslSocketFactory = sslContext.socketFactory
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: KeyStoreException) {
            e.printStackTrace()
        } catch (e: KeyManagementException) {
            e.printStackTrace()
        }
        // The header interceptor is added before the logging one, so logs show the rewritten URL
        // and the added headers.
        okBuilder = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .addInterceptor(interceptor)
        okBuilder?.run {
            if (MLog.debug) {
                addInterceptor(httpLoggingInterceptor)
            }
            // OkHttp needs the socket factory and its matching trust manager together.
            if (sslSocketFactory != null && x509TrustManager != null) {
                sslSocketFactory(sslSocketFactory, x509TrustManager)
            }
        }

        // Retrofit is built from the builder as it stands now. Later changes made through
        // getOkBuilder only take effect if a new Retrofit is built and passed to setRetrofit.
        // Retrofit requires a base URL ending in "/".
        retrofit = Retrofit.Builder()
            .client(okBuilder?.build())
            .baseUrl(PrefHelper.getBaseUrl() + "/")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()

    }

    fun addHeader(name: String, value: String) {
        synchronized(commonHeaders) { commonHeaders[name] = value }
    }

    fun clearHeader() {
        synchronized(commonHeaders) { commonHeaders.clear() }
    }

    fun getOkBuilder(): OkHttpClient.Builder? = okBuilder

    fun getRetrofit(): Retrofit? = retrofit

    /**
     * Each call rebuilds the client and Retrofit and resets the default headers; headers added by
     * other callers stay.
     */
    fun init(ctx: Context) {
        context = ctx
        synchronized(commonHeaders) { initHeaders() }
        initOkHttpClient()
    }

    fun removeHeader(name: String) {
        synchronized(commonHeaders) { commonHeaders.remove(name) }
    }

    fun setOkBuilder(okBuilder: OkHttpClient.Builder?) {
        this.okBuilder = okBuilder
    }

    fun setRetrofit(retrofit: Retrofit?) {
        this.retrofit = retrofit
    }
}
