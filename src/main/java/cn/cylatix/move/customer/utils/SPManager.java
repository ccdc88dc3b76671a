package cn.cylatix.move.customer.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's own SharedPreferences store (settings, cached lists and objects). Objects and lists are
 * kept as Gson JSON strings. Keys shared with the other store names (token, payType, ...) live in
 * Hawk, not here.
 */
public class SPManager {
    private static final String SP_NAME = "SPManager";
    private static volatile SPManager instance;

    private final Context app;
    private final SharedPreferences sp;
    private final Gson gson = new Gson();

    private SPManager(Context context) {
        app = context.getApplicationContext();
        sp = app.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /** One instance per application (a new application, as a host's restart makes, gets its own). */
    public static SPManager getInstance(Context context) {
        if (instance == null || instance.app != context.getApplicationContext()) {
            synchronized (SPManager.class) {
                if (instance == null || instance.app != context.getApplicationContext()) {
                    instance = new SPManager(context);
                }
            }
        }
        return instance;
    }

    public void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    /**
     * 0 when the key is absent.
     */
    public int getInt(String key) {
        return sp.getInt(key, 0);
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    /**
     * Stores the object as JSON; null removes the key.
     */
    public void setData(String key, Object data) {
        if (data == null) {
            sp.edit().remove(key).apply();
        } else {
            sp.edit().putString(key, gson.toJson(data)).apply();
        }
    }

    /**
     * null when nothing is stored under the key. T is the type the token describes.
     */
    public <T> T getData(String key, TypeToken<?> typeToken) {
        String json = sp.getString(key, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return gson.fromJson(json, typeToken.getType());
    }

    public <T> void setDataList(String key, List<T> list) {
        setData(key, list);
    }

    /**
     * Always a new, modifiable list; empty when nothing is stored under the key.
     */
    public <T> ArrayList<T> getDataList(String key, TypeToken<List<T>> typeToken) {
        List<T> list = this.<List<T>>getData(key, typeToken);
        return list == null ? new ArrayList<T>() : new ArrayList<T>(list);
    }
}
