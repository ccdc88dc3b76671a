/*
 * Serializable detail for a buy-for-me express order, holding its location, address, product cost
 * and image strings.
 */
package cn.cylatix.move.customer.bean

import com.alibaba.fastjson.JSON
import java.io.Serializable

class ExpressOrderHelpBuyDetailDt : Serializable {
    var id: String? = null

    /**
     * 订单ID
     */
    var orderId = 0

    /**
     * 地址位置信息 经纬度
     */
    var location: String? = null

    /**
     * 详细地址
     */
    var addressDetail: String? = null

    /**
     * 商品费用
     */
    var productCost: String? = null

    /**
     * 小票图片
     */
    var billImages: String? = null

    /**
     * 商品图片
     */
    var productImages: String? = null

    /**
     * 门店图片
     */
    var shopImages: String? = null
    /**
     * Renders the object as fastjson JSON of its properties instead of the default class-and-hash
     * text.
     */
    override fun toString(): String {
        return JSON.toJSONString(this)
    }
}
