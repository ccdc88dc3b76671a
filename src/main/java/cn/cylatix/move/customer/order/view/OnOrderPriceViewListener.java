/*
 * Callback with three no-op methods that subclasses override as needed.
 */
package cn.cylatix.move.customer.order.view;

public class OnOrderPriceViewListener {

    public void onPriceDetailItemClick() {

    }

    public void toLogin() {
    }

    public void onStartPay() {
    }
}
