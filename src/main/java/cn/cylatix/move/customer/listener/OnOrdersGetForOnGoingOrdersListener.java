/*
 * A no-op callback that receives an int type; subclasses override onGet to respond.
 */
package cn.cylatix.move.customer.listener;

public class OnOrdersGetForOnGoingOrdersListener {
    public void onGet(int type) {

    }
}
