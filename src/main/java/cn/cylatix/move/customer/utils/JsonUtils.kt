package cn.cylatix.move.customer.utils

import com.google.gson.Gson

/**
 * Gson (de)serializing; GsonUtils and GsonExt hand on to it.
 */
object JsonUtils {
    private val gson = Gson()

    @JvmStatic
    fun toJson(obj: Any?): String = gson.toJson(obj)

    /**
     * null for a null or empty string.
     */
    @JvmStatic
    fun <T> fromJson(json: String?, clazz: Class<T>): T? = gson.fromJson(json, clazz)
}
