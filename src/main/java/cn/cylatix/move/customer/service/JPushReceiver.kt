/*
 * Handles JPush notification events. When the user opens a notification whose extras are a JSON
 * string, it launches OpenClickActivity with the businessType, businessId and businessNo fields as
 * string extras. Arrival events are only logged.
 */
package cn.cylatix.move.customer.service

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import org.json.JSONObject

import cn.cylatix.move.customer.activity.OpenClickActivity
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver

class JPushReceiver : JPushMessageReceiver() {
    override fun onNotifyMessageArrived(context: Context?, message: NotificationMessage?) {
        Log.e("fsdsdffds","111")
    }

    override fun onNotifyMessageOpened(context: Context?, message: NotificationMessage) {
        Log.e("fsdsdffds","fsdf")
        val notificationExtras = message.notificationExtras
        // Null or empty extras skip the launch entirely.
        if (!TextUtils.isEmpty(notificationExtras)) {
            try {
                Log.e("jpush", notificationExtras)
                val extras = JSONObject(notificationExtras)
                val intent = Intent(context, OpenClickActivity::class.java)
                // FLAG_ACTIVITY_NEW_TASK is needed because a receiver's context is not an
                // Activity.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // optString returns an empty string for a missing key, so absent fields become
                // empty extras rather than errors.
                intent.putExtra("businessType", extras.optString("businessType"))
                intent.putExtra("businessId", extras.optString("businessId"))
                intent.putExtra("businessNo", extras.optString("businessNo"))
                context?.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }
}
