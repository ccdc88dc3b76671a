/*
 * Groups the order-parameter rows (vehicle, goods, time, coupon, tip and billing rule) and passes
 * each call on to the child rows that need it. Listener wiring, copy-order data and creation or
 * scenario type flow from the parent into the children, while price results go only to the coupon
 * row. Visibility is switched in pairs: creation type picks coupon versus billing rule, and
 * scenario type picks vehicle versus goods, so each pair always shows exactly one row.
 */
package cn.cylatix.move.customer.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.bean.OrderCalculatePriceResultBean
import cn.cylatix.move.customer.bean.OrderCreationType
import cn.cylatix.move.customer.bean.OrderInfo
import cn.cylatix.move.customer.bean.ScenarioType
import cn.cylatix.move.customer.listener.OnOrderParamsChangeListener
import kotlinx.android.synthetic.main.order_params_item_panel_view.view.*

/**
 * 用于展示下单过程中车型、物品信息、时间、优惠券、小费等可变参数
 */
class OrderParamsItemPanelView(context: Context, attrs: AttributeSet) : BaseOrderView(context, attrs) {

    override fun getLayoutViewId(): Int {
        return R.layout.order_params_item_panel_view
    }

    // A null orderInfo only reaches super, and the goods, tip and vehicle rows keep their current
    // values.
    override fun setDataFromCopyOrder(orderInfo: OrderInfo?) {
        super.setDataFromCopyOrder(orderInfo)
        orderInfo?.apply {
            setGoodsInfo(orderInfo.goodsInfo, orderInfo.goodsWeight)
            setTips(orderInfo.tipFee)
            vehicleInfoItemView.setDataFromCopyOrder(orderInfo)
        }
    }

    // The same listener is handed to five child rows; the billing rule row is not given one.
    override fun setOrderParamsChangeListener(listener: OnOrderParamsChangeListener?) {
        super.setOrderParamsChangeListener(listener)
        vehicleInfoItemView.setOrderParamsChangeListener(listener)
        goodsInfoItemView.setOrderParamsChangeListener(listener)
        timeItemView.setOrderParamsChangeListener(listener)
        couponItemView.setOrderParamsChangeListener(listener)
        tipFeeItemView.setOrderParamsChangeListener(listener)
    }

    override fun setOrderCreationType(orderCreationType: Int) {
        super.setOrderCreationType(orderCreationType)
        refresh()
        timeItemView.setOrderCreationType(orderCreationType)
        // Batch and camera orders hide the coupon row and show the billing rule row, while any
        // other creation type shows the coupon row and hides the billing rules.
        couponItemView.visibility =
            if (orderCreationType == OrderCreationType.BatchOrder.type || orderCreationType == OrderCreationType.CameraOrder.type)
                View.GONE
            else
                View.VISIBLE
        billingRuleItemView.visibility =
            if (orderCreationType == OrderCreationType.BatchOrder.type || orderCreationType == OrderCreationType.CameraOrder.type)
                View.VISIBLE
            else
                View.GONE
        vehicleInfoItemView.setOrderCreationType(orderCreationType)
    }

    fun setScenarioType(scenarioType: Int) {
        // Express delivery swaps the vehicle row for the goods row; every other scenario shows the
        // vehicle row instead.
        vehicleInfoItemView.visibility =
            if (scenarioType == ScenarioType.ExpressDelivery.type) View.GONE else View.VISIBLE
        goodsInfoItemView.visibility =
            if (scenarioType == ScenarioType.ExpressDelivery.type) View.VISIBLE else View.GONE
        vehicleInfoItemView.setScenarioType(scenarioType)
    }

    fun setTips(tips: String?) {
        tipFeeItemView.setTips(tips)
    }

    fun setGoodsInfo(goodsInfo: String?, goodsWeight: String?) {
        goodsInfoItemView.setGoodsInfo(goodsInfo, goodsWeight)
    }

    fun showGoodsInfoSelectDialog() {
        goodsInfoItemView.showGoodsInfoSelectDialog()
    }

    // Only the coupon row consumes the price result, and the issue number passed along is null
    // whenever calculateResp is null.
    fun onCalculateOrderSuccess(response: OrderCalculatePriceResultBean) {
        couponItemView.setCouponInfo(
            response.calculateResp,
            response.calculateResp?.issueNo
        )
    }
}
