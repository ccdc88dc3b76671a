/*
 * Shows each LabelTag as a text chip whose text colour and background follow its selected flag. A
 * tap on the row sends the tag and its position to an optional click listener, which is dropped
 * while unset. This code only reads selected and never changes it.
 */
package cn.cylatix.move.customer.adapter

import android.content.Context
import android.graphics.Color
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.IBaseRecyclerViewAdapter
import cn.cylatix.move.customer.base.IBaseRecyclerViewHolder
import cn.cylatix.move.customer.bean.LabelTag

/**
 * 标签类的
 */
class LabelItemsViewAdapter(context: Context, list: List<LabelTag>) :
    IBaseRecyclerViewAdapter<LabelTag>(context, list, R.layout.label_items_view_adapter) {

    /**
     * Null until the setter is called; the ?. call makes taps do nothing until then.
     */
    private var onCommonAdapterItemClickListener: OnCommonAdapterItemClickListener<LabelTag>? = null
    /**
     * color0 colours unselected labels and color1 selected ones.
     */
    private var color0 = Color.parseColor("#373B43")
    private var color1 = Color.parseColor("#3E810E")


    override fun getConvertView(holder: IBaseRecyclerViewHolder, list: List<LabelTag>?, position: Int) {
        val itemView = holder.getView<LinearLayoutCompat>(R.id.itemView)
        val itemNameTextView = holder.getView<TextView>(R.id.itemNameTextView)
        // Requires a non-null list that contains position.
        val bean = list!![position] as LabelTag
        val selected = bean.selected

        itemNameTextView.text = bean.name
        itemNameTextView.setTextColor(if (selected) color1 else color0)
        // The background swaps between the two drawables on the same selected flag as the text
        // colour.
        itemNameTextView.setBackgroundResource(if (selected) R.drawable.label_tag_selected_bg else R.drawable.btn_bg_gray_edge_solid_transparent_c4)

        itemView.setOnClickListener {
            onCommonAdapterItemClickListener?.onItemClick(bean, position)
        }
    }

    fun setOnCommonAdapterItemClickListener(onCommonAdapterItemClickListener: OnCommonAdapterItemClickListener<LabelTag>) {
        this.onCommonAdapterItemClickListener = onCommonAdapterItemClickListener
    }
}
