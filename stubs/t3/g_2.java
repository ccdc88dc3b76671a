// Stand-in for Hawk (com.orhanobut.hawk.Hawk) under a minified name: d(ctx).a() = init(ctx).build(), b = get, c = get with default, e = put.
package t3;

import android.content.Context;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.hawk.HawkBuilder;

public final class g_2 {
    public static Builder d(Context context) { return new Builder(context); }
    public static Object b(String key) { return Hawk.get(key); }
    public static <T> T c(String key, T defaultValue) { return Hawk.get(key, defaultValue); }
    public static <T> boolean e(String key, T value) { return Hawk.put(key, value); }

    public static final class Builder extends HawkBuilder {
        Builder(Context context) { super(context); }
        public void a() { build(); }
    }
}
