/*
 * Shows the paged wallet detail list and the current balance, filtered by a business type picked
 * from a dialog. One request bean serves the whole screen: pageNo, pageSize and businessType are
 * written into it before each getData call, so each field and the bean must change together. A
 * refresh (on create, pull-to-refresh or type change) goes back to page 1, and load more moves
 * forward one page. onGetDataSuccess then replaces or appends the rows and updates the empty view
 * and the load-more state.
 */
package cn.cylatix.move.customer.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.adapter.BalanceListAdapter
import cn.cylatix.move.customer.adapter.OnCommonAdapterItemClickListener
import cn.cylatix.move.customer.base.BaseKotlinActivity
import cn.cylatix.move.customer.base.LoadingDialogHelper
import cn.cylatix.move.customer.bean.WorkerWalletDetailPageBean
import cn.cylatix.move.customer.bean.WorkerWalletDetailPageRequestBean
import cn.cylatix.move.customer.dialog.DialogHelper
import cn.cylatix.move.customer.listener.OnBusinessTypeSelectListener
import cn.cylatix.move.customer.listener.OnCommonPullRefreshViewListener
import cn.cylatix.move.customer.net.AppNetHelper4
import cn.cylatix.move.customer.net.ResultCallback
import cn.cylatix.move.customer.utils.ToastHelper
import cn.cylatix.move.customer.utils.Util
import kotlinx.android.synthetic.main.activity_balance_list_a.*

/**
 * 账户余额流水页面
 */
class BalanceListActivity : BaseKotlinActivity() {

    // -1 is the filter sent before the user picks a type, and it is passed to the selection dialog
    // as the current choice.
    private var businessType = -1
    private var pageNo = 1
    private val pageSize = 10
    private var adapter: BalanceListAdapter? = null
    private val workerWalletDetailPageBean = WorkerWalletDetailPageBean()

    override fun getLayoutResID(): Int {
        return R.layout.activity_balance_list_a
    }

    private fun getData() {
        // Sends whatever page and filter the shared bean holds at call time, and onGetDataSuccess
        // handles the reply according to pageNo.
        AppNetHelper4.getInstance().walletDetailPage(workerWalletDetailPageBean, object : ResultCallback<WorkerWalletDetailPageRequestBean?>() {
            override fun onStart() {
                LoadingDialogHelper.getInstance().showLoading(context)
            }

            override fun onSuccess(bean: WorkerWalletDetailPageRequestBean?) {
                LoadingDialogHelper.getInstance().hideLoading()
                onGetDataSuccess(bean)
            }

            override fun onFail(code: Int, errorMsg: String, bean: WorkerWalletDetailPageRequestBean?) {
                LoadingDialogHelper.getInstance().hideLoading()
                ToastHelper.showToastCustom(context, errorMsg)
                // When a later page fails, the counter steps back, so the next load more asks for
                // the same page again; a failed first page leaves the list as it was.
                if (pageNo > 1) {
                    pageNo--
                    workerWalletDetailPageBean.pageNo = pageNo
                    adapter?.loadMoreFail()
                }
            }
        })
    }

    override fun initListeners() {
        businessTypeTextView.setOnClickListener {
            DialogHelper.showBusinessTypeSelectDialog(context, businessType, object : OnBusinessTypeSelectListener() {
                override fun onSelect(type: Int, typeText: String) {
                    onBusinessTypeChange(type, typeText)
                }
            })
        }
    }

    override fun initViews() {
        workerWalletDetailPageBean.pageNo = pageNo
        workerWalletDetailPageBean.pageSize = pageSize
        workerWalletDetailPageBean.businessType = businessType

        adapter = BalanceListAdapter(this)

        commonPullRefreshView.getRecyclerView().adapter = adapter
        commonPullRefreshView.setOnCommonPullRefreshViewListener(object : OnCommonPullRefreshViewListener() {

            override fun onRefresh(index: Int) {
                onRefreshData()
            }
        })
        adapter?.setOnLoadMoreListener({ onLoadMoreData() }, commonPullRefreshView.getRecyclerView())

        adapter?.onCommonAdapterItemClickListener = object : OnCommonAdapterItemClickListener<WorkerWalletDetailPageRequestBean.RecordBean.ListBean>() {
            override fun onItemClick(listBean: WorkerWalletDetailPageRequestBean.RecordBean.ListBean, position: Int) {
                val intent = Intent(context, BalanceDetailActivity::class.java)
                intent.putExtra("listBean", listBean)
                startActivity(intent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        onRefreshData()
    }

    private fun onLoadMoreData() {
        pageNo++
        workerWalletDetailPageBean.pageNo = pageNo
        getData()
    }

    private fun onRefreshData() {
        pageNo = 1
        workerWalletDetailPageBean.pageNo = pageNo
        getData()
    }

    private val mHandler = Handler(Looper.getMainLooper())

    fun onBusinessTypeChange(type: Int, typeText: String) {
        // The label change is posted to the main looper, while the filter is stored and the list
        // is reloaded from page 1 right away.
        mHandler.post { businessTypeTextView.text = typeText }
        businessType = type
        workerWalletDetailPageBean.businessType = businessType
        onRefreshData()
    }

    private fun onGetDataSuccess(bean: WorkerWalletDetailPageRequestBean?) {
        bean ?: return
        // Page 1 replaces all rows and is the only case that refreshes the balance text; a missing
        // balance is passed to Util.changeF2Y as "0".
        if (pageNo == 1) {
            adapter?.setNewData(bean.record?.list)
            setEmptyView()
            isLoadMore(bean)

            balanceAmountTextView.text = Util.changeF2Y(bean.balanceAmount ?: "0") + "元"
        } else {
            // Later pages append their rows, and a missing list is treated as empty.
            adapter?.addData(bean.record?.list ?: ArrayList())
            setEmptyView()
            isLoadMore(bean)
        }
    }

    private fun setEmptyView() {
        adapter ?: return
        // The empty view shows only when the adapter data exists and is empty; null data counts as
        // not empty.
        val isEmpty = adapter?.data?.isEmpty() ?: false
        if (isEmpty) {
            baseEmptyView.visibility = View.VISIBLE
            baseEmptyView.setEmptyIcon(R.mipmap.icon_empty_money)
            baseEmptyView.setEmptyText("暂无明细!")
            return
        }

        baseEmptyView.visibility = View.GONE
    }

    private fun isLoadMore(bean: WorkerWalletDetailPageRequestBean) {
        // More pages remain while total exceeds the rows asked for so far. With total 25 and
        // pageSize 10, page 2 checks 25 > 20 and calls loadMoreComplete, and page 3 checks 25 >
        // 30, which is false, so it calls loadMoreEnd. A null total counts as 0 and ends loading.
        if (bean.record?.total ?: 0 > pageSize * pageNo) {
            adapter?.loadMoreComplete()
        } else {
            adapter?.loadMoreEnd()
        }
    }
}
