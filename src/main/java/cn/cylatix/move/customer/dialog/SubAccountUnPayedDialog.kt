/*
 * Shows an unpaid-amount notice for a sub-account with a single button. The button closes the
 * dialog and then calls onSingleBtnClick on the optional listener.
 */
package cn.cylatix.move.customer.dialog

import android.content.Context
import android.os.Bundle
import android.widget.TextView

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.utils.DeviceInfoHelper

class SubAccountUnPayedDialog(context: Context) : BaseKotlinDialog(context, R.style.CyDialog) {

    var onCommonDialogListener: OnCommonDialogListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.sub_account_un_payed_dialog)
        init()
    }

    override fun initListeners() {
        findViewById<TextView>(R.id.singleBtn).setOnClickListener {
            dismiss()

            onCommonDialogListener?.onSingleBtnClick()
        }
    }

    override fun show() {
        super.show()

        val params = window?.attributes
        // Uses the full screen width. The fallback of dip2px(375) minus dip2px(30) applies only
        // when the context, resources or display metrics chain gives null.
        params?.width =
            context?.resources?.displayMetrics?.widthPixels
                ?: (DeviceInfoHelper.dip2px(context, 375F) - DeviceInfoHelper.dip2px(
                    context,
                    30F
                ))// 设置Dialog宽度
        window?.attributes = params
    }

    /**
     * 更新支付金额
     */
    fun setParams(amount: String?) {
        // Appends 元 to the amount, so "12.50" shows as 12.50元, while null clears the text. Call
        // this after onCreate has set the content view.
        findViewById<TextView>(R.id.amountTextView).text = if (amount != null) "${amount}元" else null
    }
}
