/*
 * Collects a report's text and up to MAX_CHOOSE images for the user and job given in the intent,
 * then sends it through the presenter. The submit button calls checkWord, and the presenter's word
 * check answers in onCheckedWordSuccess. From there the report goes straight to submitReport when
 * no images are picked, or the images are uploaded first and onMediaUploadSuccess passes the
 * uploaded path on to submitReport. onReportSuccess closes the screen. The picked images live in
 * mediaList, which the grid adapter also holds and which is only changed in place.
 */
package com.fensavo.app.freemen.ui.recruiter.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.databinding.RReportActivityBinding;
import com.fensavo.app.freemen.listener.OnNoFastClickListener;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.common.adapter.MediaImageAdapter;
import com.fensavo.app.freemen.ui.recruiter.activity.iview.IRReportView;
import com.fensavo.app.freemen.ui.recruiter.presenter.RReportPresenter;
import com.fensavo.app.freemen.utils.DisplayUtils;
import com.fensavo.app.freemen.utils.StringUtils;
import com.fensavo.app.freemen.utils.glide.GlideEngine;
import com.fensavo.app.freemen.widget.navigation.NavigationBar;
import com.fensavo.app.freemen.widget.recyclerview.GridSpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RReportActivity extends BaseActivity<RReportActivityBinding,RReportPresenter> implements IRReportView{
    public static final int MAX_CHOOSE = 9;//最大可选图片数

    /**
     * The same keys are written in goIntent and read in getIntentData, so a change to one key must
     * be made in both places.
     */
    private static final String EXTRA_USER_ID = "extra_user_id";
    private static final String EXTRA_USER_JOB_ID = "extra_user_job_id";
    private static final String EXTRA_TYPE_ID = "extra_type_id";

    private String userId;
    private String userJobId;
    private String typeId;
    private MediaImageAdapter mediaAdapter;
    /**
     * Created once in initView and given to the adapter. After that it is only changed with clear,
     * addAll and remove, never reassigned.
     */
    private List<LocalMedia> mediaList;

    /**
     * All three ids are required. If any of them is missing or fails the isNoChars check,
     * getIntentData shows a toast and closes the new screen.
     */
    public static void goIntent(Context context,String userId,String userJobId,String typeId) {
        Intent intent = new Intent(context, RReportActivity.class);
        intent.putExtra(EXTRA_USER_ID,userId);
        intent.putExtra(EXTRA_USER_JOB_ID,userJobId);
        intent.putExtra(EXTRA_TYPE_ID,typeId);
        context.startActivity(intent);
    }

    @Override
    protected boolean getIntentData() {
        userId = getIntent().getStringExtra(EXTRA_USER_ID);
        userJobId = getIntent().getStringExtra(EXTRA_USER_JOB_ID);
        typeId = getIntent().getStringExtra(EXTRA_TYPE_ID);
        // When any id fails, the method returns false after finish() and does not call super.
        if (StringUtils.isNoChars(userId) || StringUtils.isNoChars(userJobId) || StringUtils.isNoChars(typeId)) {
            showToast(R.string.empty_params);
            finish();
            return false;
        }
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        binding.feedbackContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the current length against a fixed 5000. For example, 12 typed
                // characters show "12/5000". It changes only after an edit, so before the first
                // keystroke it shows whatever the layout sets.
                binding.inputLength.setText(s.length() + "/5000");
            }
        });
        binding.mediaImageRv.setLayoutManager(new GridLayoutManager(this,3));
        mediaList = new ArrayList<>();
        mediaAdapter = new MediaImageAdapter(this,mediaList, MAX_CHOOSE);
        mediaAdapter.setOnItemClickListener(new MediaImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // view type 2 is the "add picture" cell
                if (mediaAdapter.getItemViewType(position) == 2) {
                    // Sends the current selection to the presenter. The new selection comes back
                    // through onGetMediaSuccessCallback.
                    mPresenter.openAlbum(mediaList);
                } else {
                    // The tapped position is passed directly as the index into mediaList for the
                    // full-screen preview.
                    PictureSelector.create(RReportActivity.this)
                            .themeStyle(R.style.picture_default_style)
                            .isNotPreviewDownload(true)
                            .imageEngine(GlideEngine.createGlideEngine())
                            .openExternalPreview(position,mediaList);
                }
            }

            @Override
            public void onDeleteClick(int position, View view) {
                // Removes the item from the shared list first and then tells the adapter which
                // position went away.
                mediaList.remove(position);
                mediaAdapter.notifyItemRemoved(position);
            }
        });
        binding.mediaImageRv.setAdapter(mediaAdapter);
        binding.mediaImageRv.addItemDecoration(new GridSpaceItemDecoration(DisplayUtils.dp2px(10),false));
        binding.submit.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                // A report needs text, while images are optional. Empty text stops here before any
                // request is made.
                if (StringUtils.isNoChars(binding.feedbackContent.getText().toString())) {
                    showToast(R.string.please_enter_report_content);
                    return;
                }
                checkWord();
            }
        });
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle(R.string.report)
                .showBottomShadow(0)
                .builder();
    }

    @Override
    protected RReportPresenter getPresenter() {
        return new RReportPresenter(this);
    }

    @Override
    public void onGetMediaSuccessCallback(List<LocalMedia> mediaList) {
        // The callback's list replaces the selection rather than adding to it. A null result
        // leaves no images picked.
        this.mediaList.clear();
        if (mediaList != null) {
            this.mediaList.addAll(mediaList);
        }
        mediaAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCheckedWordSuccess(Integer text) {
        // A result of exactly 0 means the text contains a banned word. Null or any other value
        // lets the submit go on. dismiss() is called only in this branch.
        if (text != null && text == 0) {
            dismiss();
            showToast(R.string.report_content_exist_violation_word);
        } else {
            // With no images, the report is sent at once without warnImage. Otherwise sending
            // waits for onMediaUploadSuccess.
            if (mediaList.size() == 0) {
                submitReport(null);
            } else {
                mPresenter.uploadImages(mediaList);
            }
        }
    }

    @Override
    public void onMediaUploadSuccess(String path) {
        submitReport(path);
    }

    @Override
    public void onReportSuccess() {
        showToast(R.string.report_success);
        finish();
    }

    private void checkWord() {
        List<String> check = new ArrayList<>();
        // The presenter takes a list, so the trimmed report text is sent as its only element.
        check.add(binding.feedbackContent.getText().toString().trim());
        mPresenter.checkedWord(check);
    }

    /**
     * montage becomes warnImage only when it passes the isNoChars check, so the no-image path with
     * null leaves the key out. type is always "2", and warnType is the category id from the
     * intent.
     */
    private void submitReport(String montage) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("userJobId", userJobId);
        map.put("type", "2");
        map.put("warnContent",binding.feedbackContent.getText().toString().trim());
        if (!StringUtils.isNoChars(montage)) {
            map.put("warnImage", montage);
        }
        map.put("warnType", typeId);
        mPresenter.submitReport(map);
    }
}
