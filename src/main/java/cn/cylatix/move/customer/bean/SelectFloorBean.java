/*
 * Holds one floor's text and selected flag, which SelectFloorAdapter reads to set the cell's text,
 * background and color.
 */
package cn.cylatix.move.customer.bean;

public class SelectFloorBean {
    public String floor;
    public boolean isSelected;

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
