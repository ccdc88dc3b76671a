/*
 * Icon-and-label button for the order detail screen. Both setParams overloads end in the same two
 * view updates; the bean form just unpacks resid and text.
 */
package cn.cylatix.move.customer.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.BaseKotlinRelativeLayout
import cn.cylatix.move.customer.bean.BtnSingleBean

class OrderDetailSingleFunctionBtnView : BaseKotlinRelativeLayout {

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    override fun getLayoutViewId(): Int {
        return R.layout.order_detail_single_function_btn_view
    }

    fun setParams(iconRes: Int, btnText: String) {
        findViewById<ImageView>(R.id.btnIconImageView).setImageResource(iconRes)
        findViewById<TextView>(R.id.btnTextView).text = btnText
    }

    fun setParams(btnSingleBean: BtnSingleBean) {
        // A null bean text is shown as an empty label.
        setParams(btnSingleBean.resid, btnSingleBean.text ?: "")
    }
}
