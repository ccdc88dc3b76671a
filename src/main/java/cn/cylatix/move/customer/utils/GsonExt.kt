package cn.cylatix.move.customer.utils

/**
 * Same as GsonUtils with the class first in fromJson.
 */
object GsonExt {
    fun toJson(obj: Any?): String = JsonUtils.toJson(obj)

    fun <T> fromJson(clazz: Class<T>, json: String?): T? = JsonUtils.fromJson(json, clazz)
}
