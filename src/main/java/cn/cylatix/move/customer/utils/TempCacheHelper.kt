/*
 * Gives typed get and set access through KvStore to the order-source location, the SMS business
 * type, and the scene type with its sub-type, each under its own fixed key.
 */
package cn.cylatix.move.customer.utils

import cn.cylatix.move.customer.bean.ScenarioType

import t3.KvStore

/**
 * 不需要存储在SP和Sqlite的缓存
 */
class TempCacheHelper {
    companion object {

        /**获取订单来源定位信息*/
        fun getOrderFromLocation(): String {
            return KvStore.get("tempOrderFromLocation", "")
        }

        fun setOrderFromLocation(value: String?) {
            // Null is stored as "", the same value the getter returns when the key is unset, so
            // callers cannot tell the two apart.
            KvStore.put("tempOrderFromLocation", value ?: "")
        }

        /**获取去短信处理的业务类型*/
        fun getSmsBusinessType(): String {
            return KvStore.get("tempSmsBusinessType", "")
        }

        /**设置去短信处理的业务类型*/
        fun setSmsBusinessType(value: String?) {
            KvStore.put("tempSmsBusinessType", value ?: "")
        }

        fun getSceneType(): Int {
            return KvStore.get("sceneType", ScenarioType.ExpressDelivery.type)
        }

        fun setSceneType(value: Int) {
            KvStore.put("sceneType", value)
        }

        /**
         * 商超订单二级类型类型
         */
        fun getSceneSonType(): Int {
            // Uses the same ExpressDelivery default as getSceneType when nothing is stored.
            return KvStore.get("sceneSonType", ScenarioType.ExpressDelivery.type)
        }

        fun setSceneSonType(value: Int) {
            KvStore.put("sceneSonType", value)
        }
    }
}
