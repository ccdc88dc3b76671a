/*
 * Pairs a name with a selected flag for a selectable label; selected starts false, and both values
 * change only through the setters.
 */
package cn.cylatix.move.customer.bean;

public final class LabelTag {
    private String name;
    private boolean selected;

    public final String getName() {
        return this.name;
    }

    public final boolean getSelected() {
        return this.selected;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }
}
