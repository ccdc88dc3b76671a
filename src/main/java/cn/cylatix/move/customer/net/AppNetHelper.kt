/*
 * Builds request bodies for the customer app's account, login, SMS, order, address, wallet, coupon
 * and push-registration endpoints, and hands each call to the inherited requestCallback with the
 * caller's ResultCallback. Most methods follow one path: fill a bean from the arguments plus
 * values in KeyValueStore, BaseRuntimeData or TempCacheHelper, then pass
 * getRequest()?.endpoint(bean) to requestCallback. sendSms2 stores the SMS business type in
 * TempCacheHelper and getSmsCheck reads it back, so the send must come before the check. Some
 * methods return early without touching the callback, and image upload goes through OssHelper
 * rather than getRequest().
 */
package cn.cylatix.move.customer.net

import android.content.Context
import android.os.Build

import cn.cylatix.move.customer.bean.AppointTimeBean
import cn.cylatix.move.customer.bean.BaseBean
import cn.cylatix.move.customer.bean.CouponBean
import cn.cylatix.move.customer.bean.CustomerInfoRequestBean
import cn.cylatix.move.customer.bean.CustomerRefcodeSetBean
import cn.cylatix.move.customer.bean.CustomerReferCodeSetRequestBean
import cn.cylatix.move.customer.bean.ExpressOrderBaseGoodsListRequestBean
import cn.cylatix.move.customer.bean.ExpressPrePaidCallbackBean
import cn.cylatix.move.customer.bean.HelpBuyConfig
import cn.cylatix.move.customer.bean.LoginPasswordBean
import cn.cylatix.move.customer.bean.LoginPasswordRequestBean
import cn.cylatix.move.customer.bean.LoginRequestBean
import cn.cylatix.move.customer.bean.LoginSmsCodeBean
import cn.cylatix.move.customer.bean.LoginSmsCodeRequestBean
import cn.cylatix.move.customer.bean.QueryLatestVersionBean
import cn.cylatix.move.customer.bean.QueryLatestVersionRequestBean
import cn.cylatix.move.customer.bean.SmsCheckBean
import cn.cylatix.move.customer.bean.StarAppAutoOrderRequestBean
import cn.cylatix.move.customer.bean.ThirdPlatformAutoOrderTimeStampBean
import cn.cylatix.move.customer.bean.UserArrearsOrderBean
import cn.cylatix.move.customer.bean.VerifyCodeFrom
import cn.cylatix.move.customer.bean.WalletRechargeCallBackBean
import cn.cylatix.move.customer.bean.WorkerWalletDetailPageRequestBean
import cn.cylatix.move.customer.order.address.LocalAddressInfo
import cn.cylatix.move.customer.sdk.aliyun.oss.OSSUploadCallBack
import cn.cylatix.move.customer.sdk.aliyun.oss.OssHelper
import cn.cylatix.move.customer.utils.ILog
import cn.cylatix.move.customer.utils.MLog
import cn.cylatix.move.customer.utils.PrefHelper
import cn.cylatix.move.customer.utils.TempCacheHelper
import cn.cylatix.move.customer.utils.Util
import cn.valrivan.navconfig.bean.NavConfigBean

import com.alibaba.fastjson.JSON

import kotlin.LazyThreadSafetyMode

import storage.KeyValueStore

/**
 * The private constructor leaves the lazy companion instance as the only way to get an object, so
 * every caller shares one helper.
 */
class AppNetHelper private constructor() : BaseRequestWrapper() {

    companion object {
        /**
         * SYNCHRONIZED lazy creates the helper once under a lock on first access from any thread;
         * every later read returns that same object.
         */
        val instance: AppNetHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AppNetHelper()
        }

        /** The form Kotlin callers also use; Java reads instance as Companion.getInstance(). */
        @JvmName("requireInstance")
        fun getInstance() = instance
    }

    /**
     * Sends a fixed app code and platform together with this install's version name and the device
     * brand, so the result depends on both the app version and the hardware maker.
     */
    fun appUpdate(context: Context, callback: ResultCallback<QueryLatestVersionRequestBean>) {
        val queryLatestVersionBean = QueryLatestVersionBean()
        queryLatestVersionBean.appCode = "GXD_CUSTOMER"
        queryLatestVersionBean.platformType = "ANDROID"
        queryLatestVersionBean.version = Util.getVersionName(context)
        queryLatestVersionBean.brand = Build.BRAND
        requestCallback(getRequest()?.queryLatestVersion(queryLatestVersionBean), callback)
    }

    fun sendSms2(
        phone: String?,
        verifyCodeFrom: Int,
        captchaVerification: String?,
        callback: ResultCallback<BaseBean>
    ) {
        // Invalid numbers are rejected synchronously with code 101 and no request is sent; for
        // example "1234" fails the length check, while "13800000000" goes on to the request.
        when {
            phone.isNullOrEmpty() -> {
                callback.onFail(101, "手机号不正确", null)
            }
            // The isNullOrEmpty branch above smart-casts phone to non-null here, so length can be
            // read directly.
            phone.length < 5 -> {
                callback.onFail(101, "手机号不正确", null)
            }
            else -> {
                val bean = LoginRequestBean()
                // If nothing is stored under "imei", the phone number itself is sent as the device
                // number.
                bean.deviceNo = KeyValueStore.get("imei") as String? ?: phone
                bean.phone = phone
                bean.captchaVerification = captchaVerification
                // UpdatePhone maps to MODIFY_PHONE and UpdatePassword to CUSTOMER_MODIFY_PASSWORD;
                // any other value, VerifyCodeLogin included, ends up as CUSTOMER_LOGIN.
                if (verifyCodeFrom == VerifyCodeFrom.UpdatePhone.from) {
                    bean.smsBusinessTypeEnum = "MODIFY_PHONE"
                } else if (verifyCodeFrom == VerifyCodeFrom.UpdatePassword.from) {
                    bean.smsBusinessTypeEnum = "CUSTOMER_MODIFY_PASSWORD"
                } else if (verifyCodeFrom == VerifyCodeFrom.UpdatePassword.from) {
                    bean.smsBusinessTypeEnum = "CUSTOMER_MODIFY_PASSWORD"
                } else if (verifyCodeFrom == VerifyCodeFrom.VerifyCodeLogin.from) {
                    bean.smsBusinessTypeEnum = "CUSTOMER_LOGIN"
                } else {
                    bean.smsBusinessTypeEnum = "CUSTOMER_LOGIN"
                }

                // Saved before the request so that getSmsCheck later sends the same business type
                // the code was issued for.
                TempCacheHelper.setSmsBusinessType(bean.smsBusinessTypeEnum)
                requestCallback(getRequest()?.sendVerifyCode2(bean), callback)
            }
        }
    }

    /**
     * 获取用户信息
     */
    fun customerInfo(callback: ResultCallback<CustomerInfoRequestBean>) {
        requestCallback(getRequest()?.customerInfo(), callback)
    }

    /**
     * 获取用户信息
     */
    fun getCustomerInfo(callback: ResultCallback<CustomerInfoRequestBean>) {
        // Calls the same endpoint as customerInfo with the same callback type, so the two can be
        // used interchangeably.
        requestCallback(getRequest()?.customerInfo(), callback)
    }

    /**
     * 登录：验证码登录
     */
    fun loginBySmsCode(phone: String, verifyCode: String, callback: ResultCallback<LoginSmsCodeRequestBean>) {
        val bean = LoginSmsCodeBean()
        bean.clientType = "CUSTOMER_APP"
        // The code UUID comes from the key-value store and defaults to an empty value when the key
        // is absent; the cast assumes the stored value is a String.
        bean.codeUuid = KeyValueStore.getOrDefault("uuid", "") as String
        bean.codeValue = verifyCode
        bean.phone = phone
        bean.deviceTypeEnum = "ANDROID"
        val location = BaseRuntimeData.instance.lntLat
        // A location is attached only when the array has at least two entries, written as element
        // 1, then element 0; for example [120.1, 30.2] becomes "30.2,120.1". A null or shorter
        // array leaves the field unset.
        if (location != null && location.size > 1) {
            bean.location = "${location[1]},${location[0]}"
        }
        requestCallback(getRequest()?.getLoginSmsCode(bean), callback)
    }


    /**
     * 登录：密码登录
     */
    fun loginByPassword(
        phone: String, password: String, callback: ResultCallback<LoginPasswordRequestBean>
    ) {
        val bean = LoginPasswordBean()
        bean.phone = phone
        bean.password = password
        bean.clientType = "CUSTOMER_APP"
        bean.deviceTypeEnum = "ANDROID"
        // Same location handling as the SMS-code login: at least two entries are needed, and index
        // 1 is written before index 0.
        val location = BaseRuntimeData.instance.lntLat
        if (location != null && location.size > 1) {
            bean.location = "${location[1]},${location[0]}"
        }
        requestCallback(getRequest()?.getLoginPassword(bean), callback)
    }


    //验证短信验证码是否正确
    fun getSmsCheck(phone: String, verifyCode: String, callback: ResultCallback<String>) {
        val bean = SmsCheckBean()
        bean.codeUuid = KeyValueStore.getOrDefault("uuid", "") as String
        bean.codeValue = verifyCode
        bean.phone = phone
        bean.smsBusinessTypeEnum = TempCacheHelper.getSmsBusinessType()
        requestCallback(getRequest()?.getSmsCheck(bean), callback)
    }


    /**
     * 客户端配置项
     */
    fun getRouteConfig(callback: ResultCallback<NavConfigBean>) {
        requestCallback(getRequest()?.getRouteConfig(), callback)
    }
    /**
     * 代买物品列表
     */
    fun getAvailableGoods(callback: ResultCallback<List<ExpressOrderBaseGoodsListRequestBean>>) {
        requestCallback(getRequest()?.expressOrderBaseGoodsList(), callback)
    }
    /**
     * 可预约时间
     */
    fun getAvailableTime(configId:Int,callback: ResultCallback<AppointTimeBean>) {
        requestCallback(getRequest()?.getAppointmentTime(), callback)
    }
    // the same times in the other version's bean (its time dialogs and order panels call this)
    fun getAvailableTimes(configId:Int,callback: ResultCallback<cn.cylatix.move.customer.bean.AppointmentTimesRequestBean>) {
        requestCallback(getRequest()?.getAppointmentTimes(), callback)
    }
    /**
     * 获取自动接单时间列表
     */
    fun getBaseAutoOrderTimeList(callback: ResultCallback<ThirdPlatformAutoOrderTimeStampBean>) {
        requestCallback(getRequest()?.getBaseAutoOrderTimeList(1,100), callback)
    }
    /**
     * 启动第三方平台任务
     */
    fun starAppAutoOrder(configId:Int,callback: ResultCallback<Any>) {
        // The config id goes in through the constructor here, while starAppAutoOrderTime uses the
        // no-argument constructor and sets only delaySeconds.
        val bean = StarAppAutoOrderRequestBean(configId)
        requestCallback(getRequest()?.starAppAutoOrder(bean), callback)
    }
    /**
     * 设置自动接单延迟秒数
     */
    fun starAppAutoOrderTime(delaySeconds:Int,callback: ResultCallback<Any>) {
        val bean = StarAppAutoOrderRequestBean()
        bean.delaySeconds = delaySeconds
        requestCallback(getRequest()?.starAppAutoOrderTime(bean), callback)
    }
    /**
     * 获取默认发单地址
     */
    fun getDefaultSenderAddress(callback: ResultCallback<LocalAddressInfo>?) {
        // When the user is not logged in the method returns without calling the callback at all,
        // not even onStart, so callers must not wait for a result.
        if (!PrefHelper.isLogin()) {
            return
        }
        // The caller's callback is wrapped so that the server result is written to PrefHelper
        // before the caller sees it.
        requestCallback(getRequest()?.getDefaultAddress(), object : ResultCallback<LocalAddressInfo>() {
            override fun onStart() {
                callback?.onStart()
            }

            override fun onSuccess(data: LocalAddressInfo?) {
                // The returned value is cached even when it is null, replacing the previously
                // stored default address.
                PrefHelper.setDefaultAddress(data)
                MLog.e("=====从服务器获取默认发单地址====: ${JSON.toJSONString(data)}")
                callback?.onSuccess(data)
            }

            override fun onFail(errorCode: Int, errorMsg: String, data: LocalAddressInfo?) {
                MLog.e("=====从服务器获取默认发单地址==onFail==: code: ${errorCode}  ${errorMsg}")
                // On any failure an empty LocalAddressInfo overwrites the cached default, so a
                // stale address is not reused after a failed fetch.
                PrefHelper.setDefaultAddress(LocalAddressInfo())
                callback?.onFail(errorCode, errorMsg, data)
            }
        })
    }

    /**
     * 设置默认发单地址
     */
    fun saveDefaultSenderAddress(addressInfo: LocalAddressInfo, callback: ResultCallback<String>) {
        ILog.e("======设置默认的发单地址====: ${JSON.toJSONString(addressInfo)}")
        requestCallback(getRequest()?.saveDefaultAddress(addressInfo), callback)
    }

    /**
     * 代买订单预付回调
     */
    fun getExpressPrePaidCallback(callback: ResultCallback<String>){
        val bean = ExpressPrePaidCallbackBean()
        // The order number, trade number and amount type are read from the store; each missing key
        // leaves its field null.
        bean.orderNo = KeyValueStore.get("orderNo") as String?
        bean.tradeNo = KeyValueStore.get("tradeNo") as String?
        bean.tradeAmountType = KeyValueStore.get("tradeAmountType") as String?
        requestCallback(getRequest()?.expressPrePaidCallback(bean) ,callback)
    }
    /**
     * 推送[JPUSH]id
     */
    fun pushRegisterDevice(registrationId: String,callback: ResultCallback<String>){
        // The form sends the registration id with a fixed device type and channel.
        val params = mutableMapOf<String,String>()
        params["registrationId"] = registrationId
        params["deviceTypeEnum"] = "ANDROID"
        params["channelType"] = "JPUSH"
        requestCallback(getRequest()?.pushRegisterDevice(params) ,callback)
    }

    // The other version's order screens price and create with their own beans, on the same endpoints as AppNetHelper4
    // A batch (BatchOrder) is priced and created by the batch endpoints, as AppNetHelper4 does.
    fun calculateOrderExpenses(bean: cn.cylatix.move.customer.bean.ExpressOrderCalculatePriceBean, callback: ResultCallback<cn.cylatix.move.customer.bean.OrderCalculatePriceResultBean>) {
        // Only the BatchOrder creation type goes to the batch pricing endpoint; every other value
        // uses the single-order endpoint.
        val batch = bean.orderCreationType == cn.cylatix.move.customer.bean.OrderCreationType.BatchOrder.type
        requestCallback(if (batch) getRequest()?.calculateBatchOrderPrice(bean) else getRequest()?.calculateOrderExpenses(bean), callback)
    }
    fun createOrder(bean: cn.cylatix.move.customer.bean.ExpressOrderCreateBean, callback: ResultCallback<cn.cylatix.move.customer.bean.ExpressOrderCreateRequestBean>) {
        // Uses the same batch test as calculateOrderExpenses, so pricing and creation always hit
        // matching endpoint families.
        val batch = bean.orderCreationType == cn.cylatix.move.customer.bean.OrderCreationType.BatchOrder.type
        requestCallback(if (batch) getRequest()?.createBatchOrder(bean) else getRequest()?.createOrder(bean), callback)
    }

    fun getHelpBuyConfig(code:String?,callback: ResultCallback<HelpBuyConfig>){
        // A null or empty code returns silently, and the callback receives no start, success or
        // fail event.
        if(code == null || code.isEmpty()){
            return
        }
        requestCallback(getRequest()?.getHelpBuyConfig(code) ,callback)
    }
    /**
     * 查询用户欠款订单
     */
    fun haveArrears(callback: ResultCallback<UserArrearsOrderBean>){
        // Like getDefaultSenderAddress, a logged-out user gets no callback events at all.
        if (!PrefHelper.isLogin()) { return }
        requestCallback(getRequest()?.haveArrears() ,callback)
    }

    /**
     * 上传图片文件
     */
    fun uploadImageFile(imageFilePath: String, callback: ResultCallback<String>?){
        // The upload bypasses getRequest and requestCallback; OSS events are forwarded one-to-one,
        // and the uploaded URL string is delivered as the success value.
        OssHelper.uploadFileToOSS(imageFilePath, object : OSSUploadCallBack {

            override fun onStart() {
                callback?.onStart()
            }

            override fun onSuccess(url: String) {
                callback?.onSuccess(url)
            }

            override fun onFailed(message: String?) {
                // Failures use code 102; a null OSS message becomes an empty string, passed both
                // as the error text and as the data.
                callback?.onFail(102, message ?: "", message ?: "")
            }
        })
    }

    /**
     * 绑定邀请码
     */
    fun submitInviteCode(code: String?,callback: ResultCallback<CustomerReferCodeSetRequestBean>){
        val bean = CustomerRefcodeSetBean()
        bean.referralCode = code
        requestCallback(getRequest()?.customerRefcodeSet(bean) ,callback)
    }
    /**
     * 查询钱包流水记录
     */
    fun walletDetail(date: String?,callback: ResultCallback<WorkerWalletDetailPageRequestBean.RecordBean.ListBean>) {
        // A null date is sent as an empty string, so the request is always made.
        requestCallback(getRequest()?.walletDetail(date ?: "") ,callback)
    }

    /**
     * 查询新用户优惠劵
     */
    fun queryNewUserCoupons(accountNo:String,callback: ResultCallback<CouponBean>){
        // The account number is sent as a single-entry parameter map.
        val params = mutableMapOf<String,String>()
        params["accountNo"] = accountNo
        requestCallback(getRequest()?.queryNewUserCoupons(params) ,callback)
    }

    /**
     * 确认使用优惠劵
     */
    fun confirmNewUserCoupons(id:String,callback: ResultCallback<String>){
        val params = mutableMapOf<String,String>()
        params["id"] = id
        // The coupon id is sent as a single-entry parameter map, in the same form as the coupon
        // query.
        requestCallback(getRequest()?.confirmNewUserCoupons(params) ,callback)
    }

    /**
     * 钱包充值-支付回调
     */
    fun walletRechargeCallBack(callback: ResultCallback<String>){
        val bean = WalletRechargeCallBackBean()
        // The wallet order number comes from its own store key, "walletPayOrderNo", which is
        // separate from the "orderNo" key used by the express prepaid callback.
        bean.orderNo = KeyValueStore.get("walletPayOrderNo") as String?
        requestCallback(getRequest()?.walletRechargeCallBack(bean) ,callback)
    }

}
