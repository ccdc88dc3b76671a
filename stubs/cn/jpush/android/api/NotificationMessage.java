// Stand-in for JPush (cn.jpush.android.api.NotificationMessage, push SDK not served): a pushed notification.
package cn.jpush.android.api;

public class NotificationMessage {
    /** The notification's extra fields as a JSON text. */
    public String notificationExtras;

    public NotificationMessage() {
    }
}
