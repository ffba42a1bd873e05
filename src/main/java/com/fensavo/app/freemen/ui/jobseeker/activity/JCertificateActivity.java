/*
 * Adds or edits one resume certificate, a name plus an image, for the honor and list position
 * passed in the intent. The current image name is kept in the image view's content description. It
 * is set from the existing honor or after an upload, and read back at submit and save. Submit
 * checks the name and image, asks the presenter for a prohibited-word check, and saves in
 * onCheckedWordSuccess. Saving and deleting both post an EventCertificate with the position and a
 * type, then finish. Opening the album goes through EasyPermissions, whose AfterPermissionGranted
 * hook calls openAlbum again once every permission is granted.
 */
package com.fensavo.app.freemen.ui.jobseeker.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.JResumeHonor;
import com.fensavo.app.freemen.databinding.JCertificateActivityBinding;
import com.fensavo.app.freemen.event.EventCertificate;
import com.fensavo.app.freemen.listener.OnNoFastClickListener;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.iview.IJCertificateView;
import com.fensavo.app.freemen.ui.jobseeker.presenter.JCertificatePresenter;
import com.fensavo.app.freemen.utils.StringUtils;
import com.fensavo.app.freemen.widget.navigation.NavigationBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 证书获取
 */
public class JCertificateActivity extends BaseActivity<JCertificateActivityBinding, JCertificatePresenter> implements IJCertificateView {
    /**
     * Honor being edited; null means a new certificate, which is created only at save time.
     */
    private JResumeHonor honor;
    /**
     * Position of the honor in the caller's list; stays -1 when the intent carries none, and is
     * echoed back in every EventCertificate.
     */
    private int position = -1;
    private static final String EXTRA_HONOR = "extra_honor";
    private static final String EXTRA_POSITION = "extra_position";
    // 相册
    private static final int REQUEST_CODE_PERMISSION = 11;
    /**
     * Storage and camera permissions, requested together; openAlbum proceeds only when all are
     * held.
     */
    private final String[] perms = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    public static void goIntent(Context context, JResumeHonor resumeHonor, int position) {
        Intent intent = new Intent(context, JCertificateActivity.class);
        intent.putExtra(EXTRA_HONOR, resumeHonor);
        intent.putExtra(EXTRA_POSITION, position);
        context.startActivity(intent);
    }

    @Override
    protected boolean getIntentData() {
        honor = (JResumeHonor) getIntent().getSerializableExtra(EXTRA_HONOR);
        // The field's own -1 is the default when no position was passed.
        position = getIntent().getIntExtra(EXTRA_POSITION, position);

        return super.getIntentData();
    }

    @Override
    protected void initView() {
        // 编辑
        if (honor != null) {
            // In edit mode the stored image name goes into the content description, which then
            // serves as the record of the current image for submit and saveCertificate.
            binding.delete.setVisibility(View.VISIBLE);
            binding.certificateName.setText(honor.getName());
            binding.certificateImage.setContentDescription(honor.getCertImage());
            // The image is loaded by appending the stored name to the fixed file-view address.
            Glide.with(this).load("https://files.example/user/file/view/" + honor.getCertImage()).into(binding.certificateImage);
        } else {
            binding.delete.setVisibility(View.GONE);
        }
        binding.addImage.setOnClickListener(onClick);
        binding.submit.setOnClickListener(onClick);
        binding.delete.setOnClickListener(onClick);
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this).setTitle(R.string.get_certificate)
                .showBottomShadow(0).builder();
    }

    @Override
    protected JCertificatePresenter getPresenter() {
        return new JCertificatePresenter(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions lets it call the AfterPermissionGranted method, openAlbum,
        // again once all requested permissions are granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onImageUploadSuccess(String url) {
        // Replaces the stored image name, so a later submit saves the uploaded image instead of
        // the previous one.
        binding.certificateImage.setContentDescription(url);
        Glide.with(this).load("https://files.example/user/file/view/" + url).into(binding.certificateImage);
    }

    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            switch (v.getId()) {
                case R.id.addImage:
                    openAlbum();
                    break;
                case R.id.submit:
                    // Submit checks the name, then the image, and only then starts the
                    // prohibited-word check; the save itself happens later in
                    // onCheckedWordSuccess.
                    if (StringUtils.isNoChars(binding.certificateName.getText().toString())) {
                        showToast(R.string.please_enter_certificate_name);
                        return;
                    }
                    // 判断证书图片是否为空
                    if (TextUtils.isEmpty(binding.certificateImage.getContentDescription())) {
                        showToast(R.string.please_upload_certificate_image);
                        return;
                    }
                    checkedWord();
                    break;
                case R.id.delete:
                    // 没id说明还没保存，直接返回
                    if (honor == null || honor.getId() == null) {
                        // An unsaved honor needs no presenter call, so the delete event for this
                        // position is posted and the screen closes right away.
                        onDeleteCertificateSuccess();
                    } else {
                        mPresenter.deleteCertificate(honor.getId());
                    }
                    break;
            }
        }
    };

    /**
     * Tied to REQUEST_CODE_PERMISSION: when permissions are missing it only asks for them, and a
     * later full grant re-enters this method.
     */
    @AfterPermissionGranted(REQUEST_CODE_PERMISSION)
    private void openAlbum() {
        // Have permission, do the thing!
        if (EasyPermissions.hasPermissions(this, perms)) {
            mPresenter.openAlbum();
        } else {
            EasyPermissions.requestPermissions(this, getResources().getString(R.string.get_permissions_tip), REQUEST_CODE_PERMISSION, perms);
        }
    }

    @Override
    public void onCheckedWordSuccess(Integer integer) {
        // A null result or any non-zero value lets the save go ahead; only exactly 0 shows the
        // violation toast, e.g. 1 saves while 0 blocks.
        if (integer == null || integer != 0) {
            saveCertificate();
        } else {
            showToast(R.string.certificate_name_exist_violation_word);
        }
    }

    private void checkedWord() {
        // 违禁词校验
        List<String> wordList = new ArrayList<>();
        // Only the certificate name is checked, sent as a one-element list.
        wordList.add(binding.certificateName.getText().toString());
        mPresenter.checkedWord(wordList);
    }

    private void saveCertificate() {
        if (honor == null) {
            honor = new JResumeHonor();
        }

        honor.setId(honor.getId());
        // The image comes from the content description set in initView or onImageUploadSuccess;
        // the name is stored trimmed.
        honor.setCertImage(binding.certificateImage.getContentDescription().toString());
        honor.setName(binding.certificateName.getText().toString().trim());

        EventCertificate eventCertificate = new EventCertificate();
        eventCertificate.setPosition(position);
        // Type 2 marks a save, while onDeleteCertificateSuccess posts type 1; both carry position
        // so the receiver can find the entry, and the activity finishes right after posting.
        eventCertificate.setType(2);
        eventCertificate.setResumeHonor(honor);
        EventBus.getDefault().post(eventCertificate);
        finish();
    }

    @Override
    public void onDeleteCertificateSuccess() {
        EventCertificate eventCertificate = new EventCertificate();
        eventCertificate.setPosition(position);
        eventCertificate.setType(1);
        EventBus.getDefault().post(eventCertificate);
        finish();
    }
}
