/*
 * Fills a read-only address section of the order detail from one OrderInfo. setData builds full
 * pickup and destination strings by appending each address's extra text. It then decides what to
 * show from the creation type and whether the order is completed. Help-buy orders can show a fixed
 * nearby-purchase label in place of the pickup address. Camera and batch orders hide the
 * destination and the distance until completion, and show a photo or a batch item instead. Later
 * steps in setData override visibility set by earlier ones, so their order matters.
 */
package cn.cylatix.move.customer.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.BaseKotlinRelativeLayout
import cn.cylatix.move.customer.bean.OrderCreationType
import cn.cylatix.move.customer.bean.OrderInfo
import cn.cylatix.move.customer.bean.OrderStatus
import cn.cylatix.move.customer.order.view.AddressViewForShow
import cn.cylatix.move.customer.order.view.HistoryOrderForCameraSubItemView

class SameCityPlaceOrderDetailAddressView : BaseKotlinRelativeLayout {
    constructor(context: Context) : super(context) {
        init()
    }

    override fun getLayoutViewId(): Int {
        return R.layout.same_city_place_order_detail_address_view
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    override fun initViews() {
        // The two address views are given different types before any data arrives, so setData only
        // has to supply text.
        findViewById<AddressViewForShow>(R.id.fromAddressViewForShow).setType(2)
        findViewById<AddressViewForShow>(R.id.toAddressViewForShow).setType(1)
    }

    fun setData(result: OrderInfo) {
        val orderType = result.orderCreationType
        val expressStatus = result.expressStatus

        //设置路线信息
        var fromAddressDetail: String? = null
        val fromAddressExtra = result.fromAddressExtra
        // With empty or null extra text, the plain detail is used. Otherwise the two are joined
        // with no separator, so "Road 5" and "Room 3" give "Road 5Room 3". A null detail stays
        // null even when extra text exists, because of the safe call to plus.
        fromAddressDetail = if (TextUtils.isEmpty(fromAddressExtra)) {
            result.fromAddressDetail
        } else {
            result.fromAddressDetail?.plus(fromAddressExtra)
        }
        //帮买单类型，如果是就近购买，则要显示特殊的标识语
        if (orderType == OrderCreationType.HelpBuyOrder.type) {
            val buyType = result.helpBuyType
            // A helpBuyType of 1 replaces the pickup address with a fixed label. Any other value
            // shows the combined address. Help-buy orders never show the sender's name or phone.
            if (1 == buyType) {
                findViewById<AddressViewForShow>(R.id.fromAddressViewForShow).setAddress("就近购买")
            } else {
                findViewById<AddressViewForShow>(R.id.fromAddressViewForShow).setAddress(fromAddressDetail)
            }
        } else {
            // All other order types show the pickup address together with the sender's name and
            // phone.
            findViewById<AddressViewForShow>(R.id.fromAddressViewForShow).setAddressInfo(fromAddressDetail, result.fromName, result.fromPhone)
        }

        //给同城运送单赋值收件人信息
        var toAddressDetail: String? = null
        val toAddressExtra = result.toAddressExtra
        toAddressDetail = if (TextUtils.isEmpty(toAddressExtra)) {
            result.toAddressDetail
        } else {
            result.toAddressDetail?.plus(toAddressExtra)
        }
        val finalToAddressDetail = toAddressDetail
        // The receiver is always filled in here. Whether it is visible is decided by the steps
        // below.
        findViewById<AddressViewForShow>(R.id.toAddressViewForShow).setAddressInfo(finalToAddressDetail, result.toName, result.toPhone)

        //是否显示公里数
        val planRouteMileageNum = result.planRouteMileageNum
        // Unfinished camera and batch orders hide the distance and its divider, whatever mileage
        // value they carry.
        if ((orderType == OrderCreationType.CameraOrder.type || orderType == OrderCreationType.BatchOrder.type) && expressStatus != OrderStatus.Status_Completed.status) {
            findViewById<View>(R.id.pointDistanceTextView).setVisibility(View.GONE)
            findViewById<View>(R.id.viewLine).setVisibility(View.GONE)
        } else {
            // An empty or null mileage also hides the distance and the divider.
            if (TextUtils.isEmpty(planRouteMileageNum)) {
                findViewById<View>(R.id.pointDistanceTextView).setVisibility(View.GONE)
                findViewById<View>(R.id.viewLine).setVisibility(View.GONE)
            } else {
                // A mileage of "0" keeps the row visible but blank. A value such as "12.5" is
                // shown as "12.5公里".
                findViewById<View>(R.id.pointDistanceTextView).setVisibility(View.VISIBLE)
                findViewById<View>(R.id.viewLine).setVisibility(View.VISIBLE)
                (findViewById<View>(R.id.pointDistanceTextView) as TextView).text = if ("0" == planRouteMileageNum) "" else "${planRouteMileageNum}公里"
            }
        }

        //是否显示终点地址
        findViewById<View>(R.id.toAddressViewForShow).setVisibility(if (orderType == OrderCreationType.BatchOrder.type || orderType == OrderCreationType.CameraOrder.type) View.GONE else View.VISIBLE)

        //批量订单未完成时显示
        findViewById<View>(R.id.convenientOrderAdapterItemView).setVisibility(if (orderType == OrderCreationType.BatchOrder.type && expressStatus != OrderStatus.Status_Completed.status) View.VISIBLE else View.GONE)

        //照片订单
        if (orderType == OrderCreationType.CameraOrder.type) {
            // A completed camera order shows the destination again after the generic step above
            // hid it. It uses setAddress with the same combined string, without name or phone, and
            // hides the llTake area.
            if (expressStatus == OrderStatus.Status_Completed.status) {
                findViewById<View>(R.id.toAddressViewForShow).setVisibility(View.VISIBLE)
                findViewById<AddressViewForShow>(R.id.toAddressViewForShow).setAddress(finalToAddressDetail)
                findViewById<View>(R.id.llTake).setVisibility(View.GONE)
            } else {
                findViewById<View>(R.id.toAddressViewForShow).setVisibility(View.GONE)
                // An unfinished camera order shows the llTake area with the order photo in place
                // of the destination.
                findViewById<View>(R.id.llTake).setVisibility(View.VISIBLE)
                val image = result.photoOrderImg
                findViewById<HistoryOrderForCameraSubItemView>(R.id.historyOrderForCameraSubItemView).setImage(image)
            }
        } else if (orderType == OrderCreationType.BatchOrder.type) {
            if (expressStatus == OrderStatus.Status_Completed.status) {
                // A completed batch order shows its destination again. Unlike camera orders, it
                // has no llTake area to toggle.
                findViewById<View>(R.id.toAddressViewForShow).setVisibility(View.VISIBLE)
                findViewById<AddressViewForShow>(R.id.toAddressViewForShow).setAddress(finalToAddressDetail)
            } else {
                findViewById<View>(R.id.toAddressViewForShow).setVisibility(View.GONE)
            }
        }
    }
}
