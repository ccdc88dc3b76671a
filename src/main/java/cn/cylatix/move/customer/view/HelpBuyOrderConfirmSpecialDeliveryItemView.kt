/*
 * Shows the special-delivery fee row on the help-buy order confirmation and reports the user's
 * switch choice. Both constructors call the inherited init(), and getLayoutViewId and
 * initListeners are the hooks this class supplies for its layout and its switch wiring. Toggling
 * the switch calls onSpecialManDeliveryStatusChange on the inherited onOrderParamsChangeListener.
 * After a price calculation, onOrderPriceCalculateSuccess fills in the fee and uses the response's
 * show flag to decide whether the item, the switch, the fixed overlay and the divider appear;
 * setSpecialDeliveryFee refreshes only the fee text.
 */
package cn.cylatix.move.customer.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.bean.OrderCalculatePriceResultBean
import cn.cylatix.move.customer.listener.OnCommonSwitchBtnChangeListener
import cn.cylatix.move.customer.utils.Util

class HelpBuyOrderConfirmSpecialDeliveryItemView : BaseOrderView {

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    override fun getLayoutViewId(): Int {
        return R.layout.help_buy_order_confirm_special_delivery_item_view
    }


    override fun initListeners() {
        findViewById<CommonSwitchBtn>(R.id.commonSwitchBtn).setOnCommonSwitchBtnChangeListener(
                object : OnCommonSwitchBtnChangeListener() {
                    override fun onCheckedChangeListener(isChecked: Boolean) {
                        // With no listener set, the switch change is dropped.
                        onOrderParamsChangeListener?.onSpecialManDeliveryStatusChange(isChecked)
                    }
                }
        )
    }

    fun onOrderPriceCalculateSuccess(response: OrderCalculatePriceResultBean) {
        // The amount goes through Util.changeF2Y before the ¥ prefix is added, and the fee row is
        // made visible even when the whole item ends up GONE just below.
        findViewById<TextView>(R.id.specialFeeTextView).setText(
                "￥" + Util.changeF2Y(response.specialDeliveryLabelShowAmount.toString())
        )
        findViewById<LinearLayoutCompat>(R.id.specialFeeMoneyItemView).visibility=View.VISIBLE

        val specialDeliveryLabelShow = response.isSpecialDeliveryLabelShow

        // 1 and 2 both show this item; 2 shows it as a fixed label without the switch
        visibility = if (1 == specialDeliveryLabelShow || 2 == specialDeliveryLabelShow) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // With flag 2, the item, overlay and divider are VISIBLE and the switch is GONE; with flag
        // 0, the item and divider are GONE, the switch is VISIBLE and the overlay is GONE.
        findViewById<CommonSwitchBtn>(R.id.commonSwitchBtn).visibility = if (2 == specialDeliveryLabelShow) View.GONE else View.VISIBLE
        findViewById<RelativeLayout>(R.id.unClickableView).visibility = if (2 == specialDeliveryLabelShow) View.VISIBLE else View.GONE

        findViewById<View>(R.id.lineView).setVisibility(
                if (1 == specialDeliveryLabelShow || 2 == specialDeliveryLabelShow) View.VISIBLE else View.GONE
        )
    }


    /**
     * Takes the amount as a string, unlike onOrderPriceCalculateSuccess, and leaves the item's own
     * visibility, the switch and the divider as they were.
     */
    fun setSpecialDeliveryFee(specialDeliveryTipFees: String?) {
        findViewById<TextView>(R.id.specialFeeTextView).setText("￥" + Util.changeF2Y(specialDeliveryTipFees))
        findViewById<LinearLayoutCompat>(R.id.specialFeeMoneyItemView).visibility=View.VISIBLE
    }

}
