/*
 * Binds recharge-amount options in a RecyclerView. Each card shows the recharge amount and, when
 * there is one, a gift amount, both passed through Util.changeF2YRecharge. The card background
 * follows the item's isSelected flag, and a tap reports the item and its index to an optional
 * listener. Nothing here changes isSelected, so the click handler has to update the items and
 * refresh the list for the selection to move.
 */
package cn.cylatix.move.customer.adapter

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.IBaseRecyclerViewAdapter
import cn.cylatix.move.customer.base.IBaseRecyclerViewHolder
import cn.cylatix.move.customer.bean.RechargeRuleRequestBean.RechargeDetailRulesBean
import cn.cylatix.move.customer.utils.DeviceInfoHelper
import cn.cylatix.move.customer.utils.Util

class RechargeAmountAdapter(
    context: Context,
    list: List<RechargeDetailRulesBean>
) : IBaseRecyclerViewAdapter<RechargeDetailRulesBean>(context, list, R.layout.recharge_amount_adapter) {
    private var onCommonAdapterItemClickListener: OnCommonAdapterItemClickListener<RechargeDetailRulesBean>? =
        null
    private var colorBlack = 0
    private var colorRead = 0
    private var rightMargin = 0
    override fun getConvertView(
        holder: IBaseRecyclerViewHolder,
        list: List<RechargeDetailRulesBean>?,
        i: Int
    ) {
        //bind
        val itemView = holder.getView<RelativeLayout>(R.id.itemView)
        val chongTextView = holder.getView<TextView>(R.id.chongTextView)
        val hongTextView = holder.getView<TextView>(R.id.hongTextView)
        val giftItemView = holder.getView<LinearLayoutCompat>(R.id.giftItemView)
        val giftStartTextView = holder.getView<TextView>(R.id.giftStartTextView)
        val giftAmountTextView = holder.getView<TextView>(R.id.giftAmountTextView)
        val giftUnitTextView = holder.getView<TextView>(R.id.giftUnitTextView)

        //data
        val listBean = list!![i]
        val isSelected = listBean.isSelected //是否选中
        var giftAmount = listBean.giftAmount //赠送金额
        // A null gift amount is treated as "0", so the check below needs no null case.
        if (null == giftAmount) giftAmount = "0"
        // The gift block shows only for a non-empty value other than "0". For example, "500" shows
        // it, while null, "" or "0" hide it and clear the text, so a recycled holder keeps no
        // stale amount.
        if (giftAmount.isNotEmpty() && !giftAmount.equals("0", ignoreCase = true)) {
            giftItemView.visibility = View.VISIBLE
            giftAmountTextView.text = Util.changeF2YRecharge(giftAmount)
        } else {
            giftItemView.visibility = View.GONE
            giftAmountTextView.text = ""
        }
        hongTextView.text = Util.changeF2YRecharge(
            listBean.rechargeAmount
                )
        //点击背景
        itemView.setBackgroundResource(if (isSelected) R.drawable.ui_bg_body_rechange_sel else R.drawable.ui_bg_body_d4d9e2_s_r16)
        //条目点击
        itemView.setOnClickListener { onCommonAdapterItemClickListener?.onItemClick(listBean, i) }
    }

    fun setCommonAdapterItemClickListener(onCommonAdapterItemClickListener: OnCommonAdapterItemClickListener<RechargeDetailRulesBean>?) {
        this.onCommonAdapterItemClickListener = onCommonAdapterItemClickListener
    }

    init {
        colorBlack = ContextCompat.getColor(context, R.color.black)
        colorRead = ContextCompat.getColor(context, R.color.color_red)
        rightMargin = DeviceInfoHelper.dip2px(context, 12f)
    }
}
