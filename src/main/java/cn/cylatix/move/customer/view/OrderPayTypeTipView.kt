/*
 * Renders a label showing whether the user or the merchant pays, choosing the background, text and
 * text colour from an integer pay type.
 */
package cn.cylatix.move.customer.view

import android.content.Context
import android.util.AttributeSet

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.BaseKotlinRelativeLayout
import kotlinx.android.synthetic.main.order_pay_type_tip_view.view.*

/**
 * 显示订单付款方（用户付款/商家付款）的提示view
 */
class OrderPayTypeTipView : BaseKotlinRelativeLayout {

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    override fun getLayoutViewId(): Int {
        return R.layout.order_pay_type_tip_view
    }

    // Only payType 1 gives the merchant style, while null and every other value, such as 0 or 2,
    // fall back to the user style. As a result the null branch and the inner else branch set
    // identical background, text and colour.
    fun setPayType(payType: Int?) {
        if (payType == null) {
            payTypeView.setBackgroundResource(R.drawable.order_pay_type_by_user_bg)
            payTypeView.text = "用户付款"
            payTypeView.setTextColor(context.resources.getColor(R.color.color_f9a109))
        }else {
            if (payType == 1) {
                payTypeView.setBackgroundResource(R.drawable.order_pay_type_by_merchant_bg)
                payTypeView.text = "商家付款"
                payTypeView.setTextColor(context.resources.getColor(R.color.blue_text))
            } else {
                payTypeView.setBackgroundResource(R.drawable.order_pay_type_by_user_bg)
                payTypeView.text = "用户付款"
                payTypeView.setTextColor(context.resources.getColor(R.color.color_f9a109))
            }
        }
    }
}
