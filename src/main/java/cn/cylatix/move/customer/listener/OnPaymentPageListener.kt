package cn.cylatix.move.customer.listener

import cn.cylatix.move.customer.bean.PayMethod

open class OnPaymentPageListener {
    /**
     * Both callbacks are no-ops unless overridden.
     */
    open fun onTimerOver() {}
    open fun onPayMethodChange(payMethod: PayMethod) {}
}
