/*
 * Listens for the app's named broadcasts and forwards each one to a single optional listener
 * callback. On register, the base class builds its intent filter from the names that addActions
 * returns. onReceive maps each of those same twelve names to a listener method and reads extras
 * where an action needs them. A listener must be set for anything to happen; with none set,
 * matched broadcasts are dropped.
 */
package cn.cylatix.move.customer.broadcast

import android.content.Context
import android.content.Intent
import cn.cylatix.move.customer.order.address.LocalAddressInfo
import cn.cylatix.move.customer.utils.ILog
import com.alibaba.fastjson.JSON

class AppBroadcastReceiver : BaseBroadCastReceiver() {

    /**
     * Only one listener is kept: setting another replaces it, and setting null stops forwarding.
     */
    private var onAppBroadcastReceiverListener: OnAppBroadcastReceiverListener? = null

    fun setOnAppBroadcastReceiverListener(onAppBroadcastReceiverListener: OnAppBroadcastReceiverListener?) {
        this.onAppBroadcastReceiverListener = onAppBroadcastReceiverListener
    }

    /**
     * Any action added here needs a matching branch in onReceive, or it is received and ignored.
     */
    override fun addActions(): List<String> {
        return ArrayList<String>().apply {
            add("onLoginSuccess")
            add("onTokenInvalid")
            add("onHelpBuyOrderSendSuccess")
            add("onWebPageClose")
            add("onSuccessToBeMerchant")
            add("onAccountException")
            add("onWebSocketDataReceive")
            add("onMainPageFromAddressUpdate")
            add("onMainPageDataCheckUpdate")
            add("onVehicleSelected")
            add("onNeedLocationPermission")
            add("onWebSocketDataAboutOrderStatusReceive")
        }
    }

    override fun onReceive(context: Context, intent: Intent?) {
        when (intent?.action) {
            "onLoginSuccess" -> onAppBroadcastReceiverListener?.onLoginSuccess()
            "onWebPageClose" -> onAppBroadcastReceiverListener?.onWebPageClose()
            "onAccountException" -> onAppBroadcastReceiverListener?.onAccountException()
            "onSuccessToBeMerchant" -> onAppBroadcastReceiverListener?.onSuccessToBeMerchant()
            "onTokenInvalid" -> onAppBroadcastReceiverListener?.onTokenInvalid()
            "onNeedLocationPermission" -> onAppBroadcastReceiverListener?.onNeedLocationPermission()
            "onMainPageDataCheckUpdate" -> onAppBroadcastReceiverListener?.onMainPageDataCheckUpdate()
            "onHelpBuyOrderSendSuccess" -> onAppBroadcastReceiverListener?.onHelpBuyOrderSendSuccess()

            "onVehicleSelected" -> {
                // A missing extra yields 1, so the listener gets type 1 when the sender left it
                // out.
                val freightVehicleModelType = intent?.getIntExtra("freightVehicleModelType", 1) ?: 1
                onAppBroadcastReceiverListener?.onVehicleSelected(freightVehicleModelType)
            }

            "onWebSocketDataReceive" -> {
                val webSocketData = intent?.getStringExtra("webSocketData")
                // A missing payload is forwarded as an empty string rather than null.
                onAppBroadcastReceiverListener?.onWebSocketDataReceive(webSocketData?:"")
            }

            "onWebSocketDataAboutOrderStatusReceive" -> {
                onAppBroadcastReceiverListener?.onWebSocketDataAboutOrderStatusReceive()
            }

            "onMainPageFromAddressUpdate" -> {
                // The JSON parse can throw on malformed text. The catch prints the error and skips
                // both the callback and the log line.
                try {
                    val mainPageFromAddressJSON = intent?.getStringExtra("mainPageFromAddressJSON")
                    val pickAddress = JSON.parseObject(mainPageFromAddressJSON, LocalAddressInfo::class.java)
                    onAppBroadcastReceiverListener?.onMainPageFromAddressUpdate(pickAddress)
                    ILog.d("http_message==============位置更新========: $mainPageFromAddressJSON")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
