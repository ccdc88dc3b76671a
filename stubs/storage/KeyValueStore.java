// Stand-in for the app's Hawk facade (com.orhanobut.hawk.Hawk) named storage.KeyValueStore: get, get/getOrDefault with default, put.
package storage;

import com.orhanobut.hawk.Hawk;

public final class KeyValueStore {
    public static Object get(String key) { return Hawk.get(key); }
    public static <T> T get(String key, T defaultValue) { return Hawk.get(key, defaultValue); }
    public static <T> T getOrDefault(String key, T defaultValue) { return Hawk.get(key, defaultValue); }
    public static void put(String key, Object value) { Hawk.put(key, value); }
}
