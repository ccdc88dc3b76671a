/*
 * Holds one calendar day as separate year, month and day-of-month numbers, plus a selected flag
 * and a timestamp. Every field is read and written through plain getters and setters. Nothing
 * checks the numbers or links the timestamp to the three date fields, so callers must keep them
 * consistent.
 */
package cn.cylatix.move.customer.bean;

public final class DayOfMonthBean {
    private boolean selected;
    private long timeStamp;
    private int year;
    private int month;
    private int dayOfMonth;

    /**
     * Sets only the three date fields; selected stays false and timeStamp stays 0 until their
     * setters are called.
     */
    public DayOfMonthBean(int year, int month, int dayOfMonth) {
        this.year = year;
        this.month = month;
        this.dayOfMonth = dayOfMonth;
    }

    public DayOfMonthBean() {
    }

    public final int getDayOfMonth() {
        return this.dayOfMonth;
    }

    public final int getMonth() {
        return this.month;
    }

    public final boolean getSelected() {
        return this.selected;
    }

    public final long getTimeStamp() {
        return this.timeStamp;
    }

    public final int getYear() {
        return this.year;
    }

    public final void setDayOfMonth(int dayOfMonth) {
        this.dayOfMonth = dayOfMonth;
    }

    public final void setMonth(int month) {
        this.month = month;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public final void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public final void setYear(int year) {
        this.year = year;
    }
}
