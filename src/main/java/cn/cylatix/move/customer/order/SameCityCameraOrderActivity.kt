/*
 * Builds and submits a same-city pickup order on a map screen. OrderPreView callbacks copy the
 * address, goods, tip, time, delivery option and order count into two shared beans, one for the
 * price quote and one for order creation, and each change asks for a new quote when the user is
 * logged in. The quote sets the displayed total and the order total later sent to payment. Paying
 * first runs an arrears check through OrderThingsCheckHelper. Batch orders open PayActivity before
 * the order exists and create it through a listener stored in ListenConfig; other orders are
 * created at once and then open PayActivity.
 */
package cn.cylatix.move.customer.order

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.activity.HistoricalOrdersActivity
import cn.cylatix.move.customer.activity.PayActivity
import cn.cylatix.move.customer.base.BaseKotlinActivity
import cn.cylatix.move.customer.base.LoadingDialogHelper
import cn.cylatix.move.customer.bean.ExpressOrderAppDetailRequestBean
import cn.cylatix.move.customer.bean.ExpressOrderCalculatePriceBean
import cn.cylatix.move.customer.bean.OrderCalculatePriceResultBean
import cn.cylatix.move.customer.bean.ExpressOrderCreateBean
import cn.cylatix.move.customer.bean.ExpressOrderCreateRequestBean
import cn.cylatix.move.customer.bean.OrderCreationType
import cn.cylatix.move.customer.dialog.DialogHelper
import cn.cylatix.move.customer.listener.ListenConfig
import cn.cylatix.move.customer.listener.OnBatchOrderOperateListener
import cn.cylatix.move.customer.map.CommonMapView2
import cn.cylatix.move.customer.map.OnCommonMapViewListener
import cn.cylatix.move.customer.map.PioItemInfo
import cn.cylatix.move.customer.net.AppNetHelper
import cn.cylatix.move.customer.net.ResultCallback
import cn.cylatix.move.customer.order.address.LocalAddressInfo
import cn.cylatix.move.customer.order.view.OnOrderPreViewListener
import cn.cylatix.move.customer.order.view.OnPriceDetailDialogListener
import cn.cylatix.move.customer.order.view.OrderPreView
import cn.cylatix.move.customer.order.view.PriceDetailDialogInfo
import cn.cylatix.move.customer.presenter.SendSmsType
import cn.cylatix.move.customer.utils.MLog
import cn.cylatix.move.customer.utils.PageEnterHelper
import cn.cylatix.move.customer.utils.PrefHelper
import cn.cylatix.move.customer.utils.ToastHelper
import cn.cylatix.move.customer.utils.ToastUtils
import cn.cylatix.move.customer.utils.Util
import cn.cylatix.move.customer.view.App
import com.amap.api.maps.model.LatLng
import kotlinx.android.synthetic.main.activity_same_camera_city_order.*
import r0.JsonUtils
import z4.StatusBarHelper

class SameCityCameraOrderActivity : BaseKotlinActivity() {
    /**
     * Set in getIntentData from the "from" extra. 1 means an ExpressOrderAppDetailRequestBean came
     * with the intent and prefills the form; 3 selects batch mode; any other value selects a
     * camera order.
     */
    private var from = 0
    /**
     * Non-null only when from is 1; its fields are copied into the form on the first onResume.
     */
    private var expressOrderAppDetailRequestBean: ExpressOrderAppDetailRequestBean? = null
    /**
     * Holds goods info and the latest quote, which the price detail dialog shows.
     */
    private val priceDetailDialogInfo = PriceDetailDialogInfo()
    /**
     * Order creation body. The change handlers below keep its shared fields in step with the quote
     * body.
     */
    private val expressOrderCreateBean = ExpressOrderCreateBean()
    /**
     * Quote body, holding the subset of fields that affect the price.
     */
    private val expressOrderCalculatePriceBean =
        ExpressOrderCalculatePriceBean()
    /**
     * Passed to the arrears check; the two beans hold their own copies of it for request and
     * branch decisions.
     */
    private var orderCreationType = OrderCreationType.NormalOrder.type

    /**
     * Main-looper handler, used to delay opening the location picker.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    // The base sets this layout and runs initActivities in its onCreate.
    override fun getLayoutResID(): Int = R.layout.activity_same_camera_city_order

    /**
     * Sets a transparent status bar with dark font that does not fit system windows. mapView is a
     * MapView-style widget, so it must get onCreate with the saved state here, and the later
     * lifecycle methods forward to it as well.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val statusBarHelper = StatusBarHelper.with(this)
        statusBarHelper.setStatusBarColor(R.color.colorTransparent)
        statusBarHelper.setDarkFont(true, 0.2f)
        statusBarHelper.setFitsSystemWindows(false)
        statusBarHelper.init()
        mapView.onCreate(savedInstanceState)
        MLog.e("====同城订单页面=========")
    }

    /**
     * Example: from=1 with a bean whose orderCreationType is null gives CameraOrder with orderNum
     * 1; from=3 gives BatchOrder with orderNum 1; from=0 gives CameraOrder with orderNum 0 and
     * takes the address from the JSON extra.
     */
    override fun getIntentData() {
        from = intent.getIntExtra("from", 0)
        if (from == 1) {
            expressOrderAppDetailRequestBean =
                intent.getSerializableExtra("expressOrderAppDetailRequestBean") as ExpressOrderAppDetailRequestBean
            // A null type in the passed bean falls back to CameraOrder.
            orderCreationType =
                expressOrderAppDetailRequestBean!!.orderCreationType ?: OrderCreationType.CameraOrder.type
            expressOrderCalculatePriceBean.orderCreationType = orderCreationType
            expressOrderCreateBean.orderCreationType = orderCreationType
            expressOrderCalculatePriceBean.orderNum = 1
            expressOrderCreateBean.orderNum = if (orderCreationType == OrderCreationType.BatchOrder.type) 1 else 1
        } else {
            if (from == 3) {
                orderCreationType = OrderCreationType.BatchOrder.type
                expressOrderCalculatePriceBean.orderNum = 1
                expressOrderCreateBean.orderNum = 1
            } else {
                orderCreationType = OrderCreationType.CameraOrder.type
                expressOrderCalculatePriceBean.orderNum = 0
                expressOrderCreateBean.orderNum = 0
            }
            expressOrderCalculatePriceBean.orderCreationType = orderCreationType
            expressOrderCreateBean.orderCreationType = orderCreationType
            // A missing or malformed JSON extra is only logged, so the page opens with no pickup
            // address.
            try {
                val addressInfo = JsonUtils.fromJson(
                    intent.getStringExtra("newAddressInfoJson"),
                    LocalAddressInfo::class.java
                )
                // With no address, fromLocation stays empty, and the first onResume then opens the
                // location picker.
                if (addressInfo != null) {
                    onLocationRefreshed(addressInfo)
                    orderPreView.setAddressInfo(addressInfo)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // All paths start as a non-appointment order: type 2 with an empty time on both beans, the
        // same pair that onTimeSelected writes.
        orderPreView.setOrderCreationType(orderCreationType)
        expressOrderCreateBean.appointmentTime = ""
        expressOrderCreateBean.appointmentType = 2
        expressOrderCalculatePriceBean.appointmentTime = ""
        expressOrderCalculatePriceBean.appointmentType = 2
    }

    /**
     * Each OrderPreView callback updates the beans and, where the value affects the price,
     * requests a new quote.
     */
    override fun initListeners() {
        pageBackBtnImageView.setOnClickListener {
            finish()
        }
        // POI refreshes from the map are ignored; the address only changes through OrderPreView.
        mapView.setOnCommonMapViewListener(object : OnCommonMapViewListener() {
            override fun onPioFresh(pioItemInfo: PioItemInfo) {}
        })
        orderPreView.setOnOrderPreViewListener(object : OnOrderPreViewListener {
            override fun onTipsResult(newTips: String) {
                onNewTipsChange(newTips)
                calculateOrderExpenses()
            }

            // A new address updates both beans and moves the map marker. The goods dialog opens if
            // no weight is set yet, and then a new quote is requested.
            override fun onAddressChange(addressInfo: LocalAddressInfo) {
                onLocationRefreshed(addressInfo)
                onLocationFresh(addressInfo)
                showGoodsInfoDialog()
                calculateOrderExpenses()
            }

            override fun onGoodsSelect(goodsWeight: String, goodsInfo: String) {
                onGoodsInfoRefreshed(goodsWeight, goodsInfo)
                calculateOrderExpenses()
            }

            override fun onTimeSelect(
                time: String?,
                timeText: String?,
                timeBtnText: String?,
                selectedDays: Int,
                selectedHours: Int,
                selectedMinutes: Int
            ) {
                MLog.e("===时间选择===time: $time   timeText: $timeText  timeBtnText: $timeBtnText  selectedDays: $selectedDays  selectedHours: $selectedHours  selectedMinutes: $selectedMinutes")
                onTimeSelected(time ?: "")
                calculateOrderExpenses()
            }

            // Paying from the preview and paying from the price dialog both go through
            // createOrder.
            override fun onStartPay() {
                createOrder()
            }

            // The quote bean gets the boolean flag, while the create bean gets oneToMany as 1 or
            // 0.
            override fun onSpecialDeliveryStatusChange(isOpen: Boolean) {
                expressOrderCalculatePriceBean.isSpecialDeliveryStatusOpen = isOpen
                expressOrderCreateBean.oneToMany = if (isOpen) 1 else 0
                calculateOrderExpenses()
            }

            override fun onPriceDetailItemClick() {
                showPriceDetailDialog()
            }

            // The image URL is stored only on the create bean, so it does not affect the quote.
            override fun onImageUploadSuccess(imgUrl: String?) {
                expressOrderCreateBean.photoOrderImg = imgUrl
            }

            override fun onReMarksFresh(newRemark: String) {
                expressOrderCreateBean.customerNote = newRemark
            }

            override fun toLogin() {
                PageEnterHelper.toLoginPage(context, SendSmsType.SameCity.type)
            }

            // The order count goes on both beans, so the quote and the created order always use
            // the same count.
            override fun onOrderNumChoose(orderNum: Int) {
                expressOrderCalculatePriceBean.orderNum = orderNum
                expressOrderCreateBean.orderNum = orderNum
                calculateOrderExpenses()
            }
        })
    }

    override fun initViews() {}
    /**
     * The global batch listener is cleared only when the activity is finishing. A recreation keeps
     * it, and onDestroy still reaches mapView first.
     */
    override fun onDestroy() {
        mapView.onDestroy()
        if (isFinishing) ListenConfig.onBatchOrderOperateListener = null
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        mapView.onPause()
    }

    /**
     * Makes the seeding below run once. Later resumes, such as returning from another screen, only
     * request a new quote and refresh the preview.
     */
    private var firstEnter = true
    override fun onResume() {
        super.onResume()
        mapView.onResume()
        MLog.e("=========搜索结果====00==fromLocation=======: " + expressOrderCreateBean.fromLocation)
        if (firstEnter) {
            firstEnter = false
            // Fills every field from the passed detail bean. A missing weight becomes "5" and
            // missing goods info becomes the default label, as in
            // setDefaultGoodsInfoAndDefaultGoodsWeight.
            if (from == 1) {
                val addressInfo = LocalAddressInfo()
                addressInfo.address = expressOrderAppDetailRequestBean?.fromAddress
                addressInfo.addressDetail = expressOrderAppDetailRequestBean?.fromAddressDetail
                addressInfo.addressExtra = expressOrderAppDetailRequestBean?.fromAddressExtra
                addressInfo.location = expressOrderAppDetailRequestBean?.fromLocation
                addressInfo.phone = expressOrderAppDetailRequestBean?.fromPhone
                addressInfo.name = expressOrderAppDetailRequestBean?.fromName
                onLocationRefreshed(addressInfo)
                orderPreView.setAddressInfo(addressInfo)
                onLocationFresh(addressInfo)
                val goodsWeight = expressOrderAppDetailRequestBean?.goodsWeight?:"5"
                val goodsInfo = expressOrderAppDetailRequestBean?.goodsInfo?:"食品"
                onGoodsInfoRefreshed(goodsWeight, goodsInfo)
                orderPreView.setGoodsInfo(goodsInfo, goodsWeight)
                orderPreView.setMarks(expressOrderAppDetailRequestBean?.customerNote)
                expressOrderCreateBean.customerNote = expressOrderAppDetailRequestBean?.customerNote
                orderPreView.setNewTips(expressOrderAppDetailRequestBean?.totalTipFee)
                onNewTipsChange(expressOrderAppDetailRequestBean?.totalTipFee?:"")
                orderPreView.setImage(expressOrderAppDetailRequestBean?.photoOrderImg?:"")
                expressOrderCreateBean.photoOrderImg = expressOrderAppDetailRequestBean?.photoOrderImg?:""
            } else {
                // Centres the map on whatever fromLocation getIntentData set. The picker is posted
                // 200 ms later and opens only if that location is unusable.
                val location = LocalAddressInfo.getLatLan(expressOrderCreateBean.fromLocation)
                onLocationFresh(location)
                mHandler.postDelayed({ showLocationSelect() }, 200)
                setDefaultGoodsInfoAndDefaultGoodsWeight()
            }
        }
        // Requests a quote on every resume, which also covers the first entry after seeding.
        calculateOrderExpenses()
        orderPreView.onResume()
    }

    //设置默认的物品信息和重量
    private fun setDefaultGoodsInfoAndDefaultGoodsWeight() {
        if (from == 1) {
            return
        }
        var goodsInfo = PrefHelper.getDefaultGoodsInfo()
        var goodsWeight = PrefHelper.getDefaultGoodsWeight()
        if (TextUtils.isEmpty(goodsInfo)) {
            goodsWeight = "5"
            goodsInfo = "食品"
        }
        onGoodsInfoRefreshed(goodsWeight, goodsInfo)
        orderPreView.setGoodsInfo(goodsInfo, goodsWeight)
    }

    //获取订单费用
    private fun calculateOrderExpenses() {
        // When logged out, no request is sent and the displayed total stays unchanged.
        if (!PrefHelper.isLogin()) {
            return
        }
        // Each call sends the current state of the shared quote bean. Results update the total in
        // the order they arrive.
        AppNetHelper.instance.calculateOrderExpenses(expressOrderCalculatePriceBean,
            object : ResultCallback<OrderCalculatePriceResultBean>() {
                override fun onSuccess(bean: OrderCalculatePriceResultBean?) {
                    // A null result on success is ignored and keeps the previous quote.
                    if (bean == null) return
                    onCalculateOrderExpensesSuccess(bean)
                    MLog.e("=====计算费用===onSuccess=====:: " + JsonUtils.toJson(bean))
                }

                override fun onFail(
                    code: Int,
                    errorMsg: String,
                    bean: OrderCalculatePriceResultBean?
                ) {
                    // On failure the only effect is a toast; the previous total and
                    // priceDetailDialogInfo stay.
                    ToastHelper.showToastCustom(context, errorMsg)
                }
            })
    }

    private fun showGoodsInfoDialog() {
        // Prompts for goods only after a pickup location exists and while no weight has been
        // chosen.
        if (expressOrderCreateBean.fromLocation.isNullOrEmpty().not()
            && expressOrderCalculatePriceBean.goodsWeight.isNullOrEmpty()
        ) {
            orderPreView.showGoodsInfoDialog()
        }
    }

    private fun showLocationSelect() {
        // A location that is null, empty or shorter than 3 characters counts as unset and opens
        // the picker.
        if (expressOrderCreateBean.fromLocation.isNullOrEmpty() || expressOrderCreateBean.fromLocation!!.length < 3) {
            orderPreView.locationSelect()
        }
    }

    /**
     * Converts the stored location string with LocalAddressInfo.getLatLan before moving the map.
     */
    private fun onLocationFresh(info: LocalAddressInfo) {
        onLocationFresh(LocalAddressInfo.getLatLan(info.location))
    }

    private fun onLocationFresh(location: LatLng) {
        mapView.moveToPosition(location)
        // Replaces the pickup marker at the new position with the fixed pickup label.
        mapView.freshInMarker(location, "从这里取件")
    }

    /**
     * Example: time "appointmentType" gives appointmentType 2; any other string, including the
     * empty string passed for a null time, gives 1. Both beans get the same pair.
     */
    private fun onTimeSelected(time: String) {
        expressOrderCreateBean.appointmentTime = time
        expressOrderCreateBean.appointmentType = if (time == "appointmentType") 2 else 1
        expressOrderCalculatePriceBean.appointmentTime = time
        expressOrderCalculatePriceBean.appointmentType = if (time == "appointmentType") 2 else 1
    }

    /**
     * Keeps the raw quote for the price dialog. A null totalPrePayFee becomes "0". The create bean
     * and PayActivity get the unconverted value, while the view gets the Util.changeF2Y result.
     */
    private fun onCalculateOrderExpensesSuccess(bean: OrderCalculatePriceResultBean) {
        priceDetailDialogInfo.expressOrderCalculatePriceRequestBean = bean
        // If an exception is thrown, it is only printed, so the create bean may already hold the
        // new total while the view still shows the old one.
        try {
            val totalPrePayFee = bean.totalPrePayFee ?: "0"

            expressOrderCreateBean.orderTotalPrice = totalPrePayFee
            orderPreView.setTotalPrice(Util.changeF2Y(totalPrePayFee))
            orderPreView.onExpressOrderCalculatePriceRequestBeanFresh(bean)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows the latest quote and goods info; paying from the dialog takes the same createOrder
     * path.
     */
    private fun showPriceDetailDialog() {
        DialogHelper.showPriceDetailDialog(
            context,
            priceDetailDialogInfo,
            true,
            object : OnPriceDetailDialogListener() {
                override fun onStartPay() {
                    createOrder()
                }
            })
    }

    /**
     * 计算订单费用成功之后，支付前会判断是否有订单需要支付
     */
    private fun createOrder() {

        // Loading starts in onStart. Only the no-arrears callback continues, so any other outcome
        // from the check ends here in this class.
        OrderThingsCheckHelper.haveArrears(
            context!!,
            true,
            true,
            orderCreationType,
            object : OnOrderHasArrearsListener() {
                override fun onStart() {
                    LoadingDialogHelper.instance.showLoading(context)
                }

                override fun notHasArrears() {
                    // Batch orders pay before creation, so the trade amount is the quoted total
                    // and PayActivity gets from=2 and no order number.
                    if (expressOrderCreateBean.orderCreationType == OrderCreationType.BatchOrder.type) {
                        //批量下单监听器
                        ListenConfig.onBatchOrderOperateListener=object : OnBatchOrderOperateListener(){
                            override fun onStatPay() {
                                realCreateOrder()
                            }
                        }
                        //跳转到付款
                        val intent = Intent(context, PayActivity::class.java)
                        intent.putExtra("tradeAmount", expressOrderCreateBean.orderTotalPrice)
                        intent.putExtra("from", 2)
                        startActivity(intent)
                        return
                    }


                    // Non-batch orders are created at once, and payment follows in
                    // onCreateOrderSuccess.
                    realCreateOrder()
                }
            })
    }

    /**
     * 创建订单
     */
    fun  realCreateOrder() {
        // Captured at call time, so every callback branches on the type the request was sent with.
        val orderType = expressOrderCreateBean.orderCreationType

        AppNetHelper.instance.createOrder(
            expressOrderCreateBean,
            object : ResultCallback<ExpressOrderCreateRequestBean>() {
                // Hides loading, tells the batch listener when the order is a batch order, and
                // then opens payment or history through onCreateOrderSuccess.
                override fun onSuccess(bean: ExpressOrderCreateRequestBean?) {
                 
                    LoadingDialogHelper.instance.hideLoading()
                    MLog.e("======创建订单=====onSuccess=====: " + JsonUtils.toJson(bean))
                    if (orderType == OrderCreationType.BatchOrder.type) {
                        ListenConfig.onBatchOrderCreateListener?.onCreateOrderSuccess()
                    }
                    onCreateOrderSuccess(bean)
                }

                override fun onStart() {
                    // For batch orders, progress is reported to the batch create listener instead
                    // of showing the loading dialog.
                    if (orderType == OrderCreationType.BatchOrder.type) {
                        ListenConfig.onBatchOrderCreateListener?.onStartToCreateOrder()
                        return
                    }
                    LoadingDialogHelper.instance.showLoading(context)
                }

                // Notifies the batch listener, hides loading and shows the server message, or a
                // default text when the message is empty.
                override fun onFail(code: Int, msg: String, t: ExpressOrderCreateRequestBean?) {
                    if (orderType == OrderCreationType.BatchOrder.type) {
                        ListenConfig.onBatchOrderCreateListener?.onCreateOrderFailed(msg)
                    }
                    LoadingDialogHelper.instance.hideLoading()
                    MLog.e("======创建订单=====onFail=====: $msg")
                    ToastUtils.showToast(App.getContext(), if (msg.isEmpty()) "创建订单失败" else msg, 1)
                }
            })
    }

    /**
     * 创建订单成功
     *
     * @param bean
     */
    fun onCreateOrderSuccess(bean: ExpressOrderCreateRequestBean?) {
        // A null result sends batch orders to the order history page and closes this page. For
        // other types nothing happens and the page stays open.
        if (bean == null) {
            //批量下单
            if (expressOrderCreateBean.orderCreationType == OrderCreationType.BatchOrder.type) {
                startActivity(Intent(this@SameCityCameraOrderActivity, HistoricalOrdersActivity::class.java))
                finish()
            }
            return
        }
        // Opens payment with from=1, the new order number, its remaining pay time and the quoted
        // total, then closes this page.
        val intent = Intent(this, PayActivity::class.java)
        intent.putExtra("type", "addOrder")
        intent.putExtra("orderNo", bean.orderNo)
        intent.putExtra("tradeAmount", expressOrderCreateBean.orderTotalPrice)
        intent.putExtra("from", 1)
        intent.putExtra("timeRemaining", bean.payRemainingTime)
        startActivity(intent)
        finish()
    }

    /**
     * Input without a location is ignored, so a partial address never overwrites a valid one. Only
     * the location is copied into the quote bean.
     */
    private fun onLocationRefreshed(info: LocalAddressInfo?) {
        if (info?.location.isNullOrEmpty()) return
        expressOrderCreateBean.fromAddress = info?.address
        expressOrderCreateBean.fromAddressDetail = info?.addressDetail
        expressOrderCreateBean.fromAddressExtra = info?.addressExtra
        expressOrderCreateBean.fromName = info?.name
        expressOrderCreateBean.fromPhone = info?.phone
        expressOrderCreateBean.fromLocation = info?.location
        expressOrderCalculatePriceBean.fromLocation = info?.location
        MLog.e("=======位置变化====: " + JsonUtils.toJson(info) + "      expressOrderCalculatePriceBean: " + JsonUtils.toJson(expressOrderCalculatePriceBean))
    }

    /**
     * The weight goes to all three holders, while the goods info goes only to the dialog and the
     * create bean, because the quote uses only the weight.
     */
    private fun onGoodsInfoRefreshed(goodsWeight: String, goodsInfo: String) {
        priceDetailDialogInfo.goodsInfo = goodsInfo
        priceDetailDialogInfo.goodsWeight = goodsWeight
        expressOrderCreateBean.goodsInfo = goodsInfo
        expressOrderCreateBean.goodsWeight = goodsWeight
        expressOrderCalculatePriceBean.goodsWeight = goodsWeight
        MLog.e("=======物品信息====goodsWeight: $goodsWeight     goodsInfo: $goodsInfo")
    }

    /**
     * The tip goes on both beans, and the caller requests a new quote afterwards.
     */
    private fun onNewTipsChange(newTips: String) {
        expressOrderCreateBean.tipFee = newTips
        expressOrderCalculatePriceBean.tipFee = newTips
    }
}
