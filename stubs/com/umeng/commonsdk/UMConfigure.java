// Stand-in for Umeng common SDK (com.umeng.commonsdk.UMConfigure, analytics service SDK): records each call in CALLS and does nothing else.
package com.umeng.commonsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static final int DEVICE_TYPE_BOX = 2;

    /** One line per call, oldest first, e.g. "preInit appkey=K channel=C". */
    public static final List<String> CALLS = Collections.synchronizedList(new ArrayList<>());

    private UMConfigure() {
    }

    public static void setLogEnabled(boolean enabled) {
        CALLS.add("setLogEnabled " + enabled);
    }

    public static void preInit(Context context, String appKey, String channel) {
        CALLS.add("preInit appkey=" + appKey + " channel=" + channel);
    }

    public static void submitPolicyGrantResult(Context context, boolean granted) {
        CALLS.add("submitPolicyGrantResult " + granted);
    }

    public static void init(Context context, int deviceType, String pushSecret) {
        CALLS.add("init deviceType=" + deviceType + " pushSecret=" + pushSecret);
    }
}
