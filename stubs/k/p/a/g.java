// Stand-in for Hawk (com.orhanobut.hawk.Hawk) under a minified name: a = get with default.
package k.p.a;

import com.orhanobut.hawk.Hawk;

public final class g {
    public static <T> T a(String key, T defaultValue) { return Hawk.get(key, defaultValue); }
}
