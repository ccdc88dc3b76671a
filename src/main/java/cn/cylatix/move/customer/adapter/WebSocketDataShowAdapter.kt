/*
 * Shows each string as a numbered entry counted from 1, so position 0 holding "abc" displays "编号:
 * 1", a newline, then "abc".
 */
package cn.cylatix.move.customer.adapter

import android.content.Context
import android.view.View
import android.widget.TextView

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.IBaseAdapter
import cn.cylatix.move.customer.base.ViewHolder

class WebSocketDataShowAdapter(context: Context, list: MutableList<String>) :
    IBaseAdapter<String>(context, list, R.layout.websocket_data_show_adapter) {

    override fun getConvertView(convertView: View?, list: MutableList<String>, position: Int) {
        val contentTextView = ViewHolder.getView<TextView>(convertView, R.id.webSocketDataTextView)
        contentTextView.text = "编号: ${position + 1}\n${list[position]}"
    }

}
