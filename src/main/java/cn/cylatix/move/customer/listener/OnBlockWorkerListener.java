/*
 * One no-op onBlockSuccess callback for subclasses to override.
 */
package cn.cylatix.move.customer.listener;

public class OnBlockWorkerListener {
    public void onBlockSuccess() {

    }
}
