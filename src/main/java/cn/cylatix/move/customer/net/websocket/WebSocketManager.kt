/*
 * Keeps one app-wide OkHttp WebSocket to the server's consumer endpoint, authenticated with the
 * runtime auth token, and routes each incoming JSON frame by its integer code. Navigation
 * configuration goes to NavConfigData, while order-status updates fire a broadcast and are handed
 * to WebSocketDataHandleHelper. Reconnection runs through one Runnable posted on a main-thread
 * Handler: a close with any code other than 1000 retries after 3 s, and a failure retries after 5
 * s unless the failing socket is the one cancel() recorded. Both close() and cancel() first remove
 * pending retries, so a queued reconnect cannot undo a manual stop.
 */
package cn.cylatix.move.customer.net.websocket

import android.os.Handler
import android.os.Looper
import android.text.TextUtils

import cn.cylatix.move.customer.bean.WebSocketData
import cn.cylatix.move.customer.broadcast.BroadcastHelper
import cn.cylatix.move.customer.net.BaseRuntimeData
import cn.cylatix.move.customer.net.NetWorkManager
import cn.cylatix.move.customer.utils.ILog
import cn.cylatix.move.customer.utils.PrefHelper
import cn.cylatix.move.customer.utils.WebSocketDataHandleHelper
import cn.valrivan.navconfig.bean.NavConfigBean
import cn.valrivan.navconfig.bean.NavConfigData

import com.alibaba.fastjson.JSON

import kotlin.LazyThreadSafetyMode

import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

class WebSocketManager private constructor() {

    private var webSocket: WebSocket? = null

    private val mHandler = Handler(Looper.getMainLooper())

    private var defaultHeartBeatMessage: String = ""

    /**
     * Volatile because onFailure reads it on OkHttp's listener thread while cancel() writes it
     * from the caller's thread; it lets onFailure tell a deliberate cancel from a real failure.
     */
    @Volatile
    private var cancelledSocket: WebSocket? = null

    /**
     * Built once per instance: a WebSocketData with code 300 serialized by fastjson, reused by
     * every sendHeartBeatMessage call.
     */
    init {
        val wsData = WebSocketData()
        wsData.code = 300
        defaultHeartBeatMessage = JSON.toJSON(wsData).toString()
    }

    private fun onWebsocketClose(code: Int) {
        // 1000 is the WebSocket normal-closure code, which close() sends, so only other codes
        // schedule a reconnect.
        if (code == 1000)
            return
        mHandler.postDelayed(runnable, 3000)
    }

    private fun onWebsocketConnectFailure() {
        mHandler.postDelayed(runnable, 5000)
    }

    /**
     * Every retry path posts this same object, so a single removeCallbacks(runnable) drops all
     * pending reconnects.
     */
    private val runnable = Runnable { buildConnect() }

    fun buildConnect() {
        buildConnect(null)
    }

    fun cancel() {
        mHandler.removeCallbacks(runnable)
        // Recorded before cancelling so that the onFailure this triggers sees the same socket and
        // posts no retry.
        cancelledSocket = webSocket
        webSocket?.cancel()
    }

    fun close() {
        mHandler.removeCallbacks(runnable)
        webSocket?.close(1000, "manual close")
        if (webSocket != null) webSocket = null
    }

    fun sendHeartBeatMessage() {
        ILog.i("http_message==============sendHeartBeatMessage==============:: $defaultHeartBeatMessage")
        sendMessage(defaultHeartBeatMessage)
    }

    private fun buildConnect(message: String?) {
        val authToken = BaseRuntimeData.instance.authToken

        // Without a token the method returns before connecting, so no retry is scheduled either.
        if (TextUtils.isEmpty(authToken)) {
            ILog.e("http_message========websocket未连接=======token不空====")
            return
        }
        var wsURL = "wss://${PrefHelper.getBaseUrl()}/thirdplatform/wsConsumer?token=$authToken"
        if (wsURL.contains("https://")) {
            wsURL = wsURL.replace("https://", "")
        }
        if (wsURL.contains("http://")) {
            wsURL = wsURL.replace("http://", "")
        }
        // The token is left out of the log
        ILog.e("http_message===============wsUrl====: ${wsURL.substringBefore("?token=")}")

        val request = Request.Builder().url(wsURL).build()
        val builder = NetWorkManager.instance.getOkBuilder()
        val client = builder?.build()

        // With no client builder, webSocket is cleared and nothing connects or retries.
        if (client != null) {
            // Each call replaces the stored socket. The callbacks receive the socket they belong
            // to, and onFailure compares it with cancelledSocket.
            webSocket = client.newWebSocket(request, object : WebSocketListener() {
                override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                    ILog.e("http_message===============onClosed====code: $code   reason: $reason")
                    onWebsocketClose(code)
                }

                override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                    ILog.e("http_message===============onClosing====code: $code    reason: $reason")
                }

                override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                    ILog.e("http_message===============onFailure====t: ${t.localizedMessage}   response: ${response?.message}")
                    // Reference comparison, so only the exact socket passed to cancel() is exempt
                    // from the 5 s retry.
                    if (webSocket !== cancelledSocket) onWebsocketConnectFailure()
                }

                override fun onMessage(webSocket: WebSocket, text: String) {
                    ILog.d("http_message===============onMessage====text: $text")
                    try {
                        // The code is read from the raw object first so that a 2506 payload is
                        // parsed as NavConfigBean before the generic WebSocketData parse. A frame
                        // that is not JSON throws, is caught below and is dropped.
                        val jO = JSON.parseObject(text)
                        val code = jO.getIntValue("code")

                        // 2506 导航配置
                        if (code == 2506) {
                            val data = jO.getObject("data", NavConfigBean::class.java)
                            NavConfigData.setConfigData(data)
                            return
                        }

                        val wsData = JSON.parseObject(text, WebSocketData::class.java)
                        // 2011 订单状态改变
                        if (wsData.code == 2011) {
                            BroadcastHelper.onWebSocketDataAboutOrderStatusReceive()
                            WebSocketDataHandleHelper.instance.onDataReceive(wsData.data)
                            return
                        } else {
                            WebSocketDataHandleHelper.instance
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onOpen(webSocket: WebSocket, response: Response) {
                    ILog.e("http_message===============onOpen====response: ${response.message}")
                }
            })
        } else {
            webSocket = null
        }
    }

    /**
     * Does nothing when no socket exists; a null string is sent as empty text.
     */
    fun sendMessage(str: String?) {
        webSocket?.send(str ?: "")
    }

    companion object {

        /**
         * Created lazily under a lock, so concurrent first calls share one instance.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { WebSocketManager() }

        /** The form Kotlin callers also use; Java reads instance as Companion.getInstance(). */
        @JvmName("requireInstance")
        fun getInstance() = instance
    }
}
