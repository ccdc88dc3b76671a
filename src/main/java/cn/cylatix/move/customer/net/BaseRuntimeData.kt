/*
 * Holds process-wide session state in one lazily created, synchronized instance: the auth token, a
 * location pair and the application context. The token is kept in three places, SpUtils storage, a
 * NetWorkManager header named by appToken, and RetrofitParamsHelper. init, putAuthToken and
 * clearToken keep these in step. init must run first, because it prepares SpUtils and restores a
 * saved token before NetWorkManager is initialised.
 */
package cn.cylatix.move.customer.net

import android.content.Context
import cn.cylatix.move.customer.utils.MLog
import cn.cylatix.move.customer.utils.SpUtils
import com.bravenia.adplatform.net.RetrofitParamsHelper
import com.bravenia.adplatform.utils.AdLog

open class BaseRuntimeData {

    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            BaseRuntimeData()
        }

        /** The form Kotlin callers also use; Java reads instance as Companion.getInstance(). */
        @JvmName("requireInstance")
        fun getInstance() = instance
    }

    /**
     * Serves both as the storage key and as the header name for the token.
     */
    private var appToken = "token"
    var lntLat: DoubleArray? = null
    var authToken: String? = "" //鉴权的token值
    var ctx: Context? = null //运行时上下文, set by init

    /** BaseCoreActivity.onResume tells which page is showing; nothing reads it. */
    fun setCurrentActivity(activity: android.app.Activity) {
    }


    private fun initToken() {
        val token = SpUtils.get(appToken, "") as String?
        if (!token.isNullOrBlank()) {
            authToken = token
            NetWorkManager.instance.addHeader(appToken, token)
            //刷新广告的token
            AdLog.i("=====刷新广告的token=====")
            RetrofitParamsHelper.getInstance().freshToken(authToken)
        }
    }

    fun clearToken() {
        MLog.d("clearToken")
        SpUtils.delete(appToken)
        NetWorkManager.instance.removeHeader(appToken)
        authToken = ""
        //清除广告的token
        AdLog.i("=====清除广告的token=====")
        RetrofitParamsHelper.getInstance().freshToken(authToken)
    }

    fun init(ctx: Context) {
        this.ctx = ctx
        SpUtils.getInstance(ctx).init()
        initToken()
        NetWorkManager.instance.init(ctx)
    }

    fun putAuthToken(authToken: String?) {
        MLog.d("putAuthToken authToken=$authToken")
        this.authToken = authToken
        //刷新广告的token
        RetrofitParamsHelper.getInstance().freshToken(authToken)
        // A null or blank token is not saved and only removes the header, so an earlier stored
        // token stays in storage until clearToken runs.
        if (authToken.isNullOrBlank()) {
            NetWorkManager.instance.removeHeader(appToken)
        } else {
            SpUtils.put(appToken, authToken)
            NetWorkManager.instance.addHeader(appToken, authToken)
        }
    }
}
