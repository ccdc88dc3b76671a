/*
 * Callback with three no-op methods; subclasses override only those they handle.
 */
package cn.cylatix.move.customer.order;

public class OnOrderHasArrearsListener {

    public void onStart() {

    }

    public void hasArrears() {

    }

    public void notHasArrears() {

    }
}
