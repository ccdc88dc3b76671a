/*
 * Shows one page of coupons, filtered by a status code, in a pull-to-refresh list with an empty
 * placeholder. Refresh and load-more both store the page number that the refresh view supplies and
 * call getData, which requests that page from AppNetHelper3. Page 1 replaces the list and later
 * pages are appended. Load-more stays on while fewer items are held than the server total. Before
 * each request the issueNos of expanded cards are recorded and then applied to the new beans, so
 * those cards stay open across reloads. freshData collapses all cards and reloads from page 1.
 */
package cn.cylatix.move.customer.view

import android.content.Context
import android.util.AttributeSet

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.adapter.MyCouponAdapter
import cn.cylatix.move.customer.base.BaseKotlinRelativeLayout
import cn.cylatix.move.customer.base.LoadingDialogHelper
import cn.cylatix.move.customer.bean.CouponBean
import cn.cylatix.move.customer.bean.CouponResultBean
import cn.cylatix.move.customer.listener.OnCommonPullRefreshViewListener
import cn.cylatix.move.customer.listener.OnMyCouponAdapterListener
import cn.cylatix.move.customer.net.AppNetHelper3
import cn.cylatix.move.customer.net.ResultCallback
import cn.cylatix.move.customer.utils.ILog
import cn.cylatix.move.customer.utils.ToastHelper
import kotlinx.android.synthetic.main.cupon_content_view.view.*

class CouponContentView : BaseKotlinRelativeLayout {

    // The status filter sent with every request; it stays 0 when the view is inflated through the
    // attrs constructor.
    private var couponStatus = 0
    // onSuccess reads this when the response arrives, not when the request is sent, so a page
    // change in between decides whether the list is cleared.
    private var pageNo = 1

    // The same list object is handed to the adapter, so it is changed in place and then followed
    // by notifyDataSetChanged.
    private val list = arrayListOf<CouponBean>()
    private var adapter: MyCouponAdapter? = null

    // Holds the issueNos of cards that were expanded just before the latest request.
    private val selectedList = arrayListOf<String>()

    constructor(context: Context, couponStatus: Int) : super(context) {
        this.couponStatus = couponStatus
        init()
    }

    override fun getLayoutViewId(): Int {
        return R.layout.cupon_content_view
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    override fun initViews() {
        adapter = MyCouponAdapter(context, list)
        commonPullRefreshView.setAdapter(adapter)
        // A toggle flips regularOpen on the bean and redraws only that position in the list view.
        adapter?.setOnMyCouponAdapterListener(object : OnMyCouponAdapterListener() {
            override fun onRegularOpen(it: CouponBean, position: Int) {
                run {
                    it.regularOpen  = !it.regularOpen
                    adapter?.notifyDataSetChanged(
                        commonPullRefreshView.listView(),
                        position
                    )
                }
            }
        })

        addEmptyView()
        commonPullRefreshView.setOnCommonPullRefreshViewListener(object :
            OnCommonPullRefreshViewListener() {
            override fun onRefresh(pageNo: Int) {
                this@CouponContentView.pageNo = pageNo
                getData()
            }

            override fun onLoadMore(pageNo: Int) {
                this@CouponContentView.pageNo = pageNo
                getData()
            }
        })
    }

    private fun addEmptyView() {
        // Returns if a placeholder is already set, so repeated calls do not replace it.
        if (commonPullRefreshView.hasEmptyView()) {
            return
        }
        val emptyView = BaseEmptyView(context)
        emptyView.setEmptyText("暂无优惠券")
        emptyView.setEmptyIcon(R.mipmap.gxd_empty_coupon_icon)
        emptyView.setTopMargin(160)
        emptyView.setCusBackgroundColor(R.color.transparent)
        commonPullRefreshView.setEmptyView(emptyView)
    }

    // Example: total 25 with 20 items held after page 2 turns load-more on; once 25 are held it
    // turns off.
    private fun calHasMoreData(total: Int) {
        val hasMoreDataBig = list.size < total
        commonPullRefreshView.setEnableLoadMore(hasMoreDataBig)
    }

    fun freshData() {
        // Collapsing comes before getData because recordSelectedCoupons runs next and must find no
        // expanded cards, so none are reopened.
        list.forEach { it.regularOpen = false }
        pageNo = 1
        getData()
    }

    /**
     * 记录展开的item
     */
    private fun recordSelectedCoupons() {
        selectedList.clear()

        list.forEach {
            if (it.regularOpen) {
                // A null issueNo is recorded as an empty string.
                selectedList.add(it.issueNo ?: "")
            }
        }
    }

    private fun resetRegularOpenState() {
        list.forEach {
            // Matching is by issueNo, not position, so a card stays open even if a reload moves
            // it. Flags are only set to true here, never cleared.
            val exists = selectedList.contains(it.issueNo)
            if (exists) {
                it.regularOpen = true
            }
        }
    }

    private fun getData() {
        recordSelectedCoupons()
        AppNetHelper3.getInstance().appCouponList(
            pageNo,
            couponStatus,
            object : ResultCallback<CouponResultBean>() {
                override fun onStart() {
                    LoadingDialogHelper.getInstance().showLoading(context)
                }

                override fun onFail(code: Int, errorMsg: String, ret: CouponResultBean?) {
                    LoadingDialogHelper.getInstance().hideLoading()
                    ToastHelper.showToastCustom(context, errorMsg)
                }

                // A null bean hides the loading dialog and leaves the list untouched.
                override fun onSuccess(bean: CouponResultBean?) {
                    LoadingDialogHelper.getInstance().hideLoading()
                    bean ?: return
                    if (1 == pageNo) {
                        list.clear()
                    }
                    val toAdd = bean.list
                    ILog.e("http_message=============11111==========::: ${toAdd.size}")
                    list.addAll(toAdd)
                    ILog.e("http_message============22222===========::: ${toAdd.size}")

                    // This runs after addAll so that new bean objects whose issueNo was recorded
                    // open again.
                    resetRegularOpenState()
                    adapter?.notifyDataSetChanged()
                    calHasMoreData(bean.total)
                }

            })
    }

}
