/*
 * Shows spec attributes as tappable chips in a RecyclerView. Each chip's text color and background
 * follow the item's selected flag, and a tap passes the item and its index to an optional
 * item-click listener. Nothing here changes selected, so the click handler must update the items
 * and refresh the list before the chips look different.
 */
package cn.cylatix.move.customer.adapter

import android.content.Context
import android.graphics.Color
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.IBaseRecyclerViewAdapter
import cn.cylatix.move.customer.base.IBaseRecyclerViewHolder
import cn.cylatix.move.customer.bean.CakeAttrResp

/**
 * 类描述：规格属性适配器
 */
class NeedsAttrsViewAdapter(context: Context, list: List<CakeAttrResp>) :
    IBaseRecyclerViewAdapter<CakeAttrResp>(context, list, R.layout.needs_attrs_view_adapter) {
    private var onCommonAdapterItemClickListener: OnCommonAdapterItemClickListener<CakeAttrResp>? = null
    /**
     * Text color for unselected chips; color1 is used for selected ones. Both are set once in
     * init.
     */
    private var color0 = 0
    private var color1 = 0

    override fun getConvertView(holder: IBaseRecyclerViewHolder, list: List<CakeAttrResp>?, i: Int) {
        val itemView = holder.getView(R.id.itemView) as LinearLayoutCompat
        val nameTextView = holder.getView(R.id.titleTextView) as TextView
        val data = list!![i] as CakeAttrResp
        val selected = data.selected
        nameTextView.text = data.attrName
        nameTextView.setTextColor(if (selected) color1 else color0)
        nameTextView.setBackgroundResource(if (selected) R.drawable.func_spec_item_selected_bg else R.drawable.btn_bg_gray_edge_solid_transparent_c16)
        // The lambda captures this bind's data and i, but reads the listener field only at click
        // time.
        itemView.setOnClickListener { onCommonAdapterItemClickListener?.onItemClick(data, i) }
    }

    fun setOnCommonAdapterItemClickListener(onCommonAdapterItemClickListener: OnCommonAdapterItemClickListener<CakeAttrResp>?) {
        this.onCommonAdapterItemClickListener = onCommonAdapterItemClickListener
    }

    init {
        color0 = Color.parseColor("#4E545F")
        color1 = Color.parseColor("#3E810E")
    }
}
