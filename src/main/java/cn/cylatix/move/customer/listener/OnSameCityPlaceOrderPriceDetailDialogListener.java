/*
 * One no-op onSureToPay callback with no arguments, for subclasses to override.
 */
package cn.cylatix.move.customer.listener;

public class OnSameCityPlaceOrderPriceDetailDialogListener {
    public void onSureToPay() {

    }
}
