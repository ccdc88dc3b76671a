package cn.cylatix.move.customer.bean

/**
 * issueNo reads as an empty string whenever useCoupon is false, whatever value was stored.
 */
class CouponInfo {
    var useCoupon = false
    var discountAmount = 0
    var discountAmountAfter: String? = null

    /**
     * 使用的优惠券号
     */
    var issueNo: String? = null
        get() = if (useCoupon) field else ""
        set(value) {
            field = value
        }
    var couponIssueRecords: ArrayList<CouponBean> = ArrayList()
        get() = field ?: ArrayList()

    companion object {
        /**
         * 当前接口下是否有可使用的优惠券
         */
        fun couponAvailable(couponInfo: CouponInfo?): Boolean {
            if (couponInfo == null) {
                return false
            }
            // A null info or an empty record list means no usable coupon.
            return !couponInfo.couponIssueRecords.isEmpty()
        }
    }
}
