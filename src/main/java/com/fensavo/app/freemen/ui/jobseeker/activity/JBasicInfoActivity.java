/*
 * A basic-profile form that must be opened through goIntent with a JLoginInfo; without that extra
 * it toasts and finishes. The login info prefills name, avatar, gender, birthday, phone, email and
 * WeChat account. Avatar, gender and birthday are picked through the presenter or dialogs, and the
 * button validates the fields locally. The name, email and WeChat account then go to the
 * presenter's word check, and only a null result saves the profile map. The presenter then reports
 * save success, job-want-not-set or login success, and each callback leaves the screen
 * differently.
 */
package com.fensavo.app.freemen.ui.jobseeker.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.JLoginInfo;
import com.fensavo.app.freemen.databinding.JBasicInfoActivityBinding;
import com.fensavo.app.freemen.listener.OnNoFastClickListener;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.common.dialog.DateChooseDialog;
import com.fensavo.app.freemen.ui.common.dialog.GenderChooseDialog;
import com.fensavo.app.freemen.ui.jobseeker.activity.iview.IJBasicInfoView;
import com.fensavo.app.freemen.ui.jobseeker.presenter.JBasicInfoPresenter;
import com.fensavo.app.freemen.utils.ActivityController;
import com.fensavo.app.freemen.utils.DateUtils;
import com.fensavo.app.freemen.utils.StringUtils;
import com.fensavo.app.freemen.utils.UserUtils;
import com.fensavo.app.freemen.widget.navigation.NavigationBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class JBasicInfoActivity extends BaseActivity<JBasicInfoActivityBinding, JBasicInfoPresenter> implements IJBasicInfoView {

    /**
     * The same key is written by goIntent and read by getIntentData, so JLoginInfo must travel as
     * a Serializable extra.
     */
    private static final String EXTRA_LOGIN_INFO = "extra_login_info";
    private static final int REQUEST_CODE_PERMISSION = 11;

    private JLoginInfo loginInfo;
    /**
     * A file id rather than a URL: it is appended to the file-view address for display and sent as
     * "avatar" when not blank.
     */
    private String avatar;
    private final String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    /**
     * -1 means not chosen yet and blocks saving. The other values come from the dialog or the
     * login info and are sent unchanged as "sex".
     */
    private int gender = -1;

    public static void goIntent(Context context, JLoginInfo info) {
        Intent intent = new Intent(context, JBasicInfoActivity.class);
        intent.putExtra(EXTRA_LOGIN_INFO, info);
        context.startActivity(intent);
    }

    @Override
    protected boolean getIntentData() {
        loginInfo = (JLoginInfo) getIntent().getSerializableExtra(EXTRA_LOGIN_INFO);
        if (loginInfo == null) {
            showToast(R.string.empty_params);
            finish();
            return false;
        }
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        // The button reads "save" for a logged-in user and "next step" otherwise; both run the
        // same saveUserBasicInfo path.
        if (UserUtils.getInstance().isLogin()) {
            binding.nextStep.setText(R.string.save);
        } else {
            binding.nextStep.setText(R.string.next_step);
        }

        binding.avatarView.setOnClickListener(onClick);
        binding.genderView.setOnClickListener(onClick);
        binding.birthdayView.setOnClickListener(onClick);
        binding.nextStep.setOnClickListener(onClick);

        fillPage();
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle(R.string.personal_userinfo)
                .showBottomShadow(0)
                .builder();
    }

    @Override
    protected JBasicInfoPresenter getPresenter() {
        return new JBasicInfoPresenter(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions is what lets the @AfterPermissionGranted(11) method run
        // again once every permission is granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * view callback
     */
    @Override
    public void onAvatarUploadSuccess(String avatar) {
        showToast("头像已提交审核");
        // The upload result replaces the prefilled id, so saveBasicInfo sends the new avatar.
        this.avatar = avatar;
        Glide.with(this).load("https://files.example/user/file/view/" + avatar).into(binding.userAvatar);
    }

    @Override
    public void onCheckedWordSuccess(Integer result) {
        // Any non-null result counts as a violation here, unlike the bank screen, which tells
        // codes apart; only null continues to saveBasicInfo.
        if (result != null) {
            dismiss();
            showToast(R.string.input_content_exist_violation_word);
        } else {
            saveBasicInfo();
        }
    }

    @Override
    public void onSaveUserinfoSuccess() {
        showToast(R.string.save_success);
        // Subscribers listening for this exact string on the default EventBus refresh their user
        // info.
        EventBus.getDefault().post("event_name_refresh_userinfo");
        finish();
    }

    @Override
    public void onJobWantNotSetCallback() {
        startActivity(JJobWantEditActivity.class);
        finish();
    }

    @Override
    public void onLoginSuccess() {
        startActivity(JMainActivity.class);
        ActivityController.finishAll();
    }

    @SuppressLint("NonConstantResourceId")
    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View view) {
            switch (view.getId()) {
                case R.id.avatarView:
                    openAlbum();
                    break;
                case R.id.genderView:
                    // The dialog's value is stored raw, but only 1 is labelled male; every other
                    // value is labelled female.
                    GenderChooseDialog.build(JBasicInfoActivity.this, sex -> {
                        gender = sex;
                        if(sex==1){
                            binding.gender.setText(R.string.male);
                        }else binding.gender.setText(R.string.female);
                    });
                    break;
                case R.id.birthdayView:
                    // The picked date string goes into the field unchanged and is later parsed by
                    // DateUtils.getAgeByBirth during validation.
                    DateChooseDialog.build(JBasicInfoActivity.this, s -> binding.birthday.setText(s));
                    break;
                case R.id.nextStep:
                    saveUserBasicInfo();
                    break;
            }
        }
    };

    @AfterPermissionGranted(REQUEST_CODE_PERMISSION)
    private void openAlbum() {
        // All three permissions, storage and camera, are needed before the presenter opens the
        // album; otherwise a request with code 11 shows the rationale string.
        if (EasyPermissions.hasPermissions(this, perms)) {
            mPresenter.openAlbum();
        } else {
            EasyPermissions.requestPermissions(this, getResources().getString(R.string.get_permissions_tip), REQUEST_CODE_PERMISSION, perms);
        }
    }

    private void saveUserBasicInfo() {
        // Checks run top to bottom, and the first failure shows its toast. Birthdays giving an age
        // under 18 are rejected.
        if (StringUtils.isNoChars(binding.name.getText().toString())) {
            showToast(R.string.please_enter_your_full_name);
        } else if (gender==-1 ||StringUtils.isNoChars(binding.gender.getText().toString())) {
            showToast(R.string.please_choose_gender);
        } else if (StringUtils.isNoChars(binding.birthday.getText().toString())) {
            showToast(R.string.please_choose_birth_date);
        } else if (DateUtils.getAgeByBirth(binding.birthday.getText().toString()) < 18) {
            showToast(R.string.youner_than_18);
        } else if (StringUtils.isNoChars(binding.email.getText().toString())) {
            showToast(R.string.please_enter_your_email);
        } else if (!StringUtils.isMatcher(binding.email.getText().toString(), "^[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z.]{2,4}$")) {
            showToast(R.string.email_format_error_tip);
        } else if (StringUtils.isNoChars(binding.wechatAccount.getText().toString())) {
            showToast(R.string.wechat_account_format_error_tip);
        } else {
            // Only name, email and WeChat account are sent for the word check; the result arrives
            // in onCheckedWordSuccess.
            List<String> list = new ArrayList<>();
            list.add(binding.name.getText().toString());
            list.add(binding.email.getText().toString());
            list.add(binding.wechatAccount.getText().toString());
            mPresenter.checkWords(list);
        }
    }

    private void saveBasicInfo() {
        Map<String, String> map = new HashMap<>();
        // A blank avatar id is left out of the map rather than sent empty.
        if (!StringUtils.isNoChars(avatar)) {
            map.put("avatar", avatar);
        }
        map.put("displayName", binding.name.getText().toString());
        // gender is sent as a number string, such as "1" after choosing male.
        map.put("sex", String.valueOf(gender));
        map.put("birthday",binding.birthday.getText().toString());
        map.put("email", binding.email.getText().toString());
        map.put("wxNumber", binding.wechatAccount.getText().toString());

        mPresenter.saveUserBasicInfo(map);
    }

    @SuppressLint("SetTextI18n")
    private void fillPage() {
        avatar = loginInfo.getAvatar();
        Glide.with(this).load("https://files.example/user/file/view/" + avatar).placeholder(R.mipmap.ic_launcher_gray).into(binding.userAvatar);
        binding.name.setText(loginInfo.getDisplayName());
        // A null sex keeps gender at -1, so the user has to choose one before saving.
        if (loginInfo.getSex() != null) {
            gender = loginInfo.getSex();
            if (gender == 1) {
                binding.gender.setText(R.string.male);
            }else if(gender == 0){
                binding.gender.setText(R.string.female);
            }
        }
        binding.birthday.setText(loginInfo.getBirthday());
        binding.telephone.setText(loginInfo.getPhone());
        binding.email.setText(loginInfo.getEmail());
        binding.wechatAccount.setText(loginInfo.getWxNumber());
    }
}
