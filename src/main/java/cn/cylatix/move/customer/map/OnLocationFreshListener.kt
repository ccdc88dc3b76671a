/*
 * Address-refresh callback whose default does nothing, so overriding it is optional.
 */
package cn.cylatix.move.customer.map

import cn.cylatix.move.customer.order.address.LocalAddressInfo

open class OnLocationFreshListener {
    open fun onLocationFresh(localAddressInfo: LocalAddressInfo) {}
}
