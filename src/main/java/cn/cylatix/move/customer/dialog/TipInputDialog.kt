/*
 * Shows a bottom-anchored, screen-wide dialog with a number field for a tip amount. The confirm
 * button is enabled only while the field holds text. On confirm, the integer is multiplied by 100
 * and passed to onTipsResultListener as a string, after which the dialog closes.
 */
package cn.cylatix.move.customer.dialog

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.ITextWatcherListener
import cn.cylatix.move.customer.order.view.OnTipsResultListener
import cn.cylatix.move.customer.utils.ToastHelper
import cn.cylatix.move.customer.view.CommonNewBtnView
import keyboard.KeyboardUtils
import kotlinx.android.synthetic.main.tip_input_dialog.*

class TipInputDialog(context: Context):BaseKotlinDialog(context, R.style.CyDialog) {
    override fun useImmersionBar(): Boolean {
        return false
    }

    // Empty text disables the confirm button; initViews calls this with "" so the button starts
    // disabled.
    private fun onBtnChange(str: String){
        val isEmpty = TextUtils.isEmpty(str)
        commonBtnView.setBtnEnabled(!isEmpty)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.tip_input_dialog)
        init()
    }

    private fun fullScreen() {
        val params = window?.attributes
        params?.width = context.resources.displayMetrics.widthPixels //宽度为屏幕宽度（全屏）
        params?.gravity = Gravity.BOTTOM // 设置dialog在屏幕底部
        window?.attributes = params
    }

    override fun show() {
        super.show()
        // Sizing runs after super.show, so the width and gravity apply to the window that has just
        // been shown.
        fullScreen()
        showKeyBoard()
    }

    private fun showKeyBoard() {
        // Focus and the keyboard are delayed 150 ms. mContext must be an Activity or the cast
        // throws.
        Handler(Looper.getMainLooper()).postDelayed(Runnable {
            numEditText.requestFocus()
            KeyboardUtils.showSoftInput(mContext as Activity, numEditText)
        }, 150)
    }

    override fun initViews() {
        onBtnChange("")
    }

    // True accepts 0, giving "0". False rejects values below 1 with a toast.
    var allowZero = true
    var onTipsResultListener: OnTipsResultListener? = null
    override fun initListeners() {
        closeBtn.setOnClickListener { dismiss() }
        numEditText.addTextChangedListener(object: ITextWatcherListener{
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int) {
                val str = s?.toString() ?: ""
                onBtnChange(str)
            }
        })
        commonBtnView.setBtnClickListener {
            val numStr = numEditText.text.toString()
            if (TextUtils.isEmpty(numStr)) {
                return@setBtnClickListener
            }
            if (allowZero) {
                // Input that is not numeric, or is above Int.MAX_VALUE/100, is ignored and the
                // dialog stays open; the bound keeps num*100 from overflowing. For example, "25"
                // gives "2500".
                val num = numStr.toIntOrNull()?.takeIf { it <= Int.MAX_VALUE / 100 } ?: return@setBtnClickListener
                dismiss()
                val result = (num * 100).toString()
                onTipsResultListener?.onResult(result)
            }else {
                // toInt throws on text that does not parse, and the catch keeps the dialog open in
                // that case.
                try {
                    if (numStr.toInt() < 1) {
                        ToastHelper.showToastCustom(context, "小费金额不能为0")
                        return@setBtnClickListener
                    }
                    if (numStr.toInt() > Int.MAX_VALUE / 100) return@setBtnClickListener
                    dismiss()
                    val result = (numStr.toInt() * 100).toString()
                    onTipsResultListener?.onResult(result)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
