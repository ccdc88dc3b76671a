/*
 * Shows one same-city order in a map view and a sliding content panel, and keeps both current
 * while a courier is active. getData fetches the order by the orderNo extra into detailBean. On
 * success it rebinds the map and, unless the panel is being dragged, calls refreshData, which
 * rebinds the panel and calls getWorkLocation. startGetWorkLocationRegularly and mHandler form a
 * polling loop that re-runs getData every 3 or 10 seconds for active delivery statuses. Panel
 * callbacks drive paying, cancelling, copying, sharing and courier actions, several of which
 * re-fetch the order, and pageDestroy stops new work once the page is leaving.
 */
package cn.cylatix.move.customer.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.BaseKotlinActivity
import cn.cylatix.move.customer.base.LoadingDialogHelper
import cn.cylatix.move.customer.bean.ExpressOrderQueryWorkerLocationRequestBean
import cn.cylatix.move.customer.bean.OrderCreationType
import cn.cylatix.move.customer.bean.OrderInfo
import cn.cylatix.move.customer.bean.OrderStatus
import cn.cylatix.move.customer.bean.OrderTimeline
import cn.cylatix.move.customer.broadcast.AppBroadcastReceiver
import cn.cylatix.move.customer.broadcast.OnAppBroadcastReceiverListener
import cn.cylatix.move.customer.dialog.DialogHelper
import cn.cylatix.move.customer.dialog.OnCommonDialogListener
import cn.cylatix.move.customer.listener.CopyOrderListener
import cn.cylatix.move.customer.listener.OnCancelOrderListener
import cn.cylatix.move.customer.listener.OnSameCityOrderPanelViewListener
import cn.cylatix.move.customer.map.OnCommonMapViewListener
import cn.cylatix.move.customer.map.SameCityPlaceOrderDetailMapView
import cn.cylatix.move.customer.net.AppNetHelper2
import cn.cylatix.move.customer.net.ResultCallback
import cn.cylatix.move.customer.order.CopyOrderHelper
import cn.cylatix.move.customer.order.OrderCancelHelper
import cn.cylatix.move.customer.utils.ClickLimitHelper
import cn.cylatix.move.customer.utils.ILog
import cn.cylatix.move.customer.utils.PageEnterHelper
import cn.cylatix.move.customer.utils.TempCacheHelper
import cn.cylatix.move.customer.utils.ToastHelper
import cn.cylatix.move.customer.utils.Util
import cn.cylatix.move.customer.utils.WxShareUtils
import cn.cylatix.move.customer.view.SameCityPlaceOrderDetailContentView

class SameCityPlaceOrderDetailActivity : BaseKotlinActivity() {

    /**
     * Exposed to Java as a plain public field. It stays null until the first successful fetch.
     * Actions that read it either return early while it is null or hand it to a helper as it is.
     */
    @JvmField
    var detailBean: OrderInfo? = null
    private var orderNo: String? = null

    /**
     * True while the user drags the content panel. During that time a successful getData updates
     * only the map and skips refreshData, so the panel is not rebound mid-drag. update() clears
     * it.
     */
    var isMove = false
    /**
     * Set by finish, onBackPressed or onDestroy. getData, refreshData and
     * startGetWorkLocationRegularly check it, so no new fetch or poll starts once the page is
     * leaving.
     */
    private var pageDestroy = false
    /**
     * Assigned in the init block at the end of the class, which runs after the fields above are
     * initialized. It carries the poll message and the delayed refresh from onFreshData.
     */
    private val mHandler: Handler
    private val appBroadcastReceiver = AppBroadcastReceiver()
    private val workLocationWhat = 10123
    override fun getLayoutResID(): Int {
        return R.layout.activity_same_city_place_order_detail
    }

    override fun getIntentData() {
        orderNo = intent.getStringExtra("orderNo")
    }

    override fun initListeners() {
        val sameCityPlaceOrderDetailMapView = findViewById<SameCityPlaceOrderDetailMapView>(R.id.sameCityPlaceOrderDetailMapView)
        // Camera movement cancels any pending poll, and the end of movement re-arms the timer from
        // scratch. A gesture therefore pushes the next refresh back by a full interval.
        sameCityPlaceOrderDetailMapView.setOnCommonMapViewListener(object : OnCommonMapViewListener() {
            override fun onCameraChange() {
                stopGetWorkLocation()
            }

            override fun onCameraChangeFinish() {
                startGetWorkLocationRegularly()
            }

        })
        val sameCityPlaceOrderDetailContentView = findViewById<SameCityPlaceOrderDetailContentView>(R.id.sameCityPlaceOrderDetailContentView)
        sameCityPlaceOrderDetailContentView.setOnSameCityOrderPanelViewListener(object : OnSameCityOrderPanelViewListener() {
            override fun onContactCustomService() {
                contactCustomService()
            }

            override fun onFreshData() {
                // Waits 500 ms, then re-fetches with the loading dialog.
                mHandler.postDelayed({ getData(true) }, 500)
            }

            override fun onSlideMove(move: Boolean) {
                isMove = move
                // When a drag ends, refreshData binds whatever detailBean was fetched while isMove
                // held back the panel.
                if (!move) {
                    refreshData()
                }
            }

            override fun onRecharge() {
                //防止重复点击
                if (!ClickLimitHelper.valid(3263, 1200)) {
                    return
                }
                startActivity(Intent(context, RechargeActivity::class.java))
            }

            override fun onSureToPay() {
                //防止重复点击
                if (!ClickLimitHelper.valid(3266, 1200)) {
                    return
                }
                // startToPay repeats the click check with a different key and a 1000 ms window.
                startToPay()
            }

            override fun onCancelOrder() {
                cancelOrder()
            }

            override fun onCopyOrder() {
                //防止重复点击
                if (!ClickLimitHelper.valid(3236, 1200)) {
                    return
                }
                copyOrder()
            }

            override fun onLookTimeLine() {
                if (detailBean == null) {
                    return
                }
                DialogHelper.showOrderTimelineTraceDialog(context, OrderTimeline.getOrderTimelines(detailBean))
            }

            override fun onShare() {
                //防止重复点击
                if (!ClickLimitHelper.valid(5263, 1200)) {
                    return
                }
                ILog.e("http_message==========分享=====")
                // Inside run the receiver is the OrderInfo, so orderNo here is detailBean's own
                // orderNo, not the activity field. It falls back to an empty string when null.
                detailBean?.run { WxShareUtils.shareMiniPro(context, orderNo ?: "") }
            }

            override fun onContactCourier() {
                contactCourier()
            }

            override fun onBlockCourier() {
                blockCourier()
            }

            override fun onCourierMapLocationFresh() {
                //防止重复点击
                if (!ClickLimitHelper.valid(14526, 1200)) {
                    return
                }
                // A manual refresh passes true, which shows the loading dialog and a toast on
                // failure.
                getWorkLocation(true)
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<SameCityPlaceOrderDetailMapView>(R.id.sameCityPlaceOrderDetailMapView).onCreate(savedInstanceState)
        // The first fetch shows the loading dialog. After that, the broadcast receiver lets pushed
        // order-status changes trigger silent fetches.
        getData(true)
        registerBroadcast()
    }

    /**
     * showToast controls both the loading dialog at start and the failure toast; polls and
     * broadcasts pass false. Nothing is sent without an orderNo or after pageDestroy is set.
     */
    fun getData(showToast: Boolean) {
        if (pageDestroy) {
            return
        }
        if (TextUtils.isEmpty(orderNo)) {
            return
        }
        AppNetHelper2.getInstance().getOrderDetail(orderNo, object : ResultCallback<OrderInfo>() {
            /**
             * 开始发起网络请求
             */
            override fun onStart() {
                if (showToast) {
                    LoadingDialogHelper.getInstance().showLoading(context)
                }
            }

            /**
             * 网络请求成功
             */
            override fun onSuccess(data: OrderInfo?) {
                LoadingDialogHelper.getInstance().hideLoading()
                detailBean = data
                // The map is rebound on every success, even mid-drag; only the panel waits for
                // isMove to clear.
                findViewById<SameCityPlaceOrderDetailMapView>(R.id.sameCityPlaceOrderDetailMapView).setData(detailBean)
                if (isMove) {
                    return
                }
                refreshData()
            }

            /**
             * 网络请求失败
             */
            override fun onFail(code: Int, msg: String, data: OrderInfo?) {
                LoadingDialogHelper.getInstance().hideLoading()
                if (showToast) {
                    ToastHelper.showToastCustom(context, msg)
                }
            }
        })
    }

    /**
     * The panel is rebound first, then getWorkLocation either fetches the courier now or only
     * schedules the next poll, depending on the order status.
     */
    fun refreshData() {
        if (pageDestroy) {
            return
        }
        update()
        getWorkLocation(false)
    }

    fun update() {
        TempCacheHelper.setOrderFromLocation(detailBean?.fromLocation)
        findViewById<SameCityPlaceOrderDetailContentView>(R.id.sameCityPlaceOrderDetailContentView).setData(detailBean)
        isMove = false
    }

    /**
     * 联系客服
     */
    fun contactCustomService() {
        PageEnterHelper.toContactServicePage(this)
    }

    private fun startToPay() {
        if (detailBean == null) {
            return
        }
        //防止重复点击
        if (!ClickLimitHelper.valid(3262, 1000)) {
            return
        }
        val intent = Intent(context, PaymentActivity::class.java)
        intent.putExtra("type", "ordersDetails")
        intent.putExtra("timeRemaining", detailBean!!.timeRemaining)
        // Camera orders send from=1 and charge totalPrePayFee, while all other orders charge
        // payTotalFee. timeRemaining, orderNo and userCouponNo go to PaymentActivity in both
        // cases.
        if (detailBean?.orderCreationType == OrderCreationType.CameraOrder.type) {
            intent.putExtra("from", 1)
            intent.putExtra("tradeAmount", detailBean!!.totalPrePayFee)
        } else {
            intent.putExtra("tradeAmount", detailBean!!.payTotalFee)
        }
        intent.putExtra("orderNo", detailBean!!.orderNo)
        intent.putExtra("userCouponNo", detailBean!!.userCouponNo)
        startActivity(intent)
    }

    private fun cancelOrder() {
        // Both the success callback and the list-refresh callback just re-fetch the order with the
        // loading dialog.
        OrderCancelHelper.cancelOrder(context, detailBean, object : OnCancelOrderListener() {
            override fun onCancelOrderSuccess() {
                getData(true)
            }

            override fun onNeedToFreshDataList() {
                getData(true)
            }
        })
    }

    private fun copyOrder() {
        CopyOrderHelper.copy(context, detailBean, object : CopyOrderListener() {
            override fun onSuccess() {
                finish()
            }
        })
    }

    private fun contactCourier() {
        if (detailBean == null) {
            return
        }
        //防止重复点击
        if (!ClickLimitHelper.valid(3259, 1000)) {
            return
        }
        if (TextUtils.isEmpty(detailBean!!.expressWorkerPhone)) {
            ToastHelper.showToastCustom(context, "配送员联系方式不存在")
            return
        }
        Util.callPhone(context, detailBean!!.expressWorkerPhone)
    }

    private fun blockCourier() {
        if (detailBean == null) {
            return
        }
        // A courier who is already blocked is unblocked at once, with no confirmation. Blocking
        // first goes through the dialog's right button. Both paths re-fetch the order on success
        // and toast the message on failure.
        if (detailBean!!.isBlockWorker) {
            //取消屏蔽
            AppNetHelper2.getInstance().cancelBlockWorker(detailBean!!.expressWorkerId.toString(), object : ResultCallback<String>() {
                override fun onStart() {
                    LoadingDialogHelper.getInstance().showLoading(context)
                }

                override fun onSuccess(data: String?) {
                    LoadingDialogHelper.getInstance().hideLoading()
                    getData(true)
                }

                override fun onFail(code: Int, msg: String, data: String?) {
                    LoadingDialogHelper.getInstance().hideLoading()
                    ToastHelper.showToastCustom(context, msg)
                }
            })
            return
        }
        DialogHelper.showCommonTitlePatternDialog(context, "是否拉黑配送员？", "拉黑后, 该配送员将不会为您提供任何服务", "取消", "拉黑", object : OnCommonDialogListener() {
            override fun onRightBtnClick() {
                AppNetHelper2.getInstance().blockWorker(detailBean!!.expressWorkerId.toString(), object : ResultCallback<String>() {
                    override fun onStart() {
                        LoadingDialogHelper.getInstance().showLoading(context)
                    }

                    override fun onSuccess(data: String?) {
                        LoadingDialogHelper.getInstance().hideLoading()
                        getData(true)
                    }

                    override fun onFail(code: Int, msg: String, data: String?) {
                        LoadingDialogHelper.getInstance().hideLoading()
                        ToastHelper.showToastCustom(context, msg)
                    }
                })
            }
        })
    }

    ////////////////////////////////////////地图相关
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        findViewById<SameCityPlaceOrderDetailMapView>(R.id.sameCityPlaceOrderDetailMapView).onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
        findViewById<SameCityPlaceOrderDetailMapView>(R.id.sameCityPlaceOrderDetailMapView).onResume()
    }

    override fun onPause() {
        super.onPause()
        findViewById<SameCityPlaceOrderDetailMapView>(R.id.sameCityPlaceOrderDetailMapView).onPause()
    }

    override fun onDestroy() {
        // pageDestroy is set first, so responses that arrive later start no fetch. Polling stops
        // and the receiver is unregistered before super.onDestroy.
        pageDestroy = true
        findViewById<SameCityPlaceOrderDetailMapView>(R.id.sameCityPlaceOrderDetailMapView).onDestroy()
        stopGetWorkLocation()
        unRegisterBroadcast()
        super.onDestroy()
    }

    override fun finish() {
        // finish and onBackPressed set pageDestroy ahead of onDestroy, so callbacks arriving in
        // between stop the loop.
        pageDestroy = true
        super.finish()
    }

    override fun onBackPressed() {
        pageDestroy = true
        super.onBackPressed()
    }

    /**
     * Arms the single pending poll, and only for WaitPickUp, Picking, WaitTake and Distributtion
     * orders. For example, a WaitTake order fires after 10 000 ms and the other three after 3 000
     * ms. The handler then calls getData(false), whose success comes back here through refreshData
     * and getWorkLocation.
     */
    fun startGetWorkLocationRegularly() {
        if (pageDestroy) {
            return
        }
        if (detailBean == null) {
            return
        }
        val expressStatus = detailBean!!.expressStatus
        if (!(expressStatus == OrderStatus.Status_WaitPickUp.status || expressStatus == OrderStatus.Status_Picking.status
                        || expressStatus == OrderStatus.Status_WaitTake.status || expressStatus == OrderStatus.Status_Distributtion.status)) {
            return
        }
        // Removing first keeps at most one poll message queued, however many paths re-arm the
        // timer.
        mHandler.removeMessages(workLocationWhat)
        mHandler.sendEmptyMessageDelayed(workLocationWhat, if (expressStatus == OrderStatus.Status_WaitTake.status) 10 * 1000L else 3 * 1000L)
    }

    private fun getWorkLocation(showToast: Boolean) {
        if (detailBean == null) {
            return
        }
        val expressStatus = detailBean!!.expressStatus
        // WaitTake orders skip the location request and only schedule the next poll. WaitPickUp,
        // Picking and Distributtion orders fetch the courier location. Any other status returns
        // without scheduling, which ends the polling.
        if (expressStatus == OrderStatus.Status_WaitTake.status) {
            startGetWorkLocationRegularly()
            return
        }
        if (!(expressStatus == OrderStatus.Status_WaitPickUp.status || expressStatus == OrderStatus.Status_Picking.status
                        || expressStatus == OrderStatus.Status_Distributtion.status)) {
            return
        }
        if (TextUtils.isEmpty(orderNo)) {
            return
        }
        AppNetHelper2.getInstance().getWorkerLocation(orderNo, object : ResultCallback<ExpressOrderQueryWorkerLocationRequestBean>() {
            /**
             * 开始发起网络请求
             */
            override fun onStart() {
                if (showToast) {
                    LoadingDialogHelper.getInstance().showLoading(context)
                }
            }

            /**
             * 网络请求成功
             */
            override fun onSuccess(data: ExpressOrderQueryWorkerLocationRequestBean?) {
                LoadingDialogHelper.getInstance().hideLoading()
                //配送员的位置数据
                findViewById<SameCityPlaceOrderDetailMapView>(R.id.sameCityPlaceOrderDetailMapView).setCourierData(data, !showToast)
                startGetWorkLocationRegularly()
            }

            /**
             * 网络请求失败
             */
            override fun onFail(code: Int, msg: String, data: ExpressOrderQueryWorkerLocationRequestBean?) {
                LoadingDialogHelper.getInstance().hideLoading()
                // Only a manual refresh toasts the error and resets the map. Either way the next
                // poll is still scheduled.
                if (showToast) {
                    ToastHelper.showToastCustom(context, msg)
                    findViewById<SameCityPlaceOrderDetailMapView>(R.id.sameCityPlaceOrderDetailMapView).reset()
                }
                startGetWorkLocationRegularly()
            }
        })
    }

    private fun stopGetWorkLocation() {
        mHandler.removeMessages(workLocationWhat)
    }

    private fun registerBroadcast() {
        appBroadcastReceiver.register()
        appBroadcastReceiver.setOnAppBroadcastReceiverListener(object : OnAppBroadcastReceiverListener() {
            // A pushed order-status change triggers a silent fetch, with no dialog or toast.
            override fun onWebSocketDataAboutOrderStatusReceive() {
                getData(false)
            }
        })
    }

    private fun unRegisterBroadcast() {
        appBroadcastReceiver.unRegister()
    }

    init {
        // Posted runnables run directly and never reach this callback. A workLocationWhat message
        // starts getData(false), the next turn of the polling loop. Returning true marks the
        // message as handled.
        mHandler = Handler(Looper.getMainLooper()) { msg ->
            if (msg.what == workLocationWhat) {
                getData(false)
            }
            true
        }
    }
}
