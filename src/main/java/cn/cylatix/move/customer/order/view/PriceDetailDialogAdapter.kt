package cn.cylatix.move.customer.order.view

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.IBaseAdapter
import cn.cylatix.move.customer.base.ViewHolder
import cn.cylatix.move.customer.bean.ExpressOrderOverflowBean
import cn.cylatix.move.customer.utils.Util

/**
 * 订单详情 - 金额明细弹框 - 费用项适配器
 *
 * One row per fee: planName on the left, customerAmount (in fen) shown in yuan on the right. A row
 * of type -1 is a deduction, marked by a "-¥" prefix and the deduction colour.
 */
class PriceDetailDialogAdapter(
    context: Context?,
    list: List<ExpressOrderOverflowBean>
) : IBaseAdapter<ExpressOrderOverflowBean>(context, list, R.layout.price_detail_dialog_adapter) {

    private val color1 = Color.parseColor("#17191C")
    private val color2 = Color.parseColor("#F3311C")

    override fun getConvertView(convertView: View?, list: List<ExpressOrderOverflowBean>, position: Int) {
        val titleTextView = ViewHolder.getView(convertView, R.id.titleTextView) as TextView
        val unitFlagTextView = ViewHolder.getView(convertView, R.id.unitFlagTextView) as TextView
        val priceTextView = ViewHolder.getView(convertView, R.id.priceTextView) as TextView

        val data = list[position]
        val deduction = (-1) == data.type
        titleTextView.text = data.planName
        priceTextView.text = Util.changeF2Y(data.customerAmount)
        unitFlagTextView.setTextColor(if (deduction) color2 else color1)
        priceTextView.setTextColor(if (deduction) color2 else color1)
        unitFlagTextView.text = if (deduction) "-\u00a5" else "\u00a5"
    }
}
