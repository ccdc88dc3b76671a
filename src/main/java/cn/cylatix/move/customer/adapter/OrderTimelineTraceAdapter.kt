/*
 * Draws an order's status entries as a vertical timeline in a list adapter. Position 0 is
 * highlighted with its own marker and color1 text, and later rows use the second marker and
 * color2. The connector lines above and below each marker are hidden at the two ends, so the line
 * begins at the first row and ends at the last.
 */
package cn.cylatix.move.customer.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.IBaseAdapter
import cn.cylatix.move.customer.base.ViewHolder
import cn.cylatix.move.customer.bean.OrderTimeline
import cn.cylatix.move.customer.utils.TimeUtil

/**
 * 订单动态变化 - 适配器
 *
 */
class OrderTimelineTraceAdapter(context: Context, list: List<OrderTimeline>) : IBaseAdapter<OrderTimeline>(context, list, R.layout.order_timeline_trace_adapter) {

    private var color1 = 0
    private var color2 = 0

    override fun getConvertView(convertView: View, list: List<OrderTimeline>, position: Int) {
        val top_view = ViewHolder.getView<View>(convertView, R.id.top_view)
        val bottom_view = ViewHolder.getView<View>(convertView, R.id.bottom_view)
        val view1 = ViewHolder.getView(convertView, R.id.view1) as ImageView
        val view2 = ViewHolder.getView(convertView, R.id.view2) as ImageView
        val titleTextView = ViewHolder.getView(convertView, R.id.titleTextView) as TextView
        val timestampTextView = ViewHolder.getView(convertView, R.id.timestampTextView) as TextView

        top_view.visibility = if (position == 0) View.INVISIBLE else View.VISIBLE
        // count is the adapter's row count. With 3 rows, positions 0 and 1 show the lower line and
        // position 2 hides it, while only position 0 hides the upper line.
        bottom_view.visibility = if (position < count - 1) View.VISIBLE else View.INVISIBLE
        view1.visibility = if (position == 0) View.VISIBLE else View.GONE
        view2.visibility = if (position == 0) View.GONE else View.VISIBLE
        titleTextView.setTextColor(if (position == 0) color1 else color2)
        timestampTextView.setTextColor(if (position == 0) color1 else color2)

        val data = list[position]
        val title = data.title
        val timestamp = data.timestamp
        titleTextView?.text = title
        // The timestamp is rendered through TimeUtil.stampToDate with a pattern precise to the
        // second.
        timestampTextView?.text = TimeUtil.stampToDate(timestamp, "yyyy-MM-dd HH:mm:ss")
    }

    init {
        color1 = Color.parseColor("#17191C")
        color2 = Color.parseColor("#788091")
    }
}
