// Stand-in for the app's Hawk facade (com.orhanobut.hawk.Hawk) named cache.CacheUtil: get, put.
package cache;

import com.orhanobut.hawk.Hawk;

public final class CacheUtil {
    public static Object get(String key) { return Hawk.get(key); }
    public static <T> boolean put(String key, T value) { return Hawk.put(key, value); }
}
