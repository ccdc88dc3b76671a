// Stand-in for Hawk (com.orhanobut.hawk.Hawk) under a minified name: a = get, b = get with default, c = put.
package q5;

import com.orhanobut.hawk.Hawk;

public final class e_2 {
    public static <T> T a(String key) { return Hawk.get(key); }
    public static <T> T b(String key, T defaultValue) { return Hawk.get(key, defaultValue); }
    public static <T> boolean c(String key, T value) { return Hawk.put(key, value); }
}
