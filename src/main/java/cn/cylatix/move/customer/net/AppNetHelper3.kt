/*
 * Singleton helper for the coupon list, blocking and unblocking workers, password change,
 * prepayment callback, wallet info and prepayment calls. Each public method builds a request bean
 * from plain arguments or takes a ready one, calls the matching method on `request`, and passes
 * that value with the caller's ResultCallback to the inherited requestCallback. When `request` is
 * null, the safe call yields null, and that null is what requestCallback receives.
 */
package cn.cylatix.move.customer.net

import cn.cylatix.move.customer.bean.BlockWorkerBean
import cn.cylatix.move.customer.bean.CouponResultBean
import cn.cylatix.move.customer.bean.ExpressPrePaidCallbackBean
import cn.cylatix.move.customer.bean.ExpressPrePaidRequestBean
import cn.cylatix.move.customer.bean.ModifyPasswordBean
import cn.cylatix.move.customer.bean.WalletInfoBean
import cn.cylatix.move.customer.bean.request.CouponRequestBean
import cn.cylatix.move.customer.bean.request.PrePaidRequestBean
import kotlin.LazyThreadSafetyMode

/**
 * 你的AppAPI
 */
class AppNetHelper3 private constructor() : BaseRequestWrapper() {
    /**
     * The instance is built once, on first access and under a lock, so concurrent first callers
     * share one object. getInstance is renamed requireInstance on the JVM because the getter of
     * the `instance` property already takes the JVM name getInstance, and the two would clash.
     */
    companion object {
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            AppNetHelper3()
        }

        /** The form Kotlin callers also use; Java reads instance as Companion.getInstance(). */
        @JvmName("requireInstance")
        fun getInstance() = instance
    }

    /**
     * Page number and use state are copied as given into a new CouponRequestBean, with no range
     * checks.
     */
    fun appCouponList(
        pageNo: Int,
        useState: Int,
        callback: ResultCallback<CouponResultBean>
    ) {
        val bean = CouponRequestBean()
        bean.setUseState(useState)
        bean.setPageNo(pageNo)
        val couponListBeanObservable = request?.appCouponList(bean)
        requestCallback(couponListBeanObservable, callback)
    }

    /**
     * Blocking by worker id and blocking by phone each set one field of a fresh BlockWorkerBean
     * and share the private blockWorker, so both reach the same endpoint and differ only in which
     * field is filled.
     */
    fun blockWorker(workerId: String?, callback: ResultCallback<String>) {
        val bean = BlockWorkerBean()
        bean.setWorkerId(workerId)
        blockWorker(bean, callback)
    }

    fun blockWorkerByPhone(phone: String?, callback: ResultCallback<String>) {
        val bean = BlockWorkerBean()
        bean.setPhone(phone)
        blockWorker(bean, callback)
    }


    /**
     * Unblocking takes only a worker id. It goes through the private cancelBlockWorker overload,
     * which has the same name but a different parameter type.
     */
    fun cancelBlockWorker(workerId: String?, callback: ResultCallback<String>) {
        val bean = BlockWorkerBean()
        bean.setWorkerId(workerId)
        cancelBlockWorker(bean, callback)
    }

    fun getModifyPassword(
        modifyPasswordBean: ModifyPasswordBean,
        callback: ResultCallback<String>
    ) {
        val modifyPasswordObservable = request?.getModifyPassword(modifyPasswordBean)
        requestCallback(modifyPasswordObservable, callback)
    }

    fun getPrePaidCallback(
        expressPrePaidCallbackBean: ExpressPrePaidCallbackBean,
        callback: ResultCallback<String>
    ) {
        val prePaidCallbackObservable =
            request?.expressPrePaidCallback(expressPrePaidCallbackBean)
        requestCallback(prePaidCallbackObservable, callback)
    }

    fun getWalletInfo(callback: ResultCallback<WalletInfoBean>) {
        val walletInfoObservable = request?.walletInfo
        requestCallback(walletInfoObservable, callback)
    }

    /**
     * Only the order number, amounts, channel and coupon come from the caller. Business type,
     * client type and platform type are fixed string literals, so every prepayment sent from here
     * carries the same three values.
     */
    fun prePay(
        orderNo: String?,
        tradeAmount: String?,
        tradeAmountType: String?,
        channelTypeEnum: String?,
        userCouponNo: String?,
        callback: ResultCallback<ExpressPrePaidRequestBean>
    ) {
        val bean = PrePaidRequestBean()
        bean.setBisType("EXPRESS_BUSINESS")
        bean.setChannelTypeEnum(channelTypeEnum)
        bean.setClientType("CUSTOMER_APP")
        bean.setOrderNo(orderNo)
        bean.setPlatformTypeEnum("APP")
        bean.setTradeAmount(tradeAmount)
        bean.setTradeAmountType(tradeAmountType)
        bean.setUserCouponNo(userCouponNo)
        val prePayObservable = request?.expressPrePaid(bean)
        requestCallback(prePayObservable, callback)
    }


    /**
     * Private target of both public block methods. The bean and the callback are nullable here and
     * are passed through unchanged.
     */
    private fun blockWorker(bean: BlockWorkerBean?, callback: ResultCallback<String>?) {
        val blockWorkerObservable = request?.blockWorker(bean)
        requestCallback(blockWorkerObservable, callback)
    }

    private fun cancelBlockWorker(bean: BlockWorkerBean?, callback: ResultCallback<String>?) {
        val cancelBlockWorkerObservable = request?.cancelBlockWorker(bean)
        requestCallback(cancelBlockWorkerObservable, callback)
    }
}
