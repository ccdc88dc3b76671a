/*
 * Builds the action buttons on a same-city order detail page from the order's expressStatus.
 * setData picks a list of BtnSingleBean. addBtn clears autoLinefeedLayout and adds one
 * OrderDetailSingleFunctionBtnView per bean, wiring each click to the panel listener by the bean's
 * type. The listener is read at click time, so it may be set before or after setData. Each later
 * setData call that matches a status replaces all buttons.
 */
package cn.cylatix.move.customer.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.BaseKotlinRelativeLayout
import cn.cylatix.move.customer.bean.BtnSingleBean
import cn.cylatix.move.customer.bean.OrderCreationType
import cn.cylatix.move.customer.bean.OrderInfo
import cn.cylatix.move.customer.bean.OrderStatus
import cn.cylatix.move.customer.listener.OnSameCityOrderPanelViewListener
import cn.cylatix.move.customer.utils.DeviceInfoHelper
import kotlinx.android.synthetic.main.same_city_order_detail_btn_group_view.view.*

/**
 * @Description: 订单详情按钮组，根据不同状态展示不同按钮
 */
class SameCityOrderDetailBtnGroupView : BaseKotlinRelativeLayout {

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    override fun getLayoutViewId(): Int {
        return R.layout.same_city_order_detail_btn_group_view
    }

    // Read when a button is tapped, not when it is built. While it is null, taps do nothing.
    private var onSameCityOrderPanelViewListener: OnSameCityOrderPanelViewListener? = null
    // Cached by setData, with an empty string when the order has no worker name. It labels every
    // contact-courier button.
    private var workerName = ""

    private fun addBtn(btnList: List<BtnSingleBean>) {
        // Clearing comes before the empty check, so an empty list removes the old buttons and
        // leaves the row empty.
        autoLinefeedLayout.removeAllViews()
        if (btnList.isEmpty()) {
            return
        }
        for (btnBean: BtnSingleBean in btnList) {
            val orderDetailSingleFunctionBtnView = OrderDetailSingleFunctionBtnView(context)
            orderDetailSingleFunctionBtnView.setParams(btnBean)
            orderDetailSingleFunctionBtnView.setOnClickListener {
                // 1: 客服, 2: 取消订单, 3: 联系骑手, 4: 复制订单
                when(btnBean.type) {
                    1 -> onSameCityOrderPanelViewListener?.onContactCustomService()
                    2 -> onSameCityOrderPanelViewListener?.onCancelOrder()
                    3 -> onSameCityOrderPanelViewListener?.onContactCourier()
                    4 -> onSameCityOrderPanelViewListener?.onCopyOrder()
                }
            }
            autoLinefeedLayout.addView(orderDetailSingleFunctionBtnView)
        }
    }

    private fun getSpaceView(): View {
        val spaceView = TextView(context)
        // A blank TextView 12dp wide, used as a horizontal gap.
        spaceView.width = DeviceInfoHelper.dip2px(context, 12f)
        return spaceView
    }

    private fun getVerticalSpaceView(): View {
        val spaceView = TextView(context)
        // Spans the screen width minus 24dp, with a height of 12dp.
        spaceView.width = context.resources.displayMetrics.widthPixels - DeviceInfoHelper.dip2px(context, 24f)
        spaceView.height = DeviceInfoHelper.dip2px(context, 12f)
        return spaceView
    }

    fun setData(response: OrderInfo) {
        val orderCreationType = response.orderCreationType
        workerName = response.expressWorkerName?:""
        val helpBuyTryAgain = response.isHelpBuyTryAgain

        //待支付--Status_WaitPay
        //待接单--Status_WaitTake
        //待取件--Status_WaitPickUp
        //取件中--Status_Picking
        //配送中--Status_Distributtion
        //已完成--Status_Completed
        //已取消--Status_Canceled
        //已退款--Status_Refunded
        val expressStatus = response.expressStatus
        // If the status matches none of these branches, addBtn is never called and the buttons
        // already shown stay in place.
        if (expressStatus == OrderStatus.Status_WaitPay.status) {
            addBtn(listOf(BtnSingleBean.getCustomServiceBtn()))
        } else if (expressStatus == OrderStatus.Status_WaitTake.status){
            addBtn(listOf(BtnSingleBean.getCustomServiceBtn()))
        } else if (expressStatus == OrderStatus.Status_WaitPickUp.status){
            // Whether or not cancelPlan is set, this status gets custom service plus contact
            // courier.
            if (response.cancelPlan) {
                addBtn(listOf(BtnSingleBean.getCustomServiceBtn(),BtnSingleBean.getContactCourierBtn(workerName)))
            }else {
                addBtn(listOf(BtnSingleBean.getCustomServiceBtn(),BtnSingleBean.getContactCourierBtn(workerName)))
            }
        } else if (expressStatus == OrderStatus.Status_Picking.status){
            if (response.cancelPlan) {
                addBtn(listOf(BtnSingleBean.getCustomServiceBtn(),BtnSingleBean.getContactCourierBtn(workerName)))
            }else {
                addBtn(listOf(BtnSingleBean.getCustomServiceBtn(),BtnSingleBean.getContactCourierBtn(workerName)))
            }
        } else if (expressStatus == OrderStatus.Status_Distributtion.status){
            addBtn(listOf(BtnSingleBean.getCustomServiceBtn(),BtnSingleBean.getContactCourierBtn(workerName)))
        } else if (expressStatus == OrderStatus.Status_Completed.status){
            // With no worker phone the order keeps custom service; with a phone, contact courier
            // takes its place.
            if (TextUtils.isEmpty(response.expressWorkerPhone)) {
                /**
                 * 帮取帮购订单，帮购类型不能复制
                 */
                if (OrderCreationType.HelpBuyOrder.type == orderCreationType
                    && 1 != helpBuyTryAgain || OrderCreationType.QRCODE.type == orderCreationType) {
                    addBtn(listOf(BtnSingleBean.getCustomServiceBtn()))
                } else {
                    addBtn(listOf(BtnSingleBean.getCustomServiceBtn(), BtnSingleBean.getCopyOrderBtn()))
                }
            } else {
                // && binds tighter than ||, so this reads as (HelpBuyOrder and helpBuyTryAgain !=
                // 1) or QRCODE. A HelpBuyOrder with helpBuyTryAgain 1 gets a copy button, a
                // HelpBuyOrder with 0 does not, any QRCODE order does not, and every other type
                // does.
                if (OrderCreationType.HelpBuyOrder.type == orderCreationType
                    && 1 != helpBuyTryAgain || OrderCreationType.QRCODE.type == orderCreationType) {
                    addBtn(listOf(BtnSingleBean.getContactCourierBtn(workerName)))
                } else {
                    addBtn(listOf(BtnSingleBean.getContactCourierBtn(workerName), BtnSingleBean.getCopyOrderBtn()))
                }
            }
        } else if (expressStatus == OrderStatus.Status_Canceled.status) {
            // Canceled and refunded orders follow the same copy rule as completed ones, but always
            // show custom service.
            if (OrderCreationType.HelpBuyOrder.type == orderCreationType
                && 1 != helpBuyTryAgain || OrderCreationType.QRCODE.type == orderCreationType) {
                addBtn(listOf(BtnSingleBean.getCustomServiceBtn()))
            } else {
                addBtn(listOf(BtnSingleBean.getCustomServiceBtn(), BtnSingleBean.getCopyOrderBtn()))
            }
        } else if (expressStatus == OrderStatus.Status_Refunded.status) {
            if (OrderCreationType.HelpBuyOrder.type == orderCreationType
                && 1 != helpBuyTryAgain || OrderCreationType.QRCODE.type == orderCreationType) {
                addBtn(listOf(BtnSingleBean.getCustomServiceBtn()))
            }else {
                addBtn(listOf(BtnSingleBean.getCustomServiceBtn(), BtnSingleBean.getCopyOrderBtn()))
            }
        }
    }

    fun setOnSameCityOrderPanelViewListener(onSameCityOrderPanelViewListener: OnSameCityOrderPanelViewListener?) {
        this.onSameCityOrderPanelViewListener = onSameCityOrderPanelViewListener
    }
}
