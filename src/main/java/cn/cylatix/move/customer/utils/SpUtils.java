package cn.cylatix.move.customer.utils;

import android.content.Context;

import com.orhanobut.hawk.Hawk;

/**
 * Key/value store for values the other store names share (token, locationCityCode, ...): every
 * call goes to Hawk, so a value put here is read back under any of them.
 */
public class SpUtils {
    private static volatile SpUtils instance;

    private final Context context;

    private SpUtils(Context context) {
        this.context = context.getApplicationContext();
    }

    public static SpUtils getInstance(Context context) {
        if (instance == null) {
            synchronized (SpUtils.class) {
                if (instance == null) {
                    instance = new SpUtils(context);
                }
            }
        }
        return instance;
    }

    /**
     * Builds Hawk unless the application has already done so.
     */
    public void init() {
        if (!Hawk.isBuilt()) {
            Hawk.init(context).build();
        }
    }

    public static <T> T get(String key, T defValue) {
        return Hawk.get(key, defValue);
    }

    public static <T> boolean put(String key, T value) {
        return Hawk.put(key, value);
    }

    public static boolean delete(String key) {
        return Hawk.delete(key);
    }
}
