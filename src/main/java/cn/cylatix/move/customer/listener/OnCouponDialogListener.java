/*
 * A no-op callback that is given the selected CouponBean; subclasses override onSelected.
 */
package cn.cylatix.move.customer.listener;

import cn.cylatix.move.customer.bean.CouponBean;

public class OnCouponDialogListener {
    public void onSelected(CouponBean couponBean) {

    }
}
