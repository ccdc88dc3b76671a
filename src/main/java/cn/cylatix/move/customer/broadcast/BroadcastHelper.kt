/*
 * Sends app-internal broadcasts for login, token, order, web page, merchant, account, WebSocket,
 * main page, vehicle and location-permission events. Each event has one Intent, built once in the
 * companion and reused for every send. Each method sets that Intent's package to this app's
 * package name, optionally puts an extra, and sends it through IApplication's context. Because the
 * Intent objects are shared, an extra put by one call stays on the Intent until the next call to
 * the same method overwrites it.
 */
package cn.cylatix.move.customer.broadcast

import android.content.Intent

import cn.cylatix.move.customer.application.IApplication
import cn.cylatix.move.customer.bean.WebSocketBean
import cn.cylatix.move.customer.order.address.LocalAddressInfo

import com.alibaba.fastjson.JSON

/**
 * 广播发送
 */
class BroadcastHelper {

    companion object {

        /**
         * The loginResult extra is fixed at 1 when the Intent is created, and onLoginSuccess never
         * changes it.
         */
        private val loginResultIntent = Intent("onLoginSuccess").putExtra("loginResult", 1)

        private val onTokenInvalidIntent = Intent("onTokenInvalid")

        private val onHelpBuyOrderSendSuccessIntent = Intent("onHelpBuyOrderSendSuccess")

        private val onWebPageClose = Intent("onWebPageClose")

        private val onSuccessToBeMerchant = Intent("onSuccessToBeMerchant")

        private val onAccountException = Intent("onAccountException")

        private val onWebSocketDataReceive = Intent("onWebSocketDataReceive")

        private val onWebSocketDataAboutOrderStatusReceive =
            Intent("onWebSocketDataAboutOrderStatusReceive")

        private val onMainPageFromAddressUpdate = Intent("onMainPageFromAddressUpdate")

        private val onMainPageDataCheckUpdate = Intent("onMainPageDataCheckUpdate")

        private val onVehicleSelected = Intent("onVehicleSelected")

        private val onNeedLocationPermission = Intent("onNeedLocationPermission")

        fun onLoginSuccess() {
            // Setting the package makes the broadcast go only to receivers in this app's package.
            // Every method below repeats these same two steps.
            loginResultIntent.`package` = IApplication.getContext().packageName
            IApplication.getContext().sendBroadcast(loginResultIntent)
        }

        fun onTokenInvalid() {
            onTokenInvalidIntent.`package` = IApplication.getContext().packageName
            IApplication.getContext().sendBroadcast(onTokenInvalidIntent)
        }

        fun onHelpBuyOrderSendSuccess() {
            onHelpBuyOrderSendSuccessIntent.`package` = IApplication.getContext().packageName
            IApplication.getContext().sendBroadcast(onHelpBuyOrderSendSuccessIntent)
        }

        fun onWebPageClose() {
            onWebPageClose.`package` = IApplication.getContext().packageName
            IApplication.getContext().sendBroadcast(onWebPageClose)
        }

        fun onSuccessToBeMerchant() {
            onSuccessToBeMerchant.`package` = IApplication.getContext().packageName
            IApplication.getContext().sendBroadcast(onSuccessToBeMerchant)
        }

        fun onAccountException() {
            onAccountException.`package` = IApplication.getContext().packageName
            IApplication.getContext().sendBroadcast(onAccountException)
        }

        fun onWebSocketDataReceive(bean: WebSocketBean?) {
            // A null bean sends nothing, so receivers get no callback for it.
            if (null == bean) {
                return
            }
            onWebSocketDataReceive.`package` = IApplication.getContext().packageName
            // The webSocketData extra holds whatever WebSocketBean.parseRegular produces for this
            // bean. It replaces the value left on the Intent by the previous send.
            onWebSocketDataReceive.putExtra(
                "webSocketData",
                WebSocketBean.parseRegular(bean)
            )
            IApplication.getContext().sendBroadcast(onWebSocketDataReceive)
        }

        fun onWebSocketDataAboutOrderStatusReceive() {
            onWebSocketDataAboutOrderStatusReceive.`package` = IApplication.getContext().packageName
            IApplication.getContext().sendBroadcast(onWebSocketDataAboutOrderStatusReceive)
        }

        fun onMainPageFromAddressUpdate(fromAddress: LocalAddressInfo) {
            onMainPageFromAddressUpdate.`package` = IApplication.getContext().packageName
            // The address travels as a fastjson string under mainPageFromAddressJSON, so a
            // receiver must parse it back into LocalAddressInfo.
            onMainPageFromAddressUpdate.putExtra(
                "mainPageFromAddressJSON",
                JSON.toJSONString(fromAddress)
            )
            IApplication.getContext().sendBroadcast(onMainPageFromAddressUpdate)
        }

        fun onMainPageDataCheckUpdate() {
            onMainPageDataCheckUpdate.`package` = IApplication.getContext().packageName
            IApplication.getContext().sendBroadcast(onMainPageDataCheckUpdate)
        }

        fun onVehicleSelected(vehicleModelType: Int) {
            onVehicleSelected.`package` = IApplication.getContext().packageName
            // putExtra with an Int overwrites the previous freightVehicleModelType, so each
            // broadcast carries only the latest choice.
            onVehicleSelected.putExtra("freightVehicleModelType", vehicleModelType)
            IApplication.getContext().sendBroadcast(onVehicleSelected)
        }

        fun onNeedLocationPermission() {
            onNeedLocationPermission.`package` = IApplication.getContext().packageName
            IApplication.getContext().sendBroadcast(onNeedLocationPermission)
        }
    }
}
