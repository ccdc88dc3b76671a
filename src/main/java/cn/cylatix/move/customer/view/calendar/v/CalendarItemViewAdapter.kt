/*
 * Binds each day bean to a grid cell inflated from calendar_item_view_adapter. The bean at
 * position i is read from the list the base adapter passes in, and its dayOfMonth number becomes
 * the cell's text.
 */
package cn.cylatix.move.customer.view.calendar.v

import android.content.Context
import android.view.View
import android.widget.TextView

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.IBaseAdapter
import cn.cylatix.move.customer.base.ViewHolder
import cn.cylatix.move.customer.bean.DayOfMonthBean

class CalendarItemViewAdapter(context: Context, list: List<DayOfMonthBean>) :
    IBaseAdapter<DayOfMonthBean>(context, list, R.layout.calendar_item_view_adapter) {
    override fun getConvertView(convertView: View, list: List<DayOfMonthBean>, i: Int) {
        ViewHolder.getView<TextView>(convertView, R.id.dayOfMonthTextView).text =
            "${list[i].dayOfMonth}"
    }
}
