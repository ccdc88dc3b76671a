// Stand-in for JPush (cn.jpush.android.api.JPushInterface, push SDK; served, but it needs its push servers, out of reach here): init makes a registration id once and
// keeps it in the app's SharedPreferences; deliverNotification lets a test push a notification (arrived or opened) to
// the app's JPushMessageReceiver, as a broadcast with action JPushMessageReceiver.ACTION_MESSAGE inside the app's
// package (the receiver must be declared for that action in the manifest or registered, as JPush requires).
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

import cn.jpush.android.service.JPushMessageReceiver;

public final class JPushInterface {
    private static final String PREFS = "jpush_stand_in";
    private static final String KEY_REGISTRATION_ID = "registration_id";

    private JPushInterface() {
    }

    public static void init(Context context) {
        SharedPreferences prefs = prefs(context);
        if (prefs.getString(KEY_REGISTRATION_ID, null) == null) {
            String id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_REGISTRATION_ID, id).apply();
        }
    }

    /** The kept registration id, or "" before the first init. */
    public static String getRegistrationID(Context context) {
        return prefs(context).getString(KEY_REGISTRATION_ID, "");
    }

    /** For tests: sends a notification to the app's receiver, as arrived (opened false) or as opened by the user. */
    public static void deliverNotification(Context context, NotificationMessage message, boolean opened) {
        Intent intent = new Intent(JPushMessageReceiver.ACTION_MESSAGE);
        intent.setPackage(context.getPackageName());
        intent.putExtra(JPushMessageReceiver.EXTRA_OPENED, opened);
        intent.putExtra(JPushMessageReceiver.EXTRA_NOTIFICATION_EXTRAS, message == null ? null : message.notificationExtras);
        context.sendBroadcast(intent);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
