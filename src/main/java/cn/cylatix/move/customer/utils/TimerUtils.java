/*
 * Runs a repeating one-second tick on a java.util.Timer, counts the ticks up to a maximum and
 * reports each one to an OnTimerScheduleListener. The settings are read when a tick fires. The
 * listener is called on the Timer's background thread. start and resume tear down any previous
 * Timer before scheduling a new one.
 */
package cn.cylatix.move.customer.utils;

import cn.cylatix.move.customer.listener.OnTimerScheduleListener;

import java.util.Timer;
import java.util.TimerTask;

/**
 * desc : TimerTask 封装工具类
 */
public final class TimerUtils {
    /**
     * Number of ticks after which the timer stops itself; the default lets it run until stop is
     * called in practice.
     */
    private int           maxCount              = Integer.MAX_VALUE;
    private long          delayStartMiniSeconds = 1_000;
    private int           count;
    private Timer         timer;
    private TimerTask     timerTask;
    private OnTimerScheduleListener onTimerScheduleListener;


    public final void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public final void setDelayStartMiniSeconds(long delayStartMiniSeconds) {
        this.delayStartMiniSeconds = delayStartMiniSeconds;
    }

    public final void setOnTimerScheduleListener(OnTimerScheduleListener onTimerScheduleListener) {
        this.onTimerScheduleListener = onTimerScheduleListener;
    }


    public final void start() {
        stop();
        count = 0;
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // stop() resets count, so the tick keeps its own copy. With maxCount 3 the
                // listener gets (1,2,false), (2,1,false) and (3,0,true), and the Timer is
                // cancelled on the third tick.
                int currentCount = ++count;
                int remainingCount = maxCount - currentCount;
                if (remainingCount <= 0) {
                    stop();
                }
                if (onTimerScheduleListener != null) {
                    onTimerScheduleListener.onSchedule(currentCount, remainingCount, remainingCount == 0);
                }
            }
        };
        // A new Timer is made each time because a cancelled Timer cannot schedule again. The first
        // tick waits delayStartMiniSeconds and later ticks follow every 1000 ms.
        timer = new Timer();
        timer.schedule(timerTask, delayStartMiniSeconds, 1_000);
    }

    public final void resume() {
        stop();
        setMaxCount(maxCount);
        start();
    }

    public final void stop() {
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
        count = 0;
    }

}
