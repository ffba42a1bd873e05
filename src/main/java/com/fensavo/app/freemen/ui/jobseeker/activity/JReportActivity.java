/*
 * Lets a job seeker write a report against a company's job, optionally with images, and submit it.
 * The company id, job id and report type id arrive as intent extras, and all three must be
 * present. Submit needs non-blank text, which goes to the presenter's violation-word check. A pass
 * submits at once when no images are attached; otherwise the images are uploaded first, and the
 * upload callback supplies the path that submitReport sends as warnImage. mediaList holds the
 * chosen images: the album callback fills it, delete taps shrink it, and preview and upload read
 * it.
 */
package com.fensavo.app.freemen.ui.jobseeker.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.databinding.JReportActivityBinding;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.common.adapter.MediaImageAdapter;
import com.fensavo.app.freemen.ui.jobseeker.activity.iview.IJReportView;
import com.fensavo.app.freemen.ui.jobseeker.presenter.JReportPresenter;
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

public class JReportActivity extends BaseActivity<JReportActivityBinding, JReportPresenter> implements IJReportView {

    private static final String EXTRA_COMPANY_ID = "extra_company_id";
    private static final String EXTRA_JOB_ID = "extra_job_id";
    private static final String EXTRA_TYPE_ID = "extra_type_id";

    public static void goIntent(Context context, String companyId, String jobId, String typeId) {
        Intent intent = new Intent(context, JReportActivity.class);
        intent.putExtra(EXTRA_COMPANY_ID, companyId);
        intent.putExtra(EXTRA_JOB_ID, jobId);
        intent.putExtra(EXTRA_TYPE_ID, typeId);
        context.startActivity(intent);
    }

    /**
     * Company ID
     */
    private String companyId;
    /**
     * Job ID
     */
    private String companyJobId;
    /**
     * Report type ID
     */
    private String typeId;

    /**
     * Image limit handed to MediaImageAdapter.
     */
    public static final int MAX_CHOOSE = 9;

    @Override
    protected boolean getIntentData() {
        companyId = getIntent().getStringExtra(EXTRA_COMPANY_ID);
        companyJobId = getIntent().getStringExtra(EXTRA_JOB_ID);
        typeId = getIntent().getStringExtra(EXTRA_TYPE_ID);
        // If any of the three extras fails StringUtils.isNoChars, the screen shows a toast,
        // finishes and returns false without calling super.
        if (StringUtils.isNoChars(companyId) || StringUtils.isNoChars(companyJobId) || StringUtils.isNoChars(typeId)) {
            showToast(R.string.empty_params);
            finish();
            return false;
        }
        return super.getIntentData();
    }

    private MediaImageAdapter mediaAdapter;
    private List<LocalMedia> mediaList;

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
                // Displays the current length over 5000; this listener does not limit input.
                binding.inputLength.setText(s.length() + "/5000");
            }
        });
        binding.mediaImageRv.setLayoutManager(new GridLayoutManager(this, 3));
        mediaList = new ArrayList<>();
        // The adapter receives mediaList and MAX_CHOOSE. Preview, delete and upload all address
        // images by their position in mediaList.
        mediaAdapter = new MediaImageAdapter(this, mediaList, MAX_CHOOSE);
        mediaAdapter.setOnItemClickListener(new MediaImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // View type 2 is the "add" item; other items are chosen images
                if (mediaAdapter.getItemViewType(position) != 2) {
                    // Opens a full-screen preview of mediaList at the tapped position, with
                    // downloading from the preview turned off.
                    PictureSelector.create(JReportActivity.this)
                            .themeStyle(R.style.picture_default_style)
                            .isNotPreviewDownload(true)
                            .imageEngine(GlideEngine.createGlideEngine())
                            .openExternalPreview(position, mediaList);
                } else {
                    // Without the camera and storage permissions, the request dialog is shown and
                    // this tap returns without opening the album.
                    if (!EasyPermissions.hasPermissions(JReportActivity.this, perms)) {
                        EasyPermissions.requestPermissions(JReportActivity.this, getString(R.string.get_permissions_tip), 0, perms);
                        return;
                    }
                    // The current selection goes to openAlbum, and its result comes back through
                    // onGetMediaSuccessCallback.
                    mPresenter.openAlbum(mediaList);
                }
            }

            @Override
            public void onDeleteClick(int position, View view) {
                // Removes the image at the tapped position and notifies only that row; later
                // images move down one position.
                mediaList.remove(position);
                mediaAdapter.notifyItemRemoved(position);
            }
        });
        binding.mediaImageRv.setAdapter(mediaAdapter);
        binding.mediaImageRv.addItemDecoration(new GridSpaceItemDecoration(DisplayUtils.dp2px(10.0f), false));
        binding.submit.setOnClickListener(v -> {
            if (StringUtils.isNoChars(binding.feedbackContent.getText().toString())) {
                showToast(R.string.please_enter_report_content);
            } else {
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
    protected JReportPresenter getPresenter() {
        return new JReportPresenter(this);
    }

    /**
     * Permissions checked, and requested when missing, before the album opens.
     */
    private final String[] perms = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    @Override
    public void onGetMediaSuccessCallback(List<LocalMedia> medias) {
        // Replaces the whole selection with the album result instead of appending to it; null
        // clears all images.
        mediaList.clear();
        if (medias != null) {
            mediaList.addAll(medias);
        }
        mediaAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCheckedWordSuccess(Integer pass) {
        // Only a non-null 0 counts as a violation. Otherwise the report goes on, with an upload
        // step only when images are attached.
        if (pass != null && pass == 0) {
            dismiss();
            showToast(R.string.report_content_exist_violation_word);
        } else {
            if (mediaList.size() == 0) {
                submitReport(null);
            } else {
                mPresenter.uploadImages(mediaList);
            }
        }
    }

    @Override
    public void onMediaUploadSuccess(String path) {
        // The path returned by the upload becomes the report's warnImage.
        submitReport(path);
    }

    @Override
    public void onReportSuccess() {
        showToast(R.string.report_success);
        finish();
    }

    /**
     * Checks the report content for violation words
     */
    private void checkWord() {
        List<String> words = new ArrayList<>();
        // The word check gets the same trimmed text that submitReport later sends as warnContent.
        words.add(binding.feedbackContent.getText().toString().trim());
        mPresenter.checkedWord(words);
    }

    /**
     * Submits the report
     */
    private void submitReport(String warnImage) {
        Map<String, String> params = new HashMap<>();
        params.put("companyId", companyId);
        params.put("companyJobId", companyJobId);
        // type is always the string "1". warnImage is added only for a non-empty path, so a
        // text-only report, which passes null, omits the key.
        params.put("type", "1");
        params.put("warnContent", binding.feedbackContent.getText().toString().trim());
        if (!StringUtils.isNoChars(warnImage)) {
            params.put("warnImage", warnImage);
        }
        // warnType carries the dictionary id that JReportTypeActivity passed in for the chosen
        // category.
        params.put("warnType", typeId);
        mPresenter.submitReport(params);
    }
}
