/*
 * Holds one phone number string, which stays null until setPhone is called.
 */
package cn.cylatix.move.customer.bean;

public final class ContactBusinessesManagerInfo {
    private String phone;

    public final String getPhone() {
        return this.phone;
    }

    public final void setPhone(String phone) {
        this.phone = phone;
    }
}
