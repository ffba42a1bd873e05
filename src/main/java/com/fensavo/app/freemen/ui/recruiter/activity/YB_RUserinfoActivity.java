/*
 * Lets a recruiter set avatar, display name and gender, then opens the company certificate screen
 * once the save succeeds. loadData fetches the profile through the presenter, and
 * onGetUserinfoSuccess fills the views. The avatar key and gender id live in the views' content
 * descriptions, and updateUserinfo sends only name, avatar and sex. The company data handed in by
 * goIntent is not read until the save succeeds, and is then passed unchanged to
 * RCompanyCertificateActivity.
 */
package com.fensavo.app.freemen.ui.recruiter.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.RCompanyInfoData;
import com.fensavo.app.freemen.bean.RLoginInfo;
import com.fensavo.app.freemen.databinding.YbRUserinfoActivityBinding;
import com.fensavo.app.freemen.listener.OnNoFastClickListener;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.common.dialog.GenderChooseDialog;
import com.fensavo.app.freemen.ui.recruiter.activity.iview.IRUserinfoView;
import com.fensavo.app.freemen.ui.recruiter.presenter.YB_RUserinfoPresenter;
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
public class YB_RUserinfoActivity extends BaseActivity<YbRUserinfoActivityBinding, YB_RUserinfoPresenter> implements IRUserinfoView {

    private static final int REQUEST_CODE_PERMISSION = 11;
    private final String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    /**
     * Key for the company data that goIntent writes and onUpdateUserinfoSuccess reads back.
     */
    private static final String EXTRA_COMPANY_INFO_DATA = "extra_company_info_data";
    private RCompanyInfoData infoDatas;

    /**
     * Shared by the three views wired in initView; an id with no matching case does nothing.
     */
    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            switch (v.getId()) {
                case R.id.avatarViews:
                    openAlbum();
                    break;
                case R.id.genderViews:
                    GenderChooseDialog.build(YB_RUserinfoActivity.this, id -> {
                        // The chosen id goes into the content description for updateUserinfo to
                        // send as sex; 1 shows male and any other id shows female.
                        binding.genders.setContentDescription(String.valueOf(id));
                        if (id == 1) {
                            binding.genders.setText(R.string.male);
                        } else {
                            binding.genders.setText(R.string.female);
                        }
                    });
                    break;
                case R.id.saves:
                    updateUserinfo();
                    break;
            }
        }
    };

    @Override
    protected void initView() {
        binding.avatarViews.setOnClickListener(onClick);
        binding.genderViews.setOnClickListener(onClick);
        binding.saves.setOnClickListener(onClick);
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle(R.string.personal_userinfo)
                .showBottomShadow(0)
                .builder();
    }

    /**
     * Starts the screen without asking for a result; companyInfoData stays in the intent until
     * onUpdateUserinfoSuccess passes it on.
     */
    public static void goIntent(Context context, RCompanyInfoData companyInfoData) {
        Intent intent = new Intent(context, YB_RUserinfoActivity.class);
        intent.putExtra(EXTRA_COMPANY_INFO_DATA, companyInfoData);
        context.startActivity(intent);
    }

    @Override
    protected YB_RUserinfoPresenter getPresenter() {
        return new YB_RUserinfoPresenter(this);
    }

    @Override
    protected void loadData() {
        mPresenter.selectUserinfo();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Lets EasyPermissions rerun the annotated openAlbum when this request code comes back
        // with all permissions granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    // 获取用户信息成功回调
    @Override
    public void onGetUserinfoSuccess(RCompanyInfoData infoData) {
        // With no profile there is nothing to edit, so the screen closes.
        if (infoData == null) {
            showToast(R.string.get_userinfo_failed);
            finish();
            return;
        }
        RLoginInfo info = infoData.getCompanyUser();
        if (info != null) {
            // Stores the file key rather than the URL, so a save without a new upload resends the
            // current avatar.
            binding.userAvatar.setContentDescription(info.getAvatar());
            Glide
                    .with(this)
                    .load("https://app.example/user/file/view/" + info.getAvatar())
                    .placeholder(R.mipmap.ic_launcher_gray)
                    .into(binding.userAvatar);

            binding.names.setText(info.getDisplayName());
            binding.genders.setContentDescription(String.valueOf(info.getSex()));
            if (info.getSex() == 1) {
                binding.genders.setText(R.string.male);
            } else {
                binding.genders.setText(R.string.female);
            }
        }
    }

    // 上传头像成功回调
    @Override
    public void onAvatarUploadSuccess(String url) {
        // No toast here; the key stored in the content description is what the next save sends as
        // avatar.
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

        // Subscribers on the default bus that take a String receive this name before this screen
        // moves on.
        EventBus.getDefault().post("event_name_refresh_userinfo");

        // The company data is read from the launch intent at this point and passed on as is, so
        // the certificate screen gets whatever goIntent supplied.
        infoDatas = (RCompanyInfoData) getIntent().getSerializableExtra(YB_RUserinfoActivity.EXTRA_COMPANY_INFO_DATA);
        RCompanyCertificateActivity.goIntent(this, infoDatas);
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
        // Only the name is required; this screen has no email field to check.
        if (StringUtils.isNoChars(binding.names.getText().toString())) {
            showToast(R.string.please_enter_your_full_name);
            return;
        }

        Map<String, Object> params = new HashMap<>();
        // The avatar is added only when a key is stored, so the field is left out rather than sent
        // blank.
        if (!TextUtils.isEmpty(binding.userAvatar.getContentDescription())) {
            params.put("avatar", binding.userAvatar.getContentDescription().toString());
        }
        params.put("displayName", binding.names.getText().toString().trim());
        // The gender is sent only when it has been set, either by the loaded profile or by the
        // picker.
        if (!TextUtils.isEmpty(binding.genders.getContentDescription())) {
            params.put("sex", binding.genders.getContentDescription().toString());
        }

        mPresenter.updateUserinfo(params);
    }

}
