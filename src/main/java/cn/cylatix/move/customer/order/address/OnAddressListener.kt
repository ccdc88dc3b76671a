/*
 * Address event callbacks with empty defaults, so subclasses override only the ones they need.
 */
package cn.cylatix.move.customer.order.address

open class OnAddressListener {
    open fun onAddressGotFromAddressBook() {}

    open fun onAddressGet(newAddressInfo: LocalAddressInfo) {}

    open fun onSetDefaultFromAddress() {}
}
