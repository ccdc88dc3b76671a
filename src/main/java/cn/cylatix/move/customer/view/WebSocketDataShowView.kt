/*
 * Shows incoming WebSocket messages as a scrolling list. A broadcast receiver is registered in
 * initViews, and every message it delivers is posted to the main thread, appended to the list that
 * backs the adapter, and scrolled into view. The receiver is unregistered when the view is
 * detached from the window.
 */
package cn.cylatix.move.customer.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.ListView
import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.adapter.WebSocketDataShowAdapter
import cn.cylatix.move.customer.base.BaseKotlinRelativeLayout
import cn.cylatix.move.customer.broadcast.AppBroadcastReceiver
import cn.cylatix.move.customer.broadcast.OnAppBroadcastReceiverListener
import java.util.ArrayList

/**
 * webSocket消息接收展示层
 */
class WebSocketDataShowView(context: Context, attributeSet: AttributeSet) :
    BaseKotlinRelativeLayout(context, attributeSet) {

    private var adapter: WebSocketDataShowAdapter? = null
    /**
     * The adapter holds this same list, so items are added here and notifyDataSetChanged is called
     * afterwards.
     */
    private val list: ArrayList<String> = arrayListOf()
    private val appBroadcastReceiver = AppBroadcastReceiver()
    /**
     * Bound to the main looper, so callbacks from the receiver update the list and the ListView on
     * the UI thread.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    init {
        init()
    }

    override fun getLayoutViewId(): Int {
        return R.layout.websocket_data_show_view
    }

    override fun initViews() {
        // Throws if the inherited mContext is null when initViews runs.
        adapter = WebSocketDataShowAdapter(mContext!!, list)
        findViewById<ListView>(R.id.listView).adapter = adapter
        appBroadcastReceiver.setOnAppBroadcastReceiverListener(object : OnAppBroadcastReceiverListener(){
            override fun onWebSocketDataReceive(data: String) {
                mHandler.post{
                    list.add(data)
                    adapter?.notifyDataSetChanged()
                    // After adding the first message the size is 1, so this scrolls to position 0,
                    // the newest entry.
                    findViewById<ListView>(R.id.listView).smoothScrollToPosition(list.size - 1)
                }
            }
        })
        appBroadcastReceiver.register()
    }

    override fun onDetachedFromWindow() {
        appBroadcastReceiver.unRegister()
        super.onDetachedFromWindow()
    }
}
