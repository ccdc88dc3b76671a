/*
 * Runs a same-city delivery order screen. It reads a launch mode and addresses from the Intent,
 * fills the order panel, and then copies panel changes into two request beans: one for pricing and
 * one for order creation. Changes that affect price call calculateOrderExpenses, which runs only
 * for a logged-in user and writes the server result back into the panel and the map markers.
 * Confirming payment first checks for arrears, then creates the order and passes its number and
 * amount to PayActivity. The map view receives the activity's lifecycle callbacks. A broadcast
 * receiver, live between initListener and onDestroy, re-prices after login.
 */
package cn.cylatix.move.customer.activity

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
import cn.cylatix.move.customer.listener.OnSameCityOrderPanelViewListener
import cn.cylatix.move.customer.map.SameCityOrderMapView
import cn.cylatix.move.customer.net.AppNetHelper
import cn.cylatix.move.customer.net.ResultCallback
import cn.cylatix.move.customer.order.OnOrderHasArrearsListener
import cn.cylatix.move.customer.order.OrderThingsCheckHelper
import cn.cylatix.move.customer.order.address.LocalAddressInfo
import cn.cylatix.move.customer.utils.ClickLimitHelper
import cn.cylatix.move.customer.utils.ILog
import cn.cylatix.move.customer.utils.PrefHelper
import cn.cylatix.move.customer.utils.TempCacheHelper
import cn.cylatix.move.customer.utils.ToastHelper
import cn.cylatix.move.customer.view.SameCityOrderPanelView
import cn.cylatix.move.customer.view.SameCityPlaceOrderContentPanelView

class SameCityPlaceOrderNewActivity : BaseKotlinActivity() {

    /**
     * Launch mode read from the "from" extra. It is -1 when the extra is missing, and initViews
     * compares it against the SameCityOrderFrom values.
     */
    private var from = 0

    /**
     * View
     */
    private var sameCityOrderPanelView: SameCityOrderPanelView? = null

    /**
     * Data
     */
    private var fromAddress: LocalAddressInfo? = null
    private var toAddress: LocalAddressInfo? = null
    /**
     * Body sent by createOrder. Its orderTotalPrice, set by pricing or by a coupon refresh, also
     * becomes the tradeAmount passed to PayActivity.
     */
    private val expressOrderCreateBean = ExpressOrderCreateBean()
    /**
     * Body sent by calculateOrderExpenses. It carries only what the price request needs:
     * locations, weight, tip, appointment, coupon and the special delivery flag.
     */
    private val expressOrderCalculatePriceBean = ExpressOrderCalculatePriceBean()

    /**
     * Registered in initListener and unregistered in onDestroy, so login broadcasts reach this
     * screen only while it exists.
     */
    private val appBroadcastReceiver = AppBroadcastReceiver()

    /**
     * An Intent without a "from" extra gives the default -1, and the screen is finished.
     */
    override fun getIntentData() {
        from = intent.getIntExtra("from", -1)
        if (-1 == from) {
            finish()
        }
    }

    /**
     * Restores state for the four launch modes. The three address modes fill in stored default
     * goods. Copy mode instead takes goods, remarks and tip from the copied order. Both addresses,
     * either of which may be null, go to the panel at the end.
     */
    override fun initViews() {
        sameCityOrderPanelView =
            findViewById<SameCityPlaceOrderContentPanelView>(R.id.sameCityPlaceOrderContentPanelView).sameCityOrderPanelView()

        // The panel listener is attached here, before the addresses below are handed to the panel.
        initListener()

        if (from == SameCityOrderFrom.From_FromAddress.from) {

            fromAddress = c1.a_2.n(
                LocalAddressInfo::class.java,
                intent.getStringExtra("fromAddressJson")
            ) as LocalAddressInfo?

            setDefaultGoodsInfoAndDefaultGoodsWeight()
        } else if (from == SameCityOrderFrom.From_ToAddress.from) {

            toAddress = c1.a_2.n(
                LocalAddressInfo::class.java,
                intent.getStringExtra("toAddressJson")
            ) as LocalAddressInfo?

            setDefaultGoodsInfoAndDefaultGoodsWeight()
        } else if (from == SameCityOrderFrom.From_FromAndToAddress.from) {

            fromAddress = c1.a_2.n(
                LocalAddressInfo::class.java,
                intent.getStringExtra("fromAddressJson")
            ) as LocalAddressInfo?

            toAddress = c1.a_2.n(
                LocalAddressInfo::class.java,
                intent.getStringExtra("toAddressJson")
            ) as LocalAddressInfo?

            setDefaultGoodsInfoAndDefaultGoodsWeight()
        } else if (from == SameCityOrderFrom.From_CopyOrder.from) {

            // Copy mode requires this Serializable extra; the cast is to a non-null type.
            val expressOrderAppDetailRequestBean =
                intent.getSerializableExtra("expressOrderAppDetailRequestBean") as ExpressOrderAppDetailRequestBean
            //起终点的地址
            fromAddress = LocalAddressInfo.getFromAddress(expressOrderAppDetailRequestBean)
            toAddress = LocalAddressInfo.getToAddress(expressOrderAppDetailRequestBean)
            //物品 物品重量
            sameCityOrderPanelView?.setCurrentGoodsInfo(
                expressOrderAppDetailRequestBean.goodsInfo,
                expressOrderAppDetailRequestBean.goodsWeight
            )
            //订单备注
            findViewById<SameCityPlaceOrderContentPanelView>(R.id.sameCityPlaceOrderContentPanelView)
                .setReMarks(expressOrderAppDetailRequestBean.customerNote)
            //加小费
            sameCityOrderPanelView?.setTipFee(expressOrderAppDetailRequestBean.tipFee)

            // The copied order's number goes into both beans as reqOrderNo. The other modes leave
            // it unset.
            expressOrderCreateBean.reqOrderNo = expressOrderAppDetailRequestBean.orderNo
            expressOrderCalculatePriceBean.reqOrderNo = expressOrderAppDetailRequestBean.orderNo
        }

        // Assigning fromAddress and toAddress does not write locations into either bean. The beans
        // get locations only through onFromAddressFresh and onToAddressFresh.
        sameCityOrderPanelView?.setFromAddress(fromAddress)
        sameCityOrderPanelView?.setToAddress(toAddress)
    }

    /**
     * Applies the stored default goods only when the goods text is non-empty. For example, an
     * empty goods text with a stored weight of "5" leaves the panel unchanged.
     */
    private fun setDefaultGoodsInfoAndDefaultGoodsWeight() {
        val defaultGoodsInfo = PrefHelper.getDefaultGoodsInfo()
        val defaultGoodsWeight = PrefHelper.getDefaultGoodsWeight()
        if (TextUtils.isEmpty(defaultGoodsInfo)) {
            return
        }
        sameCityOrderPanelView?.setCurrentGoodsInfo(defaultGoodsInfo, defaultGoodsWeight)
    }

    private fun initListener() {
        findViewById<SameCityPlaceOrderContentPanelView>(R.id.sameCityPlaceOrderContentPanelView).setOnSameCityOrderPanelViewListener(
            object : OnSameCityOrderPanelViewListener() {
                // Order of steps: record the start, cache its location, update both beans and the
                // marker, then re-price and check whether goods still need choosing.
                override fun onFromAddressFresh(newFromAddress: LocalAddressInfo) {
                    //起点地址改变
                    fromAddress = newFromAddress
                    TempCacheHelper.setOrderFromLocation(
                        fromAddress?.location)
                    // The true flag marks this as the start address; onToAddressFresh passes false
                    // for the end.
                    expressOrderCreateBean.setAddress(fromAddress, true)
                    //计价时的起点 location
                    expressOrderCalculatePriceBean.fromLocation = fromAddress?.location
                    //需要根据 location 转为地图上要显示的 marker
                    findViewById<SameCityOrderMapView>(R.id.sameCityOrderMapView).freshFromMarker(
                        LocalAddressInfo.getRealLatLan(fromAddress?.location),
                        "", true
                    )
                    // The immediate pickup title is drawn only when both locations are known and
                    // appointmentType is 2. A booked time keeps whatever title onPickupTimeFresh
                    // set.
                    if (!TextUtils.isEmpty(expressOrderCalculatePriceBean.fromLocation)
                        && !TextUtils.isEmpty(expressOrderCalculatePriceBean.toLocation)
                    ) {
                        //地址位置都存在,显示 marker 上的 title
                        if (2 == expressOrderCreateBean.appointmentType) {
                            //立即取件
                            findViewById<SameCityOrderMapView>(R.id.sameCityOrderMapView).freshFromMarkerTitle("立即取件")
                        }
                    }
                    calculateOrderExpenses()
                    checkWhetherShowGoodsInfoSelectDialog()
                }

                // Mirrors onFromAddressFresh for the end address, without the TempCacheHelper
                // cache. The title it may refresh is still the start marker's.
                override fun onToAddressFresh(newToAddress: LocalAddressInfo) {
                    toAddress = newToAddress
                    expressOrderCreateBean.setAddress(toAddress, false)
                    //计价时的终点 location
                    expressOrderCalculatePriceBean.toLocation = toAddress?.location
                    //需要根据 location 转为地图上要显示的 marker
                    findViewById<SameCityOrderMapView>(R.id.sameCityOrderMapView).freshToMarker(
                        LocalAddressInfo.getRealLatLan(toAddress?.location),
                        "", true
                    )
                    if (!TextUtils.isEmpty(expressOrderCalculatePriceBean.fromLocation)
                        && !TextUtils.isEmpty(expressOrderCalculatePriceBean.toLocation)
                    ) {
                        //地址位置都存在,显示 marker 上的 title
                        if (2 == expressOrderCreateBean.appointmentType) {
                            //立即取件
                            findViewById<SameCityOrderMapView>(R.id.sameCityOrderMapView).freshFromMarkerTitle("立即取件")
                        }
                    }
                    calculateOrderExpenses()
                    checkWhetherShowGoodsInfoSelectDialog()
                }

                override fun onSpecialManDeliveryChoiceViewListener(isOpen: Boolean) {
                    // The create bean stores special delivery as 1 or 0, while the price bean
                    // keeps the Boolean itself.
                    expressOrderCreateBean.oneToMany = if (isOpen) {
                        1
                    } else {
                        0
                    }

                    expressOrderCalculatePriceBean.isSpecialDeliveryStatusOpen =
                        isOpen
                    calculateOrderExpenses()
                }

                override fun onMapLocationFresh() {
                    findViewById<SameCityOrderMapView>(R.id.sameCityOrderMapView).freshLocation()
                }

                // The tip string goes to both beans unchanged, so the price and the created order
                // use the same tip.
                override fun onTipFeesFresh(tipFees: String) {
                    //小费
                    expressOrderCreateBean.tipFee = tipFees
                    expressOrderCalculatePriceBean.tipFee = tipFees
                    calculateOrderExpenses()
                }

                // Remarks affect only the created order. They are not part of the price request,
                // so no re-pricing happens here.
                override fun onRemarksFresh(remarks: String) {
                    expressOrderCreateBean.customerNote = remarks
                }

                // The weight goes to both beans, but the goods text only to the create bean,
                // because only the weight changes the price.
                override fun onGoodsInfoFresh(goodsInfo: String, goodsWeight: String) {
                    //物品信息
                    expressOrderCreateBean.goodsInfo = goodsInfo
                    //物品重量
                    expressOrderCreateBean.goodsWeight = goodsWeight
                    //传给计价接口的重量
                    expressOrderCalculatePriceBean.goodsWeight = goodsWeight
                    calculateOrderExpenses()
                }

                override fun onPickupTimeFresh(time: String, timeText: String) {
                    // The literal "appointmentType" marks immediate pickup: type 2 with an empty
                    // time. Any other value is taken as a booking time with type 1. For example,
                    // time "appointmentType" gives type 2 and time "".
                    if ("appointmentType" == time) {
                        //立即取件
                        expressOrderCreateBean.appointmentType = 2
                        expressOrderCreateBean.appointmentTime = ""
                        //计价的
                        expressOrderCalculatePriceBean.appointmentType = 2
                        expressOrderCalculatePriceBean.appointmentTime = ""
                    } else {
                        //预约时间
                        expressOrderCreateBean.appointmentType = 1
                        expressOrderCreateBean.appointmentTime = time
                        expressOrderCalculatePriceBean.appointmentType = 1
                        expressOrderCalculatePriceBean.appointmentTime = time
                    }
                    // Re-pricing comes before the title update. The title uses timeText and is
                    // shown only when both locations are known.
                    calculateOrderExpenses()
                    if (!TextUtils.isEmpty(expressOrderCalculatePriceBean.fromLocation)
                        && !TextUtils.isEmpty(expressOrderCalculatePriceBean.toLocation)
                    ) {
                        //地址位置都存在,显示 marker 上的 title
                        findViewById<SameCityOrderMapView>(R.id.sameCityOrderMapView).freshFromMarkerTitle(timeText)
                    }
                }

                override fun onCouponSelected(
                    couponBean: CouponBean?,
                    isChecked: Boolean,
                    refresh: Boolean
                ) {
                    // A null couponBean clears the coupon number in both beans. The number is
                    // copied on every call, even when refresh is false.
                    expressOrderCalculatePriceBean.userCouponNo = couponBean?.userCouponNo
                    expressOrderCreateBean.userCouponNo = couponBean?.userCouponNo
                    // Only a refresh shows the coupon's payTotalFee at once and re-prices. A later
                    // successful price result then overwrites orderTotalPrice with the server's
                    // payTotalFee.
                    if (refresh) {
                        //更新显示用户选中优惠券后的最终支付金额
                        expressOrderCreateBean.orderTotalPrice =
                            couponBean?.payTotalFee
                        sameCityOrderPanelView?.freshPriceAfterUserCoupon(couponBean?.payTotalFee)
                        calculateOrderExpenses()
                    }
                }

                override fun onSureToPay() {
                    sure2CreateOrder()
                }

                override fun onExitPage() {
                    exitPage()
                }
            })

        // The receiver is registered before its listener is set. Each login success re-prices,
        // which fills a panel that calculateOrderExpenses skipped while logged out.
        appBroadcastReceiver.register()
        appBroadcastReceiver.setOnAppBroadcastReceiverListener(object :
            OnAppBroadcastReceiverListener() {
            override fun onLoginSuccess() {
                calculateOrderExpenses()
            }
        })
    }

    // The base sets this layout and runs initActivities in its onCreate.
    override fun getLayoutResID(): Int = R.layout.activity_same_city_place_order_new

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The map view gets the saved state here and is also forwarded onPause, onResume,
        // onSaveInstanceState and onDestroy below.
        findViewById<SameCityOrderMapView>(R.id.sameCityOrderMapView).onCreate(savedInstanceState)

    }

    override fun onDestroy() {
        // The receiver is unregistered and the map destroyed before super.onDestroy runs.
        appBroadcastReceiver.unRegister()
        findViewById<SameCityOrderMapView>(R.id.sameCityOrderMapView).onDestroy()
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back goes through exitPage, and returning true keeps the default back handling from
        // finishing the screen without the confirmation.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitPage()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        findViewById<SameCityOrderMapView>(R.id.sameCityOrderMapView).onPause()
    }

    override fun onResume() {
        super.onResume()
        findViewById<SameCityOrderMapView>(R.id.sameCityOrderMapView).onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        findViewById<SameCityOrderMapView>(R.id.sameCityOrderMapView).onSaveInstanceState(outState)
    }

    private fun whetherLogged(): Boolean {
        //判断用户是否登录
        return PrefHelper.isLogin()
    }

    //计算订单费用
    private fun calculateOrderExpenses() {
        // When logged out, pricing is skipped silently with no loading dialog or toast;
        // onLoginSuccess runs it again later.
        if (!whetherLogged()) {
            return
        }
        // The type is set on every call, just before the request is sent.
        expressOrderCalculatePriceBean.orderCreationType = OrderCreationType.NormalOrder.type
        AppNetHelper.getInstance().calculateOrderExpenses(
            expressOrderCalculatePriceBean,
            object : ResultCallback<OrderCalculatePriceResultBean>() {
                override fun onStart() {
                    LoadingDialogHelper.getInstance().showLoading(context)
                }

                override fun onSuccess(bean: OrderCalculatePriceResultBean?) {
                    LoadingDialogHelper.getInstance().hideLoading()
                    // A null result only hides the loading dialog; the beans, panel and map keep
                    // their earlier values.
                    if (null == bean) {
                        return
                    }

                    // After any non-null result the price bean's isFirstRequest stays at 2 for all
                    // later requests.
                    expressOrderCalculatePriceBean.isFirstRequest = 2

                    ILog.e("http_message====计价成功====优惠券编号: ${bean.userCouponNo}")
                    // The server's total replaces any coupon total set earlier and is what
                    // createOrder later hands to PayActivity.
                    expressOrderCreateBean.orderTotalPrice = bean.payTotalFee
                    // The result has the create bean's weight copied into it before it goes to the
                    // panel, so the panel shows the weight the user chose.
                    bean.goodsWeight = expressOrderCreateBean.goodsWeight
                    sameCityOrderPanelView?.onOrderPriceCalculateSuccess(bean)

                    //规划路线
                    findViewById<SameCityOrderMapView>(R.id.sameCityOrderMapView).freshTravelMode(bean.travelModeStr)

                    //预计送达分钟数
                    val planRouteMinuteNum = bean.planRouteMinuteNum
                    // The end marker title changes only when the minutes text is non-empty. For
                    // example, "15" gives "预计15分钟送达"; an empty value leaves the old title.
                    if (!TextUtils.isEmpty(planRouteMinuteNum)) {
                        findViewById<SameCityOrderMapView>(R.id.sameCityOrderMapView).freshToMarkerTitle("预计${planRouteMinuteNum}分钟送达")
                    }
                }

                override fun onFail(
                    code: Int,
                    errorMsg: String,
                    bean: OrderCalculatePriceResultBean?
                ) {
                    // On failure the loading dialog is hidden and the server message is shown; no
                    // bean changes.
                    LoadingDialogHelper.getInstance().hideLoading()
                    ToastHelper.showToastCustom(context, errorMsg)
                }
            }
        )
    }

    private fun sure2CreateOrder() {
        // A logged-out user gets no arrears check and no order.
        if (!whetherLogged()) {
            return
        }

        // The order is created only from notHasArrears. The hasArrears branch just hides the
        // loading dialog.
        OrderThingsCheckHelper.haveArrears(
            this,
            true,
            false,
            OrderCreationType.NormalOrder.type,
            object : OnOrderHasArrearsListener() {
                override fun onStart() {
                    LoadingDialogHelper.getInstance().showLoading(context)
                }

                override fun hasArrears() {
                    LoadingDialogHelper.getInstance().hideLoading()
                }

                override fun notHasArrears() {
                    LoadingDialogHelper.getInstance().hideLoading()
                    createOrder()
                }
            }
        )
    }

    private fun createOrder() {
        // Returns without a request when ClickLimitHelper.valid reports false for these arguments.
        if (!ClickLimitHelper.valid(3256, 1000)) {
            return
        }

        // The type is set just before sending, as in calculateOrderExpenses.
        expressOrderCreateBean.orderCreationType = OrderCreationType.NormalOrder.type
        AppNetHelper.getInstance().createOrder(
            expressOrderCreateBean,
            object : ResultCallback<ExpressOrderCreateRequestBean>() {
                override fun onStart() {
                    LoadingDialogHelper.getInstance().showLoading(context)
                }

                override fun onSuccess(result: ExpressOrderCreateRequestBean?) {
                    LoadingDialogHelper.getInstance().hideLoading()
                    // A null result hides the dialog but opens no payment screen.
                    if (null == result) {
                        return
                    }
                    onCreateOrderSuccess(result)
                }

                override fun onFail(
                    code: Int,
                    errorMsg: String,
                    result: ExpressOrderCreateRequestBean?
                ) {
                    LoadingDialogHelper.getInstance().hideLoading()
                    ToastHelper.showToastCustom(context, errorMsg)
                }
            }
        )
    }

    /**
     * tradeAmount comes from the create bean's last total rather than from the result. The screen
     * then finishes, so going back from PayActivity does not return to this form.
     */
    private fun onCreateOrderSuccess(result: ExpressOrderCreateRequestBean) {
        val intent = Intent(this, PayActivity::class.java)
        intent.putExtra("type", "addOrder")
        intent.putExtra("orderNo", result.orderNo)
        intent.putExtra("tradeAmount", expressOrderCreateBean.orderTotalPrice)
        intent.putExtra("timeRemaining", result.payRemainingTime)
        intent.putExtra("userCouponNo", result.userCouponNo)
        startActivity(intent)
        finish()
    }

    /**
     * Asks for confirmation only when both addresses are set. The left button sets RESULT_OK and
     * finishes. The listener overrides no other button, so choosing to continue leaves the screen
     * as it is.
     */
    private fun exitPage() {
        if (fromAddress != null && toAddress != null) {
            DialogHelper.showCommonPatternDialog(
                context, "是否取消订单?",
                "取消订单", "继续下单",
                object : OnCommonDialogListener() {
                    override fun onLeftBtnClick() {
                        setResult(RESULT_OK)
                        finish()
                    }
                }
            )
        } else {
            // With either address missing, the screen finishes at once with RESULT_OK.
            setResult(RESULT_OK)
            finish()
        }
    }

    /**
     * Called after each address change. The goods picker opens only when both addresses exist and
     * no goods text is set yet, so choosing goods once stops it reopening.
     */
    private fun checkWhetherShowGoodsInfoSelectDialog() {
        //检查是否需要展示 货物类型选择
        if (fromAddress == null || toAddress == null) {
            return
        }
        if (!TextUtils.isEmpty(expressOrderCreateBean.goodsInfo)) {
            return
        }

        sameCityOrderPanelView?.showGoodsInfoSelectDialog()
    }
}
