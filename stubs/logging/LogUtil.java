// Stand-in for a debug logger (android.util.Log) under the package "logging": log(msg).
package logging;

import android.util.Log;

public final class LogUtil {
    public static void log(String msg) { Log.d("LogUtil", String.valueOf(msg)); }
}
