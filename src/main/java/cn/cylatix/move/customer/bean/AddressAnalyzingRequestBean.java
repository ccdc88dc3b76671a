/*
 * Holds one free-text address string for a request; the field stays null until setAddressInfo is
 * called.
 */
package cn.cylatix.move.customer.bean;

public final class AddressAnalyzingRequestBean {

    private String addressInfo;

    public final String getAddressInfo() {
        return this.addressInfo;
    }

    public final void setAddressInfo(String addressInfo) {
        this.addressInfo = addressInfo;
    }
}
