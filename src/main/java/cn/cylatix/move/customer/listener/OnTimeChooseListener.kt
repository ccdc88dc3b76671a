/*
 * Callback that passes the display text and a Long millis value for a chosen time.
 */
package cn.cylatix.move.customer.listener

open class OnTimeChooseListener {
    open fun onSelected(showText: String, timeMillis: Long) {}
}
