// Stand-in for Umeng analytics (com.umeng.analytics.MobclickAgent, analytics service SDK): records each call in CALLS and does nothing else.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class MobclickAgent {
    /** One line per call, oldest first, e.g. "onEventObject 10000 {music_type=popular}". */
    public static final List<String> CALLS = Collections.synchronizedList(new ArrayList<>());

    private MobclickAgent() {
    }

    public static void setDebugMode(boolean debug) {
        CALLS.add("setDebugMode " + debug);
    }

    public static void setCatchUncaughtExceptions(boolean enabled) {
        CALLS.add("setCatchUncaughtExceptions " + enabled);
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> attributes) {
        CALLS.add("onEventObject " + eventId + " " + (attributes == null ? "{}" : new TreeMap<>(attributes)));
    }
}
