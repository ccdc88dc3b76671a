package cn.cylatix.move.customer.service

import android.content.Context
import android.text.TextUtils
import android.util.Log

import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver

class JPushReceiver : JPushMessageReceiver() {
    /**
     * Arrival is only logged; nothing is shown or stored.
     */
    override fun onNotifyMessageArrived(context: Context?, message: NotificationMessage?) {
        Log.e("fsdsdffds","111")
    }

    override fun onNotifyMessageOpened(context: Context?, message: NotificationMessage) {
        Log.e("fsdsdffds","fsdf")
        val notificationExtras = message.notificationExtras
        // A null or empty extras string skips logging.
        if (!TextUtils.isEmpty(notificationExtras)) {
            try {
                Log.e("jpush", notificationExtras)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }
}
