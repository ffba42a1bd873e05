// Stand-in for JPush's cn.jpush.android.api.JPushInterface: there is no push server here. The device's
// registration id is made once per install and kept in SharedPreferences; a push is delivered by
// broadcasting it to the app's JPushMessageReceiver with the actions and extras named below (see
// cn.jpush.android.service.JPushMessageReceiver).
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.security.SecureRandom;

public class JPushInterface {

    /** A custom message: extras EXTRA_MESSAGE and EXTRA_EXTRA. */
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    /** A notification was shown: extra EXTRA_EXTRA. */
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    /** The user opened a notification: extra EXTRA_EXTRA. */
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    /** The user dismissed a notification: extra EXTRA_EXTRA. */
    public static final String ACTION_NOTIFICATION_DISMISSED = "cn.jpush.android.intent.NOTIFICATION_DISMISSED";
    /** The user tapped a notification button: extra EXTRA_NOTIFICATION_ACTION_EXTRA. */
    public static final String ACTION_NOTIFICATION_CLICK_ACTION = "cn.jpush.android.intent.NOTIFICATION_CLICK_ACTION";
    /** The device was registered: extra EXTRA_REGISTRATION_ID. */
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    /** The push connection changed: boolean extra EXTRA_CONNECTION_CHANGE. */
    public static final String ACTION_CONNECTION_CHANGE = "cn.jpush.android.intent.CONNECTION";

    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";
    public static final String EXTRA_NOTIFICATION_ACTION_EXTRA = "cn.jpush.android.NOTIFIACATION_ACTION_EXTRA";

    private static final String PREFERENCES = "jpush_stand_in";
    private static final String KEY_REGISTRATION_ID = "registration_id";

    /** Makes the device's registration id if this install has none yet. */
    public static void init(Context context) {
        getRegistrationID(context);
    }

    /** Only the Android log would change; the stand-in writes none. */
    public static void setDebugMode(boolean debug) {
    }

    /** The push service is never stopped here, so there is nothing to resume. */
    public static void resumePush(Context context) {
    }

    /** This install's registration id: 19 hex digits, made on first use and kept. */
    public static synchronized String getRegistrationID(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String registrationId = preferences.getString(KEY_REGISTRATION_ID, null);
        if (registrationId == null) {
            SecureRandom random = new SecureRandom();
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < 19; i++) {
                builder.append(Character.forDigit(random.nextInt(16), 16));
            }
            registrationId = builder.toString();
            preferences.edit().putString(KEY_REGISTRATION_ID, registrationId).apply();
        }
        return registrationId;
    }
}
