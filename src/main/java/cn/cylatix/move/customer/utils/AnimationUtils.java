package cn.cylatix.move.customer.utils;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/**
 * Small view animations, such as the blinking cursor of the verification code slots.
 */
public class AnimationUtils {

    /**
     * Makes the view blink: fades it out and in again, without end, until clearAnimation.
     */
    public static void flicker(View view) {
        if (view == null) {
            return;
        }
        AlphaAnimation animation = new AlphaAnimation(1f, 0f);
        animation.setDuration(500);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        view.startAnimation(animation);
    }

    /**
     * Stops any animation running on the view.
     */
    public static void clearAnimation(View view) {
        if (view == null) {
            return;
        }
        view.clearAnimation();
    }
}
