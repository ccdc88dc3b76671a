/*
 * Binds each Leve1Detail to a label whose text colour and background follow its selected flag, and
 * passes taps to an optional item click listener. The listener's owner changes the selection and
 * then refreshes the adapter.
 */
package cn.cylatix.move.customer.view

import android.content.Context
import android.graphics.Color
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.adapter.OnCommonAdapterItemClickListener
import cn.cylatix.move.customer.base.IBaseRecyclerViewAdapter
import cn.cylatix.move.customer.base.IBaseRecyclerViewHolder
import cn.cylatix.move.customer.bean.Leve1Detail

class PetFuncSpecItemAdapter(context: Context, list: MutableList<Leve1Detail>) :
    IBaseRecyclerViewAdapter<Leve1Detail>(context, list, R.layout.pet_func_spec_item_adapter) {

    /**
     * color0 colours unselected items and color1 the selected one; each adapter parses both once.
     */
    private var color0 = Color.parseColor("#4E545F")

    private var color1 = Color.parseColor("#17191C")

    private var onCommonAdapterItemClickListener: OnCommonAdapterItemClickListener<Leve1Detail>? =
        null

    override fun getConvertView(
        holder: IBaseRecyclerViewHolder,
        list: List<Leve1Detail>?,
        position: Int
    ) {
        val itemView = holder.getView(R.id.itemView) as LinearLayoutCompat
        val nameText = holder.getView(R.id.nameText) as TextView
        // The list must be non-null here; a null list throws.
        val leve1Detail = list!![position]
        val selected = leve1Detail.selected

        nameText.text = leve1Detail.name
        nameText.setTextColor(if (selected) color1 else color0)
        nameText.setBackgroundResource(if (selected) R.drawable.common_new_btn_view_selector_enabled else R.drawable.ui_bg_body_d4d9e2_s_r16)

        itemView.setOnClickListener {
            // Reports the item together with the position captured at bind time; with no listener
            // set, nothing is reported.
            onCommonAdapterItemClickListener?.onItemClick(leve1Detail, position)
        }
    }

    fun setOnCommonAdapterItemClickListener(onCommonAdapterItemClickListener: OnCommonAdapterItemClickListener<Leve1Detail>) {
        this.onCommonAdapterItemClickListener = onCommonAdapterItemClickListener
    }

}
