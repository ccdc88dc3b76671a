/*
 * Renders title/value pairs in a list adapter and sizes each value's text in sp from the item's
 * own font size.
 */
package cn.cylatix.move.customer.adapter

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.TextView

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.IBaseAdapter
import cn.cylatix.move.customer.base.ViewHolder
import cn.cylatix.move.customer.bean.OrderDetailSubItemBean

class OrderDetailSubItemAdapter(context: Context, list: List<OrderDetailSubItemBean>) : IBaseAdapter<OrderDetailSubItemBean>(context, list, R.layout.order_detail_sub_item_adapter) {

    override fun getConvertView(convertView: View, list: List<OrderDetailSubItemBean>, position: Int) {
        val titleTextView = ViewHolder.getView(convertView, R.id.titleTextView) as TextView
        val valueTextView = ViewHolder.getView(convertView, R.id.valueTextView) as TextView

        val data = list[position]
        val valueFontSize = data.valueFontSize //字体大小

        titleTextView.text = data.title
        valueTextView.text = data.value
        // A font size of exactly 0 means unset and falls back to 12sp. Any other value, such as
        // 14F, is used as is. The size is set on every bind, so a reused row keeps no earlier
        // size.
        valueTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (0F== valueFontSize) 12F else valueFontSize)
    }

}
