/*
 * A no-op callback that carries a remark string; ListenConfig keeps one shared instance of it.
 */
package cn.cylatix.move.customer.listener;

public class OnRemarkFreshListener {
    public void onFresh(String remark) {

    }
}
