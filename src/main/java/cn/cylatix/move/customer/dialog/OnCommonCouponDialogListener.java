/*
 * A callback class whose goHomeByCoupon handler does nothing; subclasses override it.
 */
package cn.cylatix.move.customer.dialog;

public class OnCommonCouponDialogListener {
    public void goHomeByCoupon(int type) {

    }
}
