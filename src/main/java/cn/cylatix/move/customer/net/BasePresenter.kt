/*
 * Runs an Observable of BaseRetrofitBean on the IO scheduler, delivers on the Android main thread,
 * and turns response events into ResultCallback calls. Codes 401 and 2007 also raise app-wide
 * broadcasts.
 */
package cn.cylatix.move.customer.net

import cn.cylatix.move.customer.bean.BaseRetrofitBean
import cn.cylatix.move.customer.broadcast.BroadcastHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

open class BasePresenter {

    /**
     * The token is cleared before onTokenInvalid is broadcast, so listeners already see the
     * cleared state.
     */
    fun <T> needLogin(callback: ResultCallback<T>?) {
        //登录失效
        BaseRuntimeData.instance.clearToken()
        BroadcastHelper.onTokenInvalid()
    }

    fun <T> onAccountException(callback: ResultCallback<T>?) {
        //账户异常
        BroadcastHelper.onAccountException()
    }


    fun <T> requestCallback(
        observable: Observable<BaseRetrofitBean<T>>,
        callback: ResultCallback<T>?
    ) {
        observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseResponseCallback<T>() {
                override fun doSomeEvent(code: Int, errorMsg: String, result: T?) {
                    // The code is stored first so it can be read inside the onFail call that
                    // follows.
                    callback?.code = code
                    when (code) {
                        // For 1154, the server message is replaced by the literal "1154".
                        1154 -> {
                            callback?.onFail(code, "1154", result)
                        }
                        // For 401, the login-expiry handling runs before onFail reaches the
                        // caller.
                        401 -> {
                            needLogin(callback)
                            callback?.onFail(code, errorMsg, result)
                        }
                        // For 2007, the caller receives an empty message and a null result after
                        // the broadcast.
                        2007 -> {
                            //账户异常
                            onAccountException(callback)
                            callback?.onFail(code, "", null)
                        }
                        else -> callback?.onFail(code, errorMsg, result)
                    }

                }

                override fun start() {
                    callback?.onStart()
                }

                override fun success(t: T?) {
                    callback?.onSuccess(t)
                }
            })
    }

}
