/*
 * Shows the user's unpaid orders (status WAIT_PAY, sourceOrderSpecial 2) in a paged list and lets
 * each order be sent, cancelled or priced in detail. Every successful send or cancel reloads page
 * 1 through getData. getData rewrites one shared request bean, in which pageNo carries paging
 * state between calls, and feeds results into the adapter by replacing or appending. A main-looper
 * Handler polls page 1 every 5 s without a loading dialog. Pause, loss of window focus and any
 * touch other than a finger lift stop the polling; resume, regained focus and finger lift restart
 * it. A poll tick is skipped while isLoadingMore is true.
 */
package cn.cylatix.move.customer.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.MotionEvent
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.adapter.OnThirdPlatformAutoOrderItemAdapterClickListener
import cn.cylatix.move.customer.adapter.ThirdPlatformAutoOrderItemAdapter
import cn.cylatix.move.customer.base.BaseKotlinActivity
import cn.cylatix.move.customer.base.LoadingDialogHelper
import cn.cylatix.move.customer.base.OnCommonTitleViewListener
import cn.cylatix.move.customer.bean.ExpressOrderAppListPageBean
import cn.cylatix.move.customer.bean.ExpressOrderAppListPageRequestBean
import cn.cylatix.move.customer.bean.OrderCancelResultBean
import cn.cylatix.move.customer.bean.OrderInfo
import cn.cylatix.move.customer.dialog.DialogHelper
import cn.cylatix.move.customer.dialog.OnCommonDialogListener
import cn.cylatix.move.customer.net.AppNetHelper2
import cn.cylatix.move.customer.net.ResultCallback
import cn.cylatix.move.customer.umeng.UMHelper
import cn.cylatix.move.customer.utils.DeviceInfoHelper
import cn.cylatix.move.customer.utils.ILog
import cn.cylatix.move.customer.utils.ToastHelper
import cn.cylatix.move.customer.view.BaseEmptyView
import cn.cylatix.move.customer.view.BaseFooterView

import kotlinx.android.synthetic.main.activity_third_platform_auto_order.*

class ThirdPlatformAutoOrderActivity : BaseKotlinActivity() {

    // Created in initViews; every other use goes through safe calls, so nothing happens if it is
    // still null.
    var adapter: ThirdPlatformAutoOrderItemAdapter? = null
    // Handed to the adapter at construction; the activity changes its content only through the
    // adapter's setNewData and addData.
    private val list = ArrayList<OrderInfo>()

    // One request object reused by every getData call, so pageNo persists between load-more
    // requests and is reset to 1 on refresh.
    private val expressOrderAppListPageBean = ExpressOrderAppListPageBean()
    // Set only when a load-more request starts and cleared when it succeeds or fails; the poll
    // handler reads it so an auto refresh does not reset paging mid-load.
    private var isLoadingMore = false

    override fun getLayoutResID(): Int {
        return R.layout.activity_third_platform_auto_order
    }

    override fun initTitle() {
        commonTitleView.setRightBtnText("设置")
        commonTitleView.onCommonTitleViewListener = object : OnCommonTitleViewListener() {
            override fun onLeftBtnClick() {
                finish()
            }

            override fun onRightBtnClick() {
                // The right title button opens the settings screen.
                startActivity(
                    Intent(
                        context,
                        ThirdPlatformAutoOrderSettingActivity::class.java
                    )
                )
            }
        }
    }

    override fun initViews() {
        adapter = ThirdPlatformAutoOrderItemAdapter(context!!, list)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        addEmptyView()

        adapter?.onThirdPlatformAutoOrderItemAdapterClickListener = object :
            OnThirdPlatformAutoOrderItemAdapterClickListener() {
            override fun onSendOrderBtnClick(it: OrderInfo, position: Int) {
                //发单
                sendOrder(it, position)
            }

            override fun onCancelOrderBtnClick(it: OrderInfo, position: Int) {
                //取消发单
                cancelOrder(it, position)
            }

            override fun onDetailPriceClick(it: OrderInfo, position: Int) {
                //选中价格明细
                toSeePriceDetail(it, position)
            }

            override fun onItemClick(it: OrderInfo, position: Int) {
            }

        }

        // Load-more passes isRefresh = false, so getData advances pageNo and appends the result.
        adapter?.setOnLoadMoreListener({
            ILog.e("====================================底部上滑时刷新")
            getData(false, false)
        }, recyclerView)

        // Pull-to-refresh reloads page 1 and, with isAutoFresh = false, also shows the loading
        // dialog.
        swipeRefreshLayout.setOnRefreshListener {
            ILog.e("====================================刷新.刷新")
            getData(true, false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // First load of page 1, shown with the loading dialog.
        getData(true, false)
        UMHelper.umEventForThirdPlatformAutoOrder(this)
    }

    override fun onPause() {
        super.onPause()
        stopTimer()
    }

    override fun onResume() {
        super.onResume()
        startTimer()
    }

    /**
     * 取消订单
     */
    private fun cancelOrder(info: OrderInfo, position: Int) {
        // Nothing is sent unless the right button ("是") of the confirmation dialog is pressed.
        DialogHelper.showThirdPlatformOrderOperateDialog(this, "是否取消发单？", "否", "是",
            object : OnCommonDialogListener() {
                override fun onRightBtnClick() {
                    AppNetHelper2.getInstance()
                        .expressOrderCancel(info.orderNo, object :
                            ResultCallback<OrderCancelResultBean>() {
                            override fun onStart() {
                                LoadingDialogHelper.getInstance().showLoading(context!!)
                            }

                            override fun onFail(
                                code: Int,
                                errorMsg: String,
                                bean: OrderCancelResultBean?
                            ) {
                                LoadingDialogHelper.getInstance().hideLoading()
                                ToastHelper.showToastCustom(
                                    context,
                                    if (errorMsg.isEmpty()) "取消失败" else errorMsg
                                )
                            }

                            override fun onSuccess(bean: OrderCancelResultBean?) {
                                LoadingDialogHelper.getInstance().hideLoading()
                                ToastHelper.showToastCustom(context, "取消成功")
                                // Reloads page 1 so the list shows the server's state after the
                                // cancel.
                                getData(true, false)
                            }
                        })
                }
            })
    }

    /**
     * 发单
     */
    private fun sendOrder(info: OrderInfo, position: Int) {
        // Unlike cancel, sending has no confirmation step; the prepaid request goes out at once.
        AppNetHelper2.getInstance().starOrderPrePaid(info.orderNo, object : ResultCallback<Any>() {
            override fun onStart() {
                LoadingDialogHelper.getInstance().showLoading(context)
            }

            override fun onFail(code: Int, errorMsg: String, o: Any?) {
                LoadingDialogHelper.getInstance().hideLoading()
                // Error code 2403 gets its own dialog that offers a way to the recharge screen;
                // any other failure shows the server message, or a default text when that message
                // is empty.
                if (code != 2403) {
                    ToastHelper.showToastCustom(
                        context,
                        if (errorMsg.isEmpty()) "发单失败" else errorMsg
                    )
                } else {
                    DialogHelper.showThirdPlatformOrderOperateDialog(
                        context!!,
                        "您的余额不足，无法发单！",
                        "取消",
                        "去充值",
                        object : OnCommonDialogListener() {
                            override fun onRightBtnClick() {
                                val intent = Intent(context, RechargeActivity::class.java)
                                startActivity(intent)
                            }
                        }
                    )
                }
            }

            override fun onSuccess(o: Any?) {
                LoadingDialogHelper.getInstance().hideLoading()
                ToastHelper.showToastCustom(context, "发单成功")
                // As with cancel, a successful send reloads page 1.
                getData(true, false)
            }
        })
    }

    /**
     * 选中价格明细
     */
    private fun toSeePriceDetail(info: OrderInfo, position: Int) {
        // Asks the server for the computed price of this order and shows it in the price-detail
        // dialog.
        AppNetHelper2.getInstance()
            .queryStarOrderCalculatePrice(info.orderNo, object : ResultCallback<OrderInfo>() {
                override fun onStart() {
                    LoadingDialogHelper.getInstance().showLoading(context)
                }

                override fun onFail(code: Int, errorMsg: String, orderInfo: OrderInfo?) {
                    ToastHelper.showToastCustom(
                        context,
                        if (errorMsg.isEmpty()) "查看价格明细失败" else errorMsg
                    )
                    LoadingDialogHelper.getInstance().hideLoading()
                }

                override fun onSuccess(orderInfo: OrderInfo?) {
                    LoadingDialogHelper.getInstance().hideLoading()
                    // A successful call with a null body only hides the loading dialog; no dialog
                    // is shown.
                    if (orderInfo == null) {
                        return
                    }
                    DialogHelper.showTotalPriceDetailDialog(
                        context,
                        orderInfo,
                        1
                    )
                }
            })
    }

    /**
     * 获取网络数据
     */
    fun getData(isRefresh: Boolean, isAutoFresh: Boolean) {
        // Every call requests the same status and source filter. Only pageNo depends on the kind
        // of call: a refresh sets it to 1, and a load-more adds one before sending.
        expressOrderAppListPageBean.expressStatus = "WAIT_PAY"
        if (isRefresh) {
            expressOrderAppListPageBean.pageNo = 1
        } else {
            expressOrderAppListPageBean.pageNo++
            isLoadingMore = true
        }
        // Fixed page size of 100, which isLoadMore also uses to decide whether more pages remain.
        expressOrderAppListPageBean.pageSize = 100
        expressOrderAppListPageBean.sourceOrderSpecial = 2

        AppNetHelper2.getInstance().getExpressOrderAppListPage(
            expressOrderAppListPageBean,
            object : ResultCallback<ExpressOrderAppListPageRequestBean>() {
                override fun onStart() {
                    // Polling calls pass isAutoFresh = true, so background refreshes never show a
                    // blocking dialog.
                    if (!isAutoFresh) {
                        LoadingDialogHelper.getInstance().showLoading(context)
                    }
                }

                override fun onFail(
                    code: Int,
                    errorMsg: String,
                    bean: ExpressOrderAppListPageRequestBean?
                ) {
                    // The swipe spinner and loading dialog are cleared on both outcomes, whichever
                    // one started.
                    swipeRefreshLayout.isRefreshing = false
                    LoadingDialogHelper.getInstance().hideLoading()
                    if (!isRefresh) {
                        isLoadingMore = false
                        // Rolls back the increment so a retry asks for the same page. Example:
                        // pageNo 1 becomes 2 before the request; after the failure it returns to
                        // 1, and the next load-more asks for 2 again.
                        expressOrderAppListPageBean.pageNo--
                        adapter?.loadMoreFail()
                    }
                    ToastHelper.showToastCustom(context, errorMsg)
                }

                override fun onSuccess(bean: ExpressOrderAppListPageRequestBean?) {
                    swipeRefreshLayout.isRefreshing = false
                    LoadingDialogHelper.getInstance().hideLoading()
                    if (!isRefresh) {
                        isLoadingMore = false
                    }
                    // On a null body the loading indicators are cleared, but the list and the
                    // adapter's load-more state stay unchanged.
                    if (bean == null) {
                        return
                    }
                    // A refresh replaces the whole list and a load-more appends.
                    if (isRefresh) {
                        adapter?.setNewData(bean.list)
                    } else {
                        adapter?.addData(bean.list)
                    }
                    isLoadMore(bean)
                }

            })
    }

    // Treats the result as complete only when total exceeds the rows covered so far (pageNo ×
    // pageSize). Example with total 250: page 2 gives 250 > 200, so loadMoreComplete keeps paging
    // open; page 3 gives 250 > 300 false, so loadMoreEnd. With total 100 on page 1, 100 > 100 is
    // false, so it ends at once.
    fun isLoadMore(bean: ExpressOrderAppListPageRequestBean) {
        if (bean.total > (expressOrderAppListPageBean.pageNo) * expressOrderAppListPageBean.pageSize) {
            adapter?.loadMoreComplete()
        } else {
            adapter?.loadMoreEnd()
        }
    }

    // Builds the placeholder shown when the adapter has no rows and adds a footer view.
    private fun addEmptyView() {
        val emptyView = BaseEmptyView(context!!)
        emptyView.setEmptyIcon(R.mipmap.icon_empty_ongoing)
        emptyView.setEmptyText("暂无订单！")
        if (emptyView.layoutParams == null) {
            emptyView.layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        // Height is the full screen height in pixels minus 44 dp converted by dip2px. Layout
        // params are set just above when missing, so this assignment has params to write to.
        emptyView.layoutParams.height = context!!.resources.displayMetrics.heightPixels - DeviceInfoHelper.dip2px(context, 44f)
        adapter?.setEmptyView(emptyView)
        adapter?.addFooterView(BaseFooterView(context!!))
    }

    // Message code that marks poll ticks, so removeMessages cancels only these.
    private val timerWhats = 2021
    // Poll period in milliseconds.
    private val timerInterval: Long = 5000
    // Polling loop. Each message re-arms the timer before fetching, so a refresh every 5 s keeps
    // going until stopTimer() removes the pending message. A tick is skipped while a load-more is
    // under way. Auto refreshes pass isAutoFresh = true, so no loading dialog is shown.
    private val mHandler = Handler(Looper.getMainLooper()) { msg: Message ->
        if (msg.what == timerWhats) {
            startTimer()
            if (!isLoadingMore) {
                getData(true, true)
            }
        }
        // Returning true marks the message as handled.
        true
    }

    /**
     * 触摸时暂停轮询，手指抬起后重新开始
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Any action other than ACTION_UP, including ACTION_CANCEL, stops polling. Only a finger
        // lift restarts it with a fresh 5 s delay, so a cancelled gesture leaves polling stopped
        // until resume, regained focus or the next lift.
        if (ev.action == MotionEvent.ACTION_UP) {
            startTimer()
        } else {
            stopTimer()
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun startTimer() {
        // 开启界面刷新定时器，每隔5S刷新一次
        mHandler.removeMessages(timerWhats)
        mHandler.sendEmptyMessageDelayed(timerWhats, timerInterval)
    }

    /**
     * 暂停轮询
     */
    private fun stopTimer() {
        // Drops only the pending poll tick; a request already in flight still finishes and updates
        // the list.
        mHandler.removeMessages(timerWhats)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Losing window focus pauses polling and regaining it restarts it. Together with onPause
        // and onResume, this keeps polling running only while the screen is in front and focused.
        if (hasFocus) {
            startTimer()
        } else {
            stopTimer()
        }
    }

}
