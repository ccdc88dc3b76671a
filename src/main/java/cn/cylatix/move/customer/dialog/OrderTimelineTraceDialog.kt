/*
 * Lists an order's timeline entries in a bottom sheet. The adapter made in initViews reads the
 * same list instance that setData refills, so an update needs only notifyDataSetChanged.
 */
package cn.cylatix.move.customer.dialog

import android.content.Context
import android.os.Bundle
import android.widget.ListView
import android.widget.RelativeLayout

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.adapter.OrderTimelineTraceAdapter
import cn.cylatix.move.customer.bean.OrderTimeline

class OrderTimelineTraceDialog(context: Context) : BaseBottomSheetDialog(context, R.layout.order_timeline_trace_dialog) {

    private val list = ArrayList<OrderTimeline>()
    private var adapter : OrderTimelineTraceAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        init()
    }

    override fun initViews() {
        adapter = OrderTimelineTraceAdapter(context, list)
        findViewById<ListView>(R.id.listView).adapter = adapter
    }

    override fun initListeners() {
        findViewById<RelativeLayout>(R.id.closeBtn).setOnClickListener {
            dismiss()
        }
    }

    /**
     * Replaces the contents rather than appending, and an empty input clears the list. If this
     * runs before initViews, the entries are kept and appear once the adapter is built.
     */
    fun setData(data : List<OrderTimeline>) {
        list.clear()
        list.addAll(data)
        adapter?.notifyDataSetChanged()
    }
}
