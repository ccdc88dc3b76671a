/*
 * Sends Umeng custom events through MobclickAgent.onEventObject, each with a fixed event id and a
 * new one-entry attribute map.
 */
package cn.cylatix.move.customer.umeng

import android.content.Context

import com.umeng.analytics.MobclickAgent

import java.util.HashMap

class UMHelper {

    companion object {
        /**
         * - 友盟自定义事件
         */
        fun umEvent(context: Context) {
            val eventObject: MutableMap<String, Any> = HashMap()
            eventObject["music_type"] = "popular"
            // The event id is the second argument; 10000 here and 10001 below keep the two events
            // apart.
            MobclickAgent.onEventObject(context,"10000", eventObject)
        }

        /**
         * 第三方平台自动下单
         */
        fun umEventForThirdPlatformAutoOrder(context: Context) {
            val eventObject: MutableMap<String, Any> = HashMap()
            eventObject["keyName"] = "thirdPlatformAutoOrder"
            MobclickAgent.onEventObject(context,"10001", eventObject)
        }
    }
}
