/*
 * Shows a user-agreement notice that neither an outside touch nor the back key can close, so the
 * user has to press one of its two buttons. Each button dismisses the dialog first and then calls
 * the matching OnCommonDialogListener method. On show, the window width is set to the screen width
 * minus dip2px(64F).
 */
package cn.cylatix.move.customer.dialog

import android.content.Context
import android.os.Bundle
import android.widget.TextView

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.utils.DeviceInfoHelper
import cn.cylatix.move.customer.utils.TextStyleUtils

class UserAgreementNotifyDialog(context: Context) : BaseKotlinDialog(context, R.style.CyDialog) {

    var onCommonDialogListener: OnCommonDialogListener? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.user_agreement_notify_dialog)
        setCanceledOnTouchOutside(false)
        init()
        // Runs after setContentView and init, so the tvContent view exists before TextStyleUtils
        // restyles its text.
        TextStyleUtils.changeFirstTipAgreementSpan(findViewById<TextView>(R.id.tvContent), context)
    }

    override fun initListeners() {
        findViewById<TextView>(R.id.leftBtn).setOnClickListener {
            // The dialog is dismissed before the listener is called.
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
        val attributes = window?.attributes
        //获取设备屏幕宽度
        attributes?.width = context.resources.displayMetrics.widthPixels - DeviceInfoHelper.dip2px(context, 64F)
        //设置dialog位置
        window?.attributes = attributes
    }

    /**
     * Back presses are swallowed, which, together with setCanceledOnTouchOutside(false), leaves
     * the two buttons as the only way to close the dialog.
     */
    override fun onBackPressed() {}
}
