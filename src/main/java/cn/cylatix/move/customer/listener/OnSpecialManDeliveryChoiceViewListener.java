/*
 * Concrete no-op listener; a subclass overrides onStatusChange to receive the new selected state.
 */
package cn.cylatix.move.customer.listener;

public class OnSpecialManDeliveryChoiceViewListener {
    public void onStatusChange(boolean selected) { }
}
