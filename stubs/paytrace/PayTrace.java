// Stand-in for the app's Hawk facade (com.orhanobut.hawk.Hawk) named paytrace.PayTrace, kept for payment keys: put.
package paytrace;

import com.orhanobut.hawk.Hawk;

public final class PayTrace {
    public static <T> boolean put(String key, T value) { return Hawk.put(key, value); }
}
