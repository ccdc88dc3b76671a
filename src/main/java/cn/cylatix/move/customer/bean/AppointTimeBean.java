/*
 * Appointment time options: a list of days, each with its own time strings, plus a separate
 * immediatelyTake string.
 */
package cn.cylatix.move.customer.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Implements Serializable, so it can go through Java serialization as long as the list contents
 * can too.
 */
public final class AppointTimeBean implements Serializable {

    private ArrayList<DayListBean> dayList;
    private String immediatelyTake;

    public final ArrayList<DayListBean> getDayList() {
        return this.dayList;
    }

    public final String getImmediatelyTake() {
        return this.immediatelyTake;
    }

    public final void setDayList(ArrayList<DayListBean> dayList) {
        this.dayList = dayList;
    }

    public final void setImmediatelyTake(String immediatelyTake) {
        this.immediatelyTake = immediatelyTake;
    }
}
