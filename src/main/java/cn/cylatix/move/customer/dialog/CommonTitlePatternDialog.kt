/*
 * Two-button dialog with a title. setParams fills the title, the message and both labels, while
 * setBtnRightColor recolours only the right button. Each button dismisses the dialog before
 * calling the matching left or right listener callback.
 */
package cn.cylatix.move.customer.dialog

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.utils.DeviceInfoHelper

class CommonTitlePatternDialog(context: Context)
    : BaseKotlinDialog(context, R.style.CyDialog) {
    var onCommonDialogListener: OnCommonDialogListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.common_title_pattern_dialog)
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
     * 修改按钮颜色
     */
    fun setBtnRightColor(color: String) {
        // Color.parseColor throws IllegalArgumentException if the string is not a recognised
        // colour. Like setParams, this needs the views created in onCreate.
        findViewById<TextView>(R.id.rightBtn).setTextColor(Color.parseColor(color))
    }

    /**
     * 仅修改内容
     */
    fun setParams(titleText: String?, contentText: String?, leftBtnText: String, rightBtnText: String?) {
        findViewById<TextView>(R.id.titleTextView).text = titleText
        findViewById<TextView>(R.id.contentTextView).text = contentText
        findViewById<TextView>(R.id.leftBtn).text = leftBtnText
        findViewById<TextView>(R.id.rightBtn).text = rightBtnText
    }

    override fun show() {
        super.show()
        val lp = window?.attributes
        // Screen width minus 72dp in pixels, set after super.show() so the visible window is
        // resized. If 72dp comes to 216px, a 1080px screen gives 864px.
        lp?.width = context.resources.displayMetrics.widthPixels - DeviceInfoHelper.dip2px(context,72F)
        window?.attributes = lp
    }
}
