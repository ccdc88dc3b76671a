/*
 * Shows the estimated goods price row. A tap opens a dialog seeded with deliveryMatEndowment, and
 * the price the dialog returns goes through setEstimatedPrice to the text and to
 * onOrderParamsChangeListener. The parent params view supplies deliveryMatEndowment from config or
 * price results.
 */
package cn.cylatix.move.customer.view

import android.content.Context
import android.util.AttributeSet

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.dialog.DialogHelper
import cn.cylatix.move.customer.listener.OnFeeFreshListener
import cn.cylatix.move.customer.utils.Util
import kotlinx.android.synthetic.main.help_buy_order_confirm_estimated_price_item_view.view.*

class HelpBuyOrderConfirmEstimatedPriceItemView : BaseOrderView {

    // Handed to the estimated-price dialog. It stays 0 until setDeliveryMatEndowment is called.
    private var deliveryMatEndowment = 0

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    override fun getLayoutViewId(): Int = R.layout.help_buy_order_confirm_estimated_price_item_view

    override fun initListeners() {
        estimatedPriceItemView.setOnClickListener {
            DialogHelper.showEstimatedPriceDialog(context, deliveryMatEndowment, object : OnFeeFreshListener() {
                override fun onFresh(price: Int) {
                    setEstimatedPrice(price)
                }
            })
        }
    }

    fun setDeliveryMatEndowment(deliveryMatEndowment: Int) {
        this.deliveryMatEndowment = deliveryMatEndowment
    }

    fun setEstimatedPrice(price: Int) {
        // A price of 0 shows empty text, but the listener is still told about it. Any other value
        // is converted by Util.changeF2Y and wrapped with 预估 and 元.
        estimatedFeeTextView.text = if (price == 0) {
            ""
        } else {
            "预估${Util.changeF2Y(price.toString())}元"
        }
        onOrderParamsChangeListener?.onEstimatedPriceChange(price)
    }
}
