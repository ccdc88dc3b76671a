/*
 * Drives the screen where a customer fills in and submits a help-buy order. The child views report
 * user edits through one shared listener, which copies each change into two request beans: one
 * sent to price the order and one sent to create it. Most edits then reprice the order on the
 * server, and the result is pushed back into the address, params and price views. Submitting first
 * runs an arrears check, then creates the order, then opens PayActivity and closes this screen.
 * getIntentData must run before initViews because initViews reads `from`, and the copy-order path
 * fills the views from a passed order detail instead of from the JSON params.
 */
package cn.cylatix.move.customer.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.BaseKotlinActivity
import cn.cylatix.move.customer.base.CommonTitleView
import cn.cylatix.move.customer.base.LoadingDialogHelper
import cn.cylatix.move.customer.base.SameCityOrderFrom
import cn.cylatix.move.customer.bean.AddressListenConfig
import cn.cylatix.move.customer.bean.CouponBean
import cn.cylatix.move.customer.bean.ExpressOrderAppDetailRequestBean
import cn.cylatix.move.customer.bean.ExpressOrderCalculatePriceBean
import cn.cylatix.move.customer.bean.ExpressOrderCreateBean
import cn.cylatix.move.customer.bean.ExpressOrderCreateRequestBean
import cn.cylatix.move.customer.bean.HelpBuyConfig
import cn.cylatix.move.customer.bean.HelpBuyParams
import cn.cylatix.move.customer.bean.HelpBuyType
import cn.cylatix.move.customer.bean.OrderCalculatePriceResultBean
import cn.cylatix.move.customer.bean.OrderCreationType
import cn.cylatix.move.customer.broadcast.BroadcastHelper
import cn.cylatix.move.customer.dialog.DialogHelper
import cn.cylatix.move.customer.listener.ListenConfig
import cn.cylatix.move.customer.listener.OnHelpBuyOrderListener
import cn.cylatix.move.customer.net.AppNetHelper
import cn.cylatix.move.customer.net.ResultCallback
import cn.cylatix.move.customer.order.OnOrderHasArrearsListener
import cn.cylatix.move.customer.order.OrderThingsCheckHelper
import cn.cylatix.move.customer.order.address.LocalAddressInfo
import cn.cylatix.move.customer.utils.ClickLimitHelper
import cn.cylatix.move.customer.utils.ILog
import cn.cylatix.move.customer.utils.ToastHelper
import cn.cylatix.move.customer.view.HelpBuyAddressView
import cn.cylatix.move.customer.view.HelpBuyOrderParamsView
import cn.cylatix.move.customer.view.HelpBuyOrderPriceView
import cn.cylatix.move.customer.view.HelpBuyOrderRemarkView
import cn.cylatix.move.customer.view.HelpBuyOrderTypeTitleView

class HelpBuyOrderActivity : BaseKotlinActivity() {
    /**
     * 跳转[HelpBuyOrderActivity]的页面
     */
    private var from = 0

    /**
     * 是否已经获取到帮买配置信息
     */
    private var getHelpBuyConfigSuccess = false

    /**
     * 物品头部类型
     */
    private var goodsHeaderType: String? = null
    /**
     * Last successful pricing result, or null before the first one. The price detail dialog reads
     * it, and coupon selection changes its fee fields in place.
     */
    private var orderCalculatePriceResultBean: OrderCalculatePriceResultBean? = null
    /**
     * Request body for order creation. Every listener callback that changes order data writes here
     * as well as into the pricing bean, so the two stay in step.
     */
    private val expressOrderCreateBean = ExpressOrderCreateBean()
    /**
     * Request body for repricing. Its toLocation, fromLocation and helpBuyType decide whether
     * calculateOrderExpenses sends a request at all.
     */
    private val expressOrderCalculatePriceBean = ExpressOrderCalculatePriceBean()

    /**计算订单费用*/
    private fun calculateOrderExpenses() {
        // Nothing can be priced without a destination, so no request is made and the views keep
        // their old values.
        if (TextUtils.isEmpty(expressOrderCalculatePriceBean.toLocation)) {
            return
        }
        // A SpecifyBuy order also needs a purchase location. Until one exists, the price view is
        // cleared with null and the help-buy config is fetched in its place.
        if (expressOrderCalculatePriceBean.helpBuyType == HelpBuyType.SpecifyBuy.type && TextUtils.isEmpty(
                expressOrderCalculatePriceBean.fromLocation
            )
        ) {
            findViewById<HelpBuyOrderPriceView>(R.id.helpBuyOrderPriceView).onOrderPriceCalculateSuccess(
                null
            )
            getHelpBuyConfig()
            return
        }

        // The loading dialog is shown in onStart and hidden in both onSuccess and onFail, so a
        // failed request does not leave it on screen.
        AppNetHelper.getInstance().calculateOrderExpenses(expressOrderCalculatePriceBean,
            object : ResultCallback<OrderCalculatePriceResultBean>() {
                override fun onStart() {
                    LoadingDialogHelper.getInstance().showLoading(context)
                }

                override fun onSuccess(bean: OrderCalculatePriceResultBean?) {
                    LoadingDialogHelper.getInstance().hideLoading()
                    if (bean == null) return
                    // The constant 2 is written on every successful response.
                    expressOrderCalculatePriceBean.isFirstRequest = 2
                    orderCalculatePriceResultBean = bean
                    orderCalculatePriceResultBean?.let {
                        // The destination is copied onto the result because the server response is
                        // not relied on to carry it back.
                        it.toLocation = expressOrderCalculatePriceBean.toLocation
                    }
                    // Holds the server total so that onCreateOrderSuccess can pass it to
                    // PayActivity as tradeAmount, unless a later coupon selection overwrites it.
                    expressOrderCreateBean.orderTotalPrice = bean.payTotalFee
                    findViewById<HelpBuyAddressView>(R.id.helpBuyAddressView).setHelpBuyConfigMileage(
                        bean.helpBuyConfigMileage,
                    )
                    // The params view gets every result. The price view below gets it only when
                    // paramsValid passes, so an incomplete order shows no payable price.
                    findViewById<HelpBuyOrderParamsView>(R.id.helpBuyOrderParamsView).onOrderPriceCalculateSuccess(
                        bean,
                    )
                    if (!paramsValid()) return
                    findViewById<HelpBuyOrderPriceView>(R.id.helpBuyOrderPriceView).onOrderPriceCalculateSuccess(
                        bean,
                    )
                    ILog.e("http_message============:: ${OrderCalculatePriceResultBean()}")
                }

                override fun onFail(
                    code: Int,
                    errorMsg: String,
                    bean: OrderCalculatePriceResultBean?,
                ) {
                    LoadingDialogHelper.getInstance().hideLoading()
                    ToastHelper.showToastCustom(context, errorMsg)
                }
            })
    }

    /**
     * 发送下单请求
     */
    private fun createOrder() {
        // The remark view must hold text, otherwise a toast is shown and no request is sent.
        if (TextUtils.isEmpty(findViewById<HelpBuyOrderRemarkView>(R.id.helpBuyOrderRemarkView).value)) {
            ToastHelper.showToastCustom(context, "备注不能为空")
            return
        }
        AppNetHelper.getInstance()
            .createOrder(
                expressOrderCreateBean,
                object : ResultCallback<ExpressOrderCreateRequestBean>() {
                    override fun onStart() {
                        LoadingDialogHelper.getInstance().showLoading(context)
                    }

                    override fun onSuccess(bean: ExpressOrderCreateRequestBean?) {
                        LoadingDialogHelper.getInstance().hideLoading()
                        if (bean == null) return
                        // A null body hides the loading dialog but does not navigate away.
                        onCreateOrderSuccess(bean)
                    }

                    override fun onFail(
                        code: Int,
                        errorMsg: String,
                        bean: ExpressOrderCreateRequestBean?,
                    ) {
                        LoadingDialogHelper.getInstance().hideLoading()
                        ToastHelper.showToastCustom(context, errorMsg)
                    }
                },
            )
    }

    /**
     * 获取帮买配置信息
     */
    private fun getHelpBuyConfig() {
        // The flag is set only in onSuccess, so after a failure a later call fetches the config
        // again, while after a success every later call returns at once.
        if (getHelpBuyConfigSuccess) return
        // ClickLimitHelper.valid throttles repeat calls, which can come in quickly from repeated
        // pricing attempts. The call is dropped when it returns false.
        if (!ClickLimitHelper.valid(9569, 500)) return
        AppNetHelper.getInstance().getHelpBuyConfig(expressOrderCalculatePriceBean.toLocation, object : ResultCallback<HelpBuyConfig>() {
                override fun onStart() {
                    LoadingDialogHelper.getInstance().showLoading(context)
                }

                override fun onSuccess(config: HelpBuyConfig?) {
                    LoadingDialogHelper.getInstance().hideLoading()
                    getHelpBuyConfigSuccess = true
                    findViewById<HelpBuyOrderParamsView>(R.id.helpBuyOrderParamsView).onGetHelpBuyConfig(
                        config,
                    )
                }

                override fun onFail(code: Int, errorMsg: String, config: HelpBuyConfig?) {
                    LoadingDialogHelper.getInstance().hideLoading()
                    ToastHelper.showToastCustom(context, errorMsg)
                }
            },
            )
    }

    /**
     * One instance is shared by all five child views. Callbacks with a calculate flag store the
     * new value first and reprice only when the flag is true, which lets a view fill in data
     * without sending requests.
     */
    private val onHelpBuyOrderListener = object : OnHelpBuyOrderListener() {
        override fun onTipFeeFresh(tipFee: String, isCalculate: Boolean) {
            expressOrderCreateBean.tipFee = tipFee
            expressOrderCalculatePriceBean.tipFee = tipFee
            if (!isCalculate) return
            ILog.e("http_message=======计算价格=============onTipFeeFresh")
            calculateOrderExpenses()
        }

        override fun onToAddressFresh(toAddress: LocalAddressInfo, isCalculate: Boolean) {
            expressOrderCreateBean.setAddress(toAddress, false)
            expressOrderCalculatePriceBean.toLocation = toAddress.location
            if (!isCalculate) return
            ILog.e("http_message=======计算价格=============onToAddressFresh")
            calculateOrderExpenses()
        }

        // This callback has no calculate flag, so every toggle reprices. The create bean stores
        // the choice as 1 or 0.
        override fun onSpecialDeliverySelected(isSpecial: Boolean) {
            expressOrderCreateBean.oneToMany = if (isSpecial) 1 else 0
            expressOrderCalculatePriceBean.isSpecialDeliveryStatusOpen = isSpecial
            ILog.e("http_message=======计算价格=============onSpecialDeliverySelected")
            calculateOrderExpenses()
        }

        override fun onSureToPay() {
            // Starts the arrears check that comes before order creation.
            sure2CreateOrder()
        }

        override fun onRemarksFresh(remarks: String) {
            // The goods header type from the launch params is put in front of the remark text. For
            // example, header "A" and remarks "B" give the note "AB".
            expressOrderCreateBean.customerNote = goodsHeaderType?.plus(remarks)
            ListenConfig.onRemarkFreshListener?.onFresh(remarks)
            ILog.e("http_message==============备注更新::: $remarks   ${expressOrderCreateBean.customerNote}")
        }

        override fun onBuyTimeFresh(time: String) {
            // An empty time is ignored. Any other string is stored as an appointment of type 1
            // with that time, unless it is the literal "appointmentType".
            if (TextUtils.isEmpty(time)) return
            setDefaultPickupTime(time)
            ILog.e("http_message=======计算价格=============onBuyTimeFresh")
            calculateOrderExpenses()
        }

        override fun onPreViewPriceDetail() {
            // The dialog gets its own small listener that only handles confirmation, so paying
            // from the detail view follows the same arrears check as the main button.
            DialogHelper.showHelpBuyOrderPriceDetailDialog(
                getContext(), orderCalculatePriceResultBean,
                object : OnHelpBuyOrderListener() {
                    override fun onSureToPay() {
                        sure2CreateOrder()
                    }
                },
            )
        }

        override fun onHelpBuyTypeChange(type: Int, calculate: Boolean) {
            expressOrderCreateBean.helpBuyType = type
            expressOrderCalculatePriceBean.helpBuyType = type
            // The address view is told the new type with false as its second argument, so the
            // address layout follows the selected buy type.
            findViewById<HelpBuyAddressView>(R.id.helpBuyAddressView).setAddressType(
                type,
                false,
            )
            if (!calculate) return
            ILog.e("http_message=======计算价格=============onHelpBuyTypeChange")
            calculateOrderExpenses()
        }

        override fun onFromAddressFresh(fromAddress: LocalAddressInfo, isCalculate: Boolean) {
            expressOrderCreateBean.setAddress(fromAddress, true)
            expressOrderCalculatePriceBean.fromLocation = fromAddress.location
            if (!isCalculate) return
            ILog.e("http_message=======计算价格=============onFromAddressFresh")
            calculateOrderExpenses()
        }

        override fun onEstimatedPriceFresh(price: Int) {
            // The estimate is stored only on the create bean as a string. It does not trigger
            // repricing.
            expressOrderCreateBean.helpBuyPrices = price.toString()
        }

        override fun onCouponSelected(bean: CouponBean?, isQuote: Boolean, isCalculate: Boolean) {
            expressOrderCalculatePriceBean.userCouponNo = bean?.userCouponNo
            expressOrderCreateBean.userCouponNo = bean?.userCouponNo
            // The cached result is changed in place so the price detail dialog shows the
            // coupon-adjusted total, coupon and discount. A null coupon clears these fields.
            orderCalculatePriceResultBean?.let {
                it.payTotalFee = bean?.payTotalFee
            }
            orderCalculatePriceResultBean?.let {
                it.couponBean = bean
            }
            orderCalculatePriceResultBean?.let {
                it.preferentialAmount = bean?.preferentialAmount
            }
            // With isCalculate, the coupon's total becomes the order total and is shown right
            // away, and then a repricing request sent with the new userCouponNo replaces it when
            // it succeeds.
            if (isCalculate) {
                expressOrderCreateBean.orderTotalPrice = bean?.payTotalFee
                findViewById<HelpBuyOrderPriceView>(R.id.helpBuyOrderPriceView).freshPriceAfterUserCoupon(
                    bean?.payTotalFee,
                )
                ILog.e("http_message=======计算价格=============选中的优惠券")
                calculateOrderExpenses()
            }
        }
    }

    // The base sets this layout and runs initActivities in its onCreate.
    override fun getLayoutResID(): Int = R.layout.activity_help_buy_order

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun getIntentData() {
        from = intent.getIntExtra("from", 0)
        // A from value of -1 closes the screen before any defaults are set.
        if (from == -1) {
            finish()
            return
        }

        //初始化默认预约时间
        setDefaultPickupTime("appointmentType")
    }

    override fun initTitle() {
        findViewById<CommonTitleView>(R.id.commonTitleView).setTitle("完善订单信息")
        findViewById<CommonTitleView>(R.id.commonTitleView).setTitleBackGroundColor(Color.parseColor("#91D813"))
    }

    override fun initViews() {
        findViewById<HelpBuyOrderTypeTitleView>(R.id.helpBuyOrderTypeTitleView)
            .setOnHelpBuyOrderListener(
                onHelpBuyOrderListener,
            )
        findViewById<HelpBuyOrderParamsView>(R.id.helpBuyOrderParamsView).setOnHelpBuyOrderListener(
            onHelpBuyOrderListener,
        )
        findViewById<HelpBuyOrderPriceView>(R.id.helpBuyOrderPriceView).setOnHelpBuyOrderListener(
            onHelpBuyOrderListener,
        )
        // The address view receives the entry source before its listener is attached.
        findViewById<HelpBuyAddressView>(R.id.helpBuyAddressView).setFrom(from)
        findViewById<HelpBuyAddressView>(R.id.helpBuyAddressView).setOnHelpBuyOrderListener(
            onHelpBuyOrderListener,
        )
        findViewById<HelpBuyOrderRemarkView>(R.id.helpBuyOrderRemarkView).setOnHelpBuyOrderListener(
            onHelpBuyOrderListener,
        )
        // Both beans start as SpecifyBuy help-buy orders. onHelpBuyTypeChange can later replace
        // the type on both.
        expressOrderCreateBean.helpBuyType = HelpBuyType.SpecifyBuy.type
        expressOrderCreateBean.orderCreationType = OrderCreationType.HelpBuyOrder.type
        expressOrderCalculatePriceBean.helpBuyType = HelpBuyType.SpecifyBuy.type
        expressOrderCalculatePriceBean.orderCreationType = OrderCreationType.HelpBuyOrder.type

        // This runs after all listeners are attached and the default types are set, so any
        // callbacks the views fire while loading data update beans that are already set up.
        getIntentDataPassed()
        if (from == SameCityOrderFrom.From_CopyOrder_HelpBuyOrder.from) {
            // On the copy-order path, the launching intent must carry this extra as an
            // ExpressOrderAppDetailRequestBean.
            val bean = intent.getSerializableExtra("expressOrderAppDetailRequestBean")
                    as ExpressOrderAppDetailRequestBean
            val fromAddress = LocalAddressInfo.getFromAddress(bean)
            val toAddress = LocalAddressInfo.getToAddress(bean)
            // The copied order number is put into both beans so that pricing and creation refer to
            // the source order.
            expressOrderCreateBean.reqOrderNo = bean.orderNo
            expressOrderCalculatePriceBean.reqOrderNo = bean.orderNo

            findViewById<HelpBuyOrderTypeTitleView>(R.id.helpBuyOrderTypeTitleView).setHelpBuyType(
                bean.helpBuyType, false,
            )
            val params = HelpBuyParams()
            params.fromAddressJson = fromAddress.toJson()
            params.toAddressJson = toAddress.toJson()
            params.remarks = bean.customerNote
            findViewById<HelpBuyAddressView>(R.id.helpBuyAddressView).setData(params, false)
            findViewById<HelpBuyOrderRemarkView>(R.id.helpBuyOrderRemarkView).setData(params.remarks)
            // A null price is treated as "0". For example, "15" becomes 15 and null becomes 0.
            findViewById<HelpBuyOrderParamsView>(R.id.helpBuyOrderParamsView).setHelpBuyPrice(
                (bean.helpBuyPrices
                    ?: "0").toInt(),
            )
            findViewById<HelpBuyOrderParamsView>(R.id.helpBuyOrderParamsView).setTips(
                bean.tipFee,
                false,
            )
        }
    }

    private fun getIntentDataPassed() {
        val paramsJson = intent.getStringExtra("helpBuyParamsJson")
        // goodsHeaderType is read from the params on every path, including copy order, so
        // onRemarksFresh can put it in front of the remarks.
        val params = paramsJson.fromJson(HelpBuyParams::class.java)
        goodsHeaderType = params.goodsHeaderType
        // For copy order, initViews fills the address and remark views from the order detail, so
        // the JSON params are not applied to them.
        if (from == SameCityOrderFrom.From_CopyOrder_HelpBuyOrder.from) return
        findViewById<HelpBuyAddressView>(R.id.helpBuyAddressView).setData(params)
        findViewById<HelpBuyOrderRemarkView>(R.id.helpBuyOrderRemarkView).setData(params.remarks)
    }

    private fun paramsValid(): Boolean {
        // A recipient phone is always required. NearBuy needs nothing more, and every other type
        // also needs a purchase location. For example, SpecifyBuy with a phone but no fromLocation
        // fails.
        if (TextUtils.isEmpty(expressOrderCreateBean.toPhone)) return false
        return if (expressOrderCreateBean.helpBuyType == HelpBuyType.NearBuy.type) true else !TextUtils.isEmpty(
            expressOrderCreateBean.fromLocation,
        )
    }

    /**创建订单成功*/
    private fun onCreateOrderSuccess(bean: ExpressOrderCreateRequestBean) {
        // Other screens are told through the broadcast helper before navigation. This screen then
        // closes so that going back does not return to a submitted form.
        BroadcastHelper.onHelpBuyOrderSendSuccess()
        val intent = Intent(this, PayActivity::class.java)
        intent.putExtra("type", "addOrder")
        intent.putExtra("orderNo", bean.orderNo)
        // Uses the total stored on the create bean, meaning the last pricing result or the
        // coupon-adjusted total, not a value returned by the create call.
        intent.putExtra("tradeAmount", expressOrderCreateBean.orderTotalPrice)
        intent.putExtra("timeRemaining", bean.payRemainingTime)
        intent.putExtra("userCouponNo", bean.userCouponNo)
        startActivity(intent)
        finish()
    }

    private fun setDefaultPickupTime(buyTime: String) {
        // The literal "appointmentType" is a sentinel and not a time. It sets type 2 with an empty
        // time, and any other string sets type 1 with that time. Both beans are written so that
        // pricing and creation agree.
        if (buyTime == "appointmentType") {
            expressOrderCreateBean.appointmentType = 2
            expressOrderCreateBean.appointmentTime = ""
            expressOrderCalculatePriceBean.appointmentType = 2
            expressOrderCalculatePriceBean.appointmentTime = ""
        } else {
            expressOrderCreateBean.appointmentType = 1
            expressOrderCreateBean.appointmentTime = buyTime
            expressOrderCalculatePriceBean.appointmentType = 1
            expressOrderCalculatePriceBean.appointmentTime = buyTime
        }
    }

    private fun toCalculateOrderExpenses() {
        when (from) {
            SameCityOrderFrom.From_CopyOrder_HelpBuyOrder.from -> {
            }
        }
        calculateOrderExpenses()
    }

    fun sure2CreateOrder() {
        // Creation continues only through notHasArrears. When hasArrears is called, only the
        // loading dialog is hidden and no order is created.
        OrderThingsCheckHelper.haveArrears(
            this,
            true,
            false,
            OrderCreationType.HelpBuyOrder.type,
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
            },
        )
    }

    override fun onDestroy() {
        // The shared address listener config is reset before the base teardown so that no state
        // from this screen carries over to the next one.
        AddressListenConfig.INSTANCE.reset()
        super.onDestroy()
    }
}
