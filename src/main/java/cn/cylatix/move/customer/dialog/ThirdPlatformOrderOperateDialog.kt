/*
 * Shows a two-button prompt whose message and button labels come from setParams. Each button
 * dismisses the dialog and then reports which side was tapped through the optional
 * OnCommonDialogListener.
 */
package cn.cylatix.move.customer.dialog

import android.content.Context
import android.os.Bundle
import android.widget.TextView

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.utils.DeviceInfoHelper

class ThirdPlatformOrderOperateDialog(context: Context) : BaseKotlinDialog(context, R.style.CyDialog) {

    var onCommonDialogListener: OnCommonDialogListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.third_platform_order_operate_dialog)
        init()
    }

    override fun initListeners() {
        findViewById<TextView>(R.id.leftBtn).setOnClickListener {
            // Dismissing first means the listener runs while the dialog is already closing. With a
            // null listener the tap only closes the dialog.
            dismiss()

            onCommonDialogListener?.onLeftBtnClick()
        }

        findViewById<TextView>(R.id.rightBtn).setOnClickListener {
            dismiss()

            onCommonDialogListener?.onRightBtnClick()
        }
    }

    override fun show() {
        super.show()

        val params = window?.attributes
        // The width is set after super.show, to the screen width minus the dip2px value of 72F.
        params?.width = context.resources.displayMetrics.widthPixels - DeviceInfoHelper.dip2px(context, 72F)// 设置Dialog宽度
        window?.attributes = params
    }

    /**
     * 设置内容及左右按钮文字
     */
    fun setParams(contentString: String?, leftString: String?, rightString: String?) {
        // A null argument clears the matching text. Call this after onCreate so the views exist.
        findViewById<TextView>(R.id.contentTextView).text = contentString
        findViewById<TextView>(R.id.leftBtn).text = leftString
        findViewById<TextView>(R.id.rightBtn).text = rightString
    }
}
