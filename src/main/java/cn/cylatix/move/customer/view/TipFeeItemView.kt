/*
 * A form row that opens the tips page and shows the returned tip. The result is posted to the main
 * thread and passed to setTips, which formats the label and reports the fee to the order params
 * listener.
 */
package cn.cylatix.move.customer.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.RelativeLayout
import android.widget.TextView

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.order.view.OnTipsResultListener
import cn.cylatix.move.customer.utils.PageEnterHelper

class TipFeeItemView : BaseOrderView {
    override fun getLayoutViewId(): Int {
        return R.layout.tip_fee_item_view
    }

    override fun initListeners() {
        findViewById<RelativeLayout>(R.id.tipFeeView).setOnClickListener {
            PageEnterHelper.toTipsPage(context, object : OnTipsResultListener {
                override fun onResult(newTips: String) {
                    val h = Handler(Looper.getMainLooper())
                    h.post {
                        setTips(newTips)
                    }
                }
            })
        }
    }

    /**
     * Values go through toInt(), so non-numeric text throws. Nonzero values show integer division
     * by 100: "250" shows "¥2". Null, empty or "0" blank the label.
     */
    fun setTips(tipFee: String?) {
        if (!TextUtils.isEmpty(tipFee)) {
            if (tipFee!!.toInt() != 0) {
                findViewById<TextView>(R.id.tipsTextView).text = "¥" + tipFee.toInt() / 100
            } else {
                findViewById<TextView>(R.id.tipsTextView).text = ""
            }
        } else {
            findViewById<TextView>(R.id.tipsTextView).text = ""
        }
        // Null is reported as "0"; any other value, including an empty string, is passed on
        // unchanged.
        onOrderParamsChangeListener?.onTipFeesFresh(tipFee ?: "0")
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

}
