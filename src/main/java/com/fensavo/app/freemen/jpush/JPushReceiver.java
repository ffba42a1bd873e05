/*
 * Receives callbacks from the JPush SDK and turns two of them into app actions. A custom message
 * whose JSON extra has pushType "17" calls the server logout through UserModel. When that request
 * finishes, the receiver signs the user out locally, opens GuideActivity in a new task and calls
 * ActivityController.finishAll. An arriving notification has its extras parsed by Gson into a
 * PushExtra and posted on the default EventBus. The remaining callbacks only log or hand off to
 * the base class.
 */
package com.fensavo.app.freemen.jpush;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.fensavo.app.freemen.bean.PushExtra;
import com.fensavo.app.freemen.ui.common.activity.GuideActivity;
import com.fensavo.app.freemen.ui.recruiter.model.UserModel;
import com.fensavo.app.freemen.utils.ActivityController;
import com.fensavo.app.freemen.utils.UserUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class JPushReceiver extends JPushMessageReceiver {
    private static final String TAG = "JPushReceiver ----- ";

    // 自定义消息
    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        Log.e(TAG, "[onMessage] " + customMessage.extra);

        try {
            // An extra that is not valid JSON makes this constructor throw, and so does the get
            // call below when pushType is absent; both cases land in the catch. The equals test
            // only matches the JSON string "17", because a numeric 17 comes back as a number.
            JSONObject jsonObject = new JSONObject(customMessage.extra);

            // 17-【平台】退出登录
            if (jsonObject.get("pushType").equals("17")) {
                // Local sign-out runs in onFinish, so it happens whether or not the server logout
                // call succeeds.
                new UserModel().logout(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("JPush #### to logout success", "[onMessage] " + customMessage.message);
                    }

                    @Override
                    public void onFinish() {
                        // 1、注销
                        UserUtils.getInstance().logout();
                        // 2、跳转到引导页面
                        Intent intent = new Intent(context, GuideActivity.class);
                        // The receiver's context is not an Activity, and Android requires
                        // FLAG_ACTIVITY_NEW_TASK to start an activity from such a context.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        ActivityController.finishAll();
                    }
                });
            }
        } catch (JSONException e) {
            // Parsing failures are only printed, so no logout happens and no exception leaves the
            // receiver.
            e.printStackTrace();
        }

    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        Log.e(TAG, "[onNotifyMessageOpened] " + message.notificationExtras);
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {

        Log.e(TAG, "[onMultiActionClicked] 用户点击了通知栏按钮");

        String nActionExtra = intent.getExtras().getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");
        // The return here must come before the switch, because switching on a null String throws
        // NullPointerException.
        if (nActionExtra == null) {
            Log.d(TAG, "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
            return;
        }
        // 根据不同 Action 携带的 extra 字段来分配不同的动作。
        switch (nActionExtra) {
            // Each of the three known values only logs which button was pressed; any other value
            // falls to default and is logged as undefined.
            case "my_extra1": {
                Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮一");
            }
            break;
            case "my_extra2": {
                Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮二");
            }
            break;
            case "my_extra3": {
                Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮三");
            }
            break;
            default: {
                Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮未定义");
            }
            break;
        }
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        Log.e(TAG, "[onNotifyMessageArrived] " + message);

        // 将通知的附加字段解析后通过 EventBus 分发
        Gson gson = new Gson();
        // The TypeToken here resolves to the plain PushExtra type. Malformed extras make Gson
        // throw JsonSyntaxException, which this method does not catch.
        PushExtra pushExtra = gson.fromJson(message.notificationExtras, new TypeToken<PushExtra>() {
        }.getType());

        // Subscribers to PushExtra on the default bus receive it; the thread they run on follows
        // their own subscription mode, not this call.
        EventBus.getDefault().post(pushExtra);
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
        // 通知已移除
        Log.e(TAG, "[onNotifyMessageDismiss] " + message);
    }

    @Override
    public void onRegister(Context context, String registrationId) {
        Log.e(TAG, "[onRegister] " + registrationId);
    }

    @Override
    public void onConnected(Context context, boolean b) {
        Log.e(TAG, "[onConnected] " + b);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        Log.e(TAG, "[onCommandResult] " + cmdMessage);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        // Tag, tag-check, alias and mobile-number results all go straight to the base class with
        // no handling of their own.
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        super.onNotificationSettingsCheck(context, isOn, source);
        // Logs only after the base class has handled the check.
        Log.e(TAG, "[onNotificationSettingsCheck] isOn:" + isOn + ",source:" + source);
    }

}
