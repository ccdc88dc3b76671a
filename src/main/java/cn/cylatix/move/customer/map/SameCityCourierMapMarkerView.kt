/*
 * Builds the text bubble above a courier's map marker for an order that is waiting for pickup,
 * being picked up or being delivered. setData stores the sender, recipient and courier coordinates
 * in fields, then picks one of three status handlers. Each handler reads those fields through
 * getDistance and chooses between a distance, a countdown, an overtime or a queue-wait line. It
 * passes the text to freshTitle, which shows the header and styles it as normal or timed out. Any
 * other status, a null order, or a missing distance on some delivery paths returns without
 * changing the bubble, so the last title shown stays on screen.
 */
package cn.cylatix.move.customer.map

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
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
import cn.cylatix.move.customer.order.address.LocalAddressInfo
import cn.cylatix.move.customer.utils.Util

import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng

import kotlin.math.abs

class SameCityCourierMapMarkerView : BaseKotlinRelativeLayout {
    /**
     * These three points are set only by setData just before a handler runs, and the handlers read
     * them instead of taking parameters; any of them may be null, in which case getDistance yields
     * an empty string.
     */
    private var fromLatLng: LatLng? = null
    private var toLatLng: LatLng? = null
    private var courierLatLng: LatLng? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    /**
     * Names the layout resource that supplies the views this class looks up by id, such as
     * titleHeaderView, driverMarkerTitleTextView and driverMarkerDownArrowImageView.
     */
    override fun getLayoutViewId() = R.layout.driver_map_marker_view

    /**
     * Renders a second count as two-digit fields, using the absolute value, so overtime values can
     * be passed without abs. Up to 60 gives seconds only (60 gives "60秒"), under 3600 gives
     * minutes and seconds (125 gives "02分05秒"), and anything larger adds hours (3725 gives
     * "01时02分05秒"). Hours are not capped at two digits.
     */
    private fun formatTimeSeconds(seconds: Int): String {
        val dur = abs(seconds)
        if (dur <= 60) {
            val result = if (dur < 10) {
                "0$dur"
            } else {
                "$dur"
            }
            return "${result}秒"
        }
        if (dur < 3600) {
            val m1 = dur / 60
            val result = if (m1 < 10) {
                "0$m1"
            } else {
                "$m1"
            }
            val s = dur % 60
            val result1 = if (s < 10) {
                "0$s"
            } else {
                "$s"
            }
            return "${result}分${result1}秒"
        }
        val h = dur / 3600
        val rest = dur % 3600
        val rh = if (h < 10) {
            "0$h"
        } else {
            "$h"
        }
        val m = rest / 60
        val rm = if (m < 10) {
            "0$m"
        } else {
            "$m"
        }
        // Taking the remainder of the full count gives the same seconds value as taking it from
        // rest, because 3600 is a multiple of 60.
        val s = dur % 60
        val rs = if (s < 10) {
            "0$s"
        } else {
            "$s"
        }
        return "${rh}时${rm}分${rs}秒"
    }

    /**
     * Makes the header visible before filling it, because another call may have hidden it. Callers
     * need no separate showTitleView(true).
     */
    private fun freshTitle(isTimeOut: Boolean, title: String) {
        showTitleView(true)
        val driverMarkerTitleTextView = findViewById<TextView>(R.id.driverMarkerTitleTextView)
        val driverMarkerDownArrowImageView = findViewById<ImageView>(R.id.driverMarkerDownArrowImageView)
        driverMarkerTitleTextView.text = title
        driverMarkerTitleTextView.setTextColor(Color.parseColor(if (isTimeOut) "#FFFFFF" else "#000000"))
        // The colour set in each branch replaces the one set just above, so the text ends up
        // #DA1D0B on the timed-out background, and #17191C on the white one otherwise.
        if (isTimeOut) {
            driverMarkerTitleTextView.setBackgroundResource(R.drawable.bg_body_fee9e7_r8)
            driverMarkerDownArrowImageView.setImageResource(R.mipmap.ui_icon_sanjiao_chaoshi)
            driverMarkerTitleTextView.setTextColor(Color.parseColor("#DA1D0B"))
        } else {
            driverMarkerTitleTextView.setBackgroundResource(R.drawable.bg_body_white_r8)
            driverMarkerDownArrowImageView.setImageResource(R.mipmap.icon_address_sanjiao)
            driverMarkerTitleTextView.setTextColor(Color.parseColor("#17191C"))
        }
    }

    /**
     * Uses AMap's straight-line distance between the two points, not a route length, and formats
     * it with Util.distanceText plus the kilometre suffix. It returns an empty string when either
     * point is null, and callers can test for that.
     */
    private fun getDistance(startLatLng: LatLng?, endLatLng: LatLng?): String {
        return if (startLatLng == null || endLatLng == null) {
            ""
        } else {
            val distance = AMapUtils.calculateLineDistance(startLatLng, endLatLng)
            val text = Util.distanceText(distance)
            "${text}公里"
        }
    }

    /**
     * A distributionLimitTime of zero means no countdown is shown. Camera and batch orders then
     * hide the header, and other orders show only the courier-to-recipient distance.
     */
    private fun onDistributionStatus(t: OrderInfo) {
        val orderCreationType = t.orderCreationType
        if (t.distributionLimitTime == 0) {
            if (orderCreationType == OrderCreationType.CameraOrder.type
                || orderCreationType == OrderCreationType.BatchOrder.type
            ) {
                showTitleView(false)
            } else {
                val distanceText = getDistance(courierLatLng, toLatLng)
                // An empty distance means a coordinate was missing, and the method returns without
                // touching the bubble. Whatever title was shown before stays visible.
                if (TextUtils.isEmpty(distanceText)) return
                val c1 = "距收件地约$distanceText"
                freshTitle(false, c1)
            }
            return
        }
        val distributionCountdownTime = t.distributionCountdownTime
        // The sign of distributionCountdownTime picks the style: zero or more is a normal
        // countdown, and a negative value is overtime. For example, -90 shows "超时: 01分30秒" in the
        // timed-out style.
        if (distributionCountdownTime >= 0) {
            if (orderCreationType == OrderCreationType.CameraOrder.type
                || orderCreationType == OrderCreationType.BatchOrder.type
            ) {
                // Camera and batch orders skip the distance line, so they need no coordinates and
                // never take the early return.
                val r = formatTimeSeconds(distributionCountdownTime)
                freshTitle(false, "送达倒计时: $r")
            } else {
                val distanceText = getDistance(courierLatLng, toLatLng)
                if (TextUtils.isEmpty(distanceText)) return
                val r = formatTimeSeconds(distributionCountdownTime)
                val text = "距收件地约$distanceText\n送达倒计时: $r"
                freshTitle(false, text)
            }
        } else {
            if (orderCreationType == OrderCreationType.CameraOrder.type
                || orderCreationType == OrderCreationType.BatchOrder.type
            ) {
                val r = formatTimeSeconds(abs(distributionCountdownTime))
                freshTitle(true, "超时: $r")
            } else {
                val distanceText = getDistance(courierLatLng, toLatLng)
                if (TextUtils.isEmpty(distanceText)) return
                val r = formatTimeSeconds(abs(distributionCountdownTime))
                val text = "距收件地约$distanceText\n超时: $r"
                freshTitle(true, text)
            }
        }
    }

    /**
     * Runs while the courier is picking up. Help-buy orders show how long the courier has been
     * queuing, while other orders show the sender-to-courier distance. A countdown line is added
     * only when countdownTimeFlag is 1 and the countdown is not negative.
     */
    private fun onPickingStatus(t: OrderInfo) {
        val orderCreationType = t.orderCreationType
        val countdownTimeFlag = t.countdownTimeFlag
        if (countdownTimeFlag == 1) {
            val pickUpCountdownTime = t.pickUpCountdownTime
            if (pickUpCountdownTime >= 0) {
                // 取件倒计时：正常
                if (orderCreationType == OrderCreationType.HelpBuyOrder.type) {
                    // 帮我买：
                    val timePicking = t.timePicking
                    // timePicking is compared as epoch milliseconds. Its difference from the
                    // current time is divided by 1000 into seconds, so 125000 ms gives "02分05秒". A
                    // value of zero or less hides the header.
                    if (timePicking > 0L) {
                        val r =
                            formatTimeSeconds(((System.currentTimeMillis() - timePicking) / 1000).toInt())
                        freshTitle(false, "配送员已到店\n已排队等候：$r")
                    } else {
                        showTitleView(false)
                    }
                } else {
                    val distance = "${getDistance(fromLatLng, courierLatLng)}"
                    val content = "取件倒计时：${formatTimeSeconds(pickUpCountdownTime)}"
                    freshTitle(false, "距您约$distance\n$content")
                }
            } else {
                // 取件倒计时：超时
                if (orderCreationType == OrderCreationType.HelpBuyOrder.type) {
                    // 帮我买：
                    val timePicking = t.timePicking
                    if (timePicking > 0L) {
                        val r =
                            formatTimeSeconds(((System.currentTimeMillis() - timePicking) / 1000).toInt())
                        freshTitle(false, "配送员已到店\n已排队等候：$r")
                    } else {
                        showTitleView(false)
                    }
                } else {
                    // In this status the overtime branch still passes false, so the bubble keeps
                    // the normal white style and shows no overtime figure.
                    freshTitle(false, "距您约${getDistance(fromLatLng, courierLatLng)}")
                }
            }
        } else {
            if (orderCreationType == OrderCreationType.HelpBuyOrder.type) {
                // 帮我买：
                val timePicking = t.timePicking
                if (timePicking > 0L) {
                    val r =
                        formatTimeSeconds(((System.currentTimeMillis() - timePicking) / 1000).toInt())
                    freshTitle(false, "配送员已到店\n已排队等候：$r")
                } else {
                    showTitleView(false)
                }
            } else {
                freshTitle(false, "距您约${getDistance(fromLatLng, courierLatLng)}")
            }
        }
    }

    /**
     * Runs before pickup and follows the same countdownTimeFlag and sign split as onPickingStatus.
     * Help-buy orders count down to store arrival instead of pickup, and helpBuyType 2 adds the
     * distance to the purchase location, measured from fromLatLng.
     */
    private fun onWaitPickUpStatus(t: OrderInfo) {
        val orderCreationType = t.orderCreationType
        val countdownTimeFlag = t.countdownTimeFlag
        if (countdownTimeFlag == 1) {
            val pickUpCountdownTime = t.pickUpCountdownTime
            if (pickUpCountdownTime >= 0) {
                // 取件倒计时：正常
                if (orderCreationType == OrderCreationType.HelpBuyOrder.type) {
                    // 帮我买：
                    val helpBuyType = t.helpBuyType
                    if (2 == helpBuyType) {
                        // 帮我买：显示距购买地距离
                        freshTitle(
                            false,
                            "距购买地约${getDistance(fromLatLng, courierLatLng)}\n到店倒计时：${
                                formatTimeSeconds(pickUpCountdownTime)
                            }"
                        )
                    } else {
                        freshTitle(
                            false,
                            "到店倒计时：${formatTimeSeconds(pickUpCountdownTime)}"
                        )
                    }
                } else {
                    val distance = "${getDistance(fromLatLng, courierLatLng)}"
                    val content = "取件倒计时：${formatTimeSeconds(pickUpCountdownTime)}"
                    freshTitle(false, "距您约$distance\n$content")
                }
            } else {
                // 取件倒计时：超时
                if (orderCreationType == OrderCreationType.HelpBuyOrder.type) {
                    // 帮我买：
                    val helpBuyType = t.helpBuyType
                    // A negative pickUpCountdownTime is formatted as it is, because
                    // formatTimeSeconds takes its absolute value. For example, -45 shows "超时：45秒"
                    // in the timed-out style.
                    if (2 == helpBuyType) {
                        // 帮我买：显示距购买地距离
                        freshTitle(
                            true,
                            "距购买地约${getDistance(fromLatLng, courierLatLng)}\n超时：${
                                formatTimeSeconds(
                                    pickUpCountdownTime
                                )
                            }"
                        )
                    } else {
                        freshTitle(true, "超时：${formatTimeSeconds(pickUpCountdownTime)}")
                    }
                } else {
                    val distance = "${getDistance(fromLatLng, courierLatLng)}"
                    val content = "超时：${formatTimeSeconds(pickUpCountdownTime)}"
                    freshTitle(true, "距您约$distance\n$content")
                }
            }
        } else {
            if (orderCreationType == OrderCreationType.HelpBuyOrder.type) {
                // 帮我买：
                val helpBuyType = t.helpBuyType
                if (2 == helpBuyType) {
                    // 帮我买：显示距购买地距离
                    freshTitle(false, "距购买地约${getDistance(fromLatLng, courierLatLng)}")
                } else {
                    // Without a countdown, help-buy orders of other types have no text to show, so
                    // the header is hidden.
                    showTitleView(false)
                }
            } else {
                freshTitle(false, "距您约${getDistance(fromLatLng, courierLatLng)}")
            }
        }
    }

    /**
     * GONE rather than INVISIBLE, so a hidden header also gives up its space in the marker layout.
     */
    private fun showTitleView(b: Boolean) {
        findViewById<LinearLayoutCompat>(R.id.titleHeaderView).visibility = if (b) View.VISIBLE else View.GONE
    }

    /**
     * Must run before any handler, because the handlers read the coordinate fields set here. A
     * null order returns early and keeps the previous coordinates and title. Calling this again
     * with a new courier position recomputes distances and, for help-buy queue waits, the elapsed
     * time.
     */
    fun setData(t: OrderInfo?, courierLatLng: LatLng) {
        if (t == null) return
        // The order's location values are turned into coordinates by
        // LocalAddressInfo.getRealLatLan. A null result leaves distances empty.
        this.fromLatLng = LocalAddressInfo.getRealLatLan(t.fromLocation)
        this.toLatLng = LocalAddressInfo.getRealLatLan(t.toLocation)
        this.courierLatLng = courierLatLng
        val expressStatus = t.expressStatus
        // Only the three active statuses update the bubble, and any other status leaves it exactly
        // as it was.
        if (expressStatus == OrderStatus.Status_WaitPickUp.status
            || expressStatus == OrderStatus.Status_Picking.status
            || expressStatus == OrderStatus.Status_Distributtion.status
        ) {
            if (expressStatus == OrderStatus.Status_WaitPickUp.status) {
                onWaitPickUpStatus(t)
            } else if (expressStatus == OrderStatus.Status_Picking.status) {
                onPickingStatus(t)
            } else if (expressStatus == OrderStatus.Status_Distributtion.status) {
                onDistributionStatus(t)
            }
        }
    }

}
