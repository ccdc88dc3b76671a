/*
 * Concrete no-op listener; a subclass overrides onHasValidAddressGroup to learn whether a valid
 * group exists.
 */
package cn.cylatix.move.customer.listener;

public class OnValidAddressGroupListener {
    public void onHasValidAddressGroup(boolean hasValid) {
    }
}
