/*
 * Callback that delivers a chosen date both as a Long millis value and as formatted text.
 */
package cn.cylatix.move.customer.listener

open class OnDateWheelViewDialogListener {
    open fun onDateSelected(dateMillis: Long, dateFormat: String) {}
}
