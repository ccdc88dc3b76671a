/*
 * Turns a Retrofit call whose body is a BaseRetrofitBean envelope into ResultCallback events.
 * requestCallback fires onStart, enqueues the call, and maps transport errors, HTTP status codes
 * and the envelope's own code to onSuccess or onFail. Some outcomes also end the session: HTTP
 * 402, envelope 401, and a 500 whose text reports an identity authentication failure clear the
 * token and broadcast that it is invalid. Envelope 2007 broadcasts an account exception instead.
 */
package cn.cylatix.move.customer.net

import cn.cylatix.move.customer.bean.BaseRetrofitBean
import cn.cylatix.move.customer.broadcast.BroadcastHelper
import javax.net.ssl.SSLHandshakeException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

open class BaseRequest {

    //账号不存在，账号被注销
    internal fun onAccountException() {
        BroadcastHelper.onAccountException()
    }

    //需要重新登录
    internal fun onNeed2ReLogin() {
        // The token is cleared before the broadcast, so receivers of the token-invalid event
        // already see an empty token and no auth header.
        BaseRuntimeData.instance.clearToken()
        BroadcastHelper.onTokenInvalid()
    }


    /**
     * Both arguments may be null. With a null call, onStart still fires but nothing is enqueued
     * and no result follows. With a null callback, the request and its session side effects still
     * run.
     */
    fun <T> requestCallback(queryCall: Call<BaseRetrofitBean<T>>?, callback: ResultCallback<T>?) {
        callback?.onStart()
        queryCall?.enqueue(object : Callback<BaseRetrofitBean<T>> {
            override fun onFailure(call: Call<BaseRetrofitBean<T>>, t: Throwable) {
                // A handshake error and any other non-HTTP throwable report code 999. An
                // HttpException reports its own status, e.g. 404 with a message naming 404.
                if (t is SSLHandshakeException) {
                    callback?.onFail(999, "证书不对或无效", null)
                    // The callback hears the failure; nothing is rethrown from onFailure.
                } else if (t is HttpException) {
                    callback?.onFail(t.code(), "HttpException, code : ${t.code()}", null)
                } else {
                    callback?.onFail(999, "网络环境较差，请重试", null)
                }
            }

            override fun onResponse(call: Call<BaseRetrofitBean<T>>, response: Response<BaseRetrofitBean<T>>) {
                when (response.code()) {
                    200 -> {
                        val body = response.body()
                        // A 200 with an empty body is reported like a network failure with code
                        // 999, and return skips the envelope checks.
                        if (body == null) {
                            callback?.onFail(999, "网络环境较差，请重试", null)
                            return
                        }
                        when (body.code) {
                            0 -> {
                                callback?.onSuccess(body.data)
                                callback?.onSuccess(body, body.data)
                            }
                            401 -> {
                                callback?.onFail(body.code, "", body.data)
                                onNeed2ReLogin()
                            }
                            // Unlike the 401 branch, the account handler runs before onFail here,
                            // and no data is passed.
                            2007 -> {//账号不存在，账号被注销
                                onAccountException()
                                callback?.onFail(body.code, "", null)
                            }
                            500 -> {
                                // A null msg is read as empty, so it cannot match and falls to the
                                // plain failure branch.
                                if ((body.msg ?: "").contains("身份认证失败")) {
                                    callback?.onFail(body.code, "", body.data)
                                    onNeed2ReLogin()
                                } else {
                                    callback?.onFail(body.code, body.msg, body.data)
                                }
                            }
                            else -> {
                                callback?.onFail(body.code, body.msg, body.data)
                            }
                        }
                    }
                    402 -> {
                        callback?.onFail(response.code(), "", null)
                        //需要重新登录
                        onNeed2ReLogin()
                    }
                    500 -> {
                        // errorBody() is read and consumed here. On the re-login path the callback
                        // gets onFail before the re-login handling.
                        if (response.errorBody()?.string()?.contains("身份认证失败") == true) {//需要重新登录
                            callback?.onFail(response.code(), "", null)
                            onNeed2ReLogin()
                        } else {
                            callback?.onFail(response.code(), "", null)
                        }
                    }
                    else -> {
                        callback?.onFail(response.code(), response.message(), null)
                    }
                }
            }

        })
    }


}
