/*
 * Converts dp to pixels and finds the status bar height in pixels. getStatusBarHeight reads the
 * system dimen once and caches it in a static field. getStatusBarHeight2 measures the window's
 * visible frame and falls back to that cached value.
 */
package cn.cylatix.move.customer.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;

/**
 * 设备信息：尺寸换算、状态栏高度
 */
public class DeviceInfoHelper {

    /**
     * 0 means not yet read; the value is shared by all callers.
     */
    private static int statusBarHeight;

    /**
     * dp 转 px；context 为空时按 ScreenAdaptive 的 density 计算
     */
    public static int dip2px(Context context, float dpValue) {
        float density = context != null ? context.getResources().getDisplayMetrics().density : ScreenAdaptive.getDensity();
        // Adding 0.5 rounds to the nearest pixel: 10dp at density 2.75 is 27.5, and adding 0.5
        // gives 28.
        return (int) (dpValue * density + 0.5f);
    }

    public static int dip2px(Context context, int dpValue) {
        return dip2px(context, (float) dpValue);
    }

    /**
     * 系统资源中的状态栏高度（px），取一次后缓存
     */
    public static int getStatusBarHeight() {
        // When the dimen is missing the value stays 0, so the lookup is tried again on the next
        // call.
        if (statusBarHeight == 0) {
            Resources resources = Resources.getSystem();
            int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = resources.getDimensionPixelSize(resourceId);
            }
        }
        return statusBarHeight;
    }

    /**
     * 窗口可见区域的顶部即状态栏高度（px）；窗口还未布局时取系统资源中的值
     */
    public static int getStatusBarHeight2(Activity activity) {
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // frame.top is 0 before the window is laid out or when nothing covers the top, so the
        // system value is used then.
        return frame.top > 0 ? frame.top : getStatusBarHeight();
    }
}
