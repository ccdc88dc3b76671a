// Stand-in for JCore (cn.jiguang.api.JCoreInterface, JPush's core push SDK; served, but it needs its push servers, out of reach here): takes the wake-up switch; the
// stand-in wakes nothing, so it is not kept.
package cn.jiguang.api;

import android.content.Context;

public final class JCoreInterface {
    private JCoreInterface() {
    }

    public static void setWakeEnable(Context context, boolean enable) {
    }
}
