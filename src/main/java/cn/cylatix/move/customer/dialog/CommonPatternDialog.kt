/*
 * Two-button message dialog. setParams fills the message and button labels, and one overload also
 * sets the button colours. Each button dismisses the dialog before firing the left or right
 * OnCommonDialogListener callback, and show() fixes the width once the window is up.
 */
package cn.cylatix.move.customer.dialog

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.utils.DeviceInfoHelper

class CommonPatternDialog constructor(context: Context)
    : BaseKotlinDialog(context, R.style.CyDialog) {
    var onCommonDialogListener: OnCommonDialogListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.common_pattern_dialog)
        init()
    }

    override fun initListeners() {
        findViewById<TextView>(R.id.leftBtn).setOnClickListener {
            dismiss()
            onCommonDialogListener?.onLeftBtnClick()
        }

        findViewById<TextView>(R.id.rightBtn).setOnClickListener {
            dismiss()
            onCommonDialogListener?.onRightBtnClick()
        }
    }

    /**
     * 仅修改内容
     */
    fun setParams(
            content: String?,
            leftBtnText: String,
            rightBtnText: String?) {
        // Both overloads look up views of the layout set in onCreate, so call them only once the
        // dialog is created, for example after show().
        findViewById<TextView>(R.id.contentTextView).text = content
        findViewById<TextView>(R.id.leftBtn).text = leftBtnText
        findViewById<TextView>(R.id.rightBtn).text = rightBtnText
    }

    override fun show() {
        super.show()
        val lp = window?.attributes
        // Screen width minus 72dp in pixels. If 72dp converts to 216px on a 1080px screen, the
        // dialog is 864px wide.
        lp?.width = context.resources.displayMetrics.widthPixels - DeviceInfoHelper.dip2px(context,72F)
        window?.attributes = lp
    }

    /**
     * 修改内容和按钮颜色
     */
    fun setParams(
            content: String?,
            leftBtnText: String,
            rightBtnText: String?,
            leftColor: String,
            rightColor: String) {
        findViewById<TextView>(R.id.contentTextView).text = content
        // Color.parseColor throws IllegalArgumentException for strings it cannot parse. Colours
        // are set before the texts, so a bad colour leaves the labels unchanged.
        findViewById<TextView>(R.id.leftBtn).setTextColor(Color.parseColor(leftColor))
        findViewById<TextView>(R.id.rightBtn).setTextColor(Color.parseColor(rightColor))
        findViewById<TextView>(R.id.leftBtn).text = leftBtnText
        findViewById<TextView>(R.id.rightBtn).text = rightBtnText
    }
}
