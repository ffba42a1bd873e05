// Stand-in for JPush's cn.jpush.android.api.CustomMessage: a custom (in-app) push message, filled by the
// stand-in JPushMessageReceiver from the broadcast's extras.
package cn.jpush.android.api;

public class CustomMessage {

    /** The message text (extra JPushInterface.EXTRA_MESSAGE). */
    public String message;
    /** The extra fields as a JSON object text (extra JPushInterface.EXTRA_EXTRA). */
    public String extra;

    @Override
    public String toString() {
        return "CustomMessage{message='" + message + "', extra='" + extra + "'}";
    }
}
