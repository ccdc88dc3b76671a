/*
 * Singleton helper for order pricing and creation, home-page data, route planning, payment config,
 * share links, repeat-order checks, and wallet detail, rules and recharge. Each method picks the
 * endpoint on `request`, builds a bean or a query map when the caller passes plain values, and
 * hands the result with the callback to the inherited requestCallback. Pricing and creation choose
 * their endpoint from the bean's orderCreationType. The other methods map directly to one call
 * each.
 */
package cn.cylatix.move.customer.net

import cn.cylatix.move.customer.bean.CustomerHomeJurisdictionResp
import cn.cylatix.move.customer.bean.ExpressOrderCreateRequestBean
import cn.cylatix.move.customer.bean.OrderAgainCheckRequestBean
import cn.cylatix.move.customer.bean.OrderCalculatePriceResultBean
import cn.cylatix.move.customer.bean.OrderCreationType
import cn.cylatix.move.customer.bean.OrderParamBean
import cn.cylatix.move.customer.bean.OrderParamRequestBean
import cn.cylatix.move.customer.bean.OrderParamResultBean
import cn.cylatix.move.customer.bean.RechargeRuleRequestBean
import cn.cylatix.move.customer.bean.WalletRechargeBean
import cn.cylatix.move.customer.bean.WalletRechargeRequestBean
import cn.cylatix.move.customer.bean.WorkerWalletDetailPageBean
import cn.cylatix.move.customer.bean.WorkerWalletDetailPageRequestBean
import cn.valrivan.navconfig.bean.RouteBean
import kotlin.LazyThreadSafetyMode

/**
 * 你的AppAPI
 */
class AppNetHelper4 private constructor() : BaseRequestWrapper() {
    companion object {
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            AppNetHelper4()
        }

        /** The form Kotlin callers also use; Java reads instance as Companion.getInstance(). */
        @JvmName("requireInstance")
        fun getInstance() = instance
    }

    /**
     * Only BatchOrder is sent to calculateBatchOrderPrice. NormalOrder, CameraOrder, HelpBuyOrder
     * and any unmatched type all call calculateOrderExpenses with the same bean. For example, a
     * type equal to BatchOrder.getType() takes the second branch, while a value matching none of
     * the four falls to the final else and is priced like a normal order.
     */
    fun calculateOrderExpenses(
        orderParamBean: OrderParamBean,
        callback: ResultCallback<OrderCalculatePriceResultBean>
    ) {
        if (orderParamBean.orderCreationType == OrderCreationType.NormalOrder.getType()) {
            // 普通订单
            val calculateOrderPriceObservable =
                request?.calculateOrderExpenses(orderParamBean)
            requestCallback(calculateOrderPriceObservable, callback)
        } else if (orderParamBean.orderCreationType == OrderCreationType.BatchOrder.getType()) {
            // 批量订单
            val calculateOrderPriceObservable =
                request?.calculateBatchOrderPrice(orderParamBean)
            requestCallback(calculateOrderPriceObservable, callback)
        } else if (orderParamBean.orderCreationType == OrderCreationType.CameraOrder.getType()) {
            // 拍照下单
            val calculateOrderPriceObservable =
                request?.calculateOrderExpenses(orderParamBean)
            requestCallback(calculateOrderPriceObservable, callback)
        } else if (orderParamBean.orderCreationType == OrderCreationType.HelpBuyOrder.getType()) {
            // 帮我买下单
            val calculateOrderPriceObservable =
                request?.calculateOrderExpenses(orderParamBean)
            requestCallback(calculateOrderPriceObservable, callback)
        } else {
            val calculateOrderPriceObservable =
                request?.calculateOrderExpenses(orderParamBean)
            requestCallback(calculateOrderPriceObservable, callback)
        }
    }

    /**
     * Only BatchOrder is sent to createBatchOrder. CameraOrder, HelpBuyOrder and every other type,
     * NormalOrder included since it has no branch of its own, go through createOrder with the
     * unchanged bean.
     */
    fun createOrder(
        orderParamBean: OrderParamBean,
        callback: ResultCallback<ExpressOrderCreateRequestBean>
    ) {
        if (orderParamBean.orderCreationType == OrderCreationType.CameraOrder.getType()) {
            // 拍照下单
            val orderParamResultBeanObservable = request?.createOrder(orderParamBean)
            requestCallback(orderParamResultBeanObservable, callback)
        } else if (orderParamBean.orderCreationType == OrderCreationType.BatchOrder.getType()) {
            // 批量下单
            val orderParamResultBeanObservable = request?.createBatchOrder(orderParamBean)
            requestCallback(orderParamResultBeanObservable, callback)
        } else if (orderParamBean.orderCreationType == OrderCreationType.HelpBuyOrder.getType()) {
            // 帮我买下单
            val orderParamResultBeanObservable = request?.createOrder(orderParamBean)
            requestCallback(orderParamResultBeanObservable, callback)
        } else {
            val orderParamResultBeanObservable = request?.createOrder(orderParamBean)
            requestCallback(orderParamResultBeanObservable, callback)
        }
    }

    /**
     * Takes no arguments. The home jurisdiction data arrives as a CustomerHomeJurisdictionResp
     * through the callback.
     */
    fun customerHomeJurisdictionLoad(callback: ResultCallback<CustomerHomeJurisdictionResp>) {

        val orderParamResultBeanObservable = request?.customerHomeJurisdictionLoad()
        requestCallback(orderParamResultBeanObservable, callback)
    }

    fun drivingPlan(
        fromLocation: String,
        toLocation: String,
        travelModeEnum: String,
        callback: ResultCallback<RouteBean>
    ) {
        // The three route values are sent as query parameters under these exact key names, passed
        // as given and not checked for format.
        val queryMap = hashMapOf<String, String>()
        queryMap["fromLocation"] = fromLocation
        queryMap["toLocation"] = toLocation
        queryMap["travelModeEnum"] = travelModeEnum
        val orderParamResultBeanObservable = request?.drivingPlan(queryMap)
        requestCallback(orderParamResultBeanObservable, callback)
    }


    /**
     * The pay configuration arrives as a plain string-to-string map rather than a typed bean.
     */
    fun getPayConfigRes(callback: ResultCallback<Map<String, String>>) {
        val mapObservable = request?.payConfigRes
        requestCallback(mapObservable, callback)
    }

    fun getShareLink(userId: String?, callback: ResultCallback<String?>) {
        // A null userId is sent as an empty string, so getShareLink always receives a non-null
        // argument.
        val shareLinkObservable = request?.getShareLink(userId ?: "")
        requestCallback(shareLinkObservable, callback)
    }

    fun initCustomerHomeThreeLeve(
        orderParamRequestBean: OrderParamRequestBean,
        callback: ResultCallback<OrderParamResultBean>
    ) {

        val orderParamResultBeanObservable =
            request?.initCustomerHomeThreeLeve(orderParamRequestBean)
        requestCallback(orderParamResultBeanObservable, callback)
    }

    /**
     * The order number, which may be null, is wrapped in an OrderAgainCheckRequestBean, and the
     * check's result arrives as a nullable string.
     */
    fun orderAgainCheck(orderNo: String?, callback: ResultCallback<String?>) {
        val orderAgainCheckRequestBean = OrderAgainCheckRequestBean()
        orderAgainCheckRequestBean.setOrderNo(orderNo)
        val orderAgainCheckObservable = request?.orderAgainCheck(orderAgainCheckRequestBean)
        requestCallback(orderAgainCheckObservable, callback)
    }

    fun rechargeRule(callback: ResultCallback<RechargeRuleRequestBean?>) {
        val RechargeRuleRequestBeanObservable = request?.rechargeRule()
        requestCallback(RechargeRuleRequestBeanObservable, callback)
    }

    fun walletDetailPage(
        workerWalletDetailPageBean: WorkerWalletDetailPageBean,
        callback: ResultCallback<WorkerWalletDetailPageRequestBean?>
    ) {
        val workerWalletDetailPageRequestBeanObservable =
            request?.walletDetailPage(workerWalletDetailPageBean)
        requestCallback(workerWalletDetailPageRequestBeanObservable, callback)
    }

    /**
     * payMethod fills channelTypeEnum, and amount is sent as the caller's string without parsing.
     * The platform type is fixed to "ANDROID" on every recharge.
     */
    fun walletRecharge(
        amount: String?, payMethod: String,
        callback: ResultCallback<WalletRechargeRequestBean?>
    ) {
        val bean = WalletRechargeBean()
        bean.setChannelTypeEnum(payMethod)
        bean.setPlatformType("ANDROID")
        bean.setAmount(amount)
        val RechargeRuleRequestBeanObservable = request?.walletRecharge(bean)
        requestCallback(RechargeRuleRequestBeanObservable, callback)
    }
}
