/*
 * Lets the user pick a start and an end date by tapping two labels, each of which opens a date
 * wheel dialog seeded with that side's current stamp. Both stamps are held in seconds. setParams
 * seeds them along with the shown text. Each pick stores the new value, posts its formatted text
 * to the label and reports the whole period to onDatePeriodViewListener.
 */
package cn.cylatix.move.customer.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.TextView

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.BaseKotlinRelativeLayout
import cn.cylatix.move.customer.dialog.DialogHelper
import cn.cylatix.move.customer.listener.OnDatePeriodViewListener
import cn.cylatix.move.customer.listener.OnDateWheelViewDialogListener

import utils.DateUtils

class DatePeriodView : BaseKotlinRelativeLayout {

    /**
     * Held in seconds, and 0 until setParams or a pick sets it.
     */
    private var startDateTimeStamp = 0L
    private var endDateTimeStamp = 0L
    private var startDateFormat: String? = null
    private var endDateFormat: String? = null
    /**
     * Main-looper handler that label updates from the dialog callbacks are posted to.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    var onDatePeriodViewListener: OnDatePeriodViewListener? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    /**
     * Converts the stored seconds back to milliseconds, so a start of 1700000000 is reported as
     * 1700000000000.
     */
    private fun onCallBack() {
        onDatePeriodViewListener?.onDatePeriodSelected(startDateTimeStamp * 1000, endDateTimeStamp * 1000, true)
    }

    private fun onEndDateChoose() {
        DialogHelper.showDateWheelViewDialog(context, 2020, 10, 1, endDateTimeStamp, object : OnDateWheelViewDialogListener() {
            override fun onDateSelected(timeStamp: Long, dateFormat: String) {
                endDateTimeStamp = DateUtils.toSeconds(timeStamp)
                endDateFormat = dateFormat
                // The label change is posted, so it runs after onCallBack below has already told
                // the listener.
                mHandler.post {
                    findViewById<TextView>(R.id.endDateTextView).text = dateFormat
                }
                onCallBack()
            }
        })
    }

    private fun onStartDateChoose() {
        DialogHelper.showDateWheelViewDialog(context, 2020, 10, 1, startDateTimeStamp, object : OnDateWheelViewDialogListener() {
            override fun onDateSelected(timeStamp: Long, dateFormat: String) {
                startDateTimeStamp = DateUtils.toSeconds(timeStamp)
                startDateFormat = dateFormat
                mHandler.post {
                    findViewById<TextView>(R.id.startDateTextView).text = dateFormat
                }
                onCallBack()
            }
        })
    }

    /**
     * Hook that ties each label to its own picker; the two pickers share nothing but the period
     * reported to the listener.
     */
    override fun initListeners() {
        findViewById<TextView>(R.id.startDateTextView).setOnClickListener {
            onStartDateChoose()
        }
        findViewById<TextView>(R.id.endDateTextView).setOnClickListener {
            onEndDateChoose()
        }
    }

    fun setParams(startTimeStampSeconds: Long, endTimeStampSeconds: Long) {
        startDateTimeStamp = startTimeStampSeconds
        endDateTimeStamp = endTimeStampSeconds

        // 13 digits means milliseconds; keep seconds internally
        if (startDateTimeStamp.toString().length == 13) {
            startDateTimeStamp /= 1000L
        }
        if (endDateTimeStamp.toString().length == 13) {
            endDateTimeStamp /= 1000L
        }

        startDateFormat = DateUtils.formatDate(startTimeStampSeconds, "yyyy-MM-dd")
        endDateFormat = DateUtils.formatDate(endTimeStampSeconds, "yyyy-MM-dd")
        findViewById<TextView>(R.id.startDateTextView).text = startDateFormat
        findViewById<TextView>(R.id.endDateTextView).text = endDateFormat
    }

    override fun getLayoutViewId(): Int {
        return R.layout.date_period_view
    }
}
