// Stand-in for the app's Hawk facade (com.orhanobut.hawk.Hawk) named storage.SpStore: put.
package storage;

import com.orhanobut.hawk.Hawk;

public final class SpStore {
    public static <T> boolean put(String key, T value) { return Hawk.put(key, value); }
}
