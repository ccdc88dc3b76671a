/*
 * Shows the tip amount for a help-buy order and reports each change. Tapping the row opens the tip
 * select dialog, and its result goes through setTips, the same method outside callers use to set
 * the tip. setTips updates the label and then calls onTipFeesFresh on the inherited listener.
 */
package cn.cylatix.move.customer.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.dialog.DialogHelper
import cn.cylatix.move.customer.order.view.OnTipsResultListener

class HelpBuyOrderConfirmTipFeeItemView : BaseOrderView {
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    override fun getLayoutViewId(): Int {
        return R.layout.help_buy_order_confirm_tip_fee_item_view
    }

    override fun initListeners() {
        findViewById<LinearLayoutCompat>(R.id.buyTipFeeItemView).setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                DialogHelper.showTipSelectDialog(context, true, object : OnTipsResultListener {
                    override fun onResult(newTips: String) {
                        setTips(newTips)
                    }
                })
            }
        })
    }

    /**
     * A non-numeric string makes Integer.parseInt throw, so neither the label nor the listener is
     * updated.
     */
    fun setTips(tips: String?) {
        // tips are given in cents and shown in whole yuan
        if (!TextUtils.isEmpty(tips)) {
            if (0 != Integer.parseInt(tips!!)) {
                // Integer division drops the remainder: "250" shows ¥2 and "50" shows ¥0.
                findViewById<TextView>(R.id.tipFeeTextView).setText("\u00a5" + Integer.parseInt(tips) / 100)
            } else {
                findViewById<TextView>(R.id.tipFeeTextView).setText("")
            }
        } else {
            findViewById<TextView>(R.id.tipFeeTextView).setText("")
        }
        // Reached for every parsable input, including empty and zero; null is passed on as an
        // empty string.
        onOrderParamsChangeListener?.onTipFeesFresh(tips?:"")
    }
}
