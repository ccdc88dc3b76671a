// Stand-in for a Gson-backed JSON helper (com.google.gson.Gson) under a minified name: n(class, json) = fromJson, q(obj) = toJson.
package c1;

import com.google.gson.Gson;

public final class a_2 {
    private static final Gson GSON = new Gson();

    public static <T> T n(Class<T> type, String json) { return GSON.fromJson(json, type); }
    public static String q(Object obj) { return GSON.toJson(obj); }
}
