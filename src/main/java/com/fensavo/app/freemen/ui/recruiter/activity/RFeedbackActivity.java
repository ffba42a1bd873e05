/*
 * Collects user feedback made of a required type chosen from a grid, required text counted against
 * 5000, and up to MAX_CHOOSE images. loadData fetches the types, which onGetFeedbackTypeSuccess
 * loads into dictAdapter. Submitting runs a chain of presenter calls and callbacks: checkWord
 * screens the text, and onCheckedWordSuccess either stops on a flagged word or moves on. Images
 * are uploaded first when any are picked, then submitFeedback sends the type id, text and image
 * string, and onFeedbackSuccess thanks the user and closes the screen. mediaList, which the image
 * adapter is built on, is replaced by the album callback and trimmed by delete.
 */
package com.fensavo.app.freemen.ui.recruiter.activity;

import android.Manifest;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.SystemDict;
import com.fensavo.app.freemen.databinding.RFeedbackActivityBinding;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.common.adapter.ConditionDictAdapter;
import com.fensavo.app.freemen.ui.common.adapter.MediaImageAdapter;
import com.fensavo.app.freemen.ui.recruiter.activity.iview.IRFeedbackView;
import com.fensavo.app.freemen.ui.recruiter.presenter.RFeedbackPresenter;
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

public class RFeedbackActivity extends BaseActivity<RFeedbackActivityBinding, RFeedbackPresenter> implements IRFeedbackView {

    /**
     * Passed to MediaImageAdapter as the cap on picked images.
     */
    public static final int MAX_CHOOSE = 3;

    /**
     * Camera and storage permissions, all of which must be held before the album is opened.
     */
    private final String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private List<LocalMedia> mediaList;
    private MediaImageAdapter mediaAdapter;
    private ConditionDictAdapter dictAdapter;

    @Override
    protected void initView() {
        binding.feedbackTypeRv.setLayoutManager(new GridLayoutManager(this, 3));
        dictAdapter = new ConditionDictAdapter(1);
        // Tapping a type only marks it checked; the checked index, -1 when none is chosen, is read
        // back on submit.
        dictAdapter.setOnItemClickListener((adapter, view, position) -> dictAdapter.setCheckedIndex(position));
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
                // Shows the current length over 5000, for example 12/5000 after twelve characters;
                // it is a counter only and nothing here cuts the text.
                binding.inputLength.setText(s.length() + "/5000");
            }
        });

        binding.mediaImageRv.setLayoutManager(new GridLayoutManager(this, 3));
        mediaList = new ArrayList<>();
        mediaAdapter = new MediaImageAdapter(this, mediaList, MAX_CHOOSE);
        mediaAdapter.setOnItemClickListener(new MediaImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // view type 2 is the "add image" cell
                if (mediaAdapter.getItemViewType(position) == 2) {
                    // If any permission in perms is missing, the request is made and this tap ends
                    // there without opening the album.
                    if (!EasyPermissions.hasPermissions(RFeedbackActivity.this, perms)) {
                        EasyPermissions.requestPermissions(RFeedbackActivity.this, getString(R.string.get_permissions_tip), 0, perms);
                        return;
                    }
                    // The current picks are passed in, and the presenter's result comes back
                    // through onGetMediaSuccessCallback.
                    mPresenter.openAlbum(mediaList);
                } else {
                    // Previews the picked images, with position used as the start index into
                    // mediaList.
                    PictureSelector.create(RFeedbackActivity.this)
                            .themeStyle(R.style.picture_default_style)
                            .isNotPreviewDownload(true)
                            .imageEngine(GlideEngine.createGlideEngine())
                            .openExternalPreview(position, mediaList);
                }
            }

            @Override
            public void onDeleteClick(int position, View v) {
                // Removes the image from mediaList and tells the adapter only that this one row
                // went away.
                mediaList.remove(position);
                mediaAdapter.notifyItemRemoved(position);
            }
        });
        binding.mediaImageRv.setAdapter(mediaAdapter);
        binding.mediaImageRv.addItemDecoration(new GridSpaceItemDecoration(DisplayUtils.dp2px(10.0F), false));

        binding.submit.setOnClickListener(v -> {
            // Both checks run before any network call, so checkWord is reached only with a type
            // chosen and non-empty text.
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
    protected RFeedbackPresenter getPresenter() {
        return new RFeedbackPresenter(this);
    }

    @Override
    protected void loadData() {
        mPresenter.selectFeedbackType();
    }

    @Override
    public void onGetFeedbackTypeSuccess(List<SystemDict> data) {
        dictAdapter.getData().clear();
        if (data != null) {
            dictAdapter.addData(data);
        }
        dictAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetMediaSuccessCallback(List<LocalMedia> result) {
        // The album result replaces the whole selection rather than adding to it; a null result
        // leaves the selection empty.
        mediaList.clear();
        if (result != null) {
            mediaList.addAll(result);
        }
        mediaAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCheckedWordSuccess(Integer code) {
        // A code of 0 means the text holds a blocked word: dismiss() is called, a toast is shown
        // and nothing is sent. Any other code, null included, continues: with no images the
        // feedback goes out with images null, otherwise the upload runs and submitFeedback is
        // called later from onMediaUploadSuccess.
        if (code != null && code == 0) {
            dismiss();
            showToast(R.string.feedback_content_exist_violation_word);
        } else {
            if (mediaList.size() == 0) {
                submitFeedback(null);
            } else {
                mPresenter.uploadImages(mediaList);
            }
        }
    }

    @Override
    public void onMediaUploadSuccess(String imageArray) {
        submitFeedback(imageArray);
    }

    @Override
    public void onFeedbackSuccess() {
        showToast(R.string.thanks_for_your_feedback);
        finish();
    }

    private void checkWord() {
        List<String> strings = new ArrayList<>();
        strings.add(binding.feedbackContent.getText().toString());
        mPresenter.checkedWord(strings);
    }

    private void submitFeedback(String imagesArray) {
        Map<String, Object> params = new HashMap<>();
        // The checked index was already tested against -1 on submit, so getItem returns the chosen
        // type; images is null when no image was picked.
        params.put("feedbackType", dictAdapter.getItem(dictAdapter.getCheckedIndex()).getId());
        params.put("content", binding.feedbackContent.getText().toString());
        params.put("images", imagesArray);
        mPresenter.submitFeedback(params);
    }
}
