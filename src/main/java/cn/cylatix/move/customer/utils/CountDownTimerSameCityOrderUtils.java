/*
 * Drives a TextView countdown. Each tick disables clicks, sends enableEdit(false), copies the
 * remaining time into an optional OrderInfo, and posts startText plus TimeUtil's formatted time to
 * the main thread. Finish clears the text, enables clicks and sends enableEdit(true).
 * notEditInterface must be non-null, because both callbacks call it without a check.
 */
package cn.cylatix.move.customer.utils;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import cn.cylatix.move.customer.bean.OrderInfo;

public class CountDownTimerSameCityOrderUtils extends CountDownTimer {
    private TextView mTextView;
NotEditInterface notEditInterface;
    private String startText;

    OrderInfo item;
    /**
     * Bound to the main looper so that text updates run on the UI thread.
     */
    private Handler mHandler=new Handler(Looper.getMainLooper());

    /**
     * Takes the interval before the duration, the reverse of CountDownTimer's order; both values
     * are passed through swapped into place.
     */
    public CountDownTimerSameCityOrderUtils(TextView textView, long countDownInterval, long millisInFuture, NotEditInterface onOperationInterface, String s) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
        this.notEditInterface = onOperationInterface;
        this.startText = s;
    }

    /**
     * Same as above, plus an OrderInfo that receives the remaining time on every tick.
     */
    public CountDownTimerSameCityOrderUtils(TextView textView,long countDownInterval, long millisInFuture,   NotEditInterface onOperationInterface, String s,OrderInfo item) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
        this.notEditInterface = onOperationInterface;
        this.startText = s;
        this.item = item;
    }
    @SuppressLint("ResourceAsColor")
    @Override
    public void onFinish() {
        //倒计时结束时触发的方法
        mTextView.setText("");
        mTextView.setClickable(true);
        notEditInterface.enableEdit(true);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onTick(long millisUntilFinished) {
        //每隔一定的时间，会执行一次这个方法用来实时显示时间
        mTextView.setClickable(false);
        notEditInterface.enableEdit(false);
        if (item!=null){
            // Keeps the order's remaining time in step with the countdown, so other code reading
            // the item sees the latest value.
            item.setTimeRemaining(millisUntilFinished);
        }
        // Posted rather than set directly, so the text changes after this tick returns, while the
        // click and edit state change at once.
        mHandler.post(() -> mTextView.setText(startText + TimeUtil.getCountDownTimer(millisUntilFinished)));
    }

    public static interface NotEditInterface {
        public void enableEdit(boolean isCurrentTime);


    }
}
