/*
 * Pairs an address type with a long id for a single address-book request; both read 0 until set.
 */
package cn.cylatix.move.customer.bean;

public final class AddressBookTopRequestBean {
    private int addressType;
    private long id;

    public final int getAddressType() {
        return this.addressType;
    }

    public final long getId() {
        return this.id;
    }

    public final void setAddressType(int addressType) {
        this.addressType = addressType;
    }

    public final void setId(long id) {
        this.id = id;
    }
}
