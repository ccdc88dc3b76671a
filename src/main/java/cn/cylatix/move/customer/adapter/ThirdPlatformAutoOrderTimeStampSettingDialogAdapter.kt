/*
 * Binds each ThirdPlatformAutoOrderTimeStamp to one text cell, showing its autoText and switching
 * background and text colour on its selected flag. A tap passes the item and its position to
 * onCommonAdapterItemClickListener. Nothing here writes selected, so whoever handles the click has
 * to update the flags and refresh the list.
 */
package cn.cylatix.move.customer.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.IBaseAdapter
import cn.cylatix.move.customer.base.ViewHolder
import cn.cylatix.move.customer.bean.ThirdPlatformAutoOrderTimeStamp

class ThirdPlatformAutoOrderTimeStampSettingDialogAdapter(context: Context, list: MutableList<ThirdPlatformAutoOrderTimeStamp>) :
    IBaseAdapter<ThirdPlatformAutoOrderTimeStamp>(context, list, R.layout.third_platform_auto_order_timestamp_setting_dialog_adapter) {

    /**
     * 点击监听
     */
    var onCommonAdapterItemClickListener: OnCommonAdapterItemClickListener<ThirdPlatformAutoOrderTimeStamp>? = null

    /**
     * color1 colours the text of the selected cell and color2 colours every other cell.
     */
    private var color1 = Color.parseColor("#000000")
    private var color2 = Color.parseColor("#333333")

    override fun getConvertView(convertView: View, list: MutableList<ThirdPlatformAutoOrderTimeStamp>, position: Int) {
        val timeTitleTextView = ViewHolder.getView<TextView>(convertView, R.id.timeTitleTextView)

        val timeStamp = list[position]
        val isSelected = timeStamp.selected
        timeTitleTextView.text = timeStamp.autoText

        timeTitleTextView.setBackgroundResource(if (isSelected) {
            R.drawable.common_btn_view_selector
        } else {
            R.drawable.bg_solid_white_line_grey_r4
        })

        timeTitleTextView.setTextColor(if(isSelected) { color1 } else { color2 })

        // The listener is read at tap time, so it can be set after the rows are bound; while it is
        // null, taps do nothing.
        timeTitleTextView.setOnClickListener {
            onCommonAdapterItemClickListener?.onItemClick(timeStamp, position)
        }
    }
}
