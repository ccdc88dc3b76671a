/*
 * Holds one time entry that supplies wheel text, which switches between the hour and minute
 * strings according to showHourTxt. copyOne clones an entry so the same time can be shown in
 * either hour or minute form.
 */
package cn.cylatix.move.customer.bean

import b5.a_2

class TimeStrBean : a_2 {

    var timeStamp: Long = 0
    var dateTime: String? = null
    var hourStr: String? = null

    var minuteStr: String? = null

    var optional = 0

    // 是否显示小时
    var showHourTxt: Boolean = true

    /**
     * Falls back to an empty string when the chosen field is null, so a missing value never shows
     * as null.
     */
    override fun getWheelText(): String {
        return if (showHourTxt)
            hourStr ?: ""
        else
            minuteStr ?: ""
    }

    companion object {
        //创建一个一模一样的
        fun copyOne(timeStrBean: TimeStrBean, showHourTxt: Boolean): TimeStrBean {
            val bean = TimeStrBean()
            bean.timeStamp = timeStrBean.timeStamp
            bean.dateTime = timeStrBean.dateTime
            bean.hourStr = timeStrBean.hourStr
            bean.minuteStr = timeStrBean.minuteStr
            bean.optional = timeStrBean.optional
            bean.showHourTxt = showHourTxt
            return bean
        }
    }
}
