// Stand-in for a debug logger (android.util.Log) under the package "logging": print(msg).
package logging;

import android.util.Log;

public final class DebugLog {
    public static void print(String msg) { Log.d("DebugLog", String.valueOf(msg)); }
}
