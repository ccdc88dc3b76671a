/*
 * Adapts CountDownTimer to OnCountDownTimerListener by folding ticks and finish into one
 * onTick(boolean, long) call. Ticks pass false with the milliseconds remaining; finish passes true
 * with 0.
 */
package cn.cylatix.move.customer.utils;

import android.os.CountDownTimer;

import cn.cylatix.move.customer.listener.OnCountDownTimerListener;

public final class CountDownTimerHelper extends CountDownTimer {

    /**
     * When null, the timer still runs but reports nothing.
     */
    private OnCountDownTimerListener onCountDownTimerListener;

    /**
     * Arguments go to CountDownTimer in its own order: total duration, then tick interval, both in
     * milliseconds.
     */
    public CountDownTimerHelper(long millisInFuture, long countDownInterval, OnCountDownTimerListener onCountDownTimerListener) {
        super(millisInFuture, countDownInterval);

        this.onCountDownTimerListener = onCountDownTimerListener;
    }

    @Override
    public void onFinish() {
        if (onCountDownTimerListener != null) {
            onCountDownTimerListener.onTick(true, 0L);
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (onCountDownTimerListener != null) {
            onCountDownTimerListener.onTick(false, millisUntilFinished);
        }
    }
}
