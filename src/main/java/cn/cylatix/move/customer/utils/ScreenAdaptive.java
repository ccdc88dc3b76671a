/*
 * Rescales the display metrics of the application and of one activity so that the screen width
 * spans 375 dp, and remembers the resulting density. setCustomDensity derives density, scaled
 * density and densityDpi from the application's pixel width. It writes them into both
 * DisplayMetrics objects through apply, then stores the density in a static field. Until the first
 * call, getDensity falls back to the system density.
 */
package cn.cylatix.move.customer.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * 屏幕适配：按设计稿宽度 375dp 修改 Application 与 Activity 的 density
 */
public class ScreenAdaptive {

    /**
     * 设计稿宽度（dp）
     */
    private static final float DESIGN_WIDTH_DP = 375f;

    private static float density;

    public static void setCustomDensity(Activity activity) {
        DisplayMetrics appDisplayMetrics = activity.getApplication().getResources().getDisplayMetrics();
        // The density is the pixel width divided by the design width, e.g. 1080 px / 375 = 2.88.
        float targetDensity = appDisplayMetrics.widthPixels / DESIGN_WIDTH_DP;
        // 保持字体缩放比例（系统字体大小已固定为 1）
        float targetScaledDensity = targetDensity * (appDisplayMetrics.scaledDensity / appDisplayMetrics.density);
        // DENSITY_DEFAULT is 160, so 160 * 2.88 = 460.8, which the int cast truncates to 460.
        int targetDensityDpi = (int) (DisplayMetrics.DENSITY_DEFAULT * targetDensity);

        // The font ratio above is read from the application metrics before this call overwrites
        // them. A later call reads the rewritten values, so the ratio carries over, e.g. 3.025 /
        // 2.75 = 1.1 gives a scaledDensity of 2.88 * 1.1 = 3.168.
        apply(appDisplayMetrics, targetDensity, targetScaledDensity, targetDensityDpi);
        apply(activity.getResources().getDisplayMetrics(), targetDensity, targetScaledDensity, targetDensityDpi);
        // Stored only after both objects are written; 0 is the unset default that getDensity
        // checks.
        density = targetDensity;
    }

    private static void apply(DisplayMetrics displayMetrics, float density, float scaledDensity, int densityDpi) {
        displayMetrics.density = density;
        displayMetrics.scaledDensity = scaledDensity;
        displayMetrics.densityDpi = densityDpi;
    }

    /**
     * 适配后的 density；未适配前为系统 density
     */
    public static float getDensity() {
        return density != 0 ? density : Resources.getSystem().getDisplayMetrics().density;
    }
}
