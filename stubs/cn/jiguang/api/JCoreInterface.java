// Stand-in for JCore (cn.jiguang.api.JCoreInterface, JPush's core push SDK, not served): keeps the wake-up switch.
package cn.jiguang.api;

import android.content.Context;

public final class JCoreInterface {
    private static volatile boolean wakeEnable = true;

    private JCoreInterface() {
    }

    public static void setWakeEnable(Context context, boolean enable) {
        wakeEnable = enable;
    }

    public static boolean getWakeEnable() {
        return wakeEnable;
    }
}
