/*
 * Shows selectable spec options as recycler items, each with a name, a money symbol and a value.
 * Each Leve1Detail's selected flag picks the item's background and text colors. The item's name
 * may include the unit text set through setUnit. A tap is only reported through the item click
 * listener. The adapter never changes selection itself, so the caller must update the items and
 * refresh the list.
 */
package cn.cylatix.move.customer.adapter

import android.content.Context
import android.graphics.Color
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.IBaseRecyclerViewAdapter
import cn.cylatix.move.customer.base.IBaseRecyclerViewHolder
import cn.cylatix.move.customer.bean.Leve1Detail

class CakeFuncSpecItemsViewAdapter(context: Context, list: MutableList<Leve1Detail>): IBaseRecyclerViewAdapter<Leve1Detail>(context, list, R.layout.cake_func_spec_items_view_adapter) {

    /**
     * While this is null, item taps are ignored.
     */
    private var onCommonAdapterItemClickListener: OnCommonAdapterItemClickListener<Leve1Detail>?= null

    /**
     * Read by Leve1Detail.getName on each bind, so a change made through setUnit shows only on
     * items bound afterwards.
     */
    private var unitText: String?= null

    private var color0 = Color.parseColor("#373B43")
    private var color1 = Color.parseColor("#3E810E")
    private var color2 = Color.parseColor("#8A94A8")


    override fun getConvertView(holder: IBaseRecyclerViewHolder, list: List<Leve1Detail>?, position: Int) {
        val topParentItemView = holder.getView(R.id.topParentItemView) as LinearLayoutCompat
        val itemNameTextView = holder.getView(R.id.itemNameTextView) as TextView
        val moneySymbolTextView = holder.getView(R.id.moneySymbolTextView) as TextView
        val moneyTextView = holder.getView(R.id.moneyTextView) as TextView

        // The list is force-unwrapped, so binding with a null list throws.
        val leve1Detail = list!![position]
        val selected = leve1Detail.getSelected()

        val showName = leve1Detail.getName(unitText)
        itemNameTextView.text = showName
        moneyTextView.text = leve1Detail.getShowValue()
        // The selected background and colors are set on every bind in both branches, so a reused
        // holder never keeps the look of its previous item.
        topParentItemView.setBackgroundResource(if (selected) R.drawable.func_spec_item_selected_bg else R.drawable.btn_bg_gray_edge_solid_transparent_c16)
        // Selected items use color1 for all three texts. Unselected items use color2 for the name
        // and color0 for the symbol and value.
        itemNameTextView.setTextColor(if (selected) color1 else color2)
        moneySymbolTextView.setTextColor(if (selected) color1 else color0)
        moneyTextView.setTextColor(if (selected) color1 else color0)

        // The position captured here is the one from bind time.
        topParentItemView.setOnClickListener {
            onCommonAdapterItemClickListener?.onItemClick(leve1Detail, position)
        }
    }

    fun setOnCommonAdapterItemClickListener(onCommonAdapterItemClickListener: OnCommonAdapterItemClickListener<Leve1Detail>) {
        this.onCommonAdapterItemClickListener = onCommonAdapterItemClickListener
    }

    fun setUnit(unitText: String?) {
        this.unitText = unitText
    }

}
