/*
 * Stores an amount as a String, not a number, together with a selected flag, with plain accessors
 * for both.
 */
package cn.cylatix.move.customer.bean;

public class WalletItemBean {
    public String amount;
    public boolean selected;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
