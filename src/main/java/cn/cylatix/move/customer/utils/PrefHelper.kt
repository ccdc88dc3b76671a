/*
 * Persists small per-user settings and flags through SPManager, keyed by fixed strings, with each
 * getter supplying its own default when nothing has been stored. Every member lives in the
 * companion object and reaches storage through IApplication.context, so every call depends on that
 * context being available. Boolean options are kept as ints, where only a stored 1 reads as true.
 * The default address is kept as fastjson text and is only returned for a logged-in user, which
 * isLogin decides from the token in KvStore rather than from SPManager.
 */
package cn.cylatix.move.customer.utils

import cn.cylatix.move.customer.application.IApplication
import cn.cylatix.move.customer.order.address.LocalAddressInfo

import com.alibaba.fastjson.JSON

import t3.KvStore

/**
 * @func：SharedPreferences辅助类
 */
class PrefHelper {
    companion object {

        /**
         * 设置用户是否已经同意《用户协议》
         */
        fun userAgreeUserAgreement() {
            // Writes 1 rather than a boolean, because userHasAgreeUserAgreement compares against
            // exactly 1; nothing in this class ever clears the flag.
            SPManager.getInstance(IApplication.context).putInt("userHasAgreeUserAgreement", 1)
        }

        /**
         * 获取用户是否已经同意《用户协议》
         */
        fun userHasAgreeUserAgreement(): Boolean {
            return (1 == SPManager.getInstance(IApplication.context).getInt("userHasAgreeUserAgreement"))
        }

        //区域-------------------------------权限-----------------------------------------------------------------start------------------------------//

        /**获取拒绝获取权限次数*/
        fun getPermissionRequestCount(): Int {
            // Only reads the stored count; incrementing it and writing it back is left to the
            // caller through setPermissionRequestCount.
            return SPManager.getInstance(IApplication.context).getInt("gxd_permissionCount")
        }

        /**设置拒绝获取权限次数*/
        fun setPermissionRequestCount(cont: Int) {
            SPManager.getInstance(IApplication.context).putInt("gxd_permissionCount", cont)
        }

        //区域-------------------------------权限-----------------------------------------------------------------end--------------------------------//


        //区域-------------------------------语音播报-----------------------------------------------------------------start------------------------------//

        /**获取语音提示
         * @return true启用语音播报
         */
        fun voiceEnabled(): Boolean {
            // Defaults to 1, so voice prompts stay on until setVoiceEnabled(false) stores 0;
            // SoundPoolHelper.play checks this before every sound.
            return (1 == SPManager.getInstance(IApplication.context).getInt("gxd_voiceEnabled", 1))
        }

        fun setVoiceEnabled(enabled: Boolean) {
            SPManager.getInstance(IApplication.context).putInt("gxd_voiceEnabled", if (enabled) 1 else 0)
        }

        //区域-------------------------------语音播报-----------------------------------------------------------------end--------------------------------//

        //区域-------------------------------默认地址-----------------------------------------------------------------start------------------------------//

        /**获取默认地址*/
        fun getDefaultAddress(): LocalAddressInfo {
            // A logged-out user gets a blank LocalAddressInfo without storage being read, so an
            // address saved earlier is not returned once the token is gone.
            if (!isLogin()) {
                return LocalAddressInfo()
            }
            // When nothing is stored, the fallback is the JSON of a blank LocalAddressInfo, which
            // then goes through the same checks as stored text.
            val json = SPManager.getInstance(IApplication.context).getString("gxd_default_address", JSON.toJSONString(LocalAddressInfo()))
            // Empty text, the literal text null, or anything shorter than 10 characters counts as
            // no address; for example "{}" (2 characters) yields a blank object instead of being
            // parsed.
            return if (json.isNullOrEmpty() || "null" == json || json.length < 10) {
                LocalAddressInfo()
            } else {
                JSON.parseObject(json, LocalAddressInfo::class.java)
            }
        }

        /**设置默认地址*/
        fun setDefaultAddress(info: LocalAddressInfo?) {
            // A null argument is stored as a serialized blank LocalAddressInfo rather than
            // removing the key, so getDefaultAddress still finds text under it.
            if (null == info) {
                SPManager.getInstance(IApplication.context).putString("gxd_default_address", JSON.toJSONString(LocalAddressInfo()))
                return
            }
            SPManager.getInstance(IApplication.context).putString("gxd_default_address", JSON.toJSONString(info))
        }
        //区域-------------------------------默认地址-----------------------------------------------------------------end--------------------------------//

        /**获取基础url*/
        fun getBaseUrl(): String {
            // TextStyleUtils appends paths that begin with a slash to this value, so a stored URL
            // ending in a slash would give a double slash in those links.
            return SPManager.getInstance(IApplication.context).getString("gxd_base_url", "https://api.service.example")
        }

        /**设置基础url*/
        fun setBaseUrl(url: String?) {
            SPManager.getInstance(IApplication.context).putString("gxd_base_url", url)
        }

        /**获取客户类型*/
        fun getCustomerType(): Int {
            // Falls back to customer type 1 when nothing has been stored.
            return SPManager.getInstance(IApplication.context).getInt("gxd_customerType", 1)
        }

        /**设置客户类型*/
        fun setCustomerType(type: Int) {
            SPManager.getInstance(IApplication.context).putInt("gxd_customerType", type)
        }

        /**获取支付方式: 2 the aggregated WeChat channel (ADAPAY_WX_LITE), else plain WeChat pay (wxpay).*/
        fun getPaymentMethod(): Int {
            return SPManager.getInstance(IApplication.context).getInt("gxd_paymentMethod", 2)
        }

        /**设置最后一次粘贴内容*/
        fun setLastPasteContent(src: String?) {
            SPManager.getInstance(IApplication.context).putString("lastPasteContent", src)
        }

        fun getLastPasteContent(): String {
            return SPManager.getInstance(IApplication.context).getString("lastPasteContent", "")
        }

        /**设置默认的物品类型*/
        fun setDefaultGoodsInfo(src: String?) {
            SPManager.getInstance(IApplication.context).putString("defaultGoodsInfo", src)
        }

        fun getDefaultGoodsInfo(): String {
            return SPManager.getInstance(IApplication.context).getString("defaultGoodsInfo", "")
        }

        /**
         * Falls back to def only when the stored text is empty; for example, stored "" with def
         * "A" gives "A", stored "B" gives "B", and stored "" with a null def gives "".
         */
        fun getDefaultGoodsInfo(def: String?): String {
            val result = getDefaultGoodsInfo()
            return if (result.isEmpty()) {
                def ?: ""
            } else {
                result
            }
        }

        /**设置默认的物品重量等级*/
        fun setDefaultGoodsWeight(src: String?) {
            SPManager.getInstance(IApplication.context).putString("defaultGoodsWeight", src)
        }

        fun getDefaultGoodsWeight(): String {
            return SPManager.getInstance(IApplication.context).getString("defaultGoodsWeight", "")
        }

        /**
         * Same fallback rule as getDefaultGoodsInfo(def), applied to the weight key.
         */
        fun getDefaultGoodsWeight(def: String?): String {
            val result = getDefaultGoodsWeight()
            return if (result.isEmpty()) {
                def ?: ""
            } else {
                result
            }
        }

        fun setAccountNo(no: String?) {
            // Null is stored as an empty string, matching the "" that getAccountNo returns when
            // the key was never set.
            SPManager.getInstance(IApplication.context).putString("gxd_accountNo", no ?: "")
        }

        fun getAccountNo(): String {
            return SPManager.getInstance(IApplication.context).getString("gxd_accountNo", "")
        }

        fun setUserPhone(phone: String?) {
            SPManager.getInstance(IApplication.context).putString("gxd_userPhone", phone ?: "")
        }

        fun getUserPhone(): String {
            return SPManager.getInstance(IApplication.context).getString("gxd_userPhone", "")
        }

        fun setUserImage(phone: String?) {
            SPManager.getInstance(IApplication.context).putString("gxd_userImage", phone ?: "")
        }

        fun getUserImage(): String {
            return SPManager.getInstance(IApplication.context).getString("gxd_userImage", "")
        }

        /** The customer's photo-order flag from the customer info (1: may place photo orders). */
        fun setCanCameraOrder(flag: Int) {
            SPManager.getInstance(IApplication.context).putInt("gxd_picOrderFlag", flag)
        }

        fun canCameraOrder(): Boolean {
            // Defaults to 0, so photo orders stay off until setCanCameraOrder(1) has been stored.
            return 1 == SPManager.getInstance(IApplication.context).getInt("gxd_picOrderFlag", 0)
        }

        fun setReferralCodeUrl(url: String?) {
            SPManager.getInstance(IApplication.context).putString("gxd_referralCodeUrl", url ?: "")
        }

        fun updateSubAccount(sub: Int) {
            SPManager.getInstance(IApplication.context).putInt("gxd_isSubAccount", sub)
        }

        // 是否为子账号
        fun isSubAccount(): Boolean {
            // Only a stored 1 marks a sub-account; any other value written by updateSubAccount
            // reads as false.
            return (1 == SPManager.getInstance(IApplication.context).getInt("gxd_isSubAccount"))
        }

        /**获取全局app状态栏高度*/
        fun getStatusBarHeight(): Int {
            // Returns whatever setStatusBarHeight last stored; no measurement is made here.
            return SPManager.getInstance(IApplication.context).getInt("statusBarHeight")
        }

        /**设置全局app状态栏高度*/
        fun setStatusBarHeight(height: Int) {
            SPManager.getInstance(IApplication.context).putInt("statusBarHeight", height)
        }


        // 是否已经登录过
        fun isLogin(): Boolean {
            // Reads the token from KvStore rather than SPManager; any non-empty token counts as
            // logged in, and the token is not otherwise checked here.
            return !StringUtils.isEmpty(KvStore.get("token", ""))
        }


    }
}
