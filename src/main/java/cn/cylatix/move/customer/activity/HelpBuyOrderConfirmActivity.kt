/*
 * Collects a help-buy order on one confirm screen and keeps a single OrderParamBean in step with
 * HelpBuyOrderConfirmContentView. initViews registers the view's change listener first. It then
 * reads the JSON help-buy parameters and, for a repeat order, loads the earlier OrderInfo into the
 * view. Each listener callback writes into orderParamBean, and most of them rerun
 * calculateOrderExpenses, whose result goes back to the view. A new receiving address also fetches
 * that area's help-buy config. Paying passes the same bean to OrderConfirmActionHelper through
 * sure2Pay.
 */
package cn.cylatix.move.customer.activity

import android.text.TextUtils

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.BaseKotlinActivity
import cn.cylatix.move.customer.base.SameCityOrderFrom
import cn.cylatix.move.customer.bean.CouponBean
import cn.cylatix.move.customer.bean.HelpBuyConfig
import cn.cylatix.move.customer.bean.HelpBuyParams
import cn.cylatix.move.customer.bean.HelpBuyType
import cn.cylatix.move.customer.bean.OrderCalculatePriceResultBean
import cn.cylatix.move.customer.bean.OrderCreationType
import cn.cylatix.move.customer.bean.OrderInfo
import cn.cylatix.move.customer.bean.OrderParamBean
import cn.cylatix.move.customer.listener.OnOrderParamsChangeListener
import cn.cylatix.move.customer.net.ResultCallback
import cn.cylatix.move.customer.order.address.LocalAddressInfo
import cn.cylatix.move.customer.utils.ILog
import cn.cylatix.move.customer.utils.OrderConfirmActionHelper
import cn.cylatix.move.customer.view.HelpBuyOrderConfirmContentView

import com.alibaba.fastjson.JSON

/**
 * 描述：帮买任务发单确认信息页面
 */
class HelpBuyOrderConfirmActivity : BaseKotlinActivity() {

    /**
     * Prefix put in front of every note the user types; taken from the passed HelpBuyParams.
     */
    private var goodsHeaderType: String? = null
    /**
     * Entry source read in getIntentData. The repeat-order value makes initViews fill the view
     * from the earlier OrderInfo instead of from the passed parameters.
     */
    private var from = 0
    /**
     * Turns true only after a successful config request, so later receiving-address changes do not
     * ask again. A failed request leaves it false, so the next address change retries.
     */
    private var getHelpBuyConfigSuccess = false

    /**
     * The one parameter object that every callback mutates and that every price request and the
     * pay call read.
     */
    private val orderParamBean = OrderParamBean()

    /**
     * 重新计算订单费用
     */
    private fun calculateOrderExpenses() {
        //帮买类型时，判断是否已经选择了指定买时的取件地址，没有选择就不做计算
        if (orderParamBean.helpBuyType == HelpBuyType.SpecifyBuy.type && !orderParamBean.hasValidHelpBuyAddress()) {
            //禁用预估商品费用组件
            findViewById<HelpBuyOrderConfirmContentView>(R.id.helpBuyOrderConfirmContentView).disablePriceView()
            // Specify-buy needs a valid buying address before a price can be asked for, so no
            // request is sent and the estimated goods price stays disabled.
            return
        }
        OrderConfirmActionHelper.getInstance()
            .calculateOrderExpenses(this, orderParamBean, object :
                ResultCallback<OrderCalculatePriceResultBean?>() {
                // A failed calculation only disables the estimated goods price; orderTotalPrice
                // keeps its last value.
                override fun onFail(
                    code: Int,
                    errorMsg: String,
                    orderCalculatePriceResultBean: OrderCalculatePriceResultBean?
                ) {
                    //禁用预估商品费用组件
                    findViewById<HelpBuyOrderConfirmContentView>(R.id.helpBuyOrderConfirmContentView).disablePriceView()
                }

                override fun onSuccess(bean: OrderCalculatePriceResultBean?) {
                    // A null body is ignored, leaving the view and the stored total as they were.
                    if (null == bean) return
                    //订单价格计算成功,更新订单参数对象
                    orderParamBean.requestSuccess()
                    orderParamBean.orderTotalPrice = bean.payTotalFee
                    // The result's toLocation is overwritten with the address held in
                    // orderParamBean before the view receives it.
                    bean.toLocation = orderParamBean.toLocation
                    // The view is updated first; the near-buy check below may then disable the
                    // price view again. A near-buy order with no valid receiving address still
                    // shows a price, but its estimated goods price stays disabled.
                    findViewById<HelpBuyOrderConfirmContentView>(R.id.helpBuyOrderConfirmContentView).onOrderPriceCalculateSuccess(
                        bean
                    )

                    //取件类型为就近帮买时，没有填写收件地址的话，需要禁用预估商品费用组件
                    if (orderParamBean.helpBuyType == HelpBuyType.NearBuy.type && !orderParamBean.hasValidToAddress()) {
                        //禁用预估商品费用组件
                        findViewById<HelpBuyOrderConfirmContentView>(R.id.helpBuyOrderConfirmContentView).disablePriceView()
                    }
                }
            })
    }

    /**
     * 获取收件地址所在区域的帮买配置信息
     */
    private fun getHelpBuyConfig() {
        //如果之前已经请求成功，不再请求
        if (getHelpBuyConfigSuccess) return
        OrderConfirmActionHelper.getInstance()
            .getHelpBuyConfig(this, orderParamBean.toLocation, object :
                ResultCallback<HelpBuyConfig?>() {
                // The config shown is the one for orderParamBean.toLocation at the time of the
                // first successful request.
                override fun onSuccess(c: HelpBuyConfig?) {
                    getHelpBuyConfigSuccess = true
                    findViewById<HelpBuyOrderConfirmContentView>(R.id.helpBuyOrderConfirmContentView).onGetHelpBuyConfig(
                        c
                    )
                }
            })
    }

    /**
     * 获取从外界传递进来的帮买参数
     */
    private fun getIntentDataPassed() {
        val helpBuyParamsJson = intent.getStringExtra("helpBuyParamsJson")
        //参数转实体对象
        val helpBuyParams = JSON.parseObject(helpBuyParamsJson, HelpBuyParams::class.java)
        // When parsing yields null, the screen closes without filling the view.
        if (null == helpBuyParams) {
            finish()
            return
        }
        this@HelpBuyOrderConfirmActivity.goodsHeaderType = helpBuyParams.goodsHeaderType
        //再次发单的不需要初始化参数
        if (from == SameCityOrderFrom.From_CopyOrder_HelpBuyOrder.from) {
            // For a repeat order only goodsHeaderType is kept from the parameters; the view's
            // defaults come from setDataFromCopyOrder in initViews.
            return
        }
        findViewById<HelpBuyOrderConfirmContentView>(R.id.helpBuyOrderConfirmContentView).setHelpBuyParams(
            helpBuyParams
        )
    }

    /**
     * Routes every change from the content view into orderParamBean. Changes to the coupon (only
     * when the view asks), sender address, help-buy type, pickup time, special delivery, tip and
     * receiving address recompute the price. Estimated price and note changes only update the
     * bean.
     */
    private fun initListener() {
        findViewById<HelpBuyOrderConfirmContentView>(R.id.helpBuyOrderConfirmContentView).setOrderParamsChangeListener(
            object : OnOrderParamsChangeListener() {
                override fun onCouponSelected(
                    couponBean: CouponBean?,
                    isNewCoupon: Boolean,
                    needReCalculatePrice: Boolean
                ) {
                    ILog.e("http_message==================选中的优惠券====================:: " + JSON.toJSONString(
                        couponBean
                    ) + "  needReCulPrice: " + needReCalculatePrice)
                    // The coupon is stored even when no recalculation is requested, so the next
                    // calculation uses it.
                    orderParamBean.onCouponSelected(couponBean)
                    //需要重新计算订单费用时，重新计算
                    if (needReCalculatePrice) {
                        calculateOrderExpenses()
                    }
                }

                override fun onEstimatedPriceChange(newEstimatedPrice: Int) {
                    ILog.e("http_message==================预估商品费用变化====================:: " + JSON.toJSONString(
                        newEstimatedPrice
                    ))
                    orderParamBean.onEstimatedPriceChange(newEstimatedPrice)
                }

                override fun onFromAddressFresh(newFromAddress: LocalAddressInfo) {
                    ILog.e("http_message==================发件地址更新====================:: " + JSON.toJSONString(
                        newFromAddress
                    ))
                    orderParamBean.onFromAddressFresh(newFromAddress)
                    //发件地址更新，重新计算价格
                    calculateOrderExpenses()
                }

                override fun onHelpBuyTypeChange(helpBuyType: Int) {
                    ILog.e("http_message==================帮买，类型变化====================:: " + JSON.toJSONString(
                        helpBuyType
                    ))
                    orderParamBean.onHelpBuyTypeChange(helpBuyType)
                    //取件类型发生变化时，需要重新计算价格
                    calculateOrderExpenses()
                }

                override fun onNoteFresh(orderNote: String) {
                    ILog.e("http_message==================备注更新====================:: " + JSON.toJSONString(
                        orderNote
                    ))
                    // goodsHeaderType is prepended: header "X" with note "Y" stores "XY". A null
                    // header adds nothing.
                    orderParamBean.onNoteFresh((goodsHeaderType ?: "") + orderNote)
                }

                override fun onPickupTimeFresh(showTimeText: String, selectPickTime: Long) {
                    ILog.e("http_message==================取件时间更新====================:: " + JSON.toJSONString(
                        showTimeText
                    ))
                    orderParamBean.onPickupTimeFresh(showTimeText, selectPickTime)
                    //取件时间更新，重新计算价格
                    calculateOrderExpenses()
                }

                override fun onSpecialManDeliveryStatusChange(specialManDeliveryStatus: Boolean) {
                    ILog.e("http_message==================专人直送是否开启====================:: " + JSON.toJSONString(
                        specialManDeliveryStatus
                    ))
                    orderParamBean.onSpecialManDeliveryStatusChange(specialManDeliveryStatus)
                    //专人直送开关状态变化时，重新计算价格
                    calculateOrderExpenses()
                }

                override fun onStartToCalculateOrderExpenses() {
                    //开始计算订单费用
                    orderParamBean.startToCalculateOrderExpenses = true
                    calculateOrderExpenses()
                }

                override fun onSureToPay() {
                    ILog.e("http_message==================确认支付====================:: " + JSON.toJSONString(
                        1
                    ))
                    sure2Pay()
                }

                override fun onTipFeesFresh(tipFees: String) {
                    ILog.e("http_message==================小费更新====================:: " + JSON.toJSONString(
                        tipFees
                    ))
                    orderParamBean.onTipFeesFresh(tipFees)
                    //小费发生变化，需要重新计算订单费用
                    calculateOrderExpenses()
                }

                override fun onToAddressFresh(newToAddress: LocalAddressInfo) {
                    ILog.e("http_message==================收件地址更新====================:: " + JSON.toJSONString(
                        newToAddress
                    ))
                    // The help-buy config request is issued before the price is recalculated for
                    // the new address.
                    orderParamBean.onToAddressFresh(newToAddress)
                    //收件地址发生变化，需要重新获取帮买配置信息
                    getHelpBuyConfig()
                    //收件地址发生变化，重新计算价格
                    calculateOrderExpenses()
                }
            })
    }

    /**
     * Blocks payment while helpBuyPrices is null or empty and shows a toast. Otherwise the whole
     * bean goes to OrderConfirmActionHelper.sure2Pay.
     */
    private fun sure2Pay() {
        //必须填写预估商品费用
        if (TextUtils.isEmpty(orderParamBean.helpBuyPrices)) {
            showToast("必须填写预估商品费用")
            return
        }
        OrderConfirmActionHelper.getInstance().sure2Pay(this, orderParamBean)
    }

    override fun getIntentData() {
        from = intent.getIntExtra("from", 0)
        // Only -1 closes the screen. Any other value is kept, including the default 0 when the
        // extra is absent.
        if (-1 == from) {
            finish()
        }
    }

    /**
     * The listener is set before the view is filled, so any change callbacks raised by
     * setHelpBuyParams or setDataFromCopyOrder already reach orderParamBean. This method relies on
     * from having been read by getIntentData.
     */
    override fun initViews() {
        initListener()
        orderParamBean.orderCreationType = OrderCreationType.HelpBuyOrder.type
        getIntentDataPassed()
        when (from) {
            //再次发单
            SameCityOrderFrom.From_CopyOrder_HelpBuyOrder.from -> {
                // Price calculation is held off for a repeat order until
                // onStartToCalculateOrderExpenses turns the flag back on.
                orderParamBean.startToCalculateOrderExpenses = false
                val o = intent.getSerializableExtra("orderInfo")
                val orderInfo = o as OrderInfo
                // The earlier order's number is stored as the request order number before the view
                // loads that order.
                orderParamBean.setReqOrderNo(orderInfo.orderNo)
                //初始化原订单的信息为默认值
                findViewById<HelpBuyOrderConfirmContentView>(R.id.helpBuyOrderConfirmContentView).setDataFromCopyOrder(
                    orderInfo
                )
            }
            else -> {}
        }
    }

    override fun getLayoutResID(): Int = R.layout.activity_help_buy_order_confirm
}
