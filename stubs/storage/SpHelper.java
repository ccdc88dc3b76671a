// Stand-in for the app's Hawk facade (com.orhanobut.hawk.Hawk) named storage.SpHelper: get with default, put.
package storage;

import com.orhanobut.hawk.Hawk;

public final class SpHelper {
    public static <T> T get(String key, T defaultValue) { return Hawk.get(key, defaultValue); }
    public static <T> boolean put(String key, T value) { return Hawk.put(key, value); }
}
