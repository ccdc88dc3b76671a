// Stand-in for JPush (cn.jpush.android.service.JPushMessageReceiver, push SDK; served, but it needs its push servers, out of reach here): the receiver an app extends.
// It turns the broadcasts JPushInterface.deliverNotification sends (action ACTION_MESSAGE) into
// onNotifyMessageArrived / onNotifyMessageOpened calls.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_MESSAGE = "cn.jpush.android.intent.RECEIVER_MESSAGE";
    public static final String EXTRA_OPENED = "cn.jpush.android.stub.OPENED";
    public static final String EXTRA_NOTIFICATION_EXTRAS = "cn.jpush.android.stub.NOTIFICATION_EXTRAS";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !ACTION_MESSAGE.equals(intent.getAction())) {
            return;
        }
        NotificationMessage message = new NotificationMessage();
        message.notificationExtras = intent.getStringExtra(EXTRA_NOTIFICATION_EXTRAS);
        if (intent.getBooleanExtra(EXTRA_OPENED, false)) {
            onNotifyMessageOpened(context, message);
        } else {
            onNotifyMessageArrived(context, message);
        }
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }
}
