package cn.cylatix.move.customer.bean;

/**
 * One bookable pick-up time as shown in the list.
 */
public class TimeOfAppointmentBean {
    private String time;

    public String getTime() {
        return time;
    }
}
