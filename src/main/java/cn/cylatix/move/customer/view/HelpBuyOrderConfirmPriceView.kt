/*
 * Shows the payable total with a price-detail link and a pay button. onOrderPriceCalculateSuccess
 * stores the latest result: with a result it shows payTotalFee and enables the button; with null
 * it clears the price and disables the button. The stored result feeds the detail dialog. Both the
 * pay button and the dialog's pay action end in onSureToPay on this view's listener.
 */
package cn.cylatix.move.customer.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.bean.OrderCalculatePriceResultBean
import cn.cylatix.move.customer.dialog.DialogHelper
import cn.cylatix.move.customer.listener.OnOrderParamsChangeListener
import cn.cylatix.move.customer.utils.Util
import kotlinx.android.synthetic.main.help_buy_order_confirm_price_view.view.*

class HelpBuyOrderConfirmPriceView : BaseOrderView {
    // Null until the first calculation. It is passed unchanged to the price-detail dialog.
    private var orderCalculatePriceResultBean: OrderCalculatePriceResultBean? = null
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    override fun getLayoutViewId(): Int = R.layout.help_buy_order_confirm_price_view

    override fun initListeners() {
        priceDetailItemView.setOnClickListener {
            // The listener hears about the tap before the dialog opens.
            onOrderParamsChangeListener?.onSeePriceDetail()
            toSeePriceDetail()
        }
        commonNewBtnView.setBtnClickListener {
            onOrderParamsChangeListener?.onSureToPay()
        }
    }

    fun onOrderPriceCalculateSuccess(orderCalculatePriceResultBean: OrderCalculatePriceResultBean?) {
        // The bean is stored even when null, so a later detail dialog gets null instead of an
        // older result.
        this.orderCalculatePriceResultBean = orderCalculatePriceResultBean
        if (orderCalculatePriceResultBean == null) {
            setPrice("")
            commonNewBtnView.setBtnEnabled(false)
        } else {
            setPrice(Util.changeF2Y(orderCalculatePriceResultBean.payTotalFee))
            commonNewBtnView.setBtnEnabled(true)
        }
    }

    // Changes only the shown text. The stored bean and the button state stay as they were, so the
    // detail dialog still shows the last calculation.
    fun freshPriceAfterUserCoupon(price: String?) {
        setPrice(Util.changeF2Y(price))
    }

    private fun setPrice(price: String?) {
        priceTextView.text = price
        // The detail link shows only while a price is displayed.
        priceDetailItemView.visibility = if (TextUtils.isEmpty(price)) View.GONE else View.VISIBLE
    }

    private fun toSeePriceDetail() {
        DialogHelper.showHelpBuyOrderPriceDetailDialog(
            context,
            orderCalculatePriceResultBean,
            object : OnOrderParamsChangeListener() {
                override fun onSureToPay() {
                    this@HelpBuyOrderConfirmPriceView.onOrderParamsChangeListener?.onSureToPay()
                }
            }
        )
    }

    // Both rotations are set to an absolute 180, so repeated calls leave the arrow in the same
    // flipped position.
    fun rotation() {
        downXImageView.rotationX = 180f
        downXImageView.rotationY=180f
    }
}
