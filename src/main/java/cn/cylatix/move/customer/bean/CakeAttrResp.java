/*
 * One selectable attribute with an id, a name, an int open flag and a boolean selected flag.
 */
package cn.cylatix.move.customer.bean;

public final class CakeAttrResp {
    private int attrId;
    private String attrName;
    private int isOpen;
    private boolean selected;

    public final int getAttrId() {
        return this.attrId;
    }

    public final String getAttrName() {
        return this.attrName;
    }

    public final boolean getSelected() {
        return this.selected;
    }

    /**
     * Returns an int, not a boolean; its setter is setOpen, which accepts any int.
     */
    public final int isOpen() {
        return this.isOpen;
    }

    public final void setAttrId(int attrId) {
        this.attrId = attrId;
    }

    public final void setAttrName(String attrName) {
        this.attrName = attrName;
    }

    public final void setOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }
}
