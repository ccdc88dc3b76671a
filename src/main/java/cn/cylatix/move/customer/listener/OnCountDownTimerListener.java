/*
 * A no-op tick callback that receives a finished flag and a remaining-time value.
 */
package cn.cylatix.move.customer.listener;

public class OnCountDownTimerListener {
    public void onTick(boolean isFinish, long millisUntilFinishedSecond) {

    }
}
