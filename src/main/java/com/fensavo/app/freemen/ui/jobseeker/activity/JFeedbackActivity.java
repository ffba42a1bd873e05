/*
 * Collects a feedback type, free text and up to MAX_CHOOSE images, and submits them through
 * JFeedbackPresenter. The submit button checks the type and text, then asks the presenter to check
 * the text for banned words. onCheckedWordSuccess either stops with a toast, submits at once when
 * no image was picked, or uploads the images first so that onMediaUploadSuccess can pass the
 * returned string on to submitFeedback. The activity owns mediaList, which the image adapter draws
 * from, delete clicks shrink and the album result replaces. onFeedbackSuccess closes the screen.
 */
package com.fensavo.app.freemen.ui.jobseeker.activity;

import android.Manifest;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.SystemDict;
import com.fensavo.app.freemen.databinding.JFeedbackActivityBinding;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.common.adapter.ConditionDictAdapter;
import com.fensavo.app.freemen.ui.common.adapter.MediaImageAdapter;
import com.fensavo.app.freemen.ui.jobseeker.activity.iview.IJFeedbackView;
import com.fensavo.app.freemen.ui.jobseeker.presenter.JFeedbackPresenter;
import com.fensavo.app.freemen.utils.DisplayUtils;
import com.fensavo.app.freemen.utils.StringUtils;
import com.fensavo.app.freemen.utils.glide.GlideEngine;
import com.fensavo.app.freemen.widget.navigation.NavigationBar;
import com.fensavo.app.freemen.widget.recyclerview.GridSpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 意见反馈
 */

public class JFeedbackActivity extends BaseActivity<JFeedbackActivityBinding, JFeedbackPresenter> implements IJFeedbackView {

    /**
     * Image cap handed to MediaImageAdapter together with the shared list.
     */
    public static final int MAX_CHOOSE = 3;

    private ConditionDictAdapter dictAdapter;

    private MediaImageAdapter mediaAdapter;

    /**
     * Picked images; this same list instance goes to the adapter and is passed to the presenter
     * both when opening the album and when uploading.
     */
    private List<LocalMedia> mediaList;

    /**
     * All three permissions must be held before the album opens.
     */
    private final String[] perms = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};


    @Override
    protected void initView() {
        binding.feedbackTypeRv.setLayoutManager(new GridLayoutManager(this, 3));
        dictAdapter = new ConditionDictAdapter(1);
        // A tap only records the index; submit later reads getCheckedIndex, where -1 means no type
        // was chosen.
        dictAdapter.setOnItemClickListener((adapter, view, position) -> {
            dictAdapter.setCheckedIndex(position);
        });
        binding.feedbackTypeRv.setAdapter(dictAdapter);
        binding.feedbackTypeRv.addItemDecoration(new GridSpaceItemDecoration(DisplayUtils.dp2px(10.0F), false));

        binding.feedbackContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only shows the running length against 5000, e.g. 120 typed characters show
                // 120/5000; nothing here limits the input.
                binding.inputLength.setText(s.length() + "/5000");
            }
        });

        binding.mediaImageRv.setLayoutManager(new GridLayoutManager(this, 3));
        mediaList = new ArrayList<>();
        mediaAdapter = new MediaImageAdapter(this, mediaList, MAX_CHOOSE);
        mediaAdapter.setOnItemClickListener(new MediaImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // view type 2 is the "add image" footer
                if (mediaAdapter.getItemViewType(position) == 2) {
                    // If any permission is missing, the request is made and the tap ends here, so
                    // the album opens only on a later tap once all are granted.
                    if (!EasyPermissions.hasPermissions(JFeedbackActivity.this, perms)) {
                        EasyPermissions.requestPermissions(JFeedbackActivity.this, getString(R.string.get_permissions_tip), 0, perms);
                        return;
                    }
                    mPresenter.openAlbum(mediaList);
                } else {
                    // Tapping an existing image opens a full-screen preview starting at that
                    // position, with download turned off.
                    PictureSelector.create(JFeedbackActivity.this)
                            .themeStyle(R.style.picture_default_style)
                            .isNotPreviewDownload(true)
                            .imageEngine(GlideEngine.createGlideEngine())
                            .openExternalPreview(position, mediaList);
                }
            }

            @Override
            public void onDeleteClick(int position, View view) {
                // Removes the image from the list given to the adapter and animates only that
                // slot.
                mediaList.remove(position);
                mediaAdapter.notifyItemRemoved(position);
            }
        });
        binding.mediaImageRv.setAdapter(mediaAdapter);
        binding.mediaImageRv.addItemDecoration(new GridSpaceItemDecoration(DisplayUtils.dp2px(10.0F), false));
        binding.submit.setOnClickListener(v -> {
            // Checks run in order, type first and then non-blank text; only when both pass does
            // the banned-word check start the submit chain.
            if (dictAdapter.getCheckedIndex() == -1) {
                showToast(R.string.please_choose_feedback_type);
                return;
            }
            if (StringUtils.isNoChars(binding.feedbackContent.getText().toString())) {
                showToast(R.string.please_enter_your_feedback);
                return;
            }
            checkWord();
        });
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle(R.string.feedback)
                .showBottomShadow(0)
                .builder();
    }

    @Override
    protected JFeedbackPresenter getPresenter() {
        return new JFeedbackPresenter(this);
    }

    @Override
    protected void loadData() {
        // Fetches the feedback types; the result arrives in onGetFeedbackTypeSuccess.
        mPresenter.selectFeedbackType();
    }

    @Override
    public void onGetFeedbackTypeSuccess(List<SystemDict> feedbackTypeList) {
        // Clears first so a repeated load replaces the types rather than appending; a null list
        // leaves the grid empty.
        dictAdapter.getData().clear();
        if (feedbackTypeList != null){
            dictAdapter.addData(feedbackTypeList);
        }
        dictAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetMediaSuccessCallback(List<LocalMedia> result) {
        // Replaces the whole selection with the album result instead of appending, so the result
        // must hold every image to keep.
        mediaList.clear();
        if (result != null){
            mediaList.addAll(result);
        }
        mediaAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCheckedWordSuccess(Integer isViolation) {
        // A result of exactly 0 counts as a banned word and stops here; null or any other value
        // goes on. With no images, feedback is sent at once with a null images value, otherwise
        // the upload runs first.
        if (isViolation != null && isViolation == 0){
            dismiss();
            showToast(R.string.feedback_content_exist_violation_word);
        } else {
            if (mediaList.size() == 0){
                submitFeedback(null);
            } else {
                mPresenter.uploadImages(mediaList);
            }
        }
    }

    @Override
    public void onMediaUploadSuccess(String urls) {
        // The single string returned by the upload is stored as-is under images.
        submitFeedback(urls);
    }

    @Override
    public void onFeedbackSuccess() {
        showToast(R.string.thanks_for_your_feedback);
        finish();
    }

    private void checkWord() {
        // The check takes a list; only the feedback text goes into it.
        List<String> wordList = new ArrayList<>();
        wordList.add(binding.feedbackContent.getText().toString());
        mPresenter.checkedWord(wordList);
    }

    private void submitFeedback(String images){
        Map<String, Object> params = new HashMap<>();
        // The checked index is at least 0 here because the submit handler returns early on -1.
        params.put("feedbackType", dictAdapter.getItem(dictAdapter.getCheckedIndex()).getId());
        params.put("content", binding.feedbackContent.getText().toString());
        // images is null when no image was picked.
        params.put("images", images);
        mPresenter.submitFeedback(params);
    }
}
