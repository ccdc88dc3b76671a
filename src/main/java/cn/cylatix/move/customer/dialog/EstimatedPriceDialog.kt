/*
 * Bottom-anchored, full-width dialog where the user types a money amount. The confirm button is
 * enabled only while the field has text. On click, the amount is scaled by 100, rounded, checked
 * against deliveryMatEndowment and passed to OnFeeFreshListener. Callers set the cap and the
 * listener. setDeliveryMatEndowment writes into the layout inflated in onCreate, so it needs
 * onCreate to have run first, for example after show().
 */
package cn.cylatix.move.customer.dialog

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputFilter
import android.text.TextUtils
import android.view.Gravity
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.ITextWatcherListener
import cn.cylatix.move.customer.listener.OnFeeFreshListener
import cn.cylatix.move.customer.utils.MoneyValueFilter
import cn.cylatix.move.customer.utils.ToastHelper
import cn.cylatix.move.customer.utils.Util
import cn.cylatix.move.customer.view.CommonNewBtnView
import keyboard.KeyboardUtils

class EstimatedPriceDialog(context: Context) : BaseKotlinDialog(context, R.style.CyDialog) {
    /**
     * Upper bound in the same units as the scaled fee; it stays 0 until set, and while it is 0
     * every amount above zero is refused.
     */
    private var deliveryMatEndowment: Int = 0

    private var onFeeFreshListener: OnFeeFreshListener? = null

    private fun fullScreen() {
        val attributes = window?.attributes
        attributes?.width = context.resources.displayMetrics.widthPixels
        attributes?.gravity = Gravity.BOTTOM
        window?.attributes = attributes
    }

    override fun initListeners() {
        findViewById<ImageView>(R.id.closeBtn).setOnClickListener { dismiss() }
        findViewById<EditText>(R.id.numEditText)
            .addTextChangedListener(object : ITextWatcherListener {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    findViewById<CommonNewBtnView>(R.id.commonNewBtnView).setBtnEnabled(
                        (s ?: "").isNotEmpty()
                    )
                }

            })

        findViewById<CommonNewBtnView>(R.id.commonNewBtnView).setBtnClickListener {
            val ss = findViewById<EditText>(R.id.numEditText).text.toString()
            if (TextUtils.isEmpty(ss)) {
                // An empty field reports 0 and then closes.
                onFeeFreshListener?.onFresh(0)
                dismiss()
            } else {
                // entered amount is in yuan, the limit in fen
                val fee = Math.round(ss.toDouble() * 100).toInt()
                if (fee > deliveryMatEndowment) {
                    ToastHelper.showToastCustom(
                        context,
                        "\u4e0d\u53ef\u9ad8\u4e8e\u6700\u9ad8\u53ef\u5e2e\u8d2d\u91d1\u989d"
                    )
                    // The dialog stays open so the amount can be corrected; the listener is not
                    // called.
                    return@setBtnClickListener
                }
                dismiss()
                onFeeFreshListener?.onFresh(fee)
            }
        }
    }

    override fun initViews() {
        findViewById<CommonNewBtnView>(R.id.commonNewBtnView).setBtnEnabled(false)
        // The length filter allows at most 7 characters, so an entry such as "9999.99" scales to
        // 999999 and fits in an Int.
        findViewById<EditText>(R.id.numEditText).filters =
            arrayOf(MoneyValueFilter(), InputFilter.LengthFilter(7))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.estimated_price_dialog)
        init()
    }

    override fun useImmersionBar(): Boolean {
        return false
    }

    fun setDeliveryMatEndowment(deliveryMatEndowment: Int) {
        this.deliveryMatEndowment = deliveryMatEndowment
        findViewById<TextView>(R.id.topPriceTextView).text =
            Util.changeF2Y(deliveryMatEndowment.toLong())
    }

    fun setOnFeeFreshListener(onFeeFreshListener: OnFeeFreshListener?) {
        this.onFeeFreshListener = onFeeFreshListener
    }

    override fun show() {
        super.show()
        fullScreen()
        showKeyBoard()
    }

    /**
     * Waits 150 ms after show before focusing the field and opening the soft keyboard; mContext
     * must be an Activity, or the cast throws.
     */
    private fun showKeyBoard() = Handler(Looper.getMainLooper()).postDelayed({
        findViewById<EditText>(R.id.numEditText).requestFocus()
        KeyboardUtils.showSoftInput(mContext as Activity, findViewById(R.id.numEditText))
    }, 150)
}
