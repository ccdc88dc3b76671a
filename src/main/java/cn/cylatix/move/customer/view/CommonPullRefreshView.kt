/*
 * Combines a SmartRefreshLayout with a ListView and turns its two gestures into page numbers for
 * OnCommonPullRefreshViewListener. pageNum is the shared state: the callback given to x resets it
 * to 1 and requests that page, and the one given to w advances it and requests the next.
 * setEnableLoadMore adds or removes a reusable no-more-data footer, and setEmptyView attaches an
 * empty view only once.
 */
package cn.cylatix.move.customer.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ListAdapter
import android.widget.ListView

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.BaseKotlinRelativeLayout
import cn.cylatix.move.customer.listener.OnCommonPullRefreshViewListener

import com.scwang.smartrefresh.layout.SmartRefreshLayout

class CommonPullRefreshView : BaseKotlinRelativeLayout {

    private var onCommonPullRefreshViewListener: OnCommonPullRefreshViewListener? = null
    /**
     * Page of the last request, counting from 1, so after a refresh the first load-more asks for
     * page 2.
     */
    private var pageNum = 1

    /**
     * Guards addFooterView so repeated setEnableLoadMore(false) calls add the footer only once.
     */
    private var hasAddFooterView = false
    private var textFooterView: CommonFooterView? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    override fun getLayoutViewId(): Int = R.layout.common_pull_refresh_view

    override fun initListeners() {

        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).x { refreshLayout ->
            findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).l(200)

            pageNum = 1
            onCommonPullRefreshViewListener?.onRefresh(pageNum)

        }
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).w { refreshLayout ->
            findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).i(200)

            // Incremented before the request is sent, so the listener receives the new page
            // number, e.g. 2 and then 3.
            pageNum++
            onCommonPullRefreshViewListener?.onLoadMore(pageNum)

        }

    }

    fun hasEmptyView(): Boolean = findViewById<ListView>(R.id.listView).emptyView != null

    fun listView(): ListView = findViewById(R.id.listView)

    fun getEmptyView(): View? = findViewById<ListView>(R.id.listView)?.emptyView

    fun setEnableLoadMore(enableLoadMore: Boolean) {
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).u(enableLoadMore)

        if (enableLoadMore) {

            // Null until the first setEnableLoadMore(false), which creates the footer and keeps it
            // for reuse.
            if (textFooterView != null) {
                findViewById<ListView>(R.id.listView).removeFooterView(textFooterView)
            }

            hasAddFooterView = false

        } else {

            if (hasAddFooterView) {
                return
            }

            hasAddFooterView = true

            if (textFooterView == null) {
                textFooterView = CommonFooterView(context)
            }
            textFooterView?.setTipText("没有更多数据")
            findViewById<ListView>(R.id.listView).addFooterView(textFooterView)

        }

    }

    fun setAdapter(adapter: ListAdapter?) {
        findViewById<ListView>(R.id.listView).adapter = adapter
    }

    fun setEmptyView(newEmptyView: View) {

        // Only the first empty view is used, and later calls return without adding anything.
        if (hasEmptyView()) {
            return
        }

        (findViewById<ListView>(R.id.listView).parent as ViewGroup).addView(newEmptyView)

        // The view is first added to the ListView's parent so it sits in the layout when ListView
        // shows or hides it. That parent must be a ViewGroup or the cast fails.
        findViewById<ListView>(R.id.listView).emptyView = newEmptyView

    }

    fun setOnCommonPullRefreshViewListener(onCommonPullRefreshViewListener: OnCommonPullRefreshViewListener?) {
        this.onCommonPullRefreshViewListener = onCommonPullRefreshViewListener
    }

}
