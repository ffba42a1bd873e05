/*
 * Creates or edits a video resume. An existing JResumeVideo is taken from the intent, or a blank
 * one is created. After the storage and camera permissions are granted, the user picks a video. On
 * save, the title and introduction are checked for banned words, and a newly picked local video is
 * uploaded. The finished record is then posted over EventBus and the screen closes. Two pieces of
 * state track the video: localPath is set only when a new video is picked, and videoImage's
 * content description holds the file name of an already saved video. Together they decide whether
 * an upload is needed. Delete clears the record and posts it the same way.
 */
package com.fensavo.app.freemen.ui.jobseeker.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.JResumeVideo;
import com.fensavo.app.freemen.databinding.JVideoResumeActivityBinding;
import com.fensavo.app.freemen.event.EventVideoResume;
import com.fensavo.app.freemen.listener.OnNoFastClickListener;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.iview.IJVideoResumeView;
import com.fensavo.app.freemen.ui.jobseeker.presenter.JVideoResumePresenter;
import com.fensavo.app.freemen.utils.StringUtils;
import com.fensavo.app.freemen.widget.navigation.NavigationBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * @name 添加视频简历
 */
public class JVideoResumeActivity extends BaseActivity<JVideoResumeActivityBinding, JVideoResumePresenter> implements IJVideoResumeView {

    /**
     * 视频简历
     */
    private static final String EXTRA_VIDEO_RESUME = "extra_video_resume";

    /**
     * 权限捕捉
     */
    private static final int REQUEST_CODE_PERMISSION = 11;

    /**
     * 权限
     */
    private final String[] perms = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    /**
     * 防止快速点击
     */
    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View view) {
            switch (view.getId()) {
                //添加视频
                case R.id.addVideo:
                    openAlbum();
                    break;
                //保存视频简历
                case R.id.save:
                    //判断是否有视频
                    if (TextUtils.isEmpty(binding.videoImage.getContentDescription()) && TextUtils.isEmpty(localPath)) {
                        showToast(R.string.please_choose_video_file);
                        return;
                    }
                    //判断是否输入标题
                    if (StringUtils.isNoChars(binding.title.getText().toString())) {
                        showToast(R.string.please_enter_title);
                        return;
                    }
                    // This only starts the banned-word check; saving continues in
                    // onCheckedWordSuccess.
                    checkedWord();
                    break;
                // Deleting does not remove anything here. It blanks the name, description and file
                // name and posts the emptied record. videoResume is never null at this point,
                // because initView creates one when none was passed.
                case R.id.delete:
                    //删除此视频简历
                    videoResume.setCvName("");
                    videoResume.setCvDescription("");
                    videoResume.setResUrl("");
                    saveVideoResume(videoResume);
                    break;
                default:
            }
        }
    };

    /**
     * 视频简历资料
     */
    private JResumeVideo videoResume;

    /**
     * 本地视频地址
     */
    private String localPath;

    /**
     * 启动此activity
     */
    public static void goIntent(Context context, JResumeVideo videoResume) {
        Intent intent = new Intent(context, JVideoResumeActivity.class);
        // Passing null for videoResume opens the screen for a new resume.
        intent.putExtra(EXTRA_VIDEO_RESUME, videoResume);
        context.startActivity(intent);
    }


    @Override
    protected boolean getIntentData() {
        // A missing extra leaves videoResume null, which initView treats as creating a new resume.
        videoResume = (JResumeVideo) getIntent().getSerializableExtra(EXTRA_VIDEO_RESUME);
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        // For an existing resume, the delete button is shown and the saved file name is kept in
        // the image's content description. A save without a new video can then reuse it instead of
        // uploading.
        if (videoResume != null) {
            //显示视频信息
            binding.delete.setVisibility(View.VISIBLE);
            binding.videoImage.setContentDescription(videoResume.getResUrl());
            Glide.with(JVideoResumeActivity.this)
                    .load("https://freemen.example/user/file/video/" + videoResume.getResUrl())
                    .into(binding.videoImage);
            binding.title.setText(videoResume.getCvName());
            binding.introduce.setText(videoResume.getCvDescription());
        } else {
            // A blank record is created so that later setters and the save event never work on
            // null.
            videoResume = new JResumeVideo();
            binding.delete.setVisibility(View.GONE);
        }
        //添加点击事件
        binding.addVideo.setOnClickListener(onClick);
        binding.save.setOnClickListener(onClick);
        binding.delete.setOnClickListener(onClick);
    }

    /**
     * 初始化标题
     */
    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(JVideoResumeActivity.this)
                //设置标题名称
                .setTitle(R.string.video_resume)
                //设置共用阴影条
                .showBottomShadow(0)
                //动态生成标题栏
                .builder();
    }

    @Override
    protected JVideoResumePresenter getPresenter() {
        return new JVideoResumePresenter(JVideoResumeActivity.this);
    }

    /**
     * 权限回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //权限管理
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onGetVideoPathSuccess(String path) {
        // Setting localPath marks that the next save must upload this file. The content
        // description still holds the old name but is bypassed while localPath is set.
        localPath = path;
        Glide.with(JVideoResumeActivity.this)
                .load(path)
                .into(binding.videoImage);
    }

    @Override
    public void onCheckedWordSuccess(Integer result) {
        // A non-null result means a banned word was found: 0 points to the title and 1 to the
        // introduction. Any other value dismisses without a message.
        if (result != null) {
            dismiss();
            switch (result) {
                //标题含有违禁词
                case 0:
                    showToast(R.string.title_exist_violation_word);
                    break;
                //简介含有违禁词
                case 1:
                    showToast(R.string.introduce_exist_violation_word);
                    break;
                default:
            }
        } else {
            if (TextUtils.isEmpty(localPath)) {
                dismiss();
                // Here localPath is empty, so the save guard ensured the content description is
                // non-empty. The stored name is passed on directly and the upload is skipped.
                onVideoUploadSuccess(binding.videoImage.getContentDescription().toString());
            } else {
                //上传视频
                mPresenter.uploadVideo(localPath);
            }
        }
    }

    @Override
    public void onVideoUploadSuccess(String fileName) {
        //保存视频简历
        videoResume.setCvName(binding.title.getText().toString().trim());
        videoResume.setCvDescription(binding.introduce.getText().toString().trim());
        videoResume.setResUrl(fileName);
        saveVideoResume(videoResume);
    }

    /**
     * 动态申请权限后，打开图库
     */
    @AfterPermissionGranted(REQUEST_CODE_PERMISSION)
    private void openAlbum() {
        //判断是否获得用户授权此应用存储读写权限
        if (EasyPermissions.hasPermissions(this, perms)) {
            //选择图片或视频
            mPresenter.openAlbum();
        } else {
            //获取权限
            EasyPermissions.requestPermissions(this, getResources().getString(R.string.get_permissions_tip), REQUEST_CODE_PERMISSION, perms);
        }
    }

    /**
     * 检测文字中是否还有违禁词
     */
    private void checkedWord() {
        List<String> list = new ArrayList<>();
        //标题不能为空
        list.add(binding.title.getText().toString());
        if (!TextUtils.isEmpty(binding.introduce.getText())) {
            list.add(binding.introduce.getText().toString());
        }
        //检测文字中是否还有违禁词
        mPresenter.checkedWord(list);
    }

    /**
     * 保存视频简历
     */
    private void saveVideoResume(JResumeVideo video) {
        EventVideoResume event = new EventVideoResume();
        event.setVideoResume(video);
        // The record reaches any EventBus subscribers, and the activity closes right after
        // posting, both for save and for delete.
        EventBus.getDefault().post(event);
        finish();
    }
}
