package cn.cylatix.move.customer.bean

import com.alibaba.fastjson.JSON
import java.io.Serializable
import java.util.ArrayList

/**
 * Serializable, so every nested type held here (CouponBean, CouponInfo, ExpressOrderOverflowBean)
 * must also be serializable, or writing an instance throws NotSerializableException.
 */
class OrderCalculatePriceResultBean : Serializable {
    //配送费
    var payFee: String? = null

    var prePayFee: String? = null

    /**
     * Defaults to "0" rather than null, so a result without this field still reads as zero.
     */
    var payTotalFee: String? = "0"

    /**
     * Defaults to "0", like payTotalFee.
     */
    var deliveryMatEndowment: String? = "0"

    var totalPrePayFee: String? = null

    //里程
    var planRouteMileageNum: String? = null

    var helpBuyConfigMileage = 0

    //预计时长
    var planRouteMinuteNum: String? = null

    //出发地
    var fromLocation: String? = null

    //目的地
    var toLocation: String? = null

    //优惠金额
    var preferentialAmount: String? = null

    //价格类型 0:根据距离计算 1:根据重量计算
    var priceType = 0

    //物品信息
    var goodsInfo: String? = null

    //基础配送费   distanceFee
    var distanceFee: String? = null

    //距离费   carriageFee + distanceFee    进行相加
    var carriageFee: String? = null

    //重量费
    var weightFee: String? = null

    //商品重量
    var goodsWeight: String? = null

    //叠加小费  tipFee
    var tipFee: String? = null

    //超出部分  restFee
    var restFee: String? = null

    //超出部分文字描述   restFeeMessage
    var restFeeMessage: String? = null

    //msg  travel_mode_str出行方式
    var travelModeStr: String? = null

    //总金额
    var orderTotalPrice: String? = null

    //订单创建类型  0-立即创建  1-选择时段
    var orderCreationType = 0

    //is_discounted   specialDeliveryAmount 特惠配送的优惠金额
    var specialDeliveryAmount = 0

    //可用优惠券数
    var userCouponNo: String? = null

    //可用优惠券id
    var couponBean: CouponBean? = null

    //can_usefu_coupon_qty优惠券详情
    var calculateResp: CouponInfo? = null

    //超重、超距数据List
    var expressOrderOverflowList: ArrayList<ExpressOrderOverflowBean>? = null

    //特惠配送标签样式 是否显示
    var isSpecialDeliveryLabelShow = 0

    //特惠配送标签金额
    var specialDeliveryLabelShowAmount = 0

    //特惠配送描述
    var specialDeliveryDesc: String? = null

    //客户总超距/超重费用，剩余钱没用完的，下单的时候从余额扣除
    var customerTotalOverflowAmount: String? = null

    //1-代表一到多，可以加派
    var orderOneToMany = 0

    /**
     * Serializes every property through fastjson, so the text holds all prices and coupon data
     * together.
     */
    override fun toString(): String {
        return JSON.toJSONString(this)
    }
}
