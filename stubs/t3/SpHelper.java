// Stand-in for the app's Hawk facade (com.orhanobut.hawk.Hawk) named t3.SpHelper: put.
package t3;

import com.orhanobut.hawk.Hawk;

public final class SpHelper {
    public static <T> boolean put(String key, T value) { return Hawk.put(key, value); }
}
