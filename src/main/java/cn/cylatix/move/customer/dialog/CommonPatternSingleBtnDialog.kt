/*
 * Single-button message dialog. setParams sets the message and the button label. The button
 * dismisses the dialog before calling onSingleBtnClick on the listener, if one is set.
 */
package cn.cylatix.move.customer.dialog

import android.content.Context
import android.os.Bundle
import android.widget.TextView
import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.utils.DeviceInfoHelper

class CommonPatternSingleBtnDialog(context: Context)
    : BaseKotlinDialog(context, R.style.CyDialog) {
    var onCommonDialogListener: OnCommonDialogListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.common_pattern_single_btn_dialog)
        init()
    }

    override fun initListeners() {
        findViewById<TextView>(R.id.singleBtn).setOnClickListener {
            dismiss()
            onCommonDialogListener?.onSingleBtnClick()
        }
    }

    /**
     * 仅修改内容
     */
    fun setParams(content: String?, singleBtnText: String?) {
        findViewById<TextView>(R.id.contentTextView).text = content
        findViewById<TextView>(R.id.singleBtn).text = singleBtnText
    }

    override fun show() {
        super.show()
        val lp = window?.attributes
        // The width is set after super.show(), so it changes the attributes of the window now
        // showing. It is the screen width minus 72dp in pixels, the same as in the two-button
        // dialogs.
        lp?.width = context.resources.displayMetrics.widthPixels - DeviceInfoHelper.dip2px(context,72F)
        window?.attributes = lp
    }
}
