// Stand-in for the app's Hawk facade (com.orhanobut.hawk.Hawk) named storage.LocalStorage: get, put.
package storage;

import com.orhanobut.hawk.Hawk;

public final class LocalStorage {
    public static Object get(String key) { return Hawk.get(key); }
    public static <T> boolean put(String key, T value) { return Hawk.put(key, value); }
}
