// Stand-in for a minified third-party SDK init (not served): a(context, appId, debug), crash-report style; keeps the settings, reports nothing.
package t4;

import android.content.Context;
import android.util.Log;

public final class a_2 {

    private static Context context;
    private static String appId;
    private static boolean debug;

    private a_2() {
    }

    /** Starts the SDK: remembers the application context, the app id and the debug flag. */
    public static void a(Context ctx, String id, boolean isDebug) {
        context = ctx == null ? null : ctx.getApplicationContext();
        appId = id;
        debug = isDebug;
        if (debug) {
            Log.d("t4.a_2", "init appId=" + appId);
        }
    }
}
