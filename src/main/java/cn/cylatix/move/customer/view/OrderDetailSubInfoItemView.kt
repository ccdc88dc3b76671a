/*
 * Title-and-value row for order details. It has only a Context constructor, so it is built in code
 * and filled through setParams; a null argument shows empty text.
 */
package cn.cylatix.move.customer.view

import android.content.Context
import android.widget.TextView

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.BaseKotlinRelativeLayout

class OrderDetailSubInfoItemView : BaseKotlinRelativeLayout {

    constructor(context: Context) : super(context) {
        init()
    }

    override fun getLayoutViewId(): Int {
        return R.layout.order_detail_sub_info_item_view
    }

    fun setParams(title: String?, value: String?) {
        findViewById<TextView>(R.id.titleTextView).text = title
        findViewById<TextView>(R.id.valueTextView).text = value
    }
}
