/*
 * One page of coupon results, holding the paging fields, a total count and that page's list.
 */
package cn.cylatix.move.customer.bean

class CouponResultBean {
    var pageNo: Int = 0
    var pageSize: Int = 0
    var timestamp: String? = null
    /**
     * 优惠券数量
     */
    var total: Int = 0
    var list: ArrayList<CouponBean> = ArrayList()
}
