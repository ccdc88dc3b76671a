/*
 * Asks the user to act on a short balance. The dialog shows the required amount and which order
 * action needs it. Both buttons dismiss first and then report to onCommonDialogListener. The
 * setters write into views of the layout set in onCreate.
 */
package cn.cylatix.move.customer.dialog

import android.content.Context
import android.os.Bundle
import android.widget.TextView

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.bean.OrderCreationType
import cn.cylatix.move.customer.utils.DeviceInfoHelper

class LackBalanceDialog(context: Context) : BaseKotlinDialog(context, R.style.CyDialog) {

    var onCommonDialogListener: OnCommonDialogListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.lack_balance_dialog)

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
     * Only OrderCreationType.BatchOrder's type selects the one-tap-call text. Any other int,
     * including an unknown one, selects the photo-order text.
     */
    fun setOrderCreationType(type : Int) {
        findViewById<TextView>(R.id.msgTextView).text = if(type == OrderCreationType.BatchOrder.type) {
            "才可一键呼单"
        }else {
            "才可拍照发单"
        }
    }

    fun setParams(params: String?) {
        // A null value clears the amount. "20" shows as "20元".
        findViewById<TextView>(R.id.amountTextView).text = if(null == params) null else "${params}元"
    }

    override fun show() {
        super.show()

        val lp = this.window?.attributes
        // Runs after super.show() so that the shown window is resized. Its width is the screen
        // width less 72dp; at density 3 on a 1080px screen this gives 1080 − 216 = 864px.
        lp?.width = context.resources.displayMetrics.widthPixels - DeviceInfoHelper.dip2px(context, 72f)
        this.window?.attributes = lp
    }
}
