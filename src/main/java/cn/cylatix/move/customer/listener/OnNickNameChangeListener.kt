/*
 * Callback that passes the new nickname String to onChange.
 */
package cn.cylatix.move.customer.listener

open class OnNickNameChangeListener {
    open fun onChange(newNickName: String) {}
}
