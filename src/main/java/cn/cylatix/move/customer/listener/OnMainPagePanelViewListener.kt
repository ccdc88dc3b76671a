/*
 * Empty hooks that a main-page panel raises toward its host. Address and city refreshes carry
 * data; location, city picking, help modes, permission, order list and drawer are bare signals.
 */
package cn.cylatix.move.customer.listener

import cn.cylatix.move.customer.order.address.LocalAddressInfo

open class OnMainPagePanelViewListener {
    open fun onFromAddressFresh(fromAddress: LocalAddressInfo) {}
    open fun onMapLocationFresh() {}
    open fun onSelectCity() {}
    open fun onCityFresh(cityName: String) {}
    open fun onHelpSend() {}
    open fun onHelpBuy() {}
    open fun onNeedLocationPermission() {}
    open fun onOpenOrderList() {}
    open fun onOpenLeftDrawer() {}
}
