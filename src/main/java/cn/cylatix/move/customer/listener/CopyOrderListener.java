/*
 * Holds one no-op onSuccess callback that callers override as needed.
 */
package cn.cylatix.move.customer.listener;

public class CopyOrderListener {
    public void onSuccess() {

    }
}
