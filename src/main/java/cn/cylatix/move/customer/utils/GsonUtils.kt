/*
 * Hands both calls on to JsonUtils, with the JSON string first in fromJson.
 */
package cn.cylatix.move.customer.utils

object GsonUtils {
    fun toJson(obj: Any?): String = JsonUtils.toJson(obj)

    fun <T> fromJson(json: String?, clazz: Class<T>): T? = JsonUtils.fromJson(json, clazz)
}
