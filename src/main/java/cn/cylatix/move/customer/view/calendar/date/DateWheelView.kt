/*
 * Cascading year, month and day wheels: setParams seeds the current date, initYears fills the year
 * wheel and calls initMonth, which calls initDays, and selecting a year or month reruns the next
 * step so later wheels are rebuilt from the new choice. An optional start edge trims early months
 * and days when the chosen year, and for days also the month, equals it. Whenever the current
 * value is missing from a rebuilt list, the middle entry is selected instead and copied into the
 * current field. getCurTimeStamp turns the chosen date back into a stamp via DateUtils.
 */
package cn.cylatix.move.customer.view.calendar.date

import android.content.Context
import android.util.AttributeSet
import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.BaseKotlinRelativeLayout
import cn.cylatix.move.customer.listener.OnIWheelChangedListener
import cn.cylatix.move.customer.utils.ILog
import dateutil.DateUtils
import java.util.GregorianCalendar

private typealias WheelView = com.zyyoona7.wheel.WheelView<String>

/**
 * 日期选择
 */
class DateWheelView : BaseKotlinRelativeLayout {

    // Selected date parts; each rebuild reads them to reposition the wheels, and the wheel
    // listeners overwrite them.
    private var curYear = 0
    private var curMonth = 0
    private var curDay = 0

    private val yearList: ArrayList<String> = ArrayList()
    private val monthList: ArrayList<String> = ArrayList()
    private val dayList: ArrayList<String> = ArrayList()


    //起始时间地界
    private var startEdgeYear: Int = 0
    // Start edge parts; a zero year means no edge, and a zero month or day leaves that part
    // unbounded.
    private var startEdgeMonth: Int = 0
    private var startEdgeDayOfMonth: Int = 0


    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    override fun getLayoutViewId(): Int = R.layout.date_wheel_view

    override fun initViews() {
        findViewById<WheelView>(R.id.yearWheelView).setRefractRatio(0.75f)
        findViewById<WheelView>(R.id.monthWheelView).setRefractRatio(0.75f)
        findViewById<WheelView>(R.id.dayWheelView).setRefractRatio(0.75f)

        findViewById<WheelView>(R.id.yearWheelView).setCurved(false)
        findViewById<WheelView>(R.id.monthWheelView).setCurved(false)
        findViewById<WheelView>(R.id.dayWheelView).setCurved(false)
    }

    fun setParams(timeStamp: Long) {
        var mTimeStamp = timeStamp
        // Zero seeds with the current time in seconds.
        if (0L == timeStamp) {
            mTimeStamp = System.currentTimeMillis() / 1000
        }
        curYear = DateUtils.getYear(mTimeStamp)
        curMonth = DateUtils.getMonth(mTimeStamp)
        curDay = DateUtils.getDayOfMonth(mTimeStamp)

        initYears()
    }

    /**
     *  设置起始日期
     */
    fun setStartTimeEdge(startEdgeYear: Int, startEdgeMonth: Int, startEdgeDayOfMonth: Int) {
        this.startEdgeYear = startEdgeYear
        this.startEdgeMonth = startEdgeMonth
        this.startEdgeDayOfMonth = startEdgeDayOfMonth
    }


    private fun initYears() {
        yearList.clear()
        val nowYear = DateUtils.getYear(System.currentTimeMillis())
        val yearLimit = 2020
        // Years run from 2020 to the current year inclusive, e.g. 2020..2024 gives five entries.
        for (i in  yearLimit..nowYear) {
            yearList.add(i.toString())
        }
        // Registered on every rebuild; the index is looked up in yearList as it stands when the
        // wheel fires.
        findViewById<WheelView>(R.id.yearWheelView).setOnWheelChangedListener(object : OnIWheelChangedListener() {
            override fun onWheelSelected(index: Int) {
                curYear = yearList[index].toInt()
                initMonth()
            }

        })
        findViewById<WheelView>(R.id.yearWheelView).setData(yearList)
        var yearIndex = yearList.indexOf(curYear.toString())
        // Fallback when the seed year is outside the list: the middle entry, e.g. five years
        // 2020..2024 give index 2, year 2022.
        if (yearIndex == -1) {
            yearIndex = yearList.size / 2
            curYear = yearList[yearIndex].toInt()
        }
        findViewById<WheelView>(R.id.yearWheelView).setSelectedItemPosition(yearIndex, false)

        initMonth()
    }

    private fun initMonth() {
        monthList.clear()
        var minMonth = 1

        // With edge 2021-05 and year 2021 chosen, the list becomes 5..12; other years keep 1..12.
        if (startEdgeYear != 0 && curYear == startEdgeYear) {//选择的年份为校准过后的起始年份
            if (startEdgeMonth != 0 && startEdgeMonth >= 1) {
                minMonth = startEdgeMonth
            }
        }


        for (i in minMonth..12) {
            monthList.add(i.toString())
        }
        findViewById<WheelView>(R.id.monthWheelView).setOnWheelChangedListener(object : OnIWheelChangedListener() {
            override fun onWheelSelected(index: Int) {
                curMonth = monthList[index].toInt()
                initDays()
            }

        })
        findViewById<WheelView>(R.id.monthWheelView).setData(monthList)
        var monthIndex = monthList.indexOf(curMonth.toString())
        // For months 5..12 and a seeded month 2, index 8/2 = 4 selects month 9.
        if (monthIndex == -1) {
            monthIndex = monthList.size / 2
            curMonth = monthList[monthIndex].toInt()
        }
        findViewById<WheelView>(R.id.monthWheelView).setSelectedItemPosition(monthIndex, false)
        initDays()
    }

    private fun initDays() {
        dayList.clear()
        val monthDays = getMonthDays(curMonth)
        var minDays = 1
        // The day edge needs both year and month to match the edge.
        if (startEdgeYear != 0 && curYear == startEdgeYear && curMonth == startEdgeMonth) {
            if (startEdgeDayOfMonth != 0 && startEdgeDayOfMonth >= 1) {
                minDays = startEdgeDayOfMonth
            }
        }

        for (i in minDays..monthDays) {
            dayList.add(i.toString())
        }
        findViewById<WheelView>(R.id.dayWheelView).setOnWheelChangedListener(object : OnIWheelChangedListener() {
            override fun onWheelSelected(index: Int) {
                curDay = dayList[index].toInt()
            }
        })
        findViewById<WheelView>(R.id.dayWheelView).setData(dayList)
        var dayIndex = dayList.indexOf(curDay.toString())
        // E.g. day 31 kept after switching to a 30-day month is not found, so index 15 of 1..30
        // gives day 16.
        if (dayIndex == -1) {
            dayIndex = dayList.size / 2
            curDay = dayList[dayIndex].toInt()
        }
        findViewById<WheelView>(R.id.dayWheelView).setSelectedItemPosition(dayIndex, false)
    }


    private fun getMonthDays(month: Int): Int {
        return when (month) {
            1, 3, 5, 7, 8, 10, 12 -> 31
            // The leap check uses curYear, so February gets 29 days in 2024 and 28 in 2023.
            2 -> if (GregorianCalendar().isLeapYear(curYear)) 29 else 28
            else -> 30//"4、6、9、11"
        }
    }

    fun getCurDate(): String {
        val year = curYear.toString()
        // Zero-pads month and day to match the yyyy-MM-dd pattern parsed in getCurTimeStamp, e.g.
        // 2024-3-7 becomes 2024-03-07.
        val month = if (curMonth < 10) "0$curMonth" else curMonth.toString()
        val day = if (curDay < 10) "0$curDay" else curDay.toString()
        return "$year-$month-$day"
    }

    fun getCurTimeStamp(): Long {
        ILog.e("==============================getCurDate: ${getCurDate()}        curMonth: $curMonth")
        val date = DateUtils.parseDate(getCurDate(), "yyyy-MM-dd")
        return DateUtils.toTimeStamp(date)
    }

}
