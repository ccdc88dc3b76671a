/*
 * Listener whose two callbacks have empty bodies, so nothing happens unless a subclass overrides
 * them.
 */
package cn.cylatix.move.customer.listener;

public class OnMainNewActivityContentViewListener {

    public void onLocationChanged(String jsonString) {

    }

    /**
     * 开始定位
     */
    public void startFreshLocation() {

    }
}
