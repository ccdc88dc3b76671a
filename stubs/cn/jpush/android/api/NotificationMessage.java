// Stand-in for JPush (cn.jpush.android.api.NotificationMessage, push SDK; served, but it needs its push servers, out of reach here): a pushed notification.
package cn.jpush.android.api;

public class NotificationMessage {
    /** The notification's extra fields as a JSON text. */
    public String notificationExtras;

    public NotificationMessage() {
    }
}
