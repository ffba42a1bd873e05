/*
 * Lets the user choose a resume either as an image, through the presenter's album flow, or as a
 * Word document, through a file picker, and shows a preview of it before uploading. The chosen
 * path is kept in parentView's content description and its source code in type. Both must be set
 * before addImageResume passes them to the presenter's uploadFile. Tapping parentView first checks
 * the storage permissions, then opens a bottom dialog with three sources. Image results arrive
 * through onGetImageResumeSuccess and document results through onActivityResult, while
 * onParsingResumeSuccess posts EventBus events and closes the screen.
 */
package com.fensavo.app.freemen.ui.jobseeker.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.JResume;
import com.fensavo.app.freemen.databinding.JChooseResumeTypeDialogBinding;
import com.fensavo.app.freemen.databinding.JResumeAttachmentImageActivityBinding;
import com.fensavo.app.freemen.listener.OnNoFastClickListener;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.iview.IJResumeAttachmentImageView;
import com.fensavo.app.freemen.ui.jobseeker.presenter.JResumeAttachmentImagePresenter;
import com.fensavo.app.freemen.utils.FileUtils;
import com.fensavo.app.freemen.widget.dialog.ApplicationDialog;
import com.fensavo.app.freemen.widget.navigation.NavigationBar;

import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.utils.ContentUriUtils;

import java.io.File;
import java.net.URISyntaxException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class JResumeAttachmentImageActivity extends BaseActivity<JResumeAttachmentImageActivityBinding, JResumeAttachmentImagePresenter> implements IJResumeAttachmentImageView {

    /**
     * The source dialog opens only when both of these are held; if either is missing, a permission
     * request is made instead.
     */
    private final String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    private static final int REQUEST_CODE_PERMISSION = 11;
    private static final int REQUEST_CODE_CHOOSE_DOC = 22;
    private ApplicationDialog mChooseResumeTypeDialog;
    /**
     * Stays 0 until a file is chosen, and addImageResume refuses to upload while it is 0; it is
     * set to 5 for a picked document or to whatever value the presenter passes back for an image.
     */
    private int type;

    @Override
    protected void initView() {
        binding.parentView.setOnClickListener(onClick);
        binding.add.setOnClickListener(onClick);
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this).setTitle(R.string.upload_image_resume).showBottomShadow(0).builder();
    }

    @Override
    protected JResumeAttachmentImagePresenter getPresenter() {
        return new JResumeAttachmentImagePresenter(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets EasyPermissions call the @AfterPermissionGranted method
        // openAlbum again once the request is granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_CHOOSE_DOC && data != null) {
            // Only the first Uri is used; the picker is limited to one file by setMaxCount(1).
            List<Uri> selectedDocs = data.getParcelableArrayListExtra("SELECTED_DOCS");
            if (selectedDocs != null && selectedDocs.size() > 0) {
                String path;
                try {
                    // Turns the content Uri into a file-system path; an unparsable Uri shows a
                    // toast and returns before type or the stored path changes.
                    path = ContentUriUtils.INSTANCE.getFilePath(this, selectedDocs.get(0));
                } catch (URISyntaxException e) {
                    showToast(R.string.parsing_error);
                    return;
                }

                // Code 5 marks the selection as a document for uploadFile; it is stored along with
                // the path before the extension check below.
                type = 5;
                binding.parentView.setContentDescription(path);

                File file = new File(path);
                String fileName = file.getName();
                // The extension is compared in lower case, so "CV.DOCX" passes as "docx"; the
                // "dot" and "dotx" files the picker also offers take the toast branch.
                if (FileUtils.getFileSuffixName(fileName).toLowerCase().equals("doc") || FileUtils.getFileSuffixName(fileName).toLowerCase().equals("docx")) {
                    binding.tipView.setVisibility(View.GONE);
                    binding.imageResume.setVisibility(View.GONE);
                    binding.docView.setVisibility(View.VISIBLE);
                    binding.docName.setText(fileName);
                } else {
                    showToast(R.string.resume_doc_only_is_word);
                }
            } else {
                showToast(R.string.get_doc_address_failed);
            }
        }
    }

    @Override
    public void onGetImageResumeSuccess(String path, int type) {
        binding.tipView.setVisibility(View.GONE);
        binding.imageResume.setVisibility(View.VISIBLE);
        binding.docView.setVisibility(View.GONE);
        this.type = type;
        binding.parentView.setContentDescription(path);
        Glide.with(this).load(path).into(binding.imageResume);
    }

    @Override
    public void onParsingResumeSuccess(JResume jResume) {
        // The string event is posted first, the parsed resume only when it is non-null, and only
        // then does the screen close.
        EventBus.getDefault().post("event_name_finish_choose_attachment_resume");
        if (jResume != null) {
            EventBus.getDefault().post(jResume);
        }
        finish();
    }

    /**
     * Request code 11 ties this method to the permission request below, so it runs again after the
     * grant.
     */
    @AfterPermissionGranted(REQUEST_CODE_PERMISSION)
    private void openAlbum() {
        if (EasyPermissions.hasPermissions(this, perms)) {
            buildChooseResumeTypeDialog();
        } else {
            EasyPermissions.requestPermissions(this, getResources().getString(R.string.get_permissions_tip), REQUEST_CODE_PERMISSION, perms);
        }
    }

    private void addImageResume() {
        // Both a path and a nonzero type are required; before any pick the description is empty,
        // so only the toast appears.
        if (TextUtils.isEmpty(binding.parentView.getContentDescription()) || type == 0) {
            showToast(R.string.please_choose_resume_file);
        } else {
            mPresenter.uploadFile(binding.parentView.getContentDescription().toString(), type);
        }
    }

    public void buildChooseResumeTypeDialog() {
        // This local binding hides the activity's binding field, so the listeners below refer to
        // the dialog's views.
        JChooseResumeTypeDialogBinding binding = JChooseResumeTypeDialogBinding.inflate(getLayoutInflater());

        binding.lagou.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                mChooseResumeTypeDialog.dismiss();
                // Each option dismisses the dialog before starting its source; this one passes
                // code 2 to the presenter and the next passes 4.
                mPresenter.openAlbum(2);
            }
        });
        binding.wyJob.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                mChooseResumeTypeDialog.dismiss();
                mPresenter.openAlbum(4);
            }
        });
        binding.lpDoc.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                mChooseResumeTypeDialog.dismiss();

                String[] docPaths = new String[]{
                        "doc",
                        "docx",
                        "dot",
                        "dotx",
                };
                // Opens a picker for a single document restricted to the four Word extensions; the
                // result comes back to onActivityResult under REQUEST_CODE_CHOOSE_DOC.
                FilePickerBuilder.getInstance().setMaxCount(1)
                        .enableDocSupport(false)
                        .addFileSupport("DOC文档", docPaths, R.drawable.icon_file_doc)
                        .pickFile(JResumeAttachmentImageActivity.this, REQUEST_CODE_CHOOSE_DOC);
            }
        });
        binding.cancel.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                mChooseResumeTypeDialog.dismiss();
            }
        });
        // The field is assigned here, after the listeners are built; they only use it when
        // clicked, once the dialog is showing.
        mChooseResumeTypeDialog = new ApplicationDialog.Builder(this, R.style.dialog_from_bottom_anim)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentView(binding.getRoot())
                .fromBottom(true)
                .show();
    }

    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            // One shared listener handles both views and dispatches on the view id.
            switch (v.getId()) {
                case R.id.parentView:
                    openAlbum();
                    break;
                case R.id.add:
                    addImageResume();
                    break;
            }
        }
    };
}
