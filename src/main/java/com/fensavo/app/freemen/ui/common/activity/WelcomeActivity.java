/*
 * Splash screen that shows a downloaded launch image when one is saved on disk, asks a signed-out
 * user to accept the user and privacy agreements, and then routes after a two-second countdown.
 * loadData creates the timer, asks the presenter to refresh the system image, and then decides the
 * path: logged-in users go straight to userJudge, while others must tap agree first. userJudge
 * signs in to the chat SDK when needed. Each branch of userJudge ends by starting the timer, whose
 * onFinish opens the role's main screen or the guide.
 */
package com.fensavo.app.freemen.ui.common.activity;

import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.fensavo.app.freemen.App;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.constant.UserType;
import com.fensavo.app.freemen.databinding.WelcomeActivityBinding;
import com.fensavo.app.freemen.databinding.WelcomePrivateAgreementDialogBinding;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.common.presenter.WelcomePresenter;
import com.fensavo.app.freemen.ui.jobseeker.activity.JMainActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RMainActivity;
import com.fensavo.app.freemen.utils.DisplayUtils;
import com.fensavo.app.freemen.utils.SpannableHelper;
import com.fensavo.app.freemen.utils.UserUtils;
import com.fensavo.app.freemen.widget.dialog.ApplicationDialog;

import java.io.File;

public class WelcomeActivity extends BaseActivity<WelcomeActivityBinding, WelcomePresenter> {
    /**
     * Created in loadData before any path can call start(). It is started once the user and chat
     * login state are settled, and cancelled in onDestroy.
     */
    private Timer mTimer;
    /**
     * Only assigned when the agreement dialog is built for a signed-out user. The agree and
     * disagree handlers both dismiss it.
     */
    private ApplicationDialog mPrivateAgreementDialog;

    @Override
    protected void initView() {
        // 设置启动图
        if(!TextUtils.isEmpty(UserUtils.getInstance().getWelcomePath())){
            File file = new File(UserUtils.getInstance().getWelcomePath());
            if (file.exists()){
                binding.back.setVisibility(View.GONE);
                binding.sloganView.setVisibility(View.GONE);
                binding.internetImage.setVisibility(View.VISIBLE);
                Glide.with(this).load(file).into(binding.internetImage);
            }else{
                binding.back.setVisibility(View.VISIBLE);
                binding.sloganView.setVisibility(View.VISIBLE);
                binding.internetImage.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void initTitle() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected WelcomePresenter getPresenter() {
        return new WelcomePresenter(this);
    }

    @Override
    protected void loadData() {
        // 两秒后跳转
        mTimer = new Timer(2000L, 1000L);
        // 系统欢迎图片更新
        mPresenter.downloadSystemImage();
        isShowPrivateAgreement();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops a pending onFinish from calling goIntent and starting another activity
        // after this one is gone. The null check covers a destroy that happens before loadData
        // ran.
        if (mTimer != null){
            mTimer.cancel();
        }
        super.onDestroy();
    }

    private void isShowPrivateAgreement() {
        if (UserUtils.getInstance().isLogin()){
            userJudge();
            return;
        }
        buildPrivateAgreementDialog();
    }

    private void buildPrivateAgreementDialog() {
        WelcomePrivateAgreementDialogBinding contentView = WelcomePrivateAgreementDialogBinding.inflate(getLayoutInflater());
        // Both keyword spans are added to this builder before it is set on the view. Each span
        // opens WebViewActivity with the matching agreement title and page.
        SpannableStringBuilder builder = new SpannableStringBuilder("\u4eb2\u7231\u7684\u7528\u6237\uff0c\u611f\u8c22\u60a8\u4fe1\u4efb\u5e76\u4f7f\u7528Freemen\uff01\u6211\u4eec\u4f9d\u636e\u76f8\u5173\u6cd5\u5f8b\u5236\u5b9a\u4e86\u300a\u7528\u6237\u534f\u8bae\u300b\u548c\u300a\u9690\u79c1\u534f\u8bae\u300b\uff0c\u8bf7\u60a8\u5728\u70b9\u51fb\u540c\u610f\u4e4b\u524d\u4ed4\u7ec6\u9605\u8bfb\u5e76\u5145\u5206\u7406\u89e3\u76f8\u5173\u6761\u6b3e\uff0c\u65b9\u4fbf\u60a8\u4e86\u89e3\u81ea\u5df1\u7684\u6743\u5229\u3002\n\u6211\u4eec\u5c06\u901a\u8fc7\u9690\u79c1\u534f\u8bae\u5411\u60a8\u8bf4\u660e\uff1a\n1.\u4e3a\u4e86\u60a8\u53ef\u4ee5\u66f4\u597d\u5730\u4f7f\u7528\u6c42\u804c\u548c\u62db\u8058\u670d\u52a1\uff0c\u6211\u4eec\u4f1a\u6839\u636e\u60a8\u7684\u6388\u6743\u5185\u5bb9\uff0c\u6536\u96c6\u548c\u4f7f\u7528\u5bf9\u5e94\u7684\u5fc5\u8981\u4fe1\u606f\uff0c\u60a8\u7684\u4e00\u5207\u4e2a\u4eba\u4fe1\u606f\u4ec5\u7528\u4e8e\u4e3a\u60a8\u63d0\u4f9b\u670d\u52a1\uff0cFreemen\u5c06\u4f1a\u5168\u529b\u4fdd\u62a4\u60a8\u7684\u4fe1\u606f\u3002\n2.\u60a8\u53ef\u4ee5\u5bf9\u4e0a\u8ff0\u4fe1\u606f\u8fdb\u884c\u8bbf\u95ee\u3001\u66f4\u6b63\u3001\u5220\u9664\u4ee5\u53ca\u6ce8\u9500\u8d26\u6237\uff0c\u6211\u4eec\u4e5f\u5c06\u63d0\u4f9b\u4e13\u95e8\u7684\u4e2a\u4eba\u4fe1\u606f\u4fdd\u62a4\u8054\u7cfb\u65b9\u5f0f\u3002\n3.\u672a\u7ecf\u60a8\u7684\u6388\u6743\u540c\u610f\uff0c\u6211\u4eec\u4e0d\u4f1a\u5c06\u4e0a\u8ff0\u4fe1\u606f\u5171\u4eab\u7ed9\u7b2c\u4e09\u65b9\u6216\u7528\u4e8e\u60a8\u672a\u6388\u6743\u7684\u5176\u4ed6\u7528\u9014\u3002");
        SpannableHelper.setKeyWordClickable(builder,getString(R.string.user_agreement_with_brackets),ContextCompat.getColor(this,R.color.colorPrimary),new ClickableSpan(){
            @Override
            public void onClick(View widget) {
                WebViewActivity.goIntent(mActivity,getString(R.string.user_agreement),"https://legal.example/UserAgreement.html");
            }
        });

        SpannableHelper.setKeyWordClickable(builder,getString(R.string.private_agreement_with_brackets),ContextCompat.getColor(this,R.color.colorPrimary),new ClickableSpan(){
            @Override
            public void onClick(View widget) {
                WebViewActivity.goIntent(mActivity,getString(R.string.private_agreement),"https://legal.example/PrivacyPolicy.html");
            }
        });

        // LinkMovementMethod is what delivers taps to the ClickableSpans; without it the colored
        // keywords would not respond.
        contentView.content.setMovementMethod(LinkMovementMethod.getInstance());
        contentView.content.setText(builder);
        // Declining closes the splash without starting the timer, so no next screen is opened.
        contentView.disagree.setOnClickListener(v -> {
            mPrivateAgreementDialog.dismiss();
            finish();
        });

        // Accepting is the only way the signed-out flow reaches userJudge and its plugin setup.
        contentView.agree.setOnClickListener(v -> {
            mPrivateAgreementDialog.dismiss();
            userJudge();
        });

        // Width is 280 dp converted to pixels, and height wraps the text.
        mPrivateAgreementDialog = new ApplicationDialog.Builder(this, R.style.dialog_scale_anim)
                .setContentView(contentView.getRoot())
                .setWidthAndHeight(DisplayUtils.dp2px(280.0F),ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(false)
                .show();
    }

    private void userJudge() {
        // Plugin initialization runs on every route through here, before any chat login.
        App.getApp().initThirtyPlugins();
        if (UserUtils.getInstance().isLogin()){
            // A chat session kept from an earlier run needs no new login. Otherwise emchatLogin
            // starts the timer from its callback.
            if (EMClient.getInstance().isLoggedInBefore()) {
                mTimer.start();
            } else {
                emchatLogin();
            }
        }else {
            UserUtils.getInstance().logout();
            mTimer.start();
        }
    }

    private void emchatLogin(){
        // Chat account names combine a role prefix and the user id. For example, user id 42
        // becomes free_company_42 for a company account and free_user_42 for any other user type.
        String username = UserUtils.getInstance().getUserType() == UserType.COMPANY.value() ?"free_company_"+UserUtils.getInstance().getUserId():"free_user_"+UserUtils.getInstance().getUserId();
        EMClient.getInstance().login(username, "CHAT_PASSWORD_PLACEHOLDER", new EMCallBack() {

            @Override
            public void onSuccess() {
                // Groups and conversations are loaded from the SDK before the timer starts.
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                mTimer.start();

            }

            @Override
            public void onProgress(int progress, String status) {
            }

            // Both outcomes start the timer, so the splash still moves on after a chat login
            // failure. Any code other than 200 runs logout first.
            @Override
            public void onError(int code, String message) {
                // 200：用户已登录，直接加载会话
                if (code==200){
                    EMClient.getInstance().groupManager().loadAllGroups();
                    EMClient.getInstance().chatManager().loadAllConversations();
                }else {
                    UserUtils.getInstance().logout();
                }
                mTimer.start();
            }
        });
    }

    /**
     * Reads the login state when the timer ends, after any logout above. Companies go to
     * RMainActivity, every other signed-in user type goes to JMainActivity, and signed-out users
     * go to GuideActivity. finish removes the splash from the back stack.
     */
    private void goIntent() {
        if(UserUtils.getInstance().isLogin()){
            if (UserUtils.getInstance().getUserType() == UserType.COMPANY.value()) {
                startActivity(RMainActivity.class);
            } else {
                startActivity(JMainActivity.class);
            }
        }else{
            startActivity(GuideActivity.class);
        }
        finish();
    }

    /**
     * Used only as a one-shot delay: onTick is empty, and onFinish hands control to goIntent.
     */
    private class Timer extends CountDownTimer{
        public Timer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            goIntent();
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }
    }
}
