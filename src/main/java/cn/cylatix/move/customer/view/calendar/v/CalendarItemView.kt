/*
 * Shows one month of a calendar as a title and a grid of day cells. initViews builds a
 * CalendarItemViewAdapter over the view's day list and attaches it to the grid. freshMonthOfYear
 * stores the month bean, writes the title, then calls initDayOfMonth, which appends one
 * DayOfMonthBean per day and notifies the adapter. Days are added only while the list is empty, so
 * calling freshMonthOfYear again with another month changes the title but keeps the earlier days.
 */
package cn.cylatix.move.customer.view.calendar.v

import android.content.Context
import android.util.AttributeSet
import android.widget.GridView
import android.widget.TextView
import java.util.GregorianCalendar

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.BaseKotlinRelativeLayout
import cn.cylatix.move.customer.bean.DayOfMonthBean
import cn.cylatix.move.customer.bean.MonthOfYearBean

class CalendarItemView : BaseKotlinRelativeLayout {
    constructor(context: Context) : super(context)  {
        init()
    }
    constructor(context: Context,  attributeSet: AttributeSet) : super(context, attributeSet) {
        init()
    }
    override fun getLayoutViewId(): Int {
        return R.layout.calendar_item_view
    }

    private val list = ArrayList<DayOfMonthBean>()
    private var adapter: CalendarItemViewAdapter? = null

    override fun initViews() {
        adapter = CalendarItemViewAdapter(context, list)
        findViewById<GridView>(R.id.gridView).adapter = adapter
    }

    private var monthOfYearBean: MonthOfYearBean? = null

    private fun initDayOfMonth() {
        val monthOfYearBean = this.monthOfYearBean
        // Leaves the list as it is when no month is stored or days were already added.
        if (monthOfYearBean == null || list.isNotEmpty()) return
        val monthOfYear = monthOfYearBean.monthOfYear
        val monthDayCount = getMonthDayCount(monthOfYear)
        // Adds days 1 up to monthDayCount inclusive: month 4 gives 30 beans numbered 1 to 30.
        if (1 <= monthDayCount) {
            var i = 1
            while (true) {
                list.add(DayOfMonthBean(monthOfYearBean.year, monthOfYear, i))
                if (i == monthDayCount) {
                    break
                }
                i++
            }
        }
        // Skipped when initViews has not yet set the adapter.
        adapter?.notifyDataSetChanged()
    }


    /**
     * Months 1, 3, 5, 7, 8, 10 and 12 give 31 and month 2 gives 28, or 29 in a leap year. Any other value, including one
     * outside 1 to 12, gives 30.
     */
    private fun getMonthDayCount(i: Int): Int {
        var count = 30
        when (i) {
            1, 3, 5, 10, 12, 7, 8 -> {
                count = 31
            }
            2 ->  {
                // With no stored bean, February counts 28 days.
                val year = monthOfYearBean?.year
                count = if (year != null && GregorianCalendar().isLeapYear(year)) 29 else 28
            }
            else -> {

            }
        }
        return count
    }

    fun freshMonthOfYear(monthOfYearBean: MonthOfYearBean){
        this.monthOfYearBean = monthOfYearBean
        findViewById<TextView>(R.id.monthOfYearTextView).text = "${monthOfYearBean.monthOfYear}月"
        initDayOfMonth()
    }
}
