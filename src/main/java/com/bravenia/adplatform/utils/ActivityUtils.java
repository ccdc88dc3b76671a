package com.bravenia.adplatform.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class ActivityUtils {

    /**
     * 判断Activity是否不可用. true 表示当前Activity不可用.
     * A context that does not lead to an Activity (through ContextWrapper) counts as unavailable.
     */
    public static boolean isActivityNotAvailable(Context context) {
        Context ctx = context;
        while (ctx instanceof ContextWrapper && !(ctx instanceof Activity)) {
            ctx = ((ContextWrapper) ctx).getBaseContext();
        }
        if (!(ctx instanceof Activity)) {
            return true;
        }
        Activity activity = (Activity) ctx;
        return activity.isFinishing() || activity.isDestroyed();
    }
}
