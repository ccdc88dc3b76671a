/*
 * One title/value row with display settings: whether the value can be copied, whether it spans
 * several lines, and its text color.
 */
package cn.cylatix.move.customer.bean;

public final class BalanceItemBean {

    /**
     * copy, multiLines and valueTextColor stay false, false and 0 unless a constructor or a setter
     * sets them.
     */
    private boolean copy;
    private boolean multiLines;
    private String title;
    private String value;
    private int valueTextColor;

    public BalanceItemBean() {
    }

    public BalanceItemBean(String title, String value) {
        this.title = title;
        this.value = value;
    }

    /**
     * The type of the third argument picks the overload: an int goes into valueTextColor and a
     * boolean into copy, so new BalanceItemBean(t, v, true) sets copy.
     */
    public BalanceItemBean(String title, String value, int valueTextColor) {
        this.title = title;
        this.value = value;
        this.valueTextColor = valueTextColor;
    }

    public BalanceItemBean(String title, String value, boolean copy) {
        this.title = title;
        this.value = value;
        this.copy = copy;
    }

    /**
     * The only constructor that sets both flags; valueTextColor still stays 0.
     */
    public BalanceItemBean(String title, String value, boolean copy, boolean multiLines) {
        this.title = title;
        this.value = value;
        this.copy = copy;
        this.multiLines = multiLines;
    }

    public final boolean getCopy() {
        return this.copy;
    }

    public final boolean getMultiLines() {
        return this.multiLines;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getValue() {
        return this.value;
    }

    public final int getValueTextColor() {
        return this.valueTextColor;
    }

    public final void setCopy(boolean copy) {
        this.copy = copy;
    }

    public final void setMultiLines(boolean multiLines) {
        this.multiLines = multiLines;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setValue(String value) {
        this.value = value;
    }

    public final void setValueTextColor(int valueTextColor) {
        this.valueTextColor = valueTextColor;
    }
}
