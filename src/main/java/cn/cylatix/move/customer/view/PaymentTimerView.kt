/*
 * Shows a labelled payment countdown in a text view. Through the enableEdit callback it implements
 * for the timer utility, it tells the page listener when time is up.
 */
package cn.cylatix.move.customer.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.utils.CountDownTimerSameCityOrderUtils

class PaymentTimerView : BasePaymentView , CountDownTimerSameCityOrderUtils.NotEditInterface {
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }


    private var countDownTimerSameCityOrderUtils: CountDownTimerSameCityOrderUtils? = null

    override fun getLayoutViewId(): Int = R.layout.payment_timer_view

    override fun enableEdit(flag: Boolean) {
        if (flag){
            onPaymentPageListener?.onTimerOver()
        }
    }

    /**
     * Durations of zero or less are ignored. The old timer is cancelled before a new one is built,
     * so two timers do not write to the same text view. An exception during setup is printed and
     * swallowed.
     */
    fun setTimeRemaining(duration: Long) {
        if (duration > 0){
            try {
                countDownTimerSameCityOrderUtils?.cancel()
                countDownTimerSameCityOrderUtils = CountDownTimerSameCityOrderUtils(
                    findViewById<TextView>(R.id.paymentTimerTextView),
                    1000L, duration, this, "剩余时间  ")
                countDownTimerSameCityOrderUtils?.start()
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }
}
