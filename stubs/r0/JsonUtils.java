// Stand-in for a Gson-backed JSON helper (com.google.gson.Gson) under a minified package: toJson, fromJson(json, class).
package r0;

import com.google.gson.Gson;

public final class JsonUtils {
    private static final Gson GSON = new Gson();

    public static String toJson(Object obj) { return GSON.toJson(obj); }
    public static <T> T fromJson(String json, Class<T> type) { return GSON.fromJson(json, type); }
}
