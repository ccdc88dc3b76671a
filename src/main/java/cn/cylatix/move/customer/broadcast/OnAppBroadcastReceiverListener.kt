/*
 * Gives one empty, overridable callback for each event that BroadcastHelper sends. A subclass
 * overrides only the events it cares about, because every method here does nothing by default.
 */
package cn.cylatix.move.customer.broadcast

import cn.cylatix.move.customer.order.address.LocalAddressInfo

open class OnAppBroadcastReceiverListener {

    open fun onLoginSuccess() {

    }

    open fun onTokenInvalid() {

    }

    open fun onSuccessToBeMerchant() {

    }

    open fun onHelpBuyOrderSendSuccess() {

    }

    open fun onWebPageClose() {

    }

    open fun onWebSocketDataReceive(data: String) {

    }

    open fun onWebSocketDataAboutOrderStatusReceive() {

    }

    open fun onMainPageFromAddressUpdate(fromAddress: LocalAddressInfo) {

    }

    open fun onMainPageDataCheckUpdate() {

    }

    open fun onVehicleSelected(vehicleModelType: Int) {

    }

    open fun onNeedLocationPermission() {

    }

    open fun onAccountException() {

    }

}
