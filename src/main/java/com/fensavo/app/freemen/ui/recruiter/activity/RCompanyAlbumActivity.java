/*
 * Edits the company album, a grid of image names plus one video, and returns the edited values to
 * the caller through an activity result. goIntent passes a comma-separated image string, a video
 * path and an admin flag. Only when the flag is 1 can the user add images up to a cap, delete
 * images, pick a video and save. Media picking goes through the presenter after EasyPermissions
 * grants storage and camera access, and its callbacks update the shared image list or the video
 * preview. Saving either uploads the picked video first or finishes at once. goFinish then sends
 * back the joined image names and the video URL.
 */
package com.fensavo.app.freemen.ui.recruiter.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.databinding.RCompanyAlbumActivityBinding;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.common.activity.ImagePreviewActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.iview.IRCompanyAlbumView;
import com.fensavo.app.freemen.ui.recruiter.adapter.CompanyAlbumImageAdapter;
import com.fensavo.app.freemen.ui.recruiter.presenter.RCompanyAlbumPresenter;
import com.fensavo.app.freemen.utils.DisplayUtils;
import com.fensavo.app.freemen.utils.StringUtils;
import com.fensavo.app.freemen.widget.navigation.NavigationBar;
import com.fensavo.app.freemen.widget.recyclerview.GridSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 公司相册
 */
public class RCompanyAlbumActivity extends BaseActivity<RCompanyAlbumActivityBinding, RCompanyAlbumPresenter>
        implements IRCompanyAlbumView {

    /**
     * The image and video keys serve both the incoming extras and the result extras that goFinish
     * returns.
     */
    public static final String EXTRA_IMAGE_PATH = "extra_image_path";
    public static final String EXTRA_VIDEO_PATH = "extra_video_path";
    private static final String EXTRA_IS_ADMIN = "extra_is_admin";

    /**
     * chooseImage asks for the remaining room, so with 4 images present the presenter may pick at
     * most 5.
     */
    private static final int MAX_CHOOSE = 9;
    /**
     * The adapter receives this same instance, so changes here only need a notify call to show in
     * the grid.
     */
    private final ArrayList<String> mImageList = new ArrayList<>();
    private CompanyAlbumImageAdapter albumAdapter;
    private static final int REQUEST_CODE_CHOOSE_IMAGE = 22;
    private static final int REQUEST_CODE_CHOOSE_VIDEO = 33;

    private String videoUrl;

    /**
     * 是否是管理员进入
     */
    private int isAdmin;

    /**
     * imageList is a comma-separated string of image names, and an isAdmin of 1 enables editing.
     * The result arrives at the caller under requestCode.
     */
    public static void goIntent(Activity activity, String imageList, String videoUrl, int isAdmin, int requestCode) {
        Intent intent = new Intent(activity, RCompanyAlbumActivity.class);
        intent.putExtra(EXTRA_IMAGE_PATH, imageList);
        intent.putExtra(EXTRA_VIDEO_PATH, videoUrl);
        intent.putExtra(EXTRA_IS_ADMIN, isAdmin);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected boolean getIntentData() {
        String imageList = getIntent().getStringExtra(EXTRA_IMAGE_PATH);
        // A null or empty string leaves the list empty. Any other value is split on commas.
        if (!TextUtils.isEmpty(imageList)) {
            mImageList.addAll(StringUtils.split(
                    imageList,
                    ","));
        }
        videoUrl = getIntent().getStringExtra(EXTRA_VIDEO_PATH);
        // A missing flag defaults to 0, which gives the read-only mode.
        isAdmin = getIntent().getIntExtra(EXTRA_IS_ADMIN, 0);
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        binding.imageRv.setLayoutManager(new GridLayoutManager(this, 3));
        albumAdapter = new CompanyAlbumImageAdapter(this, mImageList);
        // Non-admins get a cap of 0.
        albumAdapter.setMaxChoose(isAdmin == 1 ? MAX_CHOOSE : 0);
        albumAdapter.setAdmin(isAdmin == 1);
        albumAdapter.setOnItemClickListener(new CompanyAlbumImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // View type 2 starts image selection. Any other item opens the preview at the
                // tapped position.
                if (albumAdapter.getItemViewType(position) == 2) {
                    //上传公司相册
                    chooseImage();
                } else {
                    //预览公司相册
                    ArrayList<String> imageList = new ArrayList<>();
                    for (int i = 0; i < mImageList.size(); i++) {
                        // Each stored name becomes a full file-view address for the preview
                        // screen.
                        imageList.add("https://app.example/user/file/view/" + mImageList.get(i));
                    }
                    ImagePreviewActivity.goIntent(RCompanyAlbumActivity.this, 2, imageList, position);
                }
            }

            @Override
            public void onDeleteClick(int position, View view) {
                // The item is removed from the shared list before the adapter is told, so adapter
                // positions stay in step.
                mImageList.remove(position);
                albumAdapter.notifyItemRemoved(position);
            }
        });
        binding.imageRv.setAdapter(albumAdapter);
        binding.imageRv.addItemDecoration(
                new GridSpaceItemDecoration(
                        DisplayUtils.dp2px(10),
                        false));

        // The tile width is the screen width minus 50dp, split three ways. On a 1080px screen
        // where dp2px(50) is 150, the width is 310px and the height is 310*3/4 = 232px.
        int width = (DisplayUtils.getDisplayMetrics(this).widthPixels - DisplayUtils.dp2px(50)) / 3;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.videoView.getLayoutParams();
        params.width = width;
        params.height = width * 3 / 4;
        binding.videoView.setLayoutParams(params);

        Glide.with(this)
                .load("https://app.example/user/file/video/" + videoUrl)
                .into(binding.videoImage);

        // Only admins see the save button and the video tile, so only they can pick or upload a
        // video.
        if (isAdmin == 1) {
            binding.save.setVisibility(View.VISIBLE);
            binding.videoView.setVisibility(View.VISIBLE);

            binding.videoView.setOnClickListener(this::onClick);
        } else {
            binding.save.setVisibility(View.GONE);
            binding.videoView.setVisibility(View.GONE);
        }
        binding.save.setOnClickListener(this::onClick);
    }

    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.save:
                // A non-empty content description means a local video was picked in
                // onGetVideoPathSuccess. That video is uploaded, and onVideoUploadSuccess then
                // finishes with its URL. Otherwise the screen finishes with a null video.
                if (!TextUtils.isEmpty(binding.videoImage.getContentDescription())) {
                    mPresenter.uploadVideo(binding.videoImage.getContentDescription().toString());
                } else {
                    goFinish(null);
                }
                break;
            case R.id.videoView:
                chooseVideo();
        }
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle(R.string.company_album)
                .showBottomShadow(0)
                .builder();
    }

    @Override
    protected RCompanyAlbumPresenter getPresenter() {
        return new RCompanyAlbumPresenter(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Forwarding lets EasyPermissions invoke the annotated chooser methods after a grant.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onMediaUploadSuccess(List<String> resultList) {
        // Uploaded image names are appended to the shared list and the whole grid is rebound.
        mImageList.addAll(resultList);
        albumAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetVideoPathSuccess(String path) {
        // The content description holds the picked local path until save reads it.
        binding.videoImage.setContentDescription(path);
        Glide.with(this)
                .load(path)
                .into(binding.videoImage);
    }

    @Override
    public void onVideoUploadSuccess(String videoUrl) {
        goFinish(videoUrl);
    }


    /* ======================================================================== */
    //                         Select Media
    /* ======================================================================== */

    @AfterPermissionGranted(REQUEST_CODE_CHOOSE_IMAGE)
    private void chooseImage() {
        // All three permissions in perms must be held before the presenter opens the picker.
        if (EasyPermissions.hasPermissions(this, perms)) {
            mPresenter.chooseImage(MAX_CHOOSE - mImageList.size());
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.get_permissions_tip),
                    REQUEST_CODE_CHOOSE_IMAGE, perms);
        }
    }

    @AfterPermissionGranted(REQUEST_CODE_CHOOSE_VIDEO)
    private void chooseVideo() {
        if (EasyPermissions.hasPermissions(this, perms)) {
            mPresenter.chooseVideo();
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.get_permissions_tip),
                    REQUEST_CODE_CHOOSE_VIDEO, perms);
        }
    }

    private void goFinish(String videoUrl) {
        Intent intent = new Intent();
        // The image list is joined back into a single string for the caller to store. videoUrl is
        // null when no new video was uploaded.
        intent.putExtra(EXTRA_IMAGE_PATH, StringUtils.addComma(mImageList, false));
        intent.putExtra(EXTRA_VIDEO_PATH, videoUrl);
        setResult(RESULT_OK, intent);
        finish();
    }

    /* ======================================================================== */
    //                              Permissions
    /* ======================================================================== */
    private final String[] perms = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};
}
