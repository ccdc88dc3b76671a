/*
 * Sends SMS verification codes. It checks the phone number, then fills a LoginRequestBean with
 * device number, phone, captcha and SMS business type. It records that type in TempCacheHelper,
 * calls sendVerifyCode2 and hands the result to requestCallback.
 */
package cn.cylatix.move.customer.net

import android.text.TextUtils
import cn.cylatix.move.customer.bean.BaseBean
import cn.cylatix.move.customer.bean.LoginRequestBean
import cn.cylatix.move.customer.bean.VerifyCodeFrom
import cn.cylatix.move.customer.utils.TempCacheHelper
import kotlin.LazyThreadSafetyMode
import t3.g_2

/**
 * API接口调用帮助类
 */
class AppRequestHelper private constructor() : BaseRequestWrapper() {
    /**
     * The singleton is created lazily under a lock. No getInstance function is declared here, so
     * Java callers use the companion getter.
     */
    companion object {
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            AppRequestHelper()
        }
    }


    fun sendSms2(
        phone: String?,
        codeFrom: Int,
        captchaVerification: String?,
        callback: ResultCallback<BaseBean?>?
    ) {
        // A null, empty or under-five-character phone is rejected before any request. For example,
        // "1234" gets onFail(101), or nothing at all when callback is null. The `!!` cannot throw
        // because isEmpty is true for null and short-circuits.
        if (TextUtils.isEmpty(phone) || phone!!.length < 5) {
            if (callback == null) {
                return
            }
            callback.onFail(101, "手机号不正确", null)
            return
        }
        val bean = LoginRequestBean()
        // The value from g_2.b("imei") is used as the device number, and the phone number replaces
        // it when that value is null.
        bean.setDeviceNo(g_2.b("imei") as String? ?: phone)
        bean.setPhone(phone)
        bean.setCaptchaVerification(captchaVerification)

        // UpdatePhone maps to MODIFY_PHONE and UpdatePassword to CUSTOMER_MODIFY_PASSWORD. Every
        // other codeFrom, VerifyCodeLogin included, becomes CUSTOMER_LOGIN.
        if (codeFrom == VerifyCodeFrom.UpdatePhone.from) {
            bean.setSmsBusinessTypeEnum(LoginRequestBean.SmsBusinessType.MODIFY_PHONE.name);
        } else if (codeFrom == VerifyCodeFrom.UpdatePassword.from) {
            bean.setSmsBusinessTypeEnum(LoginRequestBean.SmsBusinessType.CUSTOMER_MODIFY_PASSWORD.name);
        } else if (codeFrom == VerifyCodeFrom.UpdatePassword.from) {
            bean.setSmsBusinessTypeEnum(LoginRequestBean.SmsBusinessType.CUSTOMER_MODIFY_PASSWORD.name);
        } else {
            if (codeFrom == VerifyCodeFrom.VerifyCodeLogin.from){
                bean.setSmsBusinessTypeEnum(LoginRequestBean.SmsBusinessType.CUSTOMER_LOGIN.name);
            }else{
                bean.setSmsBusinessTypeEnum(LoginRequestBean.SmsBusinessType.CUSTOMER_LOGIN.name);
            }
        }
        // The type is stored before the request goes out, so it is recorded even when sending
        // fails.
        TempCacheHelper.setSmsBusinessType(bean.getSmsBusinessTypeEnum())

        val loginObservable = request?.sendVerifyCode2(bean)
        requestCallback(loginObservable, callback)
    }

}
