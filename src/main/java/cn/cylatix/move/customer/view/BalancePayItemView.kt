/*
 * Balance row of the payment options. As in the other rows, tapping requests BalancePay through
 * onPaymentPageListener and setPayMethod marks the checkbox. It also shows the wallet balance and
 * a hint when the balance is not enough.
 */
package cn.cylatix.move.customer.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.bean.PayMethod
import cn.cylatix.move.customer.bean.WalletInfoBean
import cn.cylatix.move.customer.utils.Util

class BalancePayItemView : BasePaymentView {
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    override fun getLayoutViewId(): Int {
        return R.layout.balance_pay_item_view
    }

    override fun initListeners() {
        findViewById<ImageView>(R.id.balancePayCheckBoxImageView).setOnClickListener {
            // A tap while BalancePay is already current does nothing; otherwise the box stays as
            // it is until setPayMethod is called.
            if (curPayMethod == PayMethod.BalancePay) {
                return@setOnClickListener
            }
            onPaymentPageListener?.onPayMethodChange(PayMethod.BalancePay)
        }
    }

    /**
     * balanceAmount goes through Util.changeF2Y before display; the hint shows when
     * hasEnoughBalance() is false and hides when it is true. The hint leaves the checkbox alone;
     * setCheckBoxEnabled changes that separately.
     */
    fun onGetMyWalletInfoSuccess(obj: WalletInfoBean) {
        findViewById<TextView>(R.id.balanceText).text =
            "余额 （¥" + Util.changeF2Y(obj.balanceAmount) + "）"
        findViewById<TextView>(R.id.balanceNotEnoughHintTextView).visibility =
            (if (obj.hasEnoughBalance()) View.GONE else View.VISIBLE)
    }

    /**
     * Disabling swaps in the unselected icon and blocks clicks, long clicks and enabled state at
     * once; enabling restores the selector drawable tied to isSelected.
     */
    fun setCheckBoxEnabled(isEnabled: Boolean) {
        findViewById<ImageView>(R.id.balancePayCheckBoxImageView).setImageResource(if (isEnabled) R.drawable.selector_icon_pay else R.mipmap.ui_icon_public_un_select)
        findViewById<ImageView>(R.id.balancePayCheckBoxImageView).isClickable = isEnabled
        findViewById<ImageView>(R.id.balancePayCheckBoxImageView).isLongClickable = isEnabled
        findViewById<ImageView>(R.id.balancePayCheckBoxImageView).isEnabled = isEnabled
    }

    override fun setPayMethod(payMethod: PayMethod) {
        super.setPayMethod(payMethod)
        // Selected only for BalancePay, so choosing any other method clears it.
        findViewById<ImageView>(R.id.balancePayCheckBoxImageView).isSelected =
            (payMethod == PayMethod.BalancePay)
    }


}
