/*
 * Shows how long an order has taken since a start timestamp. setStartTimeStampPoint renders once
 * and, when needCulTime is true, starts a loop in which each handler message re-renders and
 * schedules the next one 3000 ms later. Detaching removes the pending message. setTimePeriod
 * instead renders a fixed span between two given times once.
 */
package cn.cylatix.move.customer.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.TextView

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.BaseKotlinRelativeLayout

class OrderTimeConsumingTipView : BaseKotlinRelativeLayout {

    private val mWhats = 10356
    /**
     * Messages with any other what value are ignored but still reported as handled by returning
     * true.
     */
    private val mHandler = Handler(Looper.getMainLooper()) {
        if (it.what == mWhats) {
            updateTimeConsuming(System.currentTimeMillis())
            startTimer()
        }
        true
    }
    private var startTimeStamp = 0.toLong()
    private var needCulTime = false

    /**
     * Input is whole seconds. Up to 60 gives 01分; below 3600 gives zero-padded minutes, so 150
     * gives 02分. From 3600 on gives hours and remaining minutes: 7325 gives 02时02分, and 3600 gives
     * 01时01分.
     */
    private fun formatTimeSeconds(time: Int): String {
        if(time<=60){
            return "01分"
        }else if (time < 3600) {
            val minute = time / 60
            return (if(minute<10) "0$minute" else "$minute") + "分"
        } else {
            val hour = time / 3600
            var minute = time % 3600 / 60
            // whole hours still show at least one minute
            if (minute == 0) {
                minute = 1
            }
            return (if(hour<10) "0$hour" else "$hour") + "时" + (if(minute<10) "0$minute" else "$minute") + "分"
        }
    }

    private fun startTimer() {
        if (!needCulTime) {
            return
        }
        // Removing first keeps at most one pending tick, so repeated calls do not stack timers.
        mHandler.removeMessages(mWhats)
        mHandler.sendEmptyMessageDelayed(mWhats, 3000)
    }

    private fun stopTimer() {
        mHandler.removeMessages(mWhats)
    }

    private fun updateTimeConsuming(currentTimeMillis: Long) {
        // Integer division drops partial seconds, so 2999 ms counts as 2.
        val seconds = ((currentTimeMillis - startTimeStamp) / 1000).toInt()
        findViewById<TextView>(R.id.timeTextView).text = "订单耗时：${formatTimeSeconds(seconds)}"
    }

    override fun onDetachedFromWindow() {
        stopTimer()
        super.onDetachedFromWindow()
    }

    fun setStartTimeStampPoint(startTimeStamp: Long, needCulTime: Boolean) {
        this.startTimeStamp = startTimeStamp
        this.needCulTime = needCulTime
        updateTimeConsuming(System.currentTimeMillis())
        startTimer()
    }

    /**
     * Leaves needCulTime and any running timer as they are; the next tick recomputes from the new
     * start against the real clock.
     */
    fun setTimePeriod(startTimeStamp: Long, currentTimeMillis: Long) {
        this.startTimeStamp = startTimeStamp
        updateTimeConsuming(currentTimeMillis)
    }

    /**
     * 布局id
     */
    override fun getLayoutViewId(): Int {
        return R.layout.order_time_consuming_tip_view
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context) : super(context) {
        init()
    }

}
