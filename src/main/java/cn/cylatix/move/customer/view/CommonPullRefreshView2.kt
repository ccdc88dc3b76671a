/*
 * Pairs a SwipeRefreshLayout with a vertically stacked RecyclerView and turns each pull into a
 * request for page 1 through OnCommonPullRefreshViewListener. There is no load-more here, so
 * pageNum never moves past 1. The spinner is cleared on a 200 ms timer, not when loading finishes.
 */
package cn.cylatix.move.customer.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.BaseKotlinRelativeLayout
import cn.cylatix.move.customer.listener.OnCommonPullRefreshViewListener

class CommonPullRefreshView2 : BaseKotlinRelativeLayout {

    private var onCommonPullRefreshViewListener: OnCommonPullRefreshViewListener? = null
    private var pageNum = 1

    /** 用于延时结束刷新状态。*/
    private val mHandler = Handler(Looper.getMainLooper())

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    override fun getLayoutViewId(): Int = R.layout.common_pull_refresh_view_b

    override fun initViews() {

        // LinearLayoutManager(context) lays items out vertically, and callers set the adapter
        // through getRecyclerView().
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(context)

        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener {

            findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = true

            pageNum = 1
            onCommonPullRefreshViewListener?.onRefresh(pageNum)

            // Cleared 200 ms later whether or not the listener's load has finished, so the spinner
            // does not wait for the data.
            mHandler.postDelayed(Runnable {
                findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
            }, 200)
        }

    }

    fun getRecyclerView(): RecyclerView = findViewById(R.id.recyclerView)

    fun setOnCommonPullRefreshViewListener(onCommonPullRefreshViewListener: OnCommonPullRefreshViewListener?) {
        this.onCommonPullRefreshViewListener = onCommonPullRefreshViewListener
    }

}
