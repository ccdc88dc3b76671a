/*
 * Drives a TextView countdown of whole seconds. Each tick disables clicks, sends enableEdit(false)
 * and shows the seconds followed by startText in gray. Finish restores endText and endTextColor,
 * re-enables clicks and sends enableEdit(true). notEditInterface must be non-null, because both
 * callbacks call it without a check.
 */
package cn.cylatix.move.customer.utils;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

public class CountDownTimerUtils extends CountDownTimer {
    private TextView mTextView;
    NotEditInterface notEditInterface;
    private String endText;
    private int endTextColor;
    private String startText;

    /**
     * secondsInFuture goes to CountDownTimer as its duration, so it is counted in milliseconds.
     * The view's current text and color are captured here so that onFinish restores them.
     */
    public CountDownTimerUtils(TextView textView, long secondsInFuture, long countDownInterval, NotEditInterface onOperationInterface) {
        super(secondsInFuture, countDownInterval);
        this.mTextView = textView;
        this.notEditInterface = onOperationInterface;
        this.startText = "";
        this.endText = textView.getText().toString();
        this.endTextColor = textView.getCurrentTextColor();
    }

/**
 * Here the interval comes before the duration, the reverse of the first constructor; callers also
 * supply the finish text and color.
 */
public CountDownTimerUtils(TextView textView, long countDownInterval, long secondsInFuture, NotEditInterface onOperationInterface, String startText,
                           String endText, int endTextColor) {
    super(secondsInFuture, countDownInterval);
    this.mTextView = textView;
    this.notEditInterface = onOperationInterface;
    this.startText = startText;
    this.endText = endText;
    this.endTextColor = endTextColor;
}

    @SuppressLint("ResourceAsColor")
    @Override
    public void onFinish() {
        //倒计时结束时触发的方法
        mTextView.setText(endText);
        mTextView.setTextColor(endTextColor);
        mTextView.setClickable(true);
        notEditInterface.enableEdit(true);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onTick(long millisUntilFinished) {
        //每隔一定的时间，会执行一次这个方法用来实时显示时间
        mTextView.setClickable(false);
        notEditInterface.enableEdit(false);
        // Integer division truncates: 4,999 ms left shows "4" followed by startText.
        mTextView.setText(millisUntilFinished / 1000 + startText);
        // A span over the full text with RGB(170,171,171) is set next, so the span's color is what
        // the text shows.
        mTextView.setTextColor(0xff666666);
        SpannableString mSpannableString = new SpannableString(mTextView.getText().toString());
        ForegroundColorSpan mForegroundColorSpan = new ForegroundColorSpan(Color.rgb(170,171,171));
        // INCLUSIVE_EXCLUSIVE across the whole length colors every character of the current text.
        mSpannableString.setSpan(mForegroundColorSpan, 0, mTextView.getText().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTextView.setText(mSpannableString);
    }
    public static interface NotEditInterface {
        public void enableEdit(boolean isCurrentTime);

    }
}
