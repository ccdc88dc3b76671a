/*
 * Callback that delivers one LocalAddressInfo to onGet; the empty default ignores it unless a
 * subclass overrides it.
 */
package cn.cylatix.move.customer.listener

import cn.cylatix.move.customer.order.address.LocalAddressInfo

/**
 * 地址结果监听器
 */

open class OnAddressMapListener {
    open fun onGet(localAddressInfo: LocalAddressInfo) {}
}
