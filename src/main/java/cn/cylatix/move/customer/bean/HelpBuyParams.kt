/*
 * Holds a request's goods-header type, remarks and two addresses stored as JSON text; the
 * companion functions parse either address back into a LocalAddressInfo.
 */
package cn.cylatix.move.customer.bean

import android.text.TextUtils
import cn.cylatix.move.customer.order.address.LocalAddressInfo
import com.alibaba.fastjson.JSON

class HelpBuyParams {
    /*
    * 商品信息类型 1.订单(类似顺丰运单信息的那种) 2.列表
    * */
    var goodsHeaderType: String? = null

    /**
     * 发货地址的json串
     */
    var fromAddressJson: String? = null

    /**
     * 寄送地址的json串
     */
    var toAddressJson: String? = null

    /**
     * 备注
     */
    var remarks: String? = null

    companion object {
        /**
         * Returns a new empty LocalAddressInfo when params is null or fromAddressJson is null or
         * empty, otherwise fastjson's parse of that string, with no catch for malformed text.
         */
        fun getFromLocalAddress(params: HelpBuyParams?): LocalAddressInfo {
            if (params == null) {
                return LocalAddressInfo()
            }
            params.run {
                if (TextUtils.isEmpty(fromAddressJson)) {
                    return LocalAddressInfo()
                }
                return JSON.parseObject(
                    fromAddressJson, LocalAddressInfo::class.java
                )
            }
        }

        /**
         * Same as getFromLocalAddress but reads toAddressJson, with the same empty fallback.
         */
        fun getToLocalAddress(params: HelpBuyParams?): LocalAddressInfo {
            if (params == null) {
                return LocalAddressInfo()
            }
            params.run {
                if (TextUtils.isEmpty(toAddressJson)) {
                    return LocalAddressInfo()
                }
                return JSON.parseObject(
                    toAddressJson, LocalAddressInfo::class.java
                )
            }
        }
    }
}
