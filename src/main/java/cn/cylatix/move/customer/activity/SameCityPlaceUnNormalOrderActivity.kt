/*
 * Builds a same-city camera or batch order from a pickup address and a panel of order options,
 * then sends it to be created and paid. getIntentData reads the entry mode, and initViews uses
 * that mode to fill the panel and two request beans: one for creating the order and one for its
 * price. After that, every panel edit is copied into those beans and usually triggers a network
 * price recalculation. Confirming runs an arrears check first. Batch orders go to PayActivity
 * before createOrder runs, through a listener held in ListenConfig; other orders are created at
 * once. The map view's lifecycle is forwarded from the activity's own lifecycle callbacks.
 */
package cn.cylatix.move.customer.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.BaseKotlinActivity
import cn.cylatix.move.customer.base.LoadingDialogHelper
import cn.cylatix.move.customer.base.SameCityOrderFrom
import cn.cylatix.move.customer.bean.CouponBean
import cn.cylatix.move.customer.bean.ExpressOrderAppDetailRequestBean
import cn.cylatix.move.customer.bean.ExpressOrderCalculatePriceBean
import cn.cylatix.move.customer.bean.ExpressOrderCreateBean
import cn.cylatix.move.customer.bean.ExpressOrderCreateRequestBean
import cn.cylatix.move.customer.bean.OrderCalculatePriceResultBean
import cn.cylatix.move.customer.bean.OrderCreationType
import cn.cylatix.move.customer.broadcast.AppBroadcastReceiver
import cn.cylatix.move.customer.broadcast.OnAppBroadcastReceiverListener
import cn.cylatix.move.customer.dialog.DialogHelper
import cn.cylatix.move.customer.dialog.OnCommonDialogListener
import cn.cylatix.move.customer.listener.ListenConfig
import cn.cylatix.move.customer.listener.OnBatchOrderOperateListener
import cn.cylatix.move.customer.listener.OnSameCityOrderPanelViewListener
import cn.cylatix.move.customer.map.SameCityUnNormalOrderMapView
import cn.cylatix.move.customer.net.AppNetHelper
import cn.cylatix.move.customer.net.ResultCallback
import cn.cylatix.move.customer.order.OnOrderHasArrearsListener
import cn.cylatix.move.customer.order.OrderThingsCheckHelper
import cn.cylatix.move.customer.order.address.LocalAddressInfo
import cn.cylatix.move.customer.utils.ClickLimitHelper
import cn.cylatix.move.customer.utils.GsonExt
import cn.cylatix.move.customer.utils.MLog
import cn.cylatix.move.customer.utils.PrefHelper
import cn.cylatix.move.customer.utils.TempCacheHelper
import cn.cylatix.move.customer.utils.ToastHelper
import cn.cylatix.move.customer.utils.ToastUtils
import cn.cylatix.move.customer.view.App
import cn.cylatix.move.customer.view.SameCityOrderTitleView
import cn.cylatix.move.customer.view.SameCityPlaceUnNormalOrderContentPanelView
import cn.cylatix.move.customer.view.SameCityUnNormalOrderPanelView

class SameCityPlaceUnNormalOrderActivity : BaseKotlinActivity() {

    /**
     * Entry-mode code read from the "from" extra; -1 means the extra was absent. initViews picks
     * its branch from this value.
     */
    private var from: Int = 0
    private var fromAddress: LocalAddressInfo? = null//顾客发货地址
    private var sameCityUnNormalOrderPanelView: SameCityUnNormalOrderPanelView? = null
    /**
     * Kept in step with expressOrderCalculatePriceBean, but it also carries fields that have no
     * effect on price: goods description, remarks, image, address and total price.
     */
    private val expressOrderCreateBean = ExpressOrderCreateBean()
    /**
     * Holds only the price inputs, such as tip, time, weight, order count, pickup location and
     * special-delivery flag. It is posted on every recalculation.
     */
    private val expressOrderCalculatePriceBean = ExpressOrderCalculatePriceBean()
    /**
     * Stays at the normal-order type when "from" matches none of the four branches in initViews.
     */
    private var orderCreationType = OrderCreationType.NormalOrder.type

    /**
     * Registered in initListener and unregistered in onDestroy.
     */
    private val appBroadcastReceiver = AppBroadcastReceiver()

    override fun getIntentData() {
        // A missing extra yields -1, which finishes the activity.
        from = intent.getIntExtra("from", -1)
        if (from == -1) finish()
    }

    override fun initViews() {
        // Nullable, so every later use of the panel goes through safe calls.
        sameCityUnNormalOrderPanelView = findViewById<SameCityPlaceUnNormalOrderContentPanelView>(R.id.sameCityPlaceUnNormalOrderContentPanelView).sameCityUnNormalOrderPanelView()
        findViewById<SameCityPlaceUnNormalOrderContentPanelView>(R.id.sameCityPlaceUnNormalOrderContentPanelView).setSameCityOrderTitleView(findViewById<SameCityOrderTitleView>(R.id.sameCityOrderTitleView))
        initListener()

        // The two entrance branches take the pickup address from a JSON extra. The two copy
        // branches rebuild it from a serialized earlier order and also prefill the panel.
        when (from) {
            SameCityOrderFrom.From_CameraOrder_Entrance.from -> {
                fromAddress = GsonExt.fromJson(
                    LocalAddressInfo::class.java,
                    intent.getStringExtra("fromAddressJson")
                )
                orderCreationType = OrderCreationType.CameraOrder.type
            }
            SameCityOrderFrom.From_CopyOrder_CameraOrder.from -> {
                orderCreationType = OrderCreationType.CameraOrder.type
                val expressOrderAppDetailRequestBean = intent.getSerializableExtra("expressOrderAppDetailRequestBean") as ExpressOrderAppDetailRequestBean
                MLog.e("=====再来一单=2==: ${GsonExt.toJson(expressOrderAppDetailRequestBean)}")
                fromAddress = LocalAddressInfo.getFromAddress(expressOrderAppDetailRequestBean)
                sameCityUnNormalOrderPanelView?.setGoodsInfo(expressOrderAppDetailRequestBean.goodsInfo, expressOrderAppDetailRequestBean.goodsWeight)
                sameCityUnNormalOrderPanelView?.setReMarks(expressOrderAppDetailRequestBean.customerNote)
                sameCityUnNormalOrderPanelView?.setTipFee(expressOrderAppDetailRequestBean.tipFee)
                sameCityUnNormalOrderPanelView?.setImage(expressOrderAppDetailRequestBean.photoOrderImg)
                // The earlier order's number is set as reqOrderNo on both beans, so the price and
                // create requests carry the same value.
                expressOrderCreateBean.reqOrderNo = expressOrderAppDetailRequestBean.orderNo
                expressOrderCalculatePriceBean.reqOrderNo = expressOrderAppDetailRequestBean.orderNo
            }
            SameCityOrderFrom.From_BatchOder_Entrance.from -> {
                fromAddress = GsonExt.fromJson(
                    LocalAddressInfo::class.java,
                    intent.getStringExtra("fromAddressJson")
                )
                orderCreationType = OrderCreationType.BatchOrder.type
                // A fresh batch starts with an order count of 1 in both beans, until
                // onBatchOrderNumFresh changes it.
                expressOrderCreateBean.orderNum = 1
                expressOrderCalculatePriceBean.orderNum = 1
            }
            SameCityOrderFrom.From_CopyOrder_BatchOrder.from -> {
                orderCreationType = OrderCreationType.BatchOrder.type
                val expressOrderAppDetailRequestBean = intent.getSerializableExtra("expressOrderAppDetailRequestBean") as ExpressOrderAppDetailRequestBean
                fromAddress = LocalAddressInfo.getFromAddress(expressOrderAppDetailRequestBean)
                sameCityUnNormalOrderPanelView?.setGoodsInfo(expressOrderAppDetailRequestBean.goodsInfo, expressOrderAppDetailRequestBean.goodsWeight)
                sameCityUnNormalOrderPanelView?.setReMarks(expressOrderAppDetailRequestBean.customerNote)
                sameCityUnNormalOrderPanelView?.setTipFee(expressOrderAppDetailRequestBean.tipFee)
                // A stored count of 0 falls back to 1. For example, 0 gives 1 and 3 stays 3.
                sameCityUnNormalOrderPanelView?.setCurBatchOrderNum(if (expressOrderAppDetailRequestBean.orderNum != 0) expressOrderAppDetailRequestBean.orderNum else 1)
                expressOrderCreateBean.reqOrderNo = expressOrderAppDetailRequestBean.orderNo
                expressOrderCalculatePriceBean.reqOrderNo = expressOrderAppDetailRequestBean.orderNo
            }
        }
        sameCityUnNormalOrderPanelView?.setFrom(from)
        // fromAddress is still null here when no branch matched.
        sameCityUnNormalOrderPanelView?.setFromAddress(fromAddress)

        // Set after the when, so the type chosen by the branch reaches both beans.
        expressOrderCreateBean.orderCreationType = orderCreationType
        expressOrderCalculatePriceBean.orderCreationType = orderCreationType
        // Runs last, and does nothing if the create bean already holds a goods description.
        setDefaultGoodsInfoAndDefaultGoodsWeight()
    }

    private fun initListener() {
        val sameCityPlaceUnNormalOrderContentPanelView = findViewById<SameCityPlaceUnNormalOrderContentPanelView>(R.id.sameCityPlaceUnNormalOrderContentPanelView)
        // Each callback writes its value into the beans. Changes that affect price then call
        // calculateOrderExpenses. Remarks and image go only into the create bean and cause no
        // recalculation.
        sameCityPlaceUnNormalOrderContentPanelView.setOnSameCityOrderPanelViewListener(object : OnSameCityOrderPanelViewListener() {
            override fun onExitPage() {
                exitPage()
            }

            override fun onTipFeesFresh(tipFees: String) {
                expressOrderCreateBean.tipFee = tipFees
                expressOrderCalculatePriceBean.tipFee = tipFees
                calculateOrderExpenses()
            }

            override fun onPickupTimeFresh(time: String, timeText: String) {
                expressOrderCreateBean.appointmentTime = time
                // The type is 2 only when the passed string equals the literal "appointmentType";
                // any other value, such as a time string, gives 1. The price bean gets the same
                // rule.
                expressOrderCreateBean.appointmentType = if (time == "appointmentType") 2 else 1

                expressOrderCalculatePriceBean.appointmentTime = time
                expressOrderCalculatePriceBean.appointmentType = if (time == "appointmentType") 2 else 1

                calculateOrderExpenses()
            }

            override fun onRemarksFresh(remarks: String) {
                expressOrderCreateBean.customerNote = remarks
            }

            override fun onGoodsInfoFresh(goodsInfo: String, goodsWeight: String) {
                expressOrderCreateBean.goodsInfo = goodsInfo
                expressOrderCreateBean.goodsWeight = goodsWeight

                // The price bean receives only the weight; the goods description does not affect
                // the price request.
                expressOrderCalculatePriceBean.goodsWeight = goodsWeight

                calculateOrderExpenses()
            }

            override fun onOderImageFresh(imageString: String) {
                expressOrderCreateBean.photoOrderImg = imageString
            }

            override fun onBatchOrderNumFresh(num: Int) {
                expressOrderCreateBean.orderNum = num
                expressOrderCalculatePriceBean.orderNum = num

                calculateOrderExpenses()
            }

            // Left empty, so coupon choices change neither bean nor the price.
            override fun onCouponSelected(coupon: CouponBean?, selected: Boolean, refresh: Boolean) {
            }

            override fun onFromAddressFresh(address: LocalAddressInfo) {
                fromAddress = address
                // The pickup location is cached, the map marker is moved, and the full address
                // goes into the create bean. The price bean gets only the location.
                TempCacheHelper.setOrderFromLocation(fromAddress?.location)
                findViewById<SameCityUnNormalOrderMapView>(R.id.sameCityUnNormalOrderMapView).freshFromMarker(LocalAddressInfo.getRealLatLan(fromAddress?.location))
                expressOrderCreateBean.setAddress(address, true)

                expressOrderCalculatePriceBean.fromLocation = address.location

                calculateOrderExpenses()
            }

            override fun onSureToPay() {
                sure2CreateOrder()
            }

            override fun onSpecialManDeliveryChoiceViewListener(isOpen: Boolean) {
                // The create bean takes 1 or 0, while the price bean takes the Boolean directly.
                expressOrderCreateBean.oneToMany = if (isOpen) 1 else 0
                expressOrderCalculatePriceBean.isSpecialDeliveryStatusOpen = isOpen

                calculateOrderExpenses()
            }
        })


        // calculateOrderExpenses returns early while logged out. The login broadcast re-runs it,
        // so a price appears once the user signs in.
        appBroadcastReceiver.register()
        appBroadcastReceiver.setOnAppBroadcastReceiverListener(object : OnAppBroadcastReceiverListener() {
            override fun onLoginSuccess() {
                //计算订单费用
                calculateOrderExpenses()
            }
        })
    }

    private fun calculateOrderExpenses() {
        // When logged out, no request is sent and the panel keeps whatever price it showed before.
        if (!whetherLogged()) return

        AppNetHelper.getInstance().calculateOrderExpenses(expressOrderCalculatePriceBean, object : ResultCallback<OrderCalculatePriceResultBean>() {
            override fun onSuccess(data: OrderCalculatePriceResultBean?) {
                LoadingDialogHelper.getInstance().hideLoading()
                // A null result hides the loading dialog but leaves orderTotalPrice and the panel
                // unchanged.
                if (data == null) return
                // A null prepay fee is stored as "0". This total is later passed to PayActivity as
                // tradeAmount.
                expressOrderCreateBean.orderTotalPrice = data.totalPrePayFee ?: "0"
                // The goods fields from the create bean are copied into the result, so the panel
                // receives them together with the new price.
                data.goodsInfo = expressOrderCreateBean.goodsInfo
                data.goodsWeight = expressOrderCreateBean.goodsWeight
                sameCityUnNormalOrderPanelView?.onOrderPriceCalculateSuccess(data)
            }

            override fun onStart() {
                LoadingDialogHelper.getInstance().showLoading(context)
            }

            override fun onFail(code: Int, errorMsg: String, data: OrderCalculatePriceResultBean?) {
                LoadingDialogHelper.getInstance().hideLoading()
                ToastHelper.showToastCustom(context, errorMsg)
            }
        })
    }

    private fun setDefaultGoodsInfoAndDefaultGoodsWeight() {
        // Goods already set, for example by a panel callback, are left alone.
        if (!TextUtils.isEmpty(expressOrderCreateBean.goodsInfo)) return
        val defaultGoodsInfo = PrefHelper.getDefaultGoodsInfo()
        val defaultGoodsWeight = PrefHelper.getDefaultGoodsWeight()
        // With no stored default description, "食品" with weight "5" is used and any stored weight
        // is ignored. Otherwise both stored values are used.
        if (TextUtils.isEmpty(defaultGoodsInfo)) {
            sameCityUnNormalOrderPanelView?.setGoodsInfo("食品", "5")
        } else {
            sameCityUnNormalOrderPanelView?.setGoodsInfo(defaultGoodsInfo, defaultGoodsWeight)
        }
    }

    private fun exitPage() {
        // Only the left button, "取消订单", is handled: it returns RESULT_OK and finishes. Any other
        // dismissal keeps the page open.
        DialogHelper.showCommonPatternDialog(context, "是否取消订单?", "取消订单", "继续下单", object : OnCommonDialogListener() {
            override fun onLeftBtnClick() = run {
                setResult(Activity.RESULT_OK)
                finish()
            }
        })
    }

    private fun sure2CreateOrder() {
        // Returns when ClickLimitHelper.valid reports false, so that tap neither checks arrears
        // nor creates an order.
        if (!ClickLimitHelper.valid(3257, 1000)) return
        if (!whetherLogged()) return
        // The listener's onStart shows the loading dialog, and both outcomes hide it. When arrears
        // are found, nothing else happens.
        OrderThingsCheckHelper.haveArrears(
            this@SameCityPlaceUnNormalOrderActivity,
            true,
            false,
            orderCreationType,
            object : OnOrderHasArrearsListener() {
                override fun hasArrears() {
                    LoadingDialogHelper.getInstance().hideLoading()
                }

                override fun notHasArrears() {
                    LoadingDialogHelper.getInstance().hideLoading()
                    // For a batch order, a listener is stored in ListenConfig and PayActivity is
                    // opened with "from" 2 and the current total. createOrder runs only when that
                    // listener's onStatPay fires. Other types call createOrder directly.
                    if (expressOrderCreateBean.orderCreationType == OrderCreationType.BatchOrder.type) {//批量下单
                        ListenConfig.INSTANCE.setOnBatchOrderOperateListener(object : OnBatchOrderOperateListener() {
                            override fun onStatPay() {
                                createOrder()
                            }
                        })
                        val intent = Intent(context, PayActivity::class.java)
                        intent.putExtra("tradeAmount", expressOrderCreateBean.orderTotalPrice)
                        intent.putExtra("from", 2)
                        startActivity(intent)
                    } else {
                        createOrder()
                    }
                }

                override fun onStart() {
                    LoadingDialogHelper.getInstance().showLoading(context)
                }
            }
        )
    }

    fun createOrder() {
        // The type is read once when the request starts, so all three callbacks branch on the same
        // value.
        val type = expressOrderCreateBean.orderCreationType

        AppNetHelper.getInstance().createOrder(
            expressOrderCreateBean,
            object : ResultCallback<ExpressOrderCreateRequestBean>() {
                override fun onSuccess(data: ExpressOrderCreateRequestBean?) {
                    LoadingDialogHelper.getInstance().hideLoading()
                    MLog.e("======创建订单=====onSuccess=====: ${GsonExt.toJson(data)}")

                    if (type == OrderCreationType.BatchOrder.type) {
                        ListenConfig.onBatchOrderCreateListener?.onCreateOrderSuccess()
                    }

                    onCreateOrderSuccess(data)
                }

                override fun onStart() {
                    // Batch creation reports progress to ListenConfig's batch listener instead of
                    // showing the loading dialog here. If no such listener is set, nothing shows
                    // progress.
                    if (type == OrderCreationType.BatchOrder.type) {
                        ListenConfig.onBatchOrderCreateListener?.onStartToCreateOrder()
                    } else {
                        LoadingDialogHelper.getInstance().showLoading(context)
                    }
                }

                override fun onFail(code: Int, msg: String, t: ExpressOrderCreateRequestBean?) {
                    if (type == OrderCreationType.BatchOrder.type) {
                        ListenConfig.onBatchOrderCreateListener?.onCreateOrderFailed(msg)
                    }

                    // The loading dialog is hidden on failure for every type, including batch,
                    // where this class did not show it.
                    LoadingDialogHelper.getInstance().hideLoading()
                    MLog.e("======创建订单=====onFail=====: $msg")
                    // An empty server message falls back to "创建订单失败".
                    ToastUtils.showToast(App.getContext(), if (msg.isEmpty()) "创建订单失败" else msg, 1)
                }
            })
    }

    /**
     * When data is null, a batch order opens OrderListActivity and closes this page. Other types
     * stay on this page with nothing shown. When data is present, PayActivity opens with "from" 1,
     * the order number, the stored total and the remaining pay time, and this page finishes.
     */
    fun onCreateOrderSuccess(data: ExpressOrderCreateRequestBean?) {
        if (data == null) {
            if (expressOrderCreateBean.orderCreationType == OrderCreationType.BatchOrder.type) {
                startActivity(Intent(this, OrderListActivity::class.java))
                finish()
            }
            return
        }
        //订单创建成功--去支付
        startActivity(Intent(this, PayActivity::class.java).apply {
            putExtra("type", "addOrder")
            putExtra("orderNo", data.orderNo)
            putExtra("tradeAmount", expressOrderCreateBean.orderTotalPrice)
            putExtra("from", 1)
            putExtra("timeRemaining", data.payRemainingTime)
        })
        finish()
    }

    private fun whetherLogged(): Boolean {
        return PrefHelper.isLogin()
    }

    // The base sets this layout and runs initActivities in its onCreate.
    override fun getLayoutResID(): Int = R.layout.activity_same_city_place_un_normal_order

    /**
     * The map view is looked up only after super.onCreate, because the base sets the layout there.
     * Before that, findViewById would find nothing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<SameCityUnNormalOrderMapView>(R.id.sameCityUnNormalOrderMapView).onCreate(savedInstanceState)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true stops the default back behaviour, so leaving always goes through the
        // confirmation dialog in exitPage.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitPage()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        // The map view is paused and resumed together with the activity.
        findViewById<SameCityUnNormalOrderMapView>(R.id.sameCityUnNormalOrderMapView).onResume()
    }

    override fun onPause() {
        super.onPause()
        findViewById<SameCityUnNormalOrderMapView>(R.id.sameCityUnNormalOrderMapView).onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The map view's state goes into the same bundle that onCreate later passes back to it.
        findViewById<SameCityUnNormalOrderMapView>(R.id.sameCityUnNormalOrderMapView).onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        // The receiver is unregistered and the map destroyed before super.onDestroy, while the
        // views still exist.
        appBroadcastReceiver.unRegister()
        findViewById<SameCityUnNormalOrderMapView>(R.id.sameCityUnNormalOrderMapView).onDestroy()
        super.onDestroy()
    }
}
