/*
 * Empty hooks for the steps of a batch order; only onCreateOrderFailed carries data, a String
 * message.
 */
package cn.cylatix.move.customer.listener

open class OnBatchOrderOperateListener {
    open fun onStatPay() {}
    open fun onStartToCreateOrder() {}
    open fun onCreateOrderSuccess() {}
    open fun onCreateOrderFailed(e: String) {}
}
