/*
 * Shows a countdown for an order that is waiting for payment. setData stores the order and starts
 * a CountDownTimerHelper that ticks every 1000 ms. Each tick goes to the outside listener, is
 * written back into the order's timeRemaining and is shown as formatted text. Attaching to a
 * window tries to start the counter. Detaching cancels it and drops the order and the helper, so
 * setData must be called again before a reattached view counts.
 */
package cn.cylatix.move.customer.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.BaseKotlinRelativeLayout
import cn.cylatix.move.customer.bean.OrderInfo
import cn.cylatix.move.customer.bean.OrderStatus
import cn.cylatix.move.customer.listener.OnCountDownTimerListener
import cn.cylatix.move.customer.utils.CountDownTimerHelper
import cn.cylatix.move.customer.utils.ILog
import cn.cylatix.move.customer.utils.TimeUtil

class PayDownTimerView : BaseKotlinRelativeLayout {

    /**
     * The caller shares this object: each tick writes the remaining time back into it, so anyone
     * holding the same OrderInfo sees the countdown move.
     */
    private var orderInfo: OrderInfo? = null

    private var countDownTimerHelper: CountDownTimerHelper? = null

    /**
     * 支付倒计时监听
     */
    private var onCountDownTimerListener: OnCountDownTimerListener? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    override fun getLayoutViewId(): Int = R.layout.pay_down_timer_view

    /**
     * Starts at most one timer. It returns without starting when there is no order, when the
     * status is anything other than waiting for payment, or when no time is left. While a helper
     * exists it does nothing, so repeated calls with the same order keep the running countdown.
     */
    private fun startDownCounter() {
        orderInfo ?: return
        if ((orderInfo!!.expressStatus
                ?: "") != OrderStatus.Status_WaitPay.status
        ) return
        val timeRemaining = orderInfo!!.timeRemaining
        if (timeRemaining == 0L) return
        if (countDownTimerHelper == null
        ) {
            countDownTimerHelper = CountDownTimerHelper(
                timeRemaining, 1000L,
                object : OnCountDownTimerListener() {
                    override fun onTick(finished: Boolean, milliSecond: Long) {
                        ILog.e("http_message======支付倒计时===订单号: ${orderInfo!!.orderNo}=====timeRemaining: $timeRemaining=======millisUntilFinished: $milliSecond")
                        // The outside listener hears every tick, including the finished one; that
                        // last tick then returns without touching the order or the text.
                        onCountDownTimerListener?.onTick(finished, milliSecond)
                        if (finished) return
                        orderInfo!!.timeRemaining = milliSecond
                        //更新UI
                        findViewById<TextView>(R.id.payDownTimerTextView).text =
                            TimeUtil.getCountDownTimer(milliSecond)
                    }
                })
            countDownTimerHelper!!.start()
        }
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startDownCounter()
    }

    override fun onDetachedFromWindow() {
        if (orderInfo != null) orderInfo = null
        countDownTimerHelper?.cancel()
        if (countDownTimerHelper != null) countDownTimerHelper = null
        if (onCountDownTimerListener == null) onCountDownTimerListener = null
        super.onDetachedFromWindow()
    }


    //--------------------------------------------外部调用开始------------------------------------------------
    fun setCountDownTimerListener(onCountDownTimerListener: OnCountDownTimerListener?) {
        this.onCountDownTimerListener = onCountDownTimerListener
    }

    fun setData(orderInfo: OrderInfo) {
        // A different OrderInfo instance throws away the old timer so that startDownCounter builds
        // a new one; passing the same instance keeps the running timer.
        if (this.orderInfo !== orderInfo) {
            countDownTimerHelper?.cancel()
            countDownTimerHelper = null
        }
        this.orderInfo = orderInfo
        startDownCounter()
    }
    //--------------------------------------------外部调用结束------------------------------------------------
}
