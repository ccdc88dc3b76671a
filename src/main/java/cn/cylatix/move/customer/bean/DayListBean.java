/*
 * One day entry: a date string, a week string and that day's list of TimeStrBean entries, with the
 * week string also serving as its wheel text.
 */
package cn.cylatix.move.customer.bean;

import b5.a_2;

import java.util.ArrayList;

public final class DayListBean implements a_2 {

    private String dateStr;
    private ArrayList<TimeStrBean> timeStrList;
    private String weekStr;

    public final String getDateStr() {
        return this.dateStr;
    }

    public final ArrayList<TimeStrBean> getTimeStrList() {
        return this.timeStrList;
    }

    public final String getWeekStr() {
        return this.weekStr;
    }

    /**
     * Falls back to an empty string when weekStr is null, so getWheelText never returns null;
     * dateStr is not used here.
     */
    @Override
    public String getWheelText() {
        String weekStr = this.weekStr;
        return weekStr == null ? "" : weekStr;
    }

    public final void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public final void setTimeStrList(ArrayList<TimeStrBean> timeStrList) {
        this.timeStrList = timeStrList;
    }

    public final void setWeekStr(String weekStr) {
        this.weekStr = weekStr;
    }
}
