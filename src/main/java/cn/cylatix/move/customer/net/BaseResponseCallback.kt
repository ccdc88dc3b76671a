/*
 * Adapts an RxJava observer of BaseRetrofitBean envelopes to three hooks: start on subscription,
 * success for envelope code 0, and doSomeEvent for every other code or stream error. Subclasses
 * must implement success and doSomeEvent; start is optional.
 */
package cn.cylatix.move.customer.net

import android.util.Log
import cn.cylatix.move.customer.bean.BaseRetrofitBean
import cn.cylatix.move.customer.utils.ILog
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.security.cert.CertPathValidatorException
import javax.net.ssl.SSLHandshakeException
import retrofit2.HttpException

abstract class BaseResponseCallback<T : Any?> : Observer<BaseRetrofitBean<T>> {
    override fun onComplete() {
        Log.i("BaseResponseCallback", "onComplete()")
    }

    /**
     * Every error is logged first. HTTP errors pass their status code, while timeouts, refused
     * connections, handshake failures and anything else report 9999 with the same retry message
     * and null data.
     */
    override fun onError(e: Throwable) {
        e.let {
            ILog.e("http_message::::  ${it.localizedMessage}")
            it.printStackTrace()
        }
        when (e) {
            is HttpException -> {
                val errorCode = e.code()
                errorCode.toString()
                doSomeEvent(errorCode, "网络环境较差，请重试", null)
            }
            is SocketTimeoutException -> {
                doSomeEvent(9999, "网络环境较差，请重试", null)
            }
            is ConnectException -> {
                doSomeEvent(9999, "网络环境较差，请重试", null)
            }
            is SSLHandshakeException -> {
                doSomeEvent(9999, "网络环境较差，请重试", null)

                ILog.e("http_message=page====CertPathValidatorException: ${e.localizedMessage}")
                // The failure is reported first, then logged as
                // CertPathValidatorException.
                Log.e("BaseResponseCallback", "证书不对或无效", CertPathValidatorException("证书不对或无效"))
            }
            else -> {
                doSomeEvent(9999, "网络环境较差，请重试", null)
            }
        }
    }

    override fun onSubscribe(d: Disposable) {
        start()
        Log.i("BaseResponseCallback", "onSubscribe()")
    }

    override fun onNext(t: BaseRetrofitBean<T>) {
        val code = t.code
        when (code) {
            0 -> {
                success(t.data)
            }
            else -> {
                // A null msg becomes an empty string, so doSomeEvent always receives a non-null
                // message.
                doSomeEvent(code, t.msg ?: "", t.data)
            }
        }
    }

    open fun start() {}

    abstract fun success(t: T?)

    abstract fun doSomeEvent(code: Int, msg: String, t: T?)

}
