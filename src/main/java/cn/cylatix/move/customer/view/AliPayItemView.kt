/*
 * Alipay row of the payment options, built on BasePaymentView. Tapping its checkbox only asks
 * onPaymentPageListener to switch to Alipay; the checkbox itself turns on or off only through
 * setPayMethod.
 */
package cn.cylatix.move.customer.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.bean.PayMethod

class AliPayItemView : BasePaymentView {
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    override fun getLayoutViewId(): Int {
        return R.layout.ali_pay_item_view
    }

    override fun initListeners() {
        // A tap while Alipay is already current does nothing; otherwise the tap reports the
        // request and leaves the box unchanged.
        findViewById<ImageView>(R.id.aliPayCheckboxImageView).setOnClickListener {
            if (curPayMethod == PayMethod.Alipay) {
                return@setOnClickListener
            }
            onPaymentPageListener?.onPayMethodChange(PayMethod.Alipay)
        }
    }

    override fun setPayMethod(payMethod: PayMethod) {
        super.setPayMethod(payMethod)
        // Selected only for Alipay, so setting any other method clears it.
        findViewById<ImageView>(R.id.aliPayCheckboxImageView).isSelected =
            (payMethod == PayMethod.Alipay)
    }

    /**
     * Disabling swaps in the unselected icon and turns off clicks, long clicks and enabled state
     * together; enabling restores the selector drawable, which then follows isSelected.
     */
    fun setCheckBoxEnabled(isEnabled: Boolean) {
        findViewById<ImageView>(R.id.aliPayCheckboxImageView).setImageResource(if (isEnabled) R.drawable.selector_icon_pay else R.mipmap.ui_icon_public_un_select)
        findViewById<ImageView>(R.id.aliPayCheckboxImageView).isClickable = isEnabled
        findViewById<ImageView>(R.id.aliPayCheckboxImageView).isLongClickable = isEnabled
        findViewById<ImageView>(R.id.aliPayCheckboxImageView).isEnabled = isEnabled
    }
}
