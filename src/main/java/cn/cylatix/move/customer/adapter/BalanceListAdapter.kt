/*
 * RecyclerView adapter listing wallet records, each with its time, resulting balance and signed
 * amount. getConvertView converts amounts with Util.changeF2Y and formats the timestamp with
 * TimeUtil. It then maps the business type to an income flag, which freshItemViews uses to pick
 * the icon, text colour and "+¥"/"-¥" prefix. Row taps go to onCommonAdapterItemClickListener with
 * the bean and its position.
 */
package cn.cylatix.move.customer.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.application.IApplication
import cn.cylatix.move.customer.base.IBaseRecyclerViewAdapter2
import cn.cylatix.move.customer.base.IBaseRecyclerViewHolder2
import cn.cylatix.move.customer.bean.WorkerWalletDetailPageRequestBean.RecordBean.ListBean
import cn.cylatix.move.customer.utils.TimeUtil
import cn.cylatix.move.customer.utils.Util

class BalanceListAdapter(context: Context) : IBaseRecyclerViewAdapter2<ListBean>(context, R.layout.item_balance_list) {
    /**
     * Icon, title colour and amount colour all follow isInCome; for an amount string A, income
     * shows "+¥A" in color_font_second and spending shows "-¥A" in color_font_tip, both titles
     * using the same colour.
     */
    private fun freshItemViews(holder: IBaseRecyclerViewHolder2, isInCome: Boolean, typeName: String, amount: String) {
        val iconIvImageView = holder.getView<ImageView>(R.id.iconIvImageView)
        val titleTextView = holder.getView<TextView>(R.id.leftContentTextView)
        val rightValueTextView = holder.getView<TextView>(R.id.rightValueTextView)
        iconIvImageView.setImageResource(if (isInCome) R.mipmap.icon_income else R.mipmap.icon_spending)
        titleTextView.text = typeName
        val textColor = ContextCompat.getColor(IApplication.getContext(), if (isInCome) R.color.color_font_second else R.color.color_font_tip)
        titleTextView.setTextColor(textColor)
        rightValueTextView.setTextColor(textColor)
        rightValueTextView.text = (if (isInCome) "+¥" else "-¥") + amount
    }

    var onCommonAdapterItemClickListener: OnCommonAdapterItemClickListener<ListBean>? = null
    override fun getConvertView(holder: IBaseRecyclerViewHolder2, list: List<ListBean>?, position: Int) {
        val itemParentView = holder.getView<LinearLayoutCompat>(R.id.itemParentView)
        val leftBalanceTextView = holder.getView<TextView>(R.id.leftBalanceTextView)
        val timeTextView = holder.getView<TextView>(R.id.timeTextView)
        // The list is force-unwrapped, so binding with a null list throws.
        val bean = list!![position]
        val businessType = bean.businessType
        val businessTypeName = bean.businessTypeName
        val happenAmount = Util.changeF2Y(bean.happenAmount)
        val happenTime = bean.happenTime
        val balanceAmount = bean.balanceAmount
        timeTextView.text = TimeUtil.stampToDateString(happenTime, "yyyy-MM-dd HH:mm:ss")
        leftBalanceTextView.text = Util.changeF2Y(balanceAmount)
        // Types 3, 5, 6, 9, 10 and 13 are drawn as spending; type 2, types 4, 7, 8, 11 and 12, and
        // any unlisted type are all drawn as income.
        when (businessType) {
            2 -> freshItemViews(holder, true, businessTypeName, happenAmount)
            3, 5, 6, 9, 10, 13 -> freshItemViews(holder, false, businessTypeName, happenAmount)
            4, 7, 8, 11, 12 -> freshItemViews(holder, true, businessTypeName, happenAmount)
            else -> freshItemViews(holder, true, businessTypeName, happenAmount)
        }
        // The listener is read when the tap happens, so it can be set or replaced after rows are
        // bound.
        itemParentView.setOnClickListener { onCommonAdapterItemClickListener?.onItemClick(bean, position) }
    }
}
