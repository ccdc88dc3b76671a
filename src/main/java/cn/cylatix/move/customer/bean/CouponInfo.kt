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

    /**
     * 2 means coupons cannot be used for this order, and the coupon dialog is not opened.
     */
    var isCoupon = 0

    /**
     * The userCouponNo of the coupon picked in the dialog, or null when none is picked.
     */
    var selectedUserCouponNo: String? = null

    /**
     * The coupons offered for this order, the same list as couponIssueRecords.
     */
    val couponList: ArrayList<CouponBean>
        get() = couponIssueRecords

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
