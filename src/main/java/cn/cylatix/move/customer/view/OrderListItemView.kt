/*
 * Shows one status-filtered, paged list of orders loaded through AppNetHelper2.orderList, using a
 * request bean whose status, page and time range this view keeps in step with its own pageNo and
 * date fields. initViews sets up the request (defaulting to the last seven days), the refresh
 * layout, the adapter and its item callbacks. refreshData and loadMoreData both lead into getData,
 * which replaces or appends adapter data and then sets the load-more state and the empty view.
 * Date changes, cancellations, timer ends and order-status broadcasts all end in refreshData. The
 * broadcast receiver is registered only while the view is attached to a window.
 */
package cn.cylatix.move.customer.view

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.activity.PaymentActivity
import cn.cylatix.move.customer.activity.SameCityPlaceOrderDetailActivity
import cn.cylatix.move.customer.adapter.HistoricalOrdersSameCityAdapter
import cn.cylatix.move.customer.base.BaseKotlinRelativeLayout
import cn.cylatix.move.customer.base.LoadingDialogHelper
import cn.cylatix.move.customer.bean.ExpressOrderAppListPageBean
import cn.cylatix.move.customer.bean.ExpressOrderAppListPageRequestBean
import cn.cylatix.move.customer.bean.OrderCreationType
import cn.cylatix.move.customer.bean.OrderInfo
import cn.cylatix.move.customer.bean.OrderStatus
import cn.cylatix.move.customer.broadcast.AppBroadcastReceiver
import cn.cylatix.move.customer.broadcast.OnAppBroadcastReceiverListener
import cn.cylatix.move.customer.dialog.DialogHelper
import cn.cylatix.move.customer.listener.CopyOrderListener
import cn.cylatix.move.customer.listener.OnCancelOrderListener
import cn.cylatix.move.customer.listener.OnDatePeriodViewListener
import cn.cylatix.move.customer.listener.OnHistoricalOrdersSameCityAdapterListener
import cn.cylatix.move.customer.listener.OnOrdersGetForOnGoingOrdersListener
import cn.cylatix.move.customer.net.AppNetHelper2
import cn.cylatix.move.customer.net.ResultCallback
import cn.cylatix.move.customer.order.CopyOrderHelper
import cn.cylatix.move.customer.order.OrderCancelHelper
import cn.cylatix.move.customer.order.view.OnTipsResultListener
import cn.cylatix.move.customer.utils.ClickLimitHelper
import cn.cylatix.move.customer.utils.ToastHelper
import cn.cylatix.move.customer.utils.WxShareUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import util.DateUtils

class OrderListItemView : BaseKotlinRelativeLayout {
    /**
     * Status filter for this list; it stays null when the view is built from XML attributes, and
     * the request is then sent with a null expressStatus.
     */
    private var status: String? = null
    private var historicalOrdersAdapter: HistoricalOrdersSameCityAdapter? = null
    /**
     * Only the three-argument constructor sets this; it receives ongoingCount after each refresh
     * of the under-way list.
     */
    private var onOrdersGetForOnGoingOrdersListener: OnOrdersGetForOnGoingOrdersListener? = null

    private var appBroadcastReceiver: AppBroadcastReceiver? = null

    /**
     * The request sent on every load; its status, page, page size and time strings are changed in
     * place rather than rebuilt.
     */
    private var expressOrderAppListPageBean:ExpressOrderAppListPageBean = ExpressOrderAppListPageBean()

    //一页显示信息条
    private var pageNo = 1
    /**
     * Used both as the request page size and in isLoadMore, where pageNo * pageSize is compared
     * with the server total.
     */
    private val pageSize = 10
    /**
     * Query range bounds in milliseconds; they are 0 only before setWeekPeriod runs, and setTime
     * refuses 0.
     */
    var startDateTimeStamp: Long = 0
    var endDateTimeStamp: Long = 0

    /**
     * Main-looper handler used to delay the refresh after an item's timer ends.
     */
    private val mHandler: Handler = Handler(Looper.getMainLooper())

    constructor(context: Context, status: String?, onOrdersGetForOnGoingOrdersListener: OnOrdersGetForOnGoingOrdersListener?) : super(
        context
    ) {
        this.status = status
        this.onOrdersGetForOnGoingOrdersListener = onOrdersGetForOnGoingOrdersListener
        init()
    }

    constructor(context: Context, status: String?) : super(context) {
        this.status = status
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }


    override fun initViews() {
        findViewById<DatePeriodView>(R.id.datePeriodView).visibility = View.GONE
        findViewById<View>(R.id.emptyItemView).visibility = View.GONE
        findViewById<LinearLayoutCompat>(R.id.dataCountView).visibility = View.GONE
        findViewById<View>(R.id.dividerView).visibility = View.GONE

        expressOrderAppListPageBean.expressStatus = status
        expressOrderAppListPageBean.pageNo = 1
        expressOrderAppListPageBean.pageSize = pageSize
        //默认设置一周数据
        setWeekPeriod()

        // Only the under-way list sets sourceOrderSpecial; this match ignores case, while the
        // status checks in getData and showEmptyView use ==.
        if (status.equals(OrderStatus.Status_UnderWay.status, ignoreCase = true)) { //进行中
            expressOrderAppListPageBean.sourceOrderSpecial = 1
        }

        //初始化刷新框架
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).u(false)
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
            .x { refreshData() }

        //初始化RecyclerView
        historicalOrdersAdapter = HistoricalOrdersSameCityAdapter(context, ArrayList<OrderInfo>())
        findViewById<RecyclerView>(R.id.recyclerView).run {
            layoutManager = LinearLayoutManager(this@OrderListItemView.context)
            adapter = historicalOrdersAdapter
        }

        //加载更多监听
        historicalOrdersAdapter?.setOnLoadMoreListener({ loadMoreData() }, findViewById(R.id.recyclerView))

        //设置条目点击监听
        historicalOrdersAdapter?.setOnHistoricalOrdersSameCityAdapterListener(object: OnHistoricalOrdersSameCityAdapterListener<OrderInfo>() {
            override fun onItemClick(it: OrderInfo, position: Int) {
                onAdapterItemClick(it)
            }

            override fun onPayBtnClick(it: OrderInfo, position: Int) {
                onPayBtnClicked(it)
            }

            override fun onCancel(it: OrderInfo, position: Int) {
                cancelOrder(it)
            }

            override fun onCopyOrder(it: OrderInfo, position: Int) {
                // Copying runs only for completed, canceled or refunded orders; any other status
                // does nothing.
                if (it.expressStatus == OrderStatus.Status_Completed.status
                    || it.expressStatus == OrderStatus.Status_Canceled.status
                    || it.expressStatus == OrderStatus.Status_Refunded.status) {
                    CopyOrderHelper.copy(
                        context = context,
                        orderNo = it.orderNo,listener = object : CopyOrderListener() {

                        }
                    )
                }
            }

            override fun onTimerEnd(it: OrderInfo, position: Int) {
                // Waits 200 ms on the main looper and then reloads from page 1, so the refresh
                // runs after the current adapter callback has returned.
                mHandler.postDelayed({
                    //刷新列表
                    refreshData()
                },200)
            }

            override fun onShare(it: OrderInfo, position: Int) {
                WxShareUtils.shareMiniPro(context, it.orderNo)
            }

        })

    }

    /**
     * Both cancel outcomes lead to the same full reload.
     */
    private fun cancelOrder(it: OrderInfo) {
        OrderCancelHelper.cancelOrder(context, it, object : OnCancelOrderListener() {

            // This reloads from page 1 through refreshData, which resets pageNo and the bean's
            // pageNo.
            override fun onCancelOrderSuccess() {
                //刷新列表
                refreshData()
            }

            override fun onNeedToFreshDataList() {
                //刷新列表
                refreshData()
            }

        })
    }

    /**
     * A second attach while a receiver exists does nothing, so at most one receiver is registered
     * per view.
     */
    private fun registerBroadcast() {
        if (appBroadcastReceiver != null) {
            return
        }
        appBroadcastReceiver = AppBroadcastReceiver()
        appBroadcastReceiver?.register()
        appBroadcastReceiver?.setOnAppBroadcastReceiverListener(object : OnAppBroadcastReceiverListener() {

            // Any order-status message reloads the first page and discards the pages already
            // loaded.
            override fun onWebSocketDataAboutOrderStatusReceive() {
                //刷新列表
                refreshData()
            }

        })
    }

    /**
     * 设置本周的查询周期：
     */
    private fun setWeekPeriod() {
        // Works in seconds: now minus 518400 s (6 days) is moved to that day's start, and today is
        // moved to its end, giving a seven-day window; both bounds are then scaled to milliseconds
        // and sent as decimal strings.
        val now = System.currentTimeMillis() / 1000
        val week = (DateUtils.dayStartSeconds(now - 24*60*60*6)*1000)
        val todayEnd = (DateUtils.dayEndSeconds(now)*1000)
        this.startDateTimeStamp = week
        this.endDateTimeStamp = todayEnd
        expressOrderAppListPageBean.beginTimeStr = startDateTimeStamp.toString()
        expressOrderAppListPageBean.endTimeStr = endDateTimeStamp.toString()
    }

    /**
     * 移除广播
     */
    private fun unRegisterBroadcast() {
        // Setting the field to null lets registerBroadcast create and register a new receiver on
        // the next attach.
        if (appBroadcastReceiver==null){
            return;
        }
        appBroadcastReceiver?.unRegister()
        appBroadcastReceiver = null
    }

    /**
     * Resets both the local page counter and the request's page, then reloads with the loading
     * dialog shown.
     */
    fun refreshData(){
        pageNo = 1
        expressOrderAppListPageBean.pageNo = 1
        getData(true)
    }

    /**
     * Returns the range to the default seven days and reloads.
     */
    fun restoreWeekPeriodData() {
        setWeekPeriod()
        refreshData()
    }

    fun setTime( startDateTimeStamp: Long, endDateTimeStamp:Long){
        // A zero bound leaves both the range and the list unchanged.
        if (0L == startDateTimeStamp || 0L == endDateTimeStamp){
            return
        }
        this.startDateTimeStamp = startDateTimeStamp
        this.endDateTimeStamp = endDateTimeStamp
        expressOrderAppListPageBean.beginTimeStr = startDateTimeStamp.toString()
        expressOrderAppListPageBean.endTimeStr = endDateTimeStamp.toString()
        refreshData()
    }

    fun showDateSelect(){
        // The dialog opens at the current range; its selection goes through setTime, so a zero
        // bound is ignored there, and isLimited is not used.
        DialogHelper.showDateStartAndEndDialog(
            mContext,
            startDateTimeStamp,
            endDateTimeStamp,
            object : OnDatePeriodViewListener() {
                override fun onDatePeriodSelected(
                    startDate: Long,
                    endDate: Long,
                    isLimited: Boolean
                ) {
                    setTime(startDate, endDate)
                }
            })
    }

    /**
     * 获取数据
     */
    private fun getData(isFreshData: Boolean) {
        // isFreshData true shows a loading dialog and replaces the adapter data; false appends a
        // page. The request uses whatever pageNo the caller placed in the bean.
        AppNetHelper2.getInstance()
            .orderList(expressOrderAppListPageBean,object:ResultCallback<ExpressOrderAppListPageRequestBean>(){

                override fun onStart() {
                    if (isFreshData) {
                        LoadingDialogHelper.getInstance().showLoading(context)
                    }
                }

                override fun onSuccess(bean: ExpressOrderAppListPageRequestBean?) {
                    LoadingDialogHelper.getInstance().hideLoading()
                    this@OrderListItemView.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
                            .n(true)
                    // A null body stops here after the dialog is hidden, so the list, count,
                    // load-more state and empty view stay as they were.
                    if(null == bean){
                        return
                    }
                    if (isFreshData) {
                        // The under-way list reads expressOrderDTOList and reports ongoingCount,
                        // and other statuses read list; appended pages always read list.
                        if (status== OrderStatus.Status_UnderWay.status ){//进行中
                            historicalOrdersAdapter?.setNewData(bean.expressOrderDTOList)
                            onOrdersGetForOnGoingOrdersListener?.onGet(bean.ongoingCount)
                        }else{
                            historicalOrdersAdapter?.setNewData(bean.list)
                        }
                    } else {
                        // pageNo advances only after a load-more succeeds, so it counts the pages
                        // actually shown; loadMoreData had already requested pageNo + 1.
                        pageNo++
                        historicalOrdersAdapter?.addData(bean.list)
                    }

                    findViewById<TextView>(R.id.totalCountTextView).text = bean.total.toString()
                    isLoadMore(bean)
                    showEmptyView()

                }

                override fun onFail(
                        code: Int,
                        errorMsg: String,
                        bean: ExpressOrderAppListPageRequestBean?
                ) {
                    LoadingDialogHelper.getInstance().hideLoading()
                    this@OrderListItemView.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
                            .n(false)
                    // A failed load-more leaves pageNo unchanged, so the next load-more asks for
                    // the same page again.
                    if (!isFreshData) {
                        historicalOrdersAdapter?.loadMoreFail()
                    }
                    // The error toast appears only when nothing is listed, so a failure over
                    // existing rows shows no message.
                    if ( isDataEmpty()) {
                        ToastHelper.showToastCustom(context, errorMsg)
                    }
                    showEmptyView()

                }
        });

    }

    /**
     * 数据加载完后，是否有加载更多
     *
     * @param result
     */
    internal fun isLoadMore(result: ExpressOrderAppListPageRequestBean) {
        // Example with total 25 and pageSize 10: at pageNo 1 or 2, 25 > 10 and 25 > 20 are true,
        // so more can load; at pageNo 3, 25 > 30 is false and loading ends.
        if (result.total > pageNo * pageSize) {
            historicalOrdersAdapter!!.loadMoreComplete()
        } else {
            historicalOrdersAdapter!!.loadMoreEnd()
        }
    }

    /**
     * 是否数据为空
     *
     * @return
     */
    internal fun isDataEmpty(): Boolean {
        // With no adapter yet, the list counts as not empty.
        if (historicalOrdersAdapter == null) {
            return false
        }
        return ((historicalOrdersAdapter!!.data == null)
                 || historicalOrdersAdapter!!.data.isEmpty()
        )
    }


    /**
     * 加载更多数据
     *
     */
    private fun loadMoreData() {
        expressOrderAppListPageBean.pageNo =pageNo +1
        getData(false)
    }


    /**
     * adapter item点击
     *
     * @param listBean
     */
    private fun onAdapterItemClick(listBean: OrderInfo) {
        // Opens nothing when ClickLimitHelper.valid returns false for these arguments.
        if (!ClickLimitHelper.valid(10210,1500)
        ){
            return
        }
        context.startActivity(
            Intent(context, SameCityPlaceOrderDetailActivity::class.java)
                .putExtra("orderNo", listBean.orderNo)
        )
    }

    /**
     * 支付按钮点击
     *
     * @param listBean
     */
    private fun onPayBtnClicked(listBean: OrderInfo) {
        // Unpaid orders go straight to payment; camera orders pay totalPrePayFee and add from = 1,
        // and all others pay payTotalFee.
        if (listBean.expressStatus == OrderStatus.Status_WaitPay.status) {
            val orderCreationType = listBean.orderCreationType
            val intent = Intent(context, PaymentActivity::class.java)
            intent.putExtra("type","orders")
            intent.putExtra("timeRemaining", listBean.timeRemaining)
            intent.putExtra("orderNo", listBean.orderNo)
            intent.putExtra("userCouponNo", listBean.userCouponNo)
            if (orderCreationType == OrderCreationType.CameraOrder.type) {
                intent.putExtra("tradeAmount", listBean.totalPrePayFee)
                intent.putExtra("from", 1)
            } else {
                intent.putExtra("tradeAmount", listBean.payTotalFee)
            }
            context?.startActivity(intent)
        } else if ((listBean.expressStatus == OrderStatus.Status_WaitTake.status
                    || listBean.expressStatus == OrderStatus.Status_WaitPickUp.status
                    || listBean.expressStatus == OrderStatus.Status_Picking.status
                    || listBean.expressStatus == OrderStatus.Status_Distributtion.status)
        ) {
            // The four in-progress statuses open a tip picker instead, and the chosen amount is
            // paid with type tips; any other status does nothing.
            DialogHelper.showTipSelectDialog(context, false, object : OnTipsResultListener {
                override fun onResult(newTips: String) {
                    val intent = Intent(context, PaymentActivity::class.java)
                    intent.putExtra("type", "tips")
                    intent.putExtra("tradeAmount", newTips)
                    intent.putExtra("orderNo", listBean.orderNo)
                    context?.startActivity(intent)
                }
            })
        }
    }

    /**
     * 如果数据为空，则显示Empty
     */
    internal fun showEmptyView() {
        if (isDataEmpty()) {
            findViewById<OrderEmptyView>(R.id.orderEmptyView).visibility = View.VISIBLE
            // Only the Completed list shows the second empty item.
            findViewById<View>(R.id.emptyItemView2).visibility =
                if (status == OrderStatus.Status_Completed.status) View.VISIBLE else View.GONE
            historicalOrdersAdapter?.setNewData(null)
            // Only three statuses set their own empty text; any other status keeps the text the
            // empty view already has.
            if (status == OrderStatus.Status_UnderWay.status) {
                findViewById<OrderEmptyView>(R.id.orderEmptyView)
                        .setEmptyText("暂无进行中订单，现在去下单！")
            } else if (status == OrderStatus.Status_Completed.status) {
                findViewById<OrderEmptyView>(R.id.orderEmptyView)
                        .setEmptyText("暂无已完成订单，现在去下单！")
            } else if (status == OrderStatus.Status_Canceled.status) {
                findViewById<OrderEmptyView>(R.id.orderEmptyView)
                        .setEmptyText("暂无已取消订单，现在去下单！")
            }
        } else {
            findViewById<OrderEmptyView>(R.id.orderEmptyView).visibility = View.GONE
        }
    }

    override fun getLayoutViewId(): Int =
        R.layout.order_list_item_view

    /**
     * Registration follows window attachment, so a view that is detached and attached again
     * registers again.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        registerBroadcast()
    }

    override fun onDetachedFromWindow() {
        // Unregisters before the superclass handles the detach.
        unRegisterBroadcast()
        super.onDetachedFromWindow()
    }
}
