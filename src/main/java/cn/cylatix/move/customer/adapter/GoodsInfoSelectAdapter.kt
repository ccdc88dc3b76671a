/*
 * Shows goods names as selectable tags in a list adapter. Each item's isSelected flag picks the
 * tag's background and text color. A tap on a row reports the item and its position to
 * onCommonAdapterItemClickListener. The adapter does not toggle the selection itself, so the
 * caller must update the items and refresh.
 */
package cn.cylatix.move.customer.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.IBaseAdapter
import cn.cylatix.move.customer.base.ViewHolder
import cn.cylatix.move.customer.bean.ExpressOrderBaseGoodsListRequestBean

class GoodsInfoSelectAdapter(
    context: Context,
    list: MutableList<ExpressOrderBaseGoodsListRequestBean>,
) :
    IBaseAdapter<ExpressOrderBaseGoodsListRequestBean>(context, list, R.layout.goods_info_select_adapter) {

    /**
     * While this is null, row taps are ignored.
     */
    var onCommonAdapterItemClickListener: OnCommonAdapterItemClickListener<ExpressOrderBaseGoodsListRequestBean>? =
        null


    private var color1 = Color.parseColor("#17191C")
    private var color2 = Color.parseColor("#606876")

    override fun getConvertView(
        convertView: View,
        list: MutableList<ExpressOrderBaseGoodsListRequestBean>,
        position: Int,
    ) {
        // The view with the categoryName id is the only view this row fills, and it shows the
        // goods name.
        val goodsTypeTextView = ViewHolder.getView(convertView, R.id.categoryName) as TextView

        val item = list[position]
        val goodsName = item.getName()
        val selected = item.isSelected()
        goodsTypeTextView.text = goodsName
        // A selected item uses corner_4_selected_green with color1 text. An unselected item uses
        // round_corner_bg_line_4 with color2.
        goodsTypeTextView.setBackgroundResource(if (selected) R.drawable.corner_4_selected_green else R.drawable.round_corner_bg_line_4)
        goodsTypeTextView.setTextColor(if (selected) color1 else color2)


        // The handler covers the whole row and is set again on each bind, so it reports the item
        // the row shows now.
        convertView.setOnClickListener {
            onCommonAdapterItemClickListener?.onItemClick(item, position)
        }
    }

}
