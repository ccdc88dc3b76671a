/*
 * Draws the bubble above a driver's map marker: a title text with a distance tip and a countdown
 * or overtime time, plus a down arrow, green while on time and red once overdue.
 * setParams(distanceTipStr, orderInfo) routes by express status to the pickup or distribution
 * handler. Those handlers pick a prefix and a time and go through freshMarkerText to the private
 * setParams, which writes two lines. setParams(orderInfo) covers camera, batch and help-buy orders
 * with a single line through showForCameraOder, and hides the header when there is nothing to
 * count. Every path looks up its views by id again on each call.
 */
package cn.cylatix.move.customer.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.BaseKotlinRelativeLayout
import cn.cylatix.move.customer.bean.OrderCreationType
import cn.cylatix.move.customer.bean.OrderInfo
import cn.cylatix.move.customer.bean.OrderStatus

import kotlin.math.abs

class DriverMapMarkerView : BaseKotlinRelativeLayout {

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    /**
     * Turns a count of seconds into a zero-padded label with 秒, 分 and 时 units; up to 60 gives
     * seconds only, so 60 becomes "60秒" and 7 becomes "07秒".
     */
    private fun formatTimeSeconds(seconds: Int): String {
        return if (seconds <= 60) {
            val secondStr = if (seconds < 10) {
                ("0$seconds")
            } else {
                "${seconds}"
            }
            "${secondStr}秒"
        } else if (seconds < 3600) {
            // Example: 75 gives minute 1 and second 15, shown as "01分15秒".
            val leftMinute = seconds / 60
            val minuteStr = if (leftMinute < 10) {
                "0$leftMinute"
            } else {
                "$leftMinute"
            }
            val leftSeconds = seconds % 60
            val leftSecondStr = if (leftSeconds < 10) {
                "0$leftSeconds"
            } else {
                "$leftSeconds"
            }
            "${minuteStr}分${leftSecondStr}秒"
        } else {
            // Example: 3725 gives hour 1, remainder 125, minute 2 and second 5, shown as
            // "01时02分05秒"; hours are padded to two digits but not capped.
            val hour = seconds / 3600
            val leftMinute = seconds % 3600
            val hourStr = if (hour < 10) {
                ("0$hour")
            } else {
                "${hour}"
            }
            val minuteStr = leftMinute / 60
            val minuteLast = if (minuteStr < 10) {
                "0$minuteStr"
            } else {
                "$minuteStr"
            }
            // Taken from the total, which gives the same result as taking it from the remainder,
            // since 3600 is a multiple of 60.
            val secondStr = seconds % 60
            val secondLast = if (secondStr < 10) {
                "0$secondStr"
            } else {
                "$secondStr"
            }
            "${hourStr}时${minuteLast}分${secondLast}秒"
        }
    }

    /**
     * Both branches only pass isOverTime along; a prefix yields "prefix:time", otherwise no
     * second-line text is passed, and a null tip becomes an empty string.
     */
    private fun freshMarkerText(isOverTime: Boolean, tSeconds: Int, distanceTipStr: String?, prefixStr: String?) {
        val countdownTimeStr = formatTimeSeconds(tSeconds)
        if (prefixStr != null) {
            val description = "$prefixStr:${countdownTimeStr}"
            if (isOverTime) {
                setParams(true, distanceTipStr ?: "", description)
            } else {
                setParams(false, distanceTipStr ?: "", description)
            }
        } else {
            if (isOverTime) {
                setParams(true, distanceTipStr ?: "", null)
            } else {
                setParams(false, distanceTipStr ?: "", null)
            }
        }
    }

    /**
     * A distributionLimitTime of 0 shows only the tip; otherwise a negative countdown is shown as
     * overtime by its absolute value, so -90 reads "超时:01分30秒" on red.
     */
    private fun onDistributeStatus(distanceTipStr: String?, orderInfo: OrderInfo) {
        val distributionLimitTimeFlag = orderInfo.distributionLimitTime

        if (distributionLimitTimeFlag == 0) {
            onTimeNotLimit(distanceTipStr)
        } else {
            val countdownTimers = orderInfo.distributionCountdownTime
            if (countdownTimers >= 0) {
                freshMarkerText(false, countdownTimers, distanceTipStr, "送达倒计时")
            } else {
                freshMarkerText(true, abs(countdownTimers), distanceTipStr, "超时")
            }
        }
    }

    private fun onPickUpStatus(distanceTipStr: String?, orderInfo: OrderInfo) {
        // A null status becomes an empty string, so the comparisons below have a value to match.
        val orderStatus = orderInfo.expressStatus ?: ""
        // An order already in distribution gets the same handling as in onDistributeStatus.
        if (orderStatus == OrderStatus.Status_Distributtion.status) {
            val distributionLimitTimeFlag = orderInfo.distributionLimitTime
            if (distributionLimitTimeFlag == 0) {
                onTimeNotLimit(distanceTipStr)
            } else {
                val distributionCountdownTime = orderInfo.distributionCountdownTime
                if (distributionCountdownTime >= 0) {
                    freshMarkerText(false, distributionCountdownTime, distanceTipStr, "送达倒计时")
                } else {
                    freshMarkerText(true, abs(distributionCountdownTime), distanceTipStr, "超时")
                }
            }
        } else {
            // Only a countdownTimeFlag of 1 shows a pickup countdown; any other value shows just
            // the tip.
            val limitTimeFlag = orderInfo.countdownTimeFlag
            if (limitTimeFlag == 1) {
                val pickUpCountdownTime = orderInfo.pickUpCountdownTime
                if (pickUpCountdownTime >= 0) {
                    // For help-buy orders that are picking, the tip is replaced by the fixed
                    // "配送员已到店" text and the time shown is how long the wait has run.
                    if (orderInfo.orderCreationType == OrderCreationType.HelpBuyOrder.type && orderStatus == OrderStatus.Status_Picking.status) {
                        val timePicking = orderInfo.timePicking

                        // timePicking is subtracted from currentTimeMillis, so it is read as epoch
                        // milliseconds; a pick that began 90000 ms ago gives 90, and a value of 0
                        // or less gives 0.
                        val pickingTimeSeconds = if (timePicking > 0) {
                            ((System.currentTimeMillis() - timePicking) / 1000).toInt()
                        } else {
                            0
                        }

                        // With no elapsed time to show, the remaining pickup countdown is used
                        // instead.
                        if (pickingTimeSeconds > 0) {
                            freshMarkerText(false, pickingTimeSeconds, "配送员已到店", "已排队等候")
                        } else {
                            freshMarkerText(false, pickUpCountdownTime, "配送员已到店", "已排队等候")
                        }
                    } else {
                        freshMarkerText(false, pickUpCountdownTime, distanceTipStr, "取件倒计时")
                    }
                } else {
                    freshMarkerText(true, abs(pickUpCountdownTime), distanceTipStr, "超时")
                }
            } else {
                onTimeNotLimit(distanceTipStr)
            }
        }
    }

    /**
     * Shows only the tip, in black on the green no-limit background: the single-line form of the
     * bubble.
     */
    private fun onTimeNotLimit(distanceTipStr: String?) {
        findViewById<TextView>(R.id.driverMarkerTitleTextView).text = distanceTipStr
        findViewById<TextView>(R.id.driverMarkerTitleTextView).setTextColor(Color.parseColor("#000000"))
        showHeaderView(true)
        findViewById<TextView>(R.id.driverMarkerTitleTextView).setBackgroundResource(R.mipmap.driver_map_flag_bg_green_no_limit)
        findViewById<ImageView>(R.id.driverMarkerDownArrowImageView).setImageResource(R.mipmap.driver_map_flag_down_arrow_green)
    }

    /**
     * Single-line bubble: white text on red when overtime, black on green otherwise, both using
     * the no_limit backgrounds.
     */
    private fun showForCameraOder(isOvertime: Boolean, content: String?) {
        findViewById<TextView>(R.id.driverMarkerTitleTextView).text = content
        showHeaderView(true)
        findViewById<TextView>(R.id.driverMarkerTitleTextView).setTextColor(if (isOvertime) Color.parseColor("#FFFFFF") else Color.parseColor("#000000"))
        findViewById<TextView>(R.id.driverMarkerTitleTextView).setBackgroundResource(if (isOvertime) R.mipmap.driver_map_flag_bg_red_no_limit else R.mipmap.driver_map_flag_bg_green_no_limit)
        findViewById<ImageView>(R.id.driverMarkerDownArrowImageView).setImageResource(if (isOvertime) R.mipmap.driver_map_flag_down_arrow_red else R.mipmap.driver_map_flag_down_arrow_green)
    }

    /**
     * Statuses other than waiting for pickup, picking and distribution leave the marker as it was.
     */
    fun setParams(distanceTipStr: String, orderInfo: OrderInfo?) {
        if (orderInfo == null) {
            return
        }
        val orderStatus = orderInfo.expressStatus
        if (orderStatus == OrderStatus.Status_WaitPickUp.status) {
            onPickUpStatus(distanceTipStr, orderInfo)
        } else if (orderStatus == OrderStatus.Status_Picking.status) {
            onPickUpStatus(distanceTipStr, orderInfo)
        } else if (orderStatus == OrderStatus.Status_Distributtion.status) {
            onDistributeStatus(distanceTipStr, orderInfo)
        }
    }

    fun showHeaderView(isShow: Boolean) {
        findViewById<LinearLayoutCompat>(R.id.titleHeaderView).visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * Batch orders are folded into camera orders, so both render the same below; any other
     * creation type except help-buy changes nothing.
     */
    fun setParams(orderInfo: OrderInfo?) {
        if (orderInfo == null) {
            return
        }
        var orderCreateType = orderInfo.orderCreationType
        if (orderCreateType == OrderCreationType.CameraOrder.type || orderCreateType == OrderCreationType.BatchOrder.type) { //批量下单状态统一判断为极速直送单
            orderCreateType = OrderCreationType.CameraOrder.type
        }
        if (orderCreateType == OrderCreationType.CameraOrder.type) {
            val orderStatus = orderInfo.expressStatus
            if (orderStatus == OrderStatus.Status_Distributtion.status) {
                val distributionLimitTimeFlag = orderInfo.distributionLimitTime
                // With no time limit, or outside distribution, the header is hidden instead of
                // showing a tip.
                if (distributionLimitTimeFlag == 0) {
                    showHeaderView(false)
                } else {
                    val distributionCountdownTime = orderInfo.distributionCountdownTime
                    if (distributionCountdownTime >= 0) {
                        showForCameraOder(false, "送达倒计时: ${formatTimeSeconds(distributionCountdownTime)}")
                    } else {
                        showForCameraOder(true, "超时: ${formatTimeSeconds(abs(distributionCountdownTime))}")
                    }
                }
            } else {
                showHeaderView(false)
            }
        } else if (orderCreateType == OrderCreationType.HelpBuyOrder.type) { //帮我代购
            val orderStatus = orderInfo.expressStatus
            //订单为送货中
            if (orderStatus == OrderStatus.Status_Distributtion.status) {
                val distributionLimitTimeFlag = orderInfo.distributionLimitTime
                if (distributionLimitTimeFlag == 0) { //不限时
                    showHeaderView(false)
                } else {
                    val distributionCountdownTime = orderInfo.distributionCountdownTime
                    if (distributionCountdownTime >= 0) {
                        showForCameraOder(false, "送达倒计时: ${formatTimeSeconds(distributionCountdownTime)}")
                    } else {
                        showForCameraOder(true, "超时: ${formatTimeSeconds(abs(distributionCountdownTime))}")
                    }
                }
            } else {
                showHeaderView(false)
            }
        }
    }

    /**
     * Two-line bubble: the tip, a newline, then the countdown text, using the red or green
     * backgrounds that are not the no_limit ones.
     */
    private fun setParams(isOvertime: Boolean, distanceTipStr: String, pickUpCountdownText: String?) {
        findViewById<TextView>(R.id.driverMarkerTitleTextView).text = "$distanceTipStr" + "\n" + "$pickUpCountdownText"
        showHeaderView(true)
        findViewById<TextView>(R.id.driverMarkerTitleTextView).setTextColor(if (isOvertime) Color.parseColor("#FFFFFF") else Color.parseColor("#000000"))
        findViewById<TextView>(R.id.driverMarkerTitleTextView).setBackgroundResource(if (isOvertime) R.mipmap.driver_map_flag_bg_red else R.mipmap.driver_map_flag_bg_green)
        findViewById<ImageView>(R.id.driverMarkerDownArrowImageView).setImageResource(if (isOvertime) R.mipmap.driver_map_flag_down_arrow_red else R.mipmap.driver_map_flag_down_arrow_green)
    }

    override fun getLayoutViewId(): Int {
        return R.layout.driver_map_marker_view
    }
}
