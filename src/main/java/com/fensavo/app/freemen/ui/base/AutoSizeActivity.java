/*
 * Base class for activities. It inflates the view binding named by the subclass's first generic
 * argument, registers the activity with ActivityController, and then runs the hooks getIntentData,
 * initView, initTitle, getPresenter and loadData in that order. IBaseView calls are answered with
 * the shared loading dialog, with toasts, and with a logout plus a dialog when the token expires.
 * onDestroy undoes the controller registration, drops any EventBus subscription and closes the
 * loading dialog. The class also holds the string keys for chat attributes and custom chat events.
 */
package com.fensavo.app.freemen.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.fensavo.app.freemen.ui.base.iview.IBaseView;
import com.fensavo.app.freemen.ui.base.presenter.BasePresenter;
import com.fensavo.app.freemen.ui.common.dialog.LoadingDialog;
import com.fensavo.app.freemen.ui.common.dialog.TokenInvalidDialog;
import com.fensavo.app.freemen.utils.ActivityController;
import com.fensavo.app.freemen.utils.StatusBarUtils;
import com.fensavo.app.freemen.utils.ToastUtils;
import com.fensavo.app.freemen.utils.UserUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;

public abstract class AutoSizeActivity<T extends ViewBinding, P extends BasePresenter> extends AppCompatActivity implements IBaseView {

    /**
     * 聊天属性对应字段
     * */

    public static final String CHAT_ATTRIBUTE_USER_JOB_ID = "chat_attribute_job_intention_id";//求职意向
    public static final String CHAT_ATTRIBUTE_NICKNAME_FROM = "chat_attribute_nickname_from";//求职者名称
    public static final String CHAT_ATTRIBUTE_NICKNAME_TO = "chat_attribute_nickname_to";//b端用户名称
    public static final String CHAT_ATTRIBUTE_AVATAR_FROM = "chat_attribute_avatar_from";//求职者头像url
    public static final String CHAT_ATTRIBUTE_AVATAR_TO = "chat_attribute_avatar_to";//b端用户头像url
    public static final String CHAT_ATTRIBUTE_GENDER_FROM = "chat_attribute_gender_from";//求职者性别
    public static final String CHAT_ATTRIBUTE_GENDER_TO = "chat_attribute_gender_to";//b端用户性别
    public static final String CHAT_ATTRIBUTE_COMPANY_JOB_ID = "chat_attribute_position_id";//正在沟通职位id
    public static final String CHAT_ATTRIBUTE_COMPANY_JOB_NAME = "chat_attribute_position_name";//正在沟通的职位名称
    public static final String CHAT_ATTRIBUTE_COMPANY_JOB_DETAIL = "chat_attribute_company_job_detail";//职位描述
    public static final String CHAT_ATTRIBUTE_COMPANY_ID = "chat_attribute_company_id";//求职者正在沟通公司ID
    public static final String CHAT_ATTRIBUTE_COMPANY_NAME = "chat_attribute_company_name";//求职者正在沟通的公司名称
    public static final String CHAT_ATTRIBUTE_JOB_SEEKER_RESUME = "chat_attribute_job_seeker_resume";//求职者简历
    public static final String CHAT_ATTRIBUTE_ADDRESS_DETAIL = "chat_attribute_address_detail";//公司地址
    public static final String CHAT_ATTRIBUTE_RECALL_MESSAGE_NICKNAME = "chat_attribute_recall_message_nickname";//撤回消息用户名称
    public static final String CUSTOM_BODY_CHAT_RECALL_MESSAGE = "event_chat_recall_message";//自定义消息体撤回消息
    public static final String EXTRA_EMCHAT_ERROR = "extra_emchat_error";//Im错误信息Key
    /**自定义事件字段值*/
    public static final String CHAT_EVENT_SYSTEM = "system";//系统通知
    public static final String CHAT_EVENT_JOB_SEEKER_AGREE_WECHAT_REQUEST = "tech_agree_get_wechat";//求职者同意公司索要微信申请
    public static final String CHAT_EVENT_JOB_SEEKER_AGREE_PHONE_REQUEST = "tech_agree_get_phone";//求职者同意公司索要电话申请
    public static final String CHAT_EVENT_JOB_SEEKER_REJECT_WECHAT_REQUEST = "tech_reject_get_wechat";//求职者拒绝公司索要微信申请
    public static final String CHAT_EVENT_JOB_SEEKER_REJECT_PHONE_REQUEST = "tech_reject_get_phone";//求职者拒绝公司索要电话申请
    public static final String CHAT_EVENT_COMPANY_REQUEST_WECHAT = "cmpy_get_wechat";//公司索要微信请求
    public static final String CHAT_EVENT_COMPANY_REQUEST_PHONE = "cmpy_get_phone";//公司索要电话请求
    public static final String CHAT_EVENT_COMPANY_JOB_DETAIL = "tech_cmpy_position";//职位详情
    public static final String CHAT_EVENT_JOB_SEEKER_RESUME = "cmpy_user_job";//求职者简历详情
    public static final String CHAT_EVENT_CURRENT_JOB_NAME = "chat_event_current_job_name";//当前职位名称

    protected T binding;//视图绑定

    /**
     * This is the same object as this, but it is assigned only in onCreate after setContentView,
     * so it is null before then.
     */
    protected AutoSizeActivity<? extends ViewBinding, ? extends BasePresenter> mActivity;

    protected P mPresenter;

    /**
     * Kept so that hooks taking no arguments, such as initView, can still read restored state
     * through getSavedInstanceState; it is null on a fresh start.
     */
    private Bundle savedInstanceState;


    /**
     * Static, so one value is shared by every instance of every subclass; nothing in this class
     * reads or writes it.
     */
    public  static String toChatUsername;

    //初始化在onCrete方法内
    protected Bundle getSavedInstanceState() {
        return savedInstanceState;
    }

    /**
     * The order matters: the binding must exist before setContentView, and initView runs before
     * getPresenter, so initView still sees mPresenter as null. loadData runs last and can use
     * both.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.savedInstanceState = savedInstanceState;
        initBiding();
        setContentView(binding.getRoot());
        mActivity = this;
        ActivityController.add(this);
        // When a subclass returns false, setup stops here: the inflated layout stays shown and the
        // activity stays registered, but initView, initTitle, the presenter and loadData are all
        // skipped.
        if (!getIntentData()) return;
        initView();
        initTitle();
        mPresenter = getPresenter();
        loadData();
    }

    /**
     * Log tag used only by the push-token methods below.
     */
    private String TAG = "Freemen-Push";

    /**
     * Removes the activity from ActivityController before super.onDestroy. The isRegistered check
     * makes sure only subclasses that subscribed to EventBus get unregistered.
     */
    @Override
    protected void onDestroy() {
        ActivityController.remove(this);
        if (EventBus.getDefault().isRegistered(this)) {//判断是不是订阅了这个事件
            EventBus.getDefault().unregister(this);//解除订阅
        }
        // Calls LoadingDialog directly, with the activity, instead of going through dismiss(),
        // which returns early once isDestroyed() is true.
        LoadingDialog.dismiss(this);
        super.onDestroy();
    }

    /**
     * 泛型实例化视图ViewBinding
     */
    @SuppressWarnings("unchecked")
    protected void initBiding() {
        // getGenericSuperclass only looks at the direct superclass, so the concrete activity must
        // name its binding class directly as the first type argument, as in Foo extends
        // BaseActivity<FooBinding, FooPresenter>.
        Type type = getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            try {
                Class clazz = ((Class) ((ParameterizedType) type).getActualTypeArguments()[0]);
                Method method = clazz.getMethod("inflate", LayoutInflater.class);
                // The generated binding's static inflate(LayoutInflater) is invoked by reflection
                // with a null receiver; the root it returns has no parent until setContentView
                // installs it.
                binding = (T) method.invoke(null, getLayoutInflater());
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                // On a reflection failure only the stack trace is printed and binding stays null.
                e.printStackTrace();
            }
        }
    }

    /**
     * First hook after the content view is set; the default of true lets the rest of setup run.
     */
    protected boolean getIntentData() {
        return true;
    }

    protected abstract void initView();

    /**
     * The default turns the status bar icons dark, and an override replaces this unless it calls
     * super.
     */
    protected void initTitle() {
        StatusBarUtils.setStatusBarDarkIcon(this, true);
    }

    protected P getPresenter() {
        // With this default, mPresenter stays null unless a subclass overrides getPresenter.
        return null;
    }

    protected void loadData() {

    }

    protected void startActivity(Class<?> cls) {
        // A request code of -1 makes startActivityForResult behave like a plain start, so
        // onActivityResult is not called for it.
        startActivity(cls, -1);
    }

    protected void startActivity(Class<?> cls, int requestCode) {
        Intent intent = new Intent(this, cls);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void showDialog() {
        LoadingDialog.build(this);
    }

    @Override
    public void dismiss() {
        // Skips closing once the activity is destroyed, because onDestroy has already closed its
        // dialog.
        if (isDestroyed()) return;
        LoadingDialog.dismiss();
    }

    @Override
    public void showToast(String message) {
        ToastUtils.showToast(this, message);
    }

    @Override
    public void showToast(int res_id) {
        ToastUtils.showToast(this, getResources().getString(res_id));
    }

    @Override
    public void onTokenInvalid() {
        // Clears the stored login before showing the dialog on this activity.
        UserUtils.getInstance().logout();
        TokenInvalidDialog.build(this);
    }



    private void getPushToken() {
        // getToken blocks, so it runs on a new plain thread. A non-empty token is handed to
        // sendRegTokenToServer, and an ApiException is only logged, with no retry.
        new Thread() {
            @Override
            public void run() {
                try {
                    String appId = "YOUR_HMS_APP_ID";
                    String token = HmsInstanceId.getInstance(getApplicationContext()).getToken(appId, "HCM");
                    Log.i(TAG, "get token success");

                    if (!TextUtils.isEmpty(token)) {
                        sendRegTokenToServer(token);
                    }
                } catch (ApiException e) {
                    Log.e(TAG, "get token failed, " + e);
                }
            }
        }.start();
    }

    private void sendRegTokenToServer(String token) {
        Log.i(TAG, "sending token to server.");
    }

}
