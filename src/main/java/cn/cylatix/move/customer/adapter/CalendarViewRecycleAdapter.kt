/*
 * Binds one month per recycler item by handing each MonthOfYearBean whole to the item's
 * CalendarItemView. That view builds the month's display from the bean.
 */
package cn.cylatix.move.customer.adapter

import android.content.Context
import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.IBaseRecyclerViewAdapter
import cn.cylatix.move.customer.base.IBaseRecyclerViewHolder
import cn.cylatix.move.customer.bean.MonthOfYearBean
import cn.cylatix.move.customer.view.calendar.v.CalendarItemView

class CalendarViewRecycleAdapter(context: Context, list: MutableList<MonthOfYearBean>):IBaseRecyclerViewAdapter<MonthOfYearBean>(context,list,R.layout.calendar_view_recycle_adapter) {

    override fun getConvertView(holder: IBaseRecyclerViewHolder, list: List<MonthOfYearBean>?, position: Int) {
        val calendarItemView = holder.getView(R.id.calendarItemView) as CalendarItemView
        // The list is force-unwrapped, so binding with a null list throws.
        val monthOfYearBean = list!![position] as MonthOfYearBean
        calendarItemView.freshMonthOfYear(monthOfYearBean)
    }

}
