// Stand-in for JPush's cn.jpush.android.api.NotificationMessage: a notification push, filled by the
// stand-in JPushMessageReceiver from the broadcast's extras.
package cn.jpush.android.api;

public class NotificationMessage {

    /** The extra fields as a JSON object text (extra JPushInterface.EXTRA_EXTRA). */
    public String notificationExtras;

    @Override
    public String toString() {
        return "NotificationMessage{notificationExtras='" + notificationExtras + "'}";
    }
}
