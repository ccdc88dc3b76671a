/*
 * Lets the user pick a day, hour and minute on three linked wheels filled from a server response.
 * Setting lastTimeStamp triggers getData, whose result reaches setData. setData fills the day
 * wheel, and each day selection rebuilds the hour wheel in freshHourViews. Each hour selection
 * then rebuilds the minute wheel in freshMinuteViews. At every level the entry matching
 * lastTimeStamp is preselected, and the chosen day, hour, minute and timestamp are kept in fields
 * until onSure reports them.
 */
package cn.cylatix.move.customer.dialog

import android.content.Context
import android.os.Bundle
import androidx.core.content.ContextCompat
import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.bean.AppointTimeBean
import cn.cylatix.move.customer.bean.TimeChooseType
import cn.cylatix.move.customer.bean.TimeStrBean
import cn.cylatix.move.customer.listener.OnIWheelChangedListener
import cn.cylatix.move.customer.listener.OnTimeChooseListener
import cn.cylatix.move.customer.net.AppNetHelper
import cn.cylatix.move.customer.net.ResultCallback
import cn.cylatix.move.customer.utils.ILog
import kotlinx.android.synthetic.main.time_choose_dialog.*

class TimeChooseDialog(context: Context) :BaseBottomSheetDialog(context, R.layout.time_choose_dialog) {

    var onTimeChooseListener:OnTimeChooseListener? = null
    private var immediatelyTake: String? = null
    // Every assignment starts a new network fetch. A value above zero is also used to preselect
    // matching entries on all three wheels.
    var lastTimeStamp: Long = 0
    set(value) {
        field = value
        getData()
    }
    /**
     * 预约类型
     */
    var timeChooseType = TimeChooseType.Normal.type
    set(value) {
        field = value
        if (timeChooseType == TimeChooseType.Normal.type) {
            titleTextView.text = "期望取件时间"
        } else if (timeChooseType == TimeChooseType.Pet.type) {
            titleTextView.text = "期望接宠时间"
        } else if (timeChooseType == TimeChooseType.Car.type) {
            titleTextView.text = "期望用车时间"
        } else if (timeChooseType == TimeChooseType.HelpBuy.type) {
            titleTextView.text = "期望购买时间"
        }
    }
    private var resultDayStr: String? = null
    var resultHourStr: String? = null
    private var resultMinuteStr: String? = null
    // Zero means no concrete minute is chosen, and onSure then reports the immediate option
    // instead.
    private var resultTimestamp: Long = 0
    fun setTitleText(titleStr: String){
        titleTextView.text = titleStr
    }

    // Dismisses on a null bean or an empty day list. Any non-empty immediatelyTake from the server
    // is replaced by the type-specific label, while empty means no immediate entry is offered.
    private fun setData(timeBean: AppointTimeBean?){
        if (timeBean == null){
            dismiss()
            return
        }
        val dayList = timeBean.dayList
        if (dayList == null || dayList.isEmpty()){
            dismiss()
            return
        }
        immediatelyTake = timeBean.immediatelyTake
        if (immediatelyTake == null){
            immediatelyTake = ""
        }
        if (immediatelyTake!!.isNotEmpty()){
            immediatelyTake = immediatelyTakeText //固定text
        }

        //初始化
        dayWheelView.refractRatio = 0.75f
        hourWheelView.refractRatio = 0.75f
        minuteWheelView.refractRatio = 0.75f

        dayWheelView.isCurved = false
        hourWheelView.isCurved = false
        minuteWheelView.isCurved = false

        //滑动监听
        dayWheelView.setOnWheelChangedListener(object : OnIWheelChangedListener() {
            // Keeps the day's entries whose optional is not 2. The immediate label is passed only
            // for the first day (index 0), so only that day gets the extra first hour item.
            override fun onWheelSelected(i: Int) {
                val timeStrList = dayList[i].timeStrList
                val optHourList: MutableList<TimeStrBean> = java.util.ArrayList()
                if (timeStrList != null) {
                    for(bean in timeStrList){
                        if (bean.optional != 2) optHourList.add(bean)
                    }
                }
                val tempText = if (i == 0) (immediatelyTake ?: "") else ""
                freshHourViews(optHourList, tempText)
                resultDayStr = dayList[i].weekStr
            }
        }) // 滚轮 week 选中的监听
        //day初始化
        var dayIndex = 0
        var index = 0
        //有选中的时间戳
        if (lastTimeStamp > 0){
            for(bean in dayList){
                val timeStrList = bean.timeStrList
                var tempBean: TimeStrBean? = null
                if (timeStrList != null) {
                    for(tmp in timeStrList){
                        if (tmp.timeStamp == lastTimeStamp){
                            tempBean = tmp
                            break
                        }
                    }
                }
                if (tempBean != null) {
                    dayIndex = index
                }
                index++
            }
        }
        if (dayIndex >= dayList.size) dayIndex = dayList.size-1
        if (dayIndex < 0) dayIndex = 0
        //设置数据源
        (dayWheelView as com.zyyoona7.wheel.WheelView<cn.cylatix.move.customer.bean.DayListBean>).setData(dayList)
        //定位到默认日期
        dayWheelView.setSelectedItemPosition(dayIndex, false)
        // The listener is called directly so that the hour and minute wheels get built for the
        // initial day.
        dayWheelView.onWheelChangedListener?.onWheelSelected(dayIndex)
    }
    /**
     * 刷新HourViews
     */
    private fun freshHourViews(optHourList: List<TimeStrBean>, immediatelyTakeText: String){
        //hour
        val currentTimeMillis = System.currentTimeMillis()
        val hourTempMap: MutableMap<String,String> = HashMap()
        val immediateHourList: MutableList<TimeStrBean> = java.util.ArrayList()
        val hourList: MutableList<TimeStrBean> = java.util.ArrayList()
        // The immediate label becomes the first hour item. Because it matches no real hourStr,
        // selecting it yields an empty minute list.
        if (immediatelyTakeText.isNotEmpty()) {
            val timeStrBean = TimeStrBean()
            timeStrBean.showHourTxt = true
            timeStrBean.hourStr = immediatelyTakeText
            immediateHourList.add(timeStrBean)
            hourList.add(timeStrBean)
        }
        //process currentTimeMillis
        val tempOptHourList: MutableList<TimeStrBean> = java.util.ArrayList()
        for(bean in optHourList){
            if (bean.timeStamp > currentTimeMillis) {
                tempOptHourList.add(bean)
            }
        }
        //去重
        for(timeBean in tempOptHourList){
            val hourStr = timeBean.hourStr ?: ""
            if (hourStr.isNotEmpty()){
                if (!hourTempMap.containsKey(hourStr)){
                    hourTempMap[hourStr] = hourStr
                    timeBean.showHourTxt = true
                    hourList.add(timeBean)
                }else{
                    immediateHourList.add(timeBean)
                }
            }
        }
        //滑动监听
        hourWheelView.setOnWheelChangedListener(object : OnIWheelChangedListener() {
            override fun onWheelItemChanged(wheelIndex: Int, itemIndex: Int) {
                refreshTextColor(immediatelyTakeText, itemIndex)
                resultHourStr = hourList[itemIndex].hourStr ?: ""
            }

            // Minutes are gathered from the unfiltered optHourList by hour text; freshMinuteViews
            // then removes the past ones.
            override fun onWheelSelected(i: Int) {
                val selectedHour = hourList.getOrNull(i)?.hourStr ?: ""
                val minuteList:MutableList<TimeStrBean> = ArrayList()
                for(bean in optHourList){
                    if (selectedHour == bean.hourStr){
                        minuteList.add(bean)
                    }
                }
                freshMinuteViews(minuteList)
                refreshTextColor(immediatelyTakeText, i)
                resultHourStr = selectedHour
            }
        })
        //hour初始化
        var hourIndex = 0
        var index = 0
        //有选中的时间戳
        if (lastTimeStamp > 0){
            for(bean in hourList){
                if (bean.timeStamp == lastTimeStamp){
                    hourIndex = index
                }
                index++
            }
            index = 0
            for(bean in immediateHourList){
                if (bean.timeStamp == lastTimeStamp){
                    hourIndex = hourList.indexOfFirst { it.hourStr == bean.hourStr }
                }
                index++
            }
        }
        // An empty hourList gives size-1 = -1, which the next line clamps to 0.
        if (hourIndex >= hourList.size) hourIndex = hourList.size-1
        if (hourIndex < 0) hourIndex = 0
        //设置数据源
        (hourWheelView as com.zyyoona7.wheel.WheelView<TimeStrBean>).setData(hourList)
        //定位到默认小时
        hourWheelView.setSelectedItemPosition(hourIndex, false)
        hourWheelView.onWheelChangedListener?.onWheelSelected(hourIndex)
    }

    // Each entry goes through TimeStrBean.copyOne before filtering, so the wheel holds the
    // returned beans rather than the ones passed in.
    internal fun freshMinuteViews(minuteList: List<TimeStrBean>){
        //minute
        val currentTimeMillis = System.currentTimeMillis()
        val minuteList1:MutableList<TimeStrBean> = ArrayList()
        for(bean in minuteList){
            val tmpBean = TimeStrBean.copyOne(bean, false)
            if (tmpBean.timeStamp > currentTimeMillis) {
                minuteList1.add(tmpBean)
            }
        }
        //滑动监听
        minuteWheelView.setOnWheelChangedListener(object : OnIWheelChangedListener() {
            override fun onWheelSelected(i: Int) {
                // An empty list (for example after selecting the immediate hour) sets the minute
                // to "" and the timestamp to 0, which onSure reads as the immediate choice.
                resultMinuteStr = if (minuteList1.isEmpty()) {
                    ""
                }else {
                    minuteList1[i].minuteStr
                }
                resultTimestamp = if (minuteList1.isEmpty()) {
                    0
                }else {
                    minuteList1[i].timeStamp
                }
            }
        })
        //minute初始化
        var minuteIndex = 0
        var index = 0
        //有选中的时间戳
        if (lastTimeStamp > 0){
            for(bean in minuteList1){
                if (lastTimeStamp == bean.timeStamp){
                    minuteIndex = index
                }
                index++
            }
        }
        // Clamps to a valid position; an empty list ends at 0.
        if (minuteIndex >= minuteList1.size) minuteIndex = minuteList1.size-1
        if (minuteIndex < 0) minuteIndex = 0
        //设置数据源
        (minuteWheelView as com.zyyoona7.wheel.WheelView<TimeStrBean>).setData(minuteList1)
        //定位默认分钟
        minuteWheelView.setSelectedItemPosition(minuteIndex, false)
        minuteWheelView.onWheelChangedListener?.onWheelSelected(minuteIndex)
    }
    /**
     * 刷新文字颜色
     * @param immediatelyTakeText
     * @param i
     */
    internal fun refreshTextColor(immediatelyTakeText: String, i: Int){
        // Red marks only the first item, and only when the immediate label is present.
        hourWheelView.selectedItemTextColor = ContextCompat.getColor(context, if ((immediatelyTakeText.isNotEmpty() && i == 0)) R.color.color_red else R.color.black)
    }

    /**
     * 获取数据
     * 需要: 展示天, 小时(时间)
     */
    private fun getData() {
        // Only onSuccess is handled here, so the wheels are left unchanged unless a result
        // arrives.
        AppNetHelper.getInstance().getAvailableTime(1, object : ResultCallback<AppointTimeBean>(){
            override fun onSuccess(resultBean: AppointTimeBean?) {
                setData(resultBean)
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    // Normal and any unrecognised type fall through to the last label.
    private val immediatelyTakeText: String
    get(){
        return if (timeChooseType == TimeChooseType.Pet.type) {
            "立即接宠"
        }else if (timeChooseType == TimeChooseType.Car.type) {
            "立即用车"
        }else if (timeChooseType == TimeChooseType.HelpBuy.type) {
            "立即购买"
        } else {
            "立即取件"
        }
    }

    private fun onSure(){
        dismiss()
        if ((0L == resultTimestamp)){
            onTimeChooseListener?.onSelected(immediatelyTake ?: "", 0)
            ILog.e("http_message========onSure========showText: $immediatelyTake   resultTimestamp: $resultTimestamp")
        } else {
            // Joins "day hour:minute" and strips 点 and 分. For example, hourStr "9点" and minuteStr
            // "30分" end in "9:30".
            var timeTxt = (if (resultDayStr != null) "${resultDayStr} " else "")+resultHourStr+":"+resultMinuteStr
            if (timeTxt.contains("点")) {
                timeTxt = timeTxt.replace("点","")
            }
            if (timeTxt.contains("分")) {
                timeTxt = timeTxt.replace("分","")
            }
            onTimeChooseListener?.onSelected(timeTxt, resultTimestamp)
            ILog.e("http_message========onSure========showText: $timeTxt   resultTimestamp: $resultTimestamp")
        }
    }

    override fun initListeners() {
        closeBtn.setOnClickListener {
            dismiss()
        }
        sureBtn.setOnClickListener {
            onSure()
        }
    }
}
