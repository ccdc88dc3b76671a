/*
 * Adds coupon hooks to OnCommonAdapterItemClickListener, typed to CouponBean. onRegularOpen is
 * overloaded with and without the item, so overriding one overload leaves the other a no-op.
 */
package cn.cylatix.move.customer.listener

import cn.cylatix.move.customer.adapter.OnCommonAdapterItemClickListener
import cn.cylatix.move.customer.bean.CouponBean

open class OnMyCouponAdapterListener : OnCommonAdapterItemClickListener<CouponBean>() {
    open fun onRegularOpen() {}
    open fun onRegularOpen(it: CouponBean, position: Int) {}
    open fun onCouponSelected(it: CouponBean, position: Int) {}
}
