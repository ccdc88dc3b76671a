/*
 * A no-op callback that receives hour and minute positions and an isRealCustomerTime flag.
 */
package cn.cylatix.move.customer.listener;

public class OnTimerScheduleListener {
    public void onSchedule(int hourPosition, int minutePosition, boolean isRealCustomerTime) {
    }
}
