/*
 * Bottom sheet that lets the user pick a business type filter from five options, or cancel. On
 * construction it highlights the option matching the given code and wires the clicks. Each option
 * dismisses the sheet and then reports its numeric code and Chinese label to the listener. The
 * listener may be set after construction, because clicks read the field only when they happen.
 */
package cn.cylatix.move.customer.dialog

import android.content.Context
import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.listener.OnBusinessTypeSelectListener

class BusinessTypeSelectDialog(context: Context, var businessType: Int) : BaseBottomSheetDialog(context, R.layout.business_type_select_dialog) {

    private var onBusinessTypeSelectListener: OnBusinessTypeSelectListener? = null

    init {
        // Runs after the base class constructor, which is given the layout id. businessType is
        // read only here, through initListeners, so changing it later does not move the highlight.
        init()
    }

    override fun initListeners() {

        // Codes map to options as -1 all, 2 recharge, 3 balance payment, 4 refund and 6 deduction.
        // Any other code, such as 0 or 5, leaves every option in its default colour.
        when(businessType) {
            -1 -> {
                findViewById<TextView>(R.id.allTextView).setTextColor(Color.parseColor("#373B43"))
            }
            2 -> {
                findViewById<TextView>(R.id.rechargeTextView).setTextColor(Color.parseColor("#373B43"))
            }
            3 -> {
                findViewById<TextView>(R.id.consumptionTextView).setTextColor(Color.parseColor("#373B43"))
            }
            4 -> {
                findViewById<TextView>(R.id.consumptionReturnTextView).setTextColor(Color.parseColor("#373B43"))
            }
            6 -> {
                findViewById<TextView>(R.id.kouKuangTextView).setTextColor(Color.parseColor("#373B43"))
            }
        }

        findViewById<TextView>(R.id.allTextView).setOnClickListener {
            dismiss()
            onBusinessTypeSelectListener?.onSelect(-1, "全部")
        }

        findViewById<TextView>(R.id.rechargeTextView).setOnClickListener {
            dismiss()
            onBusinessTypeSelectListener?.onSelect(2, "充值")
        }

        findViewById<TextView>(R.id.consumptionTextView).setOnClickListener {
            dismiss()
            onBusinessTypeSelectListener?.onSelect(3, "余额支付")
        }

        findViewById<TextView>(R.id.consumptionReturnTextView).setOnClickListener {
            dismiss()
            onBusinessTypeSelectListener?.onSelect(4, "退款")
        }

        findViewById<TextView>(R.id.kouKuangTextView).setOnClickListener {
            dismiss()
            onBusinessTypeSelectListener?.onSelect(6, "扣款")
        }

        findViewById<TextView>(R.id.cancelTextView).setOnClickListener {
            dismiss()
        }

        findViewById<ImageView>(R.id.cancelImageView).setOnClickListener {
            dismiss()
        }
    }

    fun setBusinessTypeSelectListener(onBusinessTypeSelectListener: OnBusinessTypeSelectListener?) {
        this.onBusinessTypeSelectListener = onBusinessTypeSelectListener
    }
}
