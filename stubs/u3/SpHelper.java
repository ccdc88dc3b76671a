// Stand-in for the app's Hawk facade (com.orhanobut.hawk.Hawk) named u3.SpHelper: get with default.
package u3;

import com.orhanobut.hawk.Hawk;

public final class SpHelper {
    public static <T> T get(String key, T defaultValue) { return Hawk.get(key, defaultValue); }
}
