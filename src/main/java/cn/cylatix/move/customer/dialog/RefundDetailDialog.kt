/*
 * Shows the deducted and refunded amounts of an order in a bottom sheet that its close button
 * dismisses.
 */
package cn.cylatix.move.customer.dialog

import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.bean.OrderInfo
import cn.cylatix.move.customer.utils.Util

class RefundDetailDialog(context: Context) : BaseBottomSheetDialog(context, R.layout.refund_detail_dialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        init()
    }

    override fun initListeners() {
        findViewById<ImageView>(R.id.closeBtn).setOnClickListener {
            dismiss()
        }
    }

    fun setParams(data : OrderInfo?) {
        // Each amount passes through Util.changeF2Y before "元" is appended. With null data, null
        // fields are passed straight into it.
        findViewById<TextView>(R.id.kouKuangTextView).text = "${Util.changeF2Y(data?.cancelCustomerDeductionsAmount)}元"
        findViewById<TextView>(R.id.tuiHuiTextView).text = "${Util.changeF2Y(data?.refundAmount)}元"
    }
}
