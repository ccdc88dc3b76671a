/*
 * Asks the user about an unpaid amount and passes each of its two button taps to an
 * OnCommonDialogListener, closing the dialog after either one. On show, the window width is set to
 * the screen width minus dip2px(72F).
 */
package cn.cylatix.move.customer.dialog

import android.content.Context
import android.os.Bundle
import android.widget.TextView

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.utils.DeviceInfoHelper

class UnPayedDialog constructor(context: Context) : BaseKotlinDialog(context, R.style.CyDialog) {

    var onCommonDialogListener: OnCommonDialogListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.un_payed_dialog)
        init()
    }

    /**
     * Reads a view inflated in onCreate, so call it only after the content view is set; "30" is
     * shown as "30元".
     */
    fun setParams(amount: String){
        findViewById<TextView>(R.id.amountTextView).text = "${amount}元"
    }

    override fun initListeners() {
        findViewById<TextView>(R.id.leftBtnTextView).setOnClickListener {
            onCommonDialogListener?.onLeftBtnClick()
            dismiss()
        }
        findViewById<TextView>(R.id.rightBtnTextView).setOnClickListener {
            onCommonDialogListener?.onRightBtnClick()
            dismiss()
        }
    }

    override fun show() {
        super.show()
        val attributes = window?.attributes
        //获取设备屏幕宽度
        attributes?.width = context.resources.displayMetrics.widthPixels - DeviceInfoHelper.dip2px(context, 72F)
        //设置dialog位置
        window?.attributes = attributes
    }
}
