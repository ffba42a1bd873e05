/*
 * Shows and edits the recruiter's own profile: avatar, display name and gender, plus duty and
 * email fields whose layout depends on the admin or sub-account role. loadData asks the presenter
 * for the profile, and onGetUserinfoSuccess fills the views. The avatar key and gender id are kept
 * in the views' content descriptions; the upload, gender and load paths write them, and
 * updateUserinfo reads them back into the request map. Opening the album first passes a permission
 * check through EasyPermissions, and a successful save posts a refresh string on the default
 * EventBus.
 */
package com.fensavo.app.freemen.ui.recruiter.activity;

import android.Manifest;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.RCompanyInfoData;
import com.fensavo.app.freemen.bean.RLoginInfo;
import com.fensavo.app.freemen.databinding.RUserinfoActivityBinding;
import com.fensavo.app.freemen.listener.OnNoFastClickListener;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.common.dialog.GenderChooseDialog;
import com.fensavo.app.freemen.ui.recruiter.activity.iview.IRUserinfoView;
import com.fensavo.app.freemen.ui.recruiter.presenter.RUserinfoPresenter;
import com.fensavo.app.freemen.utils.StringUtils;
import com.fensavo.app.freemen.widget.navigation.NavigationBar;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * @类描述: 招聘者端-个人信息界面
 * <p>
 */
public class RUserinfoActivity extends BaseActivity<RUserinfoActivityBinding, RUserinfoPresenter> implements IRUserinfoView {

    private static final int REQUEST_CODE_PERMISSION = 11;
    /**
     * Storage and camera permissions, all of which must be held before the presenter opens the
     * album.
     */
    private final String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    /**
     * Shared by the three views wired in initView; an id with no matching case does nothing.
     */
    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            switch (v.getId()) {
                case R.id.avatarView:
                    openAlbum();
                    break;
                case R.id.genderView:
                    GenderChooseDialog.build(RUserinfoActivity.this, id -> {
                        // The chosen id is stored in the content description so updateUserinfo can
                        // send it as sex; 1 shows male and any other id shows female.
                        binding.gender.setContentDescription(String.valueOf(id));
                        if (id == 1) {
                            binding.gender.setText(R.string.male);
                        } else {
                            binding.gender.setText(R.string.female);
                        }
                    });
                    break;
                case R.id.save:
                    updateUserinfo();
                    break;
            }
        }
    };

    @Override
    protected void initView() {
        binding.avatarView.setOnClickListener(onClick);
        binding.genderView.setOnClickListener(onClick);
        binding.save.setOnClickListener(onClick);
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
    protected RUserinfoPresenter getPresenter() {
        return new RUserinfoPresenter(this);
    }

    @Override
    protected void loadData() {
        mPresenter.selectUserinfo();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions so it can call the annotated openAlbum again when
        // the request code matches and all permissions were granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    // 获取用户信息成功回调
    @Override
    public void onGetUserinfoSuccess(RCompanyInfoData infoData) {
        // With no profile there is nothing to edit, so the screen closes instead of showing blank
        // fields.
        if (infoData == null) {
            showToast(R.string.get_userinfo_failed);
            finish();
            return;
        }
        RLoginInfo info = infoData.getCompanyUser();
        if (info != null) {
            // Keeps the avatar file key rather than the full URL, so a save without a new upload
            // resends the current avatar.
            binding.userAvatar.setContentDescription(info.getAvatar());
            Glide
                    .with(this)
                    .load("https://app.example/user/file/view/" + info.getAvatar())
                    .placeholder(R.mipmap.ic_launcher_gray)
                    .into(binding.userAvatar);

            // An isAdmin value of 1 marks the chief administrator: the duty row is hidden and
            // email stays editable. Any other value is a sub-account, with duty shown, email
            // locked and the emailCanEdit view visible.
            if (info.getIsAdmin() == 1) {
                binding.accountTypeIcon.setImageResource(R.mipmap.ic_r_manager_account);
                binding.accountTypeName.setText(R.string.chief_administrator);
                binding.dutyTitle.setVisibility(View.GONE);
                binding.dutyView.setVisibility(View.GONE);
                binding.dutyLine.setVisibility(View.GONE);
                binding.email.setEnabled(true);
                binding.emailCanEdit.setVisibility(View.GONE);
            } else {
                binding.accountTypeIcon.setImageResource(R.mipmap.ic_r_sub_account);
                binding.accountTypeName.setText(R.string.sub_account);
                binding.dutyTitle.setVisibility(View.VISIBLE);
                binding.dutyView.setVisibility(View.VISIBLE);
                binding.dutyLine.setVisibility(View.VISIBLE);
                binding.email.setEnabled(false);
                binding.emailCanEdit.setVisibility(View.VISIBLE);
            }

            binding.name.setText(info.getDisplayName());
            // Same encoding as the gender picker, so a save without opening the picker still sends
            // the loaded sex.
            binding.gender.setContentDescription(String.valueOf(info.getSex()));
            if (info.getSex() == 1) {
                binding.gender.setText(R.string.male);
            } else {
                binding.gender.setText(R.string.female);
            }
            binding.duty.setText(info.getJobName());
            binding.telephone.setText(info.getPhone());
            binding.email.setText(info.getLoginEmail());
        }
    }

    // 上传头像成功回调
    @Override
    public void onAvatarUploadSuccess(String url) {
        showToast("头像已提交审核");
        // The new key replaces the stored one, so the next save sends it as avatar.
        binding.userAvatar.setContentDescription(url);
        Glide
                .with(this)
                .load("https://app.example/user/file/view/" + url)
                .into(binding.userAvatar);
    }

    // 更新用户信息成功回调
    @Override
    public void onUpdateUserinfoSuccess() {
        showToast(R.string.update_success);

        // Any subscriber on the default bus that takes a String receives this name; no other
        // payload is sent.
        EventBus.getDefault().post("event_name_refresh_userinfo");
    }

    // 打开相册
    @AfterPermissionGranted(REQUEST_CODE_PERMISSION)
    private void openAlbum() {
        //权限检查
        if (EasyPermissions.hasPermissions(this, perms)) {
            //这里已经获取到了摄像头的权限，想干嘛干嘛了可以
            mPresenter.openAlbum();
        } else {
            //没有获取到权限，做申请权限的申请
            EasyPermissions.requestPermissions(this, getResources().getString(R.string.get_permissions_tip), REQUEST_CODE_PERMISSION, perms);
        }
    }

    // 更新用户信息
    private void updateUserinfo() {
        // Checks run in this order: name, empty email, then email format. The first failure shows
        // its toast and stops the save.
        if (StringUtils.isNoChars(binding.name.getText().toString())) {
            showToast(R.string.please_enter_your_full_name);
            return;
        }
        if (StringUtils.isNoChars(binding.email.getText().toString())) {
            showToast(R.string.please_enter_your_email);
            return;
        }
        if (!StringUtils.isMatcher(binding.email.getText().toString().trim(), "^[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z.]{2,4}$")) {
            showToast(R.string.email_format_error_tip);
            return;
        }

        Map<String, Object> params = new HashMap<>();
        // Avatar and sex are added only when their content descriptions are non-empty, so the
        // field is left out rather than sent blank.
        if (!TextUtils.isEmpty(binding.userAvatar.getContentDescription())) {
            params.put("avatar", binding.userAvatar.getContentDescription().toString());
        }
        params.put("displayName", binding.name.getText().toString().trim());
        if (!TextUtils.isEmpty(binding.gender.getContentDescription())) {
            params.put("sex", binding.gender.getContentDescription().toString());
        }
        params.put("loginEmail", binding.email.getText().toString().trim());

        mPresenter.updateUserinfo(params);
    }

}
