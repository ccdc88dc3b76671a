/*
 * Searches orders by keyword and lists the results with pull-to-refresh and load-more paging.
 * Every fetch goes through start2Search, which reads the search box and calls orderSearch with the
 * shared pageNo; onRefreshData sets pageNo to 1, onLoadMore increments it, and a rejected or
 * failed load-more steps it back. The adapter listeners in initListeners are reached through the
 * nullable adapter, so they are attached only if initViews has already created it. Item actions
 * open the detail, payment, tip selection, copy or cancel flows, and each cancel outcome reloads
 * the first page.
 */
package cn.cylatix.move.customer.activity

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.adapter.HistoricalOrdersSameCityAdapter
import cn.cylatix.move.customer.base.BaseKotlinActivity
import cn.cylatix.move.customer.base.LoadingDialogHelper
import cn.cylatix.move.customer.bean.ExpressOrderAppListPageRequestBean
import cn.cylatix.move.customer.bean.OrderCancelResultBean
import cn.cylatix.move.customer.bean.OrderCreationType
import cn.cylatix.move.customer.bean.OrderInfo
import cn.cylatix.move.customer.bean.OrderStatus
import cn.cylatix.move.customer.dialog.DialogHelper
import cn.cylatix.move.customer.listener.CopyOrderListener
import cn.cylatix.move.customer.listener.OnCancelOrderListener
import cn.cylatix.move.customer.listener.OnCommonPullRefreshViewListener
import cn.cylatix.move.customer.listener.OnHistoricalOrdersSameCityAdapterListener
import cn.cylatix.move.customer.net.AppNetHelper2
import cn.cylatix.move.customer.net.ResultCallback
import cn.cylatix.move.customer.order.CopyOrderHelper
import cn.cylatix.move.customer.order.OrderCancelHelper
import cn.cylatix.move.customer.order.view.OnTipsResultListener
import cn.cylatix.move.customer.utils.ClickLimitHelper
import cn.cylatix.move.customer.utils.KeyWordSoftInputManagerUtils
import cn.cylatix.move.customer.utils.ToastHelper
import cn.cylatix.move.customer.view.CommonPullRefreshView2
import cn.cylatix.move.customer.view.OrderEmptyView
import cn.cylatix.move.customer.view.SimpleTextWatcher

class OrdersSearchActivity : BaseKotlinActivity() {

    /**
     * Main-thread handler used for the delayed reload after an item's timer ends.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    /**
     * Current page, starting at 1; it is sent with each search, and onSearchSuccess uses it to
     * choose between replacing and appending rows.
     */
    private var pageNo = 1
    /**
     * Used only by the has-more check in isLoadMore; it is not passed to orderSearch.
     */
    private var pageSize = 10
    private var adapter: HistoricalOrdersSameCityAdapter? = null

    override fun getLayoutResID(): Int = R.layout.activity_orders_search

    override fun initListeners() {
        findViewById<ImageView>(R.id.clearImageView).setOnClickListener {
            findViewById<EditText>(R.id.searchEditText).setText("")
        }
        findViewById<EditText>(R.id.searchEditText).addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                findViewById<ImageView>(R.id.clearImageView).visibility = if (s.toString().isEmpty()) View.INVISIBLE else View.VISIBLE
            }
        })
        // The IME search action runs start2Search with the current pageNo; returning false lets
        // the default editor action handling run as well.
        findViewById<EditText>(R.id.searchEditText).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                start2Search()
            }
            return@setOnEditorActionListener false
        }
        val commonPullRefreshView = findViewById<CommonPullRefreshView2>(R.id.commonPullRefreshView)
        commonPullRefreshView.setOnCommonPullRefreshViewListener(object : OnCommonPullRefreshViewListener() {
            // The page number from the view is overwritten by onRefreshData, so a pull refresh
            // always loads page 1.
            override fun onRefresh(page: Int) {
                pageNo = page
                onRefreshData()
            }
        })
        adapter?.setOnLoadMoreListener({ onLoadMore() }, commonPullRefreshView.getRecyclerView())
        adapter?.setOnHistoricalOrdersSameCityAdapterListener(object : OnHistoricalOrdersSameCityAdapterListener<OrderInfo>() {
            override fun onTimerEnd(info: OrderInfo, position: Int) {
                // Waits 250 ms, then reloads page 1 so the list reflects the order's new state.
                mHandler.postDelayed({ onRefreshData() }, 250L)
            }

            override fun onItemClick(info: OrderInfo, position: Int) {
                toOrderDetail(info)
            }

            override fun onCopyOrder(info: OrderInfo, position: Int) {
                super.onCopyOrder(info, position)
                // Copying applies only to completed, cancelled or refunded orders; for any other
                // status this action does nothing.
                val expressStatus = info.expressStatus
                if (expressStatus == OrderStatus.Status_Completed.status
                        || expressStatus == OrderStatus.Status_Canceled.status
                        || expressStatus == OrderStatus.Status_Refunded.status) {
                    CopyOrderHelper.copy(getContext(), info.orderNo, CopyOrderListener())
                }
            }

            override fun onCancel(info: OrderInfo, position: Int) {
                cancelOrder(info)
            }

            override fun onPayBtnClick(info: OrderInfo, position: Int) {
                onPayBtn2Click(info)
            }
        })
    }

    private fun onPayBtn2Click(info: OrderInfo) {
        // A null status becomes empty text, which matches none of the branches below, so the
        // button then does nothing.
        val expressStatus = info.expressStatus ?: ""

        if (expressStatus == OrderStatus.Status_WaitPay.status) { // 待支付订单，可以选择支付方式，继续支付
            val orderCreationType = info.orderCreationType
            val intent = Intent(getContext(), PaymentActivity::class.java)
            intent.putExtra("type", "orders")
            intent.putExtra("timeRemaining", info.timeRemaining)
            intent.putExtra("orderNo", info.orderNo)
            // Camera-created orders pay totalPrePayFee and add from=1; other orders pay
            // payTotalFee, or "0" when it is null.
            if (orderCreationType == OrderCreationType.CameraOrder.type) {
                intent.putExtra("tradeAmount", info.totalPrePayFee)
                intent.putExtra("from", 1)
            } else {
                intent.putExtra("tradeAmount", info.payTotalFee ?: "0")
            }

            intent.putExtra("userCouponNo", info.userCouponNo)
            startActivity(intent)
        } else if (expressStatus == OrderStatus.Status_WaitTake.status
                || expressStatus == OrderStatus.Status_WaitPickUp.status
                || expressStatus == OrderStatus.Status_Picking.status
                || expressStatus == OrderStatus.Status_Distributtion.status) { // 小费
            // Orders still waiting for pickup or being delivered open tip selection, and the
            // chosen amount is paid as a "tips" payment on the same order number.
            DialogHelper.showTipSelectDialog(getContext(), false, object : OnTipsResultListener {
                override fun onResult(newTips: String) {
                    val intent2 = Intent(getContext(), PaymentActivity::class.java)
                    intent2.putExtra("type", "tips")
                    intent2.putExtra("tradeAmount", newTips)
                    intent2.putExtra("orderNo", info.orderNo)
                    startActivity(intent2)
                }
            })
        } else if (expressStatus == OrderStatus.Status_Completed.status
                || expressStatus == OrderStatus.Status_Canceled.status
                || expressStatus == OrderStatus.Status_Refunded.status) { // 再下一单
            CopyOrderHelper.copy(getContext(), info.orderNo, CopyOrderListener())
        }
    }

    private fun cancelOrder(info: OrderInfo) {
        // Success, failure and a refresh request all end in the same reload of page 1.
        OrderCancelHelper.cancelOrder(context, info, object : OnCancelOrderListener() {
            override fun onNeedToFreshDataList() {
                onRefreshData()
            }

            override fun onCancelOrderSuccess() {
                onRefreshData()
            }

            override fun onCancelOrderFailed(code: Int, errorMsg: String, bean: OrderCancelResultBean?) {
                onRefreshData()
            }
        })
    }

    override fun initViews() {
        // Starts with an empty list; rows arrive later through setNewData or addData in
        // onSearchSuccess.
        adapter = HistoricalOrdersSameCityAdapter(this, ArrayList())
        findViewById<CommonPullRefreshView2>(R.id.commonPullRefreshView).getRecyclerView().setAdapter(adapter)
        findViewById<EditText>(R.id.searchEditText).requestFocus()
        findViewById<EditText>(R.id.searchEditText).isFocusableInTouchMode = true
    }

    private fun onLoadMore() {
        pageNo++
        start2Search()
    }

    private fun onRefreshData() {
        pageNo = 1
        start2Search()
    }

    private fun start2Search() {
        // Leading and trailing whitespace is trimmed, so input of only spaces counts as empty.
        var keyWord = findViewById<EditText>(R.id.searchEditText).text.toString().trim()
        // With no keyword no request is sent; if this call came from load-more, pageNo is stepped
        // back and the adapter is told the load-more failed.
        if (keyWord.isEmpty()) {
            ToastHelper.showToastCustom(this, "请输入关键字")
            if (pageNo > 1) {
                pageNo--
                adapter?.loadMoreFail()
            }
            return
        }
        // The keyboard is hidden only once a request is actually about to be sent.
        KeyWordSoftInputManagerUtils.hideInput(this)
        AppNetHelper2.getInstance().orderSearch(keyWord, pageNo, object : ResultCallback<ExpressOrderAppListPageRequestBean>() {
            override fun onStart() {
                LoadingDialogHelper.getInstance().showLoading(getContext())
            }

            // On failure the loading dialog is closed; rows already shown stay as they are.
            override fun onFail(code: Int, errorMsg: String, bean: ExpressOrderAppListPageRequestBean?) {
                LoadingDialogHelper.getInstance().hideLoading()
                // Undoes onLoadMore's increment: pageNo 3 failing drops back to 2, so the next
                // load-more asks for page 3 again.
                if (pageNo > 1) {
                    pageNo--
                    adapter?.loadMoreFail()
                }
            }

            override fun onSuccess(bean: ExpressOrderAppListPageRequestBean?) {
                LoadingDialogHelper.getInstance().hideLoading()
                onSearchSuccess(bean)
            }
        })
    }

    private fun onSearchSuccess(bean: ExpressOrderAppListPageRequestBean?) {
        // A null result changes neither the rows, the load-more state nor the empty view.
        bean ?: return
        // Page 1 replaces all rows and later pages append; both paths then update the load-more
        // state and the empty view.
        if (1 == pageNo) {
            adapter?.setNewData(bean.list)
            isLoadMore(bean)
            setEmptyView()
        } else {
            adapter?.addData(bean.list)
            isLoadMore(bean)
            setEmptyView()
        }
    }

    private fun isLoadMore(bean: ExpressOrderAppListPageRequestBean) {
        // More pages exist while total exceeds the rows covered so far: with total 25 and pageSize
        // 10, page 2 checks 25 > 20 and keeps load-more on, page 3 checks 25 > 30 and calls
        // loadMoreEnd.
        if (bean.total > pageNo * pageSize) {
            adapter?.loadMoreComplete()
        } else {
            adapter?.loadMoreEnd()
        }
    }

    private fun setEmptyView() {
        val orderEmptyView = findViewById<OrderEmptyView>(R.id.orderEmptyView)
        if (adapter == null) {
            orderEmptyView.visibility = View.GONE
            return
        }
        // With no rows the empty view is shown, but its gotoAddOrder link is hidden on this
        // screen.
        if (adapter!!.data.isNullOrEmpty()) {
            orderEmptyView.visibility = View.VISIBLE
            val gotoAddOrder: TextView = orderEmptyView.findViewById(R.id.gotoAddOrder)
            gotoAddOrder.visibility = View.GONE
        } else {
            orderEmptyView.visibility = View.GONE
        }
    }

    private fun toOrderDetail(info: OrderInfo) {
        // ClickLimitHelper.valid(1535) gates repeated taps; when it returns false the detail
        // screen is not opened.
        if (!ClickLimitHelper.valid(1535)) return
        val intent = Intent(getContext(), SameCityPlaceOrderDetailActivity::class.java)
        intent.putExtra("orderNo", info.orderNo)
        startActivity(intent)
    }

    /**
     * Public and taking a View so a layout's android:onClick can call it; it opens MainActivity.
     */
    fun onGotoAddOrderClick(v: View) {
        val intent = Intent(getContext(), MainActivity::class.java)
        startActivity(intent)
    }
}
