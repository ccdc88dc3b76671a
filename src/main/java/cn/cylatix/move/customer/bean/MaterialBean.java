/*
 * Holds a label, a value, two drawables and a select flag. Each is stored in a public field and
 * mirrored by a plain getter and setter.
 */
package cn.cylatix.move.customer.bean;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

public class MaterialBean implements Serializable {
    public String label;
    public String value;
    public Drawable bg;
    /**
     * Nothing here switches between bg and selectedBg when select changes; a caller has to choose
     * which drawable to use.
     */
    public Drawable selectedBg;
    public boolean select;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public Drawable getBg() {
        return bg;
    }

    public void setBg(Drawable bg) {
        this.bg = bg;
    }

    public Drawable getSelectedBg() {
        return selectedBg;
    }

    public void setSelectedBg(Drawable selectedBg) {
        this.selectedBg = selectedBg;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
