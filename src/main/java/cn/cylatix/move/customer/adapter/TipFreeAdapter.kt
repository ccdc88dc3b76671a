/*
 * Renders tip amounts as chips and highlights the chip whose value equals tipFree. The value -1 is
 * drawn as a green 自定义 (custom) chip instead of a yen amount. setTipFree stores the choice and
 * rebinds every row.
 */
package cn.cylatix.move.customer.adapter

import android.graphics.Color

import cn.cylatix.move.customer.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class TipFreeAdapter(layoutResId: Int, data: MutableList<Int>) : BaseQuickAdapter<Int, BaseViewHolder>(layoutResId, data) {
    /**
     * Starts at 0, so no chip is highlighted unless the data holds 0.
     */
    private var tipFree = 0
    fun getTipFree(): Int = tipFree
    fun setTipFree(tip : Int){
        tipFree = tip
        notifyDataSetChanged()
    }
    public override fun convert(holder: BaseViewHolder?, item: Int?) {
        holder?.apply {
            item?.apply {
                // For example, with tipFree 5, the item 5 gets the selected background; setting
                // tipFree to -1 highlights the custom chip.
                if (tipFree == this) {
                    setBackgroundRes(R.id.tv_free, R.drawable.ui_bg_body_tip_free_sel)
                } else {
                    setBackgroundRes(R.id.tv_free, R.drawable.round_corner_bg_line_4)
                }
                if (this != -1) {
                    setText(R.id.tv_free, "¥$item")
                    setTextColor(R.id.tv_free, Color.parseColor("#17191C"))
                } else {
                    setText(R.id.tv_free, "自定义")
                    setTextColor(R.id.tv_free, Color.parseColor("#3E810E"))
                }
            }
        }
    }
}
