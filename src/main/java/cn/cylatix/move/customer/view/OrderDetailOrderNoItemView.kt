/*
 * Shows an order number with a copy button that hands the displayed text to CopyUtil.
 */
package cn.cylatix.move.customer.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.utils.CopyUtil

/**
 * 订单信息
 */
class OrderDetailOrderNoItemView : BaseOrderView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun getLayoutViewId(): Int {
        return R.layout.order_detail_order_no_item_view
    }

    override fun initListeners() {
        // Copies whatever the text view shows at click time, so after setOrderNo(null) it copies
        // an empty string.
        findViewById<TextView>(R.id.orderNoCopyBtnView).setOnClickListener {
            CopyUtil.copy(context, findViewById<TextView>(R.id.orderNoTextView).text.toString())
        }
    }

    /**
     * 订单号
     */
    fun setOrderNo(orderNo: String?) {
        refresh()
        findViewById<TextView>(R.id.orderNoTextView).text = orderNo
    }
}
