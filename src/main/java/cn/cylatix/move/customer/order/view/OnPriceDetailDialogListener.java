/*
 * Callback with a single no-op onStartPay that subclasses override.
 */
package cn.cylatix.move.customer.order.view;

public class OnPriceDetailDialogListener {


    public void onStartPay() {

    }
}
