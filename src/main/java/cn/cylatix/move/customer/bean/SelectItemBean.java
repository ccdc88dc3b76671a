/*
 * Pairs an item string with a selected flag; the public fields and the accessors read and write
 * the same state.
 */
package cn.cylatix.move.customer.bean;

public class SelectItemBean {
    public String item;
    public boolean isSelected;

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
