package com.bravenia.adplatform.utils;

import android.content.Context;

public class AdUtils {

    /**
     * px 转 dip, rounded to the nearest whole dip.
     */
    public static int px2dip(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * dip 转 px, rounded to the nearest whole pixel.
     */
    public static int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }
}
