// Stand-in for a Hawk (com.orhanobut.hawk.Hawk) wrapper under a minified name, value before key:
// a(default, key) = get with default, b(key) = get, c(value, key) = put.
package t5;

import com.orhanobut.hawk.Hawk;

public final class d_2 {
    public static <T> T a(T defaultValue, String key) { return Hawk.get(key, defaultValue); }
    public static <T> T b(String key) { return Hawk.get(key); }
    public static <T> boolean c(T value, String key) { return Hawk.put(key, value); }
}
