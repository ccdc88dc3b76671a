/*
 * Asks the server to refresh the token through BaseAPI, using NetWorkManager's shared Retrofit.
 * check returns without a request if NetWorkManager has not been initialised. requestCallback runs
 * the call on the io scheduler, delivers on the main thread and routes the response hooks to a
 * ResultCallback.
 */
package cn.cylatix.move.customer.net

import android.text.TextUtils
import cn.cylatix.move.customer.application.IApplication
import cn.cylatix.move.customer.bean.BaseRetrofitBean
import cn.cylatix.move.customer.bean.RefreshToken
import cn.cylatix.move.customer.utils.ToastHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.LazyThreadSafetyMode
import retrofit2.Call

class TokenCheckHelper {
    companion object {
        val instance: TokenCheckHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            TokenCheckHelper()
        }
    }


    /**
     * Passes results to the callback's onSuccess(t) only, not to the overload that also takes the
     * bean.
     */
    private fun <T> requestCallback(observable: Observable<BaseRetrofitBean<T>>, callback: ResultCallback<T>) {
        observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                object : BaseResponseCallback<T>() {
                    override fun start() {
                        callback.onStart()
                    }

                    override fun success(t: T?) {
                        callback.onSuccess(t)
                    }

                    // Other failures reach onFail and show a toast, unless the message is empty.
                    override fun doSomeEvent(code: Int, errorMsg: String, t: T?) {
                        // 401 is left to the token handling, no failure callback or toast
                        if (code != 401) {
                            callback.onFail(code,errorMsg,t)
                            if (!TextUtils.isEmpty(errorMsg)) {
                                // A message containing this text still reaches onFail but shows no
                                // toast.
                                if (!errorMsg.contains("该订单已经取消")) {
                                    ToastHelper.showToastCustom(IApplication.context, errorMsg)
                                }
                            }
                        }
                    }
                }
            )
    }

    private fun <T> requestCallbacks(call: Call<BaseRetrofitBean<T>>, callback: ResultCallback<T>) {
    }

    fun check() {
        // Null when getRetrofit is still null, that is, before NetWorkManager.init.
        val baseAPI: BaseAPI? = NetWorkManager.instance.getRetrofit()?.create(BaseAPI::class.java)
        if (baseAPI == null) {
            return
        }
        // The success hook is empty, so check stores nothing from the result. Non-401 failures
        // still show a toast through requestCallback.
        requestCallback(baseAPI.refreshToken(), object : ResultCallback<RefreshToken>() {

            override fun onSuccess(t: RefreshToken?) {
            }
        })
    }
}
