/*
 * Holds three OnAddressListener callbacks and two address ids for the whole process, so separate
 * screens can pass address results to each other. All state is static and reached through the
 * single INSTANCE, because the constructor is private. The ids start at -1 and reset puts them
 * back to -1. The listeners stay registered until their setters replace them.
 */
package cn.cylatix.move.customer.bean;

import cn.cylatix.move.customer.order.address.OnAddressListener;

public final class AddressListenConfig {
    private static OnAddressListener onAddressGotFromAddressBookListener;
    private static OnAddressListener onAddressListener;
    private static OnAddressListener onSetDefaultFromAddress;
    public static final AddressListenConfig INSTANCE = new AddressListenConfig();
    /**
     * -1 means no id is set; both getters return it before any setter runs and again after reset.
     */
    private static long fromAddressId = -1;
    private static long toAddressId = -1;

    private AddressListenConfig() {
    }

    public final long getFromAddressId() {
        return fromAddressId;
    }

    public final OnAddressListener getOnAddressGotFromAddressBookListener() {
        return onAddressGotFromAddressBookListener;
    }

    public final OnAddressListener getOnAddressListener() {
        return onAddressListener;
    }

    public final OnAddressListener getOnSetDefaultFromAddress() {
        return onSetDefaultFromAddress;
    }

    public final long getToAddressId() {
        return toAddressId;
    }

    /**
     * Clears only the two ids. A listener set earlier is still returned afterwards, and passing
     * null to its setter is the only way to clear it.
     */
    public final void reset() {
        fromAddressId = -1;
        toAddressId = -1;
    }

    public final void setFromAddressId(long fromAddressId) {
        AddressListenConfig.fromAddressId = fromAddressId;
    }

    public final void setOnAddressGotFromAddressBookListener(OnAddressListener onAddressGotFromAddressBookListener) {
        AddressListenConfig.onAddressGotFromAddressBookListener = onAddressGotFromAddressBookListener;
    }

    public final void setOnAddressListener(OnAddressListener onAddressListener) {
        AddressListenConfig.onAddressListener = onAddressListener;
    }

    public final void setOnSetDefaultFromAddress(OnAddressListener onSetDefaultFromAddress) {
        AddressListenConfig.onSetDefaultFromAddress = onSetDefaultFromAddress;
    }

    public final void setToAddressId(long toAddressId) {
        AddressListenConfig.toAddressId = toAddressId;
    }
}
