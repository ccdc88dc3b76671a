/*
 * Binds BalanceItemBean title/value pairs into rows. A copy button appears only for beans marked
 * copy, and it passes the value to CopyUtil.copy. The value text uses the bean's colour, or a
 * fallback when none is set.
 */
package cn.cylatix.move.customer.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.IBaseAdapter
import cn.cylatix.move.customer.base.ViewHolder
import cn.cylatix.move.customer.bean.BalanceItemBean
import cn.cylatix.move.customer.utils.CopyUtil

class BalanceItemDetailAdapter(context: Context, list: MutableList<BalanceItemBean>) : IBaseAdapter<BalanceItemBean>(context, list, R.layout.balance_item_detail_adapter) {
    override fun getConvertView(convertView: View, dataList: MutableList<BalanceItemBean>, position: Int) {
        val titleTextView = ViewHolder.getView<TextView>(convertView, R.id.leftContentTextView)
        val valueTextView = ViewHolder.getView<TextView>(convertView, R.id.rightValueTextView)
        val copyBtn = ViewHolder.getView<LinearLayoutCompat>(convertView, R.id.copyBtn)
        val balanceItemBean = dataList[position]
        val valueTextColor = balanceItemBean.valueTextColor
        titleTextView.text = balanceItemBean.title
        valueTextView.text = balanceItemBean.value
        copyBtn.visibility = if (balanceItemBean.copy) View.VISIBLE else View.GONE
        // A valueTextColor of 0 is treated as unset and falls back to opaque black; any other int
        // is used directly as an ARGB colour.
        valueTextView.setTextColor(if (valueTextColor == 0) Color.parseColor("#ff000000") else valueTextColor)
        copyBtn.setOnClickListener { CopyUtil.copy(context, balanceItemBean.value) }
    }
}
