/*
 * Bottom sheet for picking a date range: setParams seeds both ends and the reset values, and each
 * date label opens a wheel dialog through DialogHelper whose selection updates the stored value
 * and the label. Stamps are divided down to seconds where setParams sees 13 digits. The confirm
 * button multiplies both by 1000, reports them through onDatePeriodViewListener, then dismisses.
 */
package cn.cylatix.move.customer.view.calendar.date

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.dialog.BaseBottomSheetDialog
import cn.cylatix.move.customer.dialog.DialogHelper
import cn.cylatix.move.customer.listener.OnDatePeriodViewListener
import cn.cylatix.move.customer.listener.OnDateWheelViewDialogListener
import cn.cylatix.move.customer.utils.DeviceInfoHelper
import dateutil.DateUtils

/**
 * zyyoona7 滑动时间选择
 *
 */
class DateStartAndEndDialog(context: Context) : BaseBottomSheetDialog(context, R.layout.time_choose_start_end) {
    /**
     * Main-thread handler, so label updates from the wheel dialog callbacks run on the UI thread.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    /**start*/
    private var startDateTimeStamp: Long = 0
    private var startDateFormat: String? = null

    /**start init*/
    private var initStart = 0L

    /**end*/
    private var endDateTimeStamp: Long = 0
    private var endDateFormat: String? = null

    /**end init*/
    private var initEnd = 0L

    /*------------------------------------视图相关--------------------------------*/

    override fun initListeners() {
        findViewById<ImageView>(R.id.closeBtn).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.startDateTextView).setOnClickListener {
            onStartDateChoose()
        }
        findViewById<TextView>(R.id.endDateTextView).setOnClickListener {
            onEndDateChoose()
        }
        // Reset restores the pair captured by the last setParams call; before any call both are 0.
        findViewById<TextView>(R.id.tvRest).setOnClickListener {
            setParams(initStart, initEnd)
        }
        findViewById<TextView>(R.id.sureBtn).setOnClickListener {
            onCallBack()
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()

    }


    /**
     *  设置起始日期
     */
    fun  setParams(startDate: Long, endDate: Long) {
        initEnd = endDate
        initStart = startDate
        startDateTimeStamp = startDate
        endDateTimeStamp = endDate
        // A 13-digit value is taken as milliseconds and reduced to seconds, e.g. 1700000000000
        // becomes 1700000000; 10-digit values pass unchanged, and onCallBack multiplies by 1000
        // again.
        if (startDateTimeStamp.toString().length == 13) startDateTimeStamp /= 1000
        if (endDateTimeStamp.toString().length == 13) endDateTimeStamp /= 1000

        // Labels are formatted from the raw arguments, not from the reduced fields.
        startDateFormat = DateUtils.formatDate(startDate, "yyyy-MM-dd")
        endDateFormat = DateUtils.formatDate(endDate, "yyyy-MM-dd")
        findViewById<TextView>(R.id.startDateTextView).text = startDateFormat
        findViewById<TextView>(R.id.endDateTextView).text = endDateFormat
    }

    override fun show() {
        // Window styling is applied before super.show(). The width below is set after it: full
        // screen width, or 375dp converted by dip2px when display metrics are unavailable.
        window?.navigationBarColor = Color.WHITE
        window?.decorView?.systemUiVisibility = 0
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        super.show()
        val params = window?.attributes
        params?.width = context?.resources?.displayMetrics?.widthPixels ?: DeviceInfoHelper.dip2px(context, 375f)
        window?.attributes = params
    }

    private fun onStartDateChoose() {
        DialogHelper.showDateWheelViewDialog(
            mContext, 2020, 10, 1, startDateTimeStamp,
            object : OnDateWheelViewDialogListener() {
                // The chosen value is stored as received; the end picker below passes its value
                // through DateUtils.toSeconds first.
                override fun onDateSelected(timeStamp: Long, format: String) {
                    startDateTimeStamp = timeStamp
                    startDateFormat = format
                    mHandler.post {
                        findViewById<TextView>(R.id.startDateTextView).text = format
                    }
                }
            }
        )
    }

    private fun onEndDateChoose() {
        DialogHelper.showDateWheelViewDialog(
            mContext, 2020, 10, 1, endDateTimeStamp,
            object : OnDateWheelViewDialogListener() {
                override fun onDateSelected(timeStamp: Long, format: String) {
                    endDateTimeStamp = DateUtils.toSeconds(timeStamp)
                    endDateFormat = format
                    mHandler.post {
                        findViewById<TextView>(R.id.endDateTextView).text = format
                    }
                }
            }
        )
    }

    /**
     * 回调选择的日期
     */
    var onDateWheelViewDialogListener: OnDateWheelViewDialogListener? = null

    /**
     * Receives the confirmed range; nothing is reported if it is null.
     */
    var onDatePeriodViewListener: OnDatePeriodViewListener? = null

    private fun onCallBack() {
        // Both stored values are scaled by 1000 on the way out, e.g. 1700000000 is reported as
        // 1700000000000; the third argument is always true here.
        onDatePeriodViewListener?.onDatePeriodSelected(startDateTimeStamp * 1000, endDateTimeStamp * 1000, true)
    }

}
