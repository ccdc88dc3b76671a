/*
 * A no-op callback that receives an int fee type; subclasses override onFresh.
 */
package cn.cylatix.move.customer.listener;

public class OnFeeFreshListener {
    public void onFresh(int feeType) {

    }
}
