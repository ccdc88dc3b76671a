/*
 * Groups the time, estimated price, special delivery, coupon and tip fee rows of the help-buy
 * confirmation and passes calls from its owner on to them. Config and price-calculation results
 * are split into per-row values. The order-params listener set here is handed to each row so that
 * they all report to one receiver. Values arrive in any order, and whichever of onGetHelpBuyConfig
 * or onOrderPriceCalculateSuccess runs last decides deliveryMatEndowment.
 */
package cn.cylatix.move.customer.view

import android.content.Context
import android.util.AttributeSet

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.bean.HelpBuyConfig
import cn.cylatix.move.customer.bean.OrderCalculatePriceResultBean
import cn.cylatix.move.customer.listener.OnOrderParamsChangeListener
import kotlinx.android.synthetic.main.help_buy_order_confirm_params_view.view.*

class HelpBuyOrderConfirmParamsView : BaseOrderView {

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    override fun getLayoutViewId(): Int = R.layout.help_buy_order_confirm_params_view

    fun onGetHelpBuyConfig(helpBuyConfig: HelpBuyConfig) {
        // A missing value becomes 0, which the estimated-price row hands to its dialog unchanged.
        val deliveryMatEndowment = helpBuyConfig.deliveryMatEndowment?.toInt() ?: 0
        helpBuyOrderConfirmEstimatedPriceItemView.setDeliveryMatEndowment(deliveryMatEndowment)

        val byHandBillPrice = helpBuyConfig.byHandBillPrice
        helpBuyOrderConfirmSpecialDeliveryItemView.setSpecialDeliveryFee(byHandBillPrice)
    }

    fun onOrderPriceCalculateSuccess(response: OrderCalculatePriceResultBean) {
        // Overrides the value from onGetHelpBuyConfig with the one from the calculation result.
        helpBuyOrderConfirmEstimatedPriceItemView.setDeliveryMatEndowment(response.deliveryMatEndowment?.toInt()?:0)
        helpBuyOrderConfirmSpecialDeliveryItemView.onOrderPriceCalculateSuccess(response)
        // issueNo is passed as is here. setCouponInfo treats null and empty the same, so no coupon
        // record is matched in either case.
        helpBuyOrderConfirmCouponItemView.setCouponInfo(response.calculateResp, response.calculateResp?.issueNo)
    }

    // Rows report only to the listener set through this method. Until it is called, their
    // callbacks have no receiver.
    override fun setOrderParamsChangeListener(listener: OnOrderParamsChangeListener?) {
        super.setOrderParamsChangeListener(listener)
        helpBuyOrderConfirmTimeItemView.setOrderParamsChangeListener(listener)
        helpBuyOrderConfirmEstimatedPriceItemView.setOrderParamsChangeListener(listener)
        helpBuyOrderConfirmSpecialDeliveryItemView.setOrderParamsChangeListener(listener)
        helpBuyOrderConfirmCouponItemView.setOrderParamsChangeListener(listener)
        helpBuyOrderConfirmTipFeeItemView.setOrderParamsChangeListener(listener)
    }

    fun setTips(tips: String?) {
        helpBuyOrderConfirmTipFeeItemView.setTips(tips)
    }

    fun setEstimatedPrice(price: Int) {
        helpBuyOrderConfirmEstimatedPriceItemView.setEstimatedPrice(price)
    }
}
