/*
 * Map marker for the pick-up address of an order. setParams shows one character for the order
 * type. For orders still waiting to be taken, it titles the marker with the time elapsed since
 * payment; for any other status it hides the title and arrow.
 */
package cn.cylatix.move.customer.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.BaseKotlinRelativeLayout
import cn.cylatix.move.customer.bean.OrderCreationType
import cn.cylatix.move.customer.bean.OrderInfo
import cn.cylatix.move.customer.bean.OrderStatus

class AddressFromMapMarkerView : BaseKotlinRelativeLayout {
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(
        context,
        attrs
    ) {
        init()
    }

    /**
     * Minutes are truncated, and a zero minute becomes 1 in the hour branch. Examples: 0 or 45
     * give "01分", 125 gives "02分", 3600 gives "01时01分" and 3725 gives "01时02分".
     */
    private fun formatTimeSeconds(timeSeconds: Int): String {
        when {
            timeSeconds <= 60 -> {
                return "01分"
            }
            timeSeconds < 60 * 60 -> {
                //不会超过60分钟  秒转分钟
                val min = timeSeconds / 60
                return (if (min < 10) "0$min" else min.toString()) + "分"
            }
            else -> {
                //转换成时和分
                var hour = timeSeconds / 60 / 60
                var minute = (timeSeconds % (60 * 60)) / 60
                if (minute == 0) {
                    minute = 1
                }
                return (if (hour < 10) "0$hour" else hour.toString()) +
                        "时" + (if (minute < 10) "0$minute" else minute.toString()) +
                        "分"
            }
        }
    }

    override fun getLayoutViewId(): Int {
        return R.layout.address_from_map_marker_view
    }

    private fun setTitle(title: String) {
        findViewById<TextView>(R.id.addressFromTitleTextView).text = title
    }

    private fun setTitleGone() {
        findViewById<TextView>(R.id.addressFromTitleTextView).visibility = View.GONE
        findViewById<ImageView>(R.id.addressFromArrowImageView).visibility = View.GONE
    }

    fun setParams(orderInfo: OrderInfo?) {

        if (orderInfo == null) {
            return
        }
        var orderCreationType = orderInfo.orderCreationType
        findViewById<TextView>(R.id.tvPickType).text =
            if (orderCreationType == OrderCreationType.HelpBuyOrder.type) "买" else "寄"
        //等待接单的倒计时  等待接单耗时
        if (orderInfo.expressStatus == OrderStatus.Status_WaitTake.status) {
            // With no payment time the title keeps whatever the layout already shows.
            if (orderInfo.timePay == 0L) {
                return
            }
            //下订单时间戳到现在的秒数
            val secondsFromOrderSubmission = System.currentTimeMillis() / 1000 - orderInfo.timePay / 1000
            setTitle("订单取件耗时：" + formatTimeSeconds((if (secondsFromOrderSubmission >= 0) secondsFromOrderSubmission else 0).toInt()))
        } else {
            setTitleGone()
        }
    }

}
