/*
 * Confirmation dialog for cancelling an order. It shows a deduction amount and a refund amount,
 * each passed through Util.changeF2Y. Its two buttons dismiss the dialog and then call the
 * matching OnCommonDialogListener callback.
 */
package cn.cylatix.move.customer.dialog

import android.content.Context
import android.os.Bundle
import android.widget.TextView
import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.utils.DeviceInfoHelper
import cn.cylatix.move.customer.utils.Util

class CancelOrderDialog(context: Context) : BaseKotlinDialog(context = context) {

    var onCommonDialogListener: OnCommonDialogListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.cancel_order_dialog)
        init()
    }

    override fun initListeners() {
        findViewById<TextView>(R.id.leftBtnTextView).setOnClickListener {
            dismiss()
            onCommonDialogListener?.onLeftBtnClick()
        }

        findViewById<TextView>(R.id.rightBtnTextView).setOnClickListener {
            dismiss()
            onCommonDialogListener?.onRightBtnClick()
        }
    }

    /**
     * Looks up views of the layout set in onCreate, so it must run after the dialog is created,
     * for example after show().
     */
    fun setParams(kouKuanAmount: String?, tuiKuanAmount: String?) {
        findViewById<TextView>(R.id.kouKuanTextView).text = Util.changeF2Y(kouKuanAmount)
        findViewById<TextView>(R.id.tuiKuanTextView).text = Util.changeF2Y(tuiKuanAmount)
    }

    override fun show() {
        super.show()
        val lp = window?.attributes
        // Normally the full screen width, so 1080 on a 1080px-wide screen. The 375dp-minus-30dp
        // fallback applies only if that chain yields null.
        lp?.width = context?.resources?.displayMetrics?.widthPixels ?: (DeviceInfoHelper.dip2px(context, 375F) - DeviceInfoHelper.dip2px(context, 30F))
        window?.attributes = lp
    }
}
