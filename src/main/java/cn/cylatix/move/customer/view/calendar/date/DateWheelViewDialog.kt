/*
 * Bottom sheet wrapping a DateWheelView: setParams forwards the seed stamp and optional start
 * edge. The confirm button reads the wheel's stamp, formats it as yyyy-MM-dd, dismisses, then
 * reports both to onDateWheelViewDialogListener.
 */
package cn.cylatix.move.customer.view.calendar.date

import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.dialog.BaseBottomSheetDialog
import cn.cylatix.move.customer.listener.OnDateWheelViewDialogListener
import cn.cylatix.move.customer.utils.DeviceInfoHelper
import cn.cylatix.move.customer.utils.ILog
import cn.cylatix.move.customer.view.CommonNewBtnView
import dateutil.DateUtils

/**
 * zyyoona7 滑动时间选择
 *
 */
class DateWheelViewDialog(context: Context) :
    BaseBottomSheetDialog(context, R.layout.date_wheelview_dialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }


    override fun initListeners() {
        findViewById<ImageView>(R.id.closeBtn).setOnClickListener {
            dismiss()
        }
        findViewById<CommonNewBtnView>(R.id.commonBtnView).setBtnClickListener {
            // Read only on confirm; the wheel's current fields, not the seed, decide the result.
            val timeStamp = findViewById<DateWheelView>(R.id.dateWheelView).getCurTimeStamp()
            val format = DateUtils.formatDate(timeStamp, "yyyy-MM-dd")
            ILog.e("========curTimeStamp: $timeStamp     format: $format")
            dismiss()
            // Called after dismiss; nothing is reported if the listener is null.
            onDateWheelViewDialogListener?.onDateSelected(timeStamp, format)
        }
    }


    fun setParams(timeStamp: Long) {
        findViewById<DateWheelView>(R.id.dateWheelView).setParams(timeStamp)
    }

    fun setParams(startYear: Int, startMonth: Int, startDay: Int, timeStamp: Long) {
        // The edge is set before setParams because setParams rebuilds the wheels, which read the
        // edge fields.
        findViewById<DateWheelView>(R.id.dateWheelView).setStartTimeEdge(startYear, startMonth, startDay)
        findViewById<DateWheelView>(R.id.dateWheelView).setParams(timeStamp)
    }

    /**
     * 回调选择的日期
     */
    var onDateWheelViewDialogListener: OnDateWheelViewDialogListener? = null

    override fun show() {
        super.show()
        val mParams = window?.attributes
        // Width is set after super.show(): full screen width, or 375dp via dip2px if display
        // metrics are unavailable.
        mParams?.width = context?.resources?.displayMetrics?.widthPixels ?: DeviceInfoHelper.dip2px(context, 375f)
        window?.attributes = mParams
    }
}
