/*
 * Shows a read-only preview of a job seeker's resume passed in through the launching Intent, and
 * lets the user download it as a spreadsheet or a PDF. The resume extra is read first. initView
 * then wires one list and adapter per section and fills every section, the profile header and the
 * video block from that object in a single pass, hiding any section that ends up empty. The resume
 * field is shared state: the profile and video setters write back into it, and the download dialog
 * and the video click later read the user and video data from it. The PDF is rendered from the
 * on-screen resumeContent view, while the spreadsheet request goes to the presenter, whose success
 * callback may arrive off the main thread.
 */
package com.fensavo.app.freemen.ui.jobseeker.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.JJobWant;
import com.fensavo.app.freemen.bean.JLoginInfo;
import com.fensavo.app.freemen.bean.JResume;
import com.fensavo.app.freemen.bean.JResumeVideo;
import com.fensavo.app.freemen.constant.Constant;
import com.fensavo.app.freemen.databinding.JChooseResumeDownloadTypeDialogBinding;
import com.fensavo.app.freemen.databinding.JResumePreviewActivityBinding;
import com.fensavo.app.freemen.listener.OnNoFastClickListener;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.common.activity.ImagePreviewActivity;
import com.fensavo.app.freemen.ui.common.activity.SingleVideoPlayActivity;
import com.fensavo.app.freemen.ui.jobseeker.adapter.CertificateAdapter;
import com.fensavo.app.freemen.ui.jobseeker.adapter.EducationExperienceAdapter;
import com.fensavo.app.freemen.ui.jobseeker.adapter.ForeignLanguageAdapter;
import com.fensavo.app.freemen.ui.jobseeker.adapter.JobWantAdapter;
import com.fensavo.app.freemen.ui.jobseeker.adapter.ProjectExperienceAdapter;
import com.fensavo.app.freemen.ui.jobseeker.adapter.WorkExperienceAdapter;
import com.fensavo.app.freemen.ui.jobseeker.presenter.JResumePreviewPresenter;
import com.fensavo.app.freemen.utils.DateUtils;
import com.fensavo.app.freemen.utils.DisplayUtils;
import com.fensavo.app.freemen.utils.FileUtils;
import com.fensavo.app.freemen.utils.UserUtils;
import com.fensavo.app.freemen.widget.dialog.ApplicationDialog;
import com.fensavo.app.freemen.widget.navigation.NavigationBar;
import com.fensavo.app.freemen.widget.recyclerview.SpacesItemDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class JResumePreviewActivity extends BaseActivity<JResumePreviewActivityBinding, JResumePreviewPresenter> {

    /**
     * Intent extra key, written by goIntent and read back by getIntentData.
     */
    private static final String EXTRA_RESUME = "extra_resume";
    
    /**
     * Resume being displayed. It is set once from the Intent, then updated in place by
     * onGetUserinfoSuccess and onGetVideoResumeSuccess.
     */
    private JResume resume;
    
    private JobWantAdapter jobWantAdapter;
    private WorkExperienceAdapter workExperienceAdapter;
    private ProjectExperienceAdapter projectExperienceAdapter;
    private EducationExperienceAdapter educationExperienceAdapter;
    private CertificateAdapter certificateAdapter;
    private ForeignLanguageAdapter languageAdapter;

    /**
     * Holds the most recently built download-type dialog so its three button handlers can dismiss
     * it. It is replaced each time the menu is tapped.
     */
    private ApplicationDialog mChooseResumeTypeDialog;

    public static void goIntent(Context context, JResume resume) {
        Intent intent = new Intent(context, JResumePreviewActivity.class);
        // The resume travels as a Serializable extra, so JResume and every object it holds must be
        // serializable for the Intent to be delivered.
        intent.putExtra(EXTRA_RESUME, resume);
        context.startActivity(intent);
    }

    @Override
    protected boolean getIntentData() {
        resume = (JResume) getIntent().getSerializableExtra(EXTRA_RESUME);
        // A missing extra yields null. The activity then toasts, finishes and returns false
        // instead of the base class result.
        if (resume == null) {
            showToast(R.string.empty_params);
            finish();
            return false;
        }
        return super.getIntentData();
    }

    @Override
    protected JResumePreviewPresenter getPresenter() {
        return new JResumePreviewPresenter(this);
    }

    @Override
    protected void initView() {
        // Every section list gets a vertical LinearLayoutManager and the same thin divider
        // decoration. Decorations are only ever added here, so running this setup twice on the
        // same views would stack dividers.
        binding.jobWantRv.setLayoutManager(new LinearLayoutManager(this));
        jobWantAdapter = new JobWantAdapter(false, false);
        binding.jobWantRv.setAdapter(jobWantAdapter);
        binding.jobWantRv.addItemDecoration(new SpacesItemDecoration.Builder(this)
                .mode(0)
                .color(ContextCompat.getColor(this, R.color.color_dddddd))
                .thickness(DisplayUtils.dp2px(0.7f))
                .create());
        
        binding.workExperienceRv.setLayoutManager(new LinearLayoutManager(this));
        workExperienceAdapter = new WorkExperienceAdapter(false);
        binding.workExperienceRv.setAdapter(workExperienceAdapter);
        binding.workExperienceRv.addItemDecoration(new SpacesItemDecoration.Builder(this)
                .mode(0)
                .color(ContextCompat.getColor(this, R.color.color_dddddd))
                .thickness(DisplayUtils.dp2px(0.7f))
                .create());
        
        binding.educationExperienceRv.setLayoutManager(new LinearLayoutManager(this));
        educationExperienceAdapter = new EducationExperienceAdapter(false);
        binding.educationExperienceRv.setAdapter(educationExperienceAdapter);
        binding.educationExperienceRv.addItemDecoration(new SpacesItemDecoration.Builder(this)
                .mode(0)
                .color(ContextCompat.getColor(this, R.color.color_dddddd))
                .thickness(DisplayUtils.dp2px(0.7f))
                .create());
        
        binding.projectExperienceRv.setLayoutManager(new LinearLayoutManager(this));
        projectExperienceAdapter = new ProjectExperienceAdapter(false);
        binding.projectExperienceRv.setAdapter(projectExperienceAdapter);
        binding.projectExperienceRv.addItemDecoration(new SpacesItemDecoration.Builder(this)
                .mode(0)
                .color(ContextCompat.getColor(this, R.color.color_dddddd))
                .thickness(DisplayUtils.dp2px(0.7f))
                .create());
        
        binding.certificateRv.setLayoutManager(new LinearLayoutManager(this));
        certificateAdapter = new CertificateAdapter();
        // On a certificate image tap, builds the URL list for all certificates by prefixing each
        // stored image name with the media view path, so the preview can page through all of them.
        // position1 is the tapped row, so three certificates and a tap on the second open the
        // preview at index 1 of a three-URL list.
        certificateAdapter.setOnItemChildClickListener((adapter, view, position1) -> {
            if (view.getId() == R.id.certificateImage) {
                ArrayList<String> listImages = new ArrayList<>();
                for (int j = 0; j < certificateAdapter.getData().size(); j++) {
                    listImages.add("https://media.example/user/file/view/" + certificateAdapter.getItem(j).getCertImage());
                }
                ImagePreviewActivity.goIntent(
                        JResumePreviewActivity.this,
                        2,
                        listImages,
                        position1);
            }
        });
        binding.certificateRv.setAdapter(certificateAdapter);
        binding.certificateRv.addItemDecoration(new SpacesItemDecoration.Builder(this)
                .mode(0)
                .color(ContextCompat.getColor(this, R.color.color_dddddd))
                .thickness(DisplayUtils.dp2px(0.7f))
                .create());

        binding.foreignLanguageRv.setLayoutManager(new LinearLayoutManager(this));
        languageAdapter = new ForeignLanguageAdapter();
        // Same pattern for language entries: it reads getImageUrl and reacts only to a child view
        // whose id is certificateImage.
        languageAdapter.setOnItemChildClickListener((adapter, view, position1) -> {
            if (view.getId() == R.id.certificateImage) {
                ArrayList<String> listImages = new ArrayList<>();
                for (int j = 0; j < languageAdapter.getData().size(); j++) {
                    listImages.add("https://media.example/user/file/view/" + languageAdapter.getItem(j).getImageUrl());
                }
                ImagePreviewActivity.goIntent(
                        JResumePreviewActivity.this,
                        2,
                        listImages,
                        position1);
            }
        });
        binding.foreignLanguageRv.setAdapter(languageAdapter);
        binding.foreignLanguageRv.addItemDecoration(new SpacesItemDecoration.Builder(this)
                .mode(0)
                .color(ContextCompat.getColor(this, R.color.color_dddddd))
                .thickness(DisplayUtils.dp2px(0.7f))
                .create());

        // The job-want dates come from the UserUtils singleton, not from the passed resume.
        setJobWant();

        // Must run after all adapters above exist, because it clears and refills each of them.
        onGetResumeDetailSuccess(resume);

        // Both the video badge and the video content area open the same player through
        // startVideoClick.
        binding.videoResumeSign.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View view) {
                startVideoClick(view);
            }
        });

        binding.videoContentView.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View view) {
                startVideoClick(view);
            }
        });
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        // The menu text on the title bar opens the download choice, and each tap builds a fresh
        // dialog.
        new NavigationBar.Builder(this)
                .setTitle(R.string.resume_preview)
                .showBottomShadow(0)
                .setMenuText(R.string.download_resume)
                .setMenuClickListener(view -> {
                    buildChooseResumeDownloadTypeDialog();
                }).builder();
    }

    public void startVideoClick(View view) {
        // Relies on userCv being non-null. The badge is visible only when onGetVideoResumeSuccess
        // found a non-empty resUrl. The played URL is the video path prefix plus resUrl.
        SingleVideoPlayActivity.goIntent(JResumePreviewActivity.this, "https://media.example/user/file/video/" + resume.getUserCv().getResUrl());
    }
    
    /**
     * Each list section follows the same steps: clear the adapter, add the list only if it is
     * non-null, notify, then show the section wrapper only when at least one row remains. A null
     * or empty list therefore hides that section, and a second call replaces rows rather than
     * appending.
     */
    public void onGetResumeDetailSuccess(JResume jResume) {
        onGetUserinfoSuccess(jResume.getUser());
        onGetJobWantSuccess(jResume.getUserJobList());
        workExperienceAdapter.getData().clear();
        if (jResume.getWorkExpList() != null) {
            workExperienceAdapter.addData(jResume.getWorkExpList());
        }
        workExperienceAdapter.notifyDataSetChanged();

        if (workExperienceAdapter.getData().size() > 0) {
            binding.workExperienceView.setVisibility(View.VISIBLE);
        } else {
            binding.workExperienceView.setVisibility(View.GONE);
        }

        educationExperienceAdapter.getData().clear();
        if (jResume.getEducationList() != null) {
            educationExperienceAdapter.addData(jResume.getEducationList());
        }
        educationExperienceAdapter.notifyDataSetChanged();

        if (educationExperienceAdapter.getData().size() > 0) {
            binding.educationExperienceView.setVisibility(View.VISIBLE);
        } else {
            binding.educationExperienceView.setVisibility(View.GONE);
        }

        projectExperienceAdapter.getData().clear();
        if (jResume.getProjectExpList() != null) {
            projectExperienceAdapter.addData(jResume.getProjectExpList());
        }
        projectExperienceAdapter.notifyDataSetChanged();

        if (projectExperienceAdapter.getData().size() > 0) {
            binding.projectExperienceView.setVisibility(View.VISIBLE);
        } else {
            binding.projectExperienceView.setVisibility(View.GONE);
        }

        certificateAdapter.getData().clear();
        if (jResume.getHonorCertList() != null) {
            certificateAdapter.addData(jResume.getHonorCertList());
        }
        certificateAdapter.notifyDataSetChanged();

        if (certificateAdapter.getData().size() > 0) {
            binding.certificateView.setVisibility(View.VISIBLE);
        } else {
            binding.certificateView.setVisibility(View.GONE);
        }

        languageAdapter.getData().clear();
        if (jResume.getLanguageList() != null) {
            languageAdapter.addData(jResume.getLanguageList());
        }
        languageAdapter.notifyDataSetChanged();

        if (languageAdapter.getData().size() > 0) {
            binding.foreignLanguageView.setVisibility(View.VISIBLE);
        } else {
            binding.foreignLanguageView.setVisibility(View.GONE);
        }

        // The video block is read from the resume field rather than the jResume argument. In the
        // call from initView both are the same object.
        onGetVideoResumeSuccess(resume.getUserCv());
    }

    private void setJobWant() {
        JJobWant jobWant = UserUtils.getInstance().getJobWant();
        // A null jobWant leaves both date views at their layout text.
        if (jobWant != null) {
            // Each date is parsed with yyyyMMddSdf and re-formatted with yyyyMMddWithSlantSdf. A
            // parse failure is only logged and leaves that view unchanged, and the two dates are
            // tried independently, so a bad start date does not block the end date.
            try {
                binding.startDate.setText(DateUtils.yyyyMMddWithSlantSdf.format(DateUtils.yyyyMMddSdf.parse(jobWant.getStartDate())));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // A null or empty end date shows the long_time string instead of a date.
                if (!TextUtils.isEmpty(jobWant.getEndDate())) {
                    binding.endDate.setText(DateUtils.yyyyMMddWithSlantSdf.format(DateUtils.yyyyMMddSdf.parse(jobWant.getEndDate())));
                } else {
                    binding.endDate.setText(R.string.long_time);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    
    public void onGetUserinfoSuccess(JLoginInfo user) {
        // Stores the user back into resume, where the download dialog later reads the id and
        // display name. user must be non-null, since its fields are read directly.
        resume.setUser(user);
        // The avatar loads asynchronously from the view path prefix plus the stored avatar name,
        // and the gray launcher icon shows while it loads.
        Glide.with(this)
                .load("https://media.example/user/file/view/" + user.getAvatar())
                .placeholder(R.mipmap.ic_launcher_gray)
                .into(binding.avatar);
        binding.name.setText(user.getDisplayName());
        // Only the value 1 selects the male icon. 0, 2 or any other value shows the female icon.
        if (user.getSex() == 1) {
            // 男
            binding.gender.setImageResource(R.mipmap.ic_gender_male);
        } else {
            // 女
            binding.gender.setImageResource(R.mipmap.ic_gender_female);
        }
        binding.birthday.setText(user.getBirthday());
        binding.telephone.setText(user.getPhone());
        binding.email.setText(user.getEmail());
        binding.wechatAccount.setText(user.getWxNumber());
    }
    
    public void onGetJobWantSuccess(List<JJobWant> jJobWants) {
        // A null list just clears the job-want rows. This section has no visibility toggle.
        jobWantAdapter.getData().clear();
        if (jJobWants != null) {
            jobWantAdapter.addData(jJobWants);
        }
        jobWantAdapter.notifyDataSetChanged();
    }
    
    public void onGetVideoResumeSuccess(JResumeVideo userCv) {
        resume.setUserCv(userCv);
        // The video views are shown only for a non-null userCv with a non-empty resUrl. Glide
        // loads that video URL into videoImage as its preview image.
        if (resume.getUserCv() != null && !TextUtils.isEmpty(resume.getUserCv().getResUrl())) {
            binding.videoResumeView.setVisibility(View.VISIBLE);
            binding.videoResumeSign.setVisibility(View.VISIBLE);

            Glide.with(this)
                    .load("https://media.example/user/file/video/" + resume.getUserCv().getResUrl())
                    .into(binding.videoImage);
        } else {
            binding.videoResumeView.setVisibility(View.GONE);
            binding.videoResumeSign.setVisibility(View.GONE);
        }
    }

    /**
     * 表格简历下载结果
     */
    public void onResumeDownloadSuccess(String msg) {
        System.out.println("表格简历获取成功——————");
        // Called on the download thread: the dialog and the toast are left to the main thread.
        runOnUiThread(() -> {
            dismiss();
            showToast("表格简历已下载成功！\n"+msg);
        });
        // closeDownloadThread runs on the calling thread right after the runnable is posted, so it
        // may complete before the dismiss and toast run.
        mPresenter.closeDownloadThread();
    }

    /**
     * Always called on the main thread.
     */
    public void onResumeDownloadError(String msg) {
        dismiss();
        System.out.println("表格简历获取失败——————");
        // The presenter's message is shown on a new line after the fixed failure text.
        showToast("表格简历已下载出错！\n"+msg);
    }

    public void buildChooseResumeDownloadTypeDialog() {
        // Each call creates a new binding and dialog. The handlers close the dialog through the
        // field, which already points to this instance because show runs before any tap can reach
        // them.
        JChooseResumeDownloadTypeDialogBinding dialogBinding = JChooseResumeDownloadTypeDialogBinding.inflate(getLayoutInflater());
        dialogBinding.downloadExcel.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View view) {
                mChooseResumeTypeDialog.dismiss();
                // The spreadsheet export goes to the presenter with the user id and a file name
                // built from the display name. For example, display name X gives Free_X_个人简历.xls.
                mPresenter.outputExcelResume(resume.getUser().getId(),"Free_"+resume.getUser().getDisplayName()+ "_个人简历.xls");//添加个人简历标识
            }
        });
        dialogBinding.downloadPDF.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View view) {
                mChooseResumeTypeDialog.dismiss();
                // The PDF is drawn synchronously on the main thread from the resumeContent view as
                // currently laid out, into the Constant.FILE_APPLICATION location. A null result
                // is the failure signal.
                File savePdf = FileUtils.savePdfByView(binding.resumeContent, "Free_"+resume.getUser().getDisplayName()+ "_个人简历.pdf", Constant.FILE_APPLICATION);
                       if(savePdf==null){
                           showToast("下载失败");
                       }else {
                           showToast(savePdf.getName() + "下载完成");
                           System.out.println("----"+savePdf.getPath());
                       }
            }
        });
        dialogBinding.cancel.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View view) {
                mChooseResumeTypeDialog.dismiss();
            }
        });
        // The dialog is anchored at the bottom, spans the full width, wraps its content height and
        // is shown immediately.
        mChooseResumeTypeDialog = new ApplicationDialog.Builder(this, R.style.dialog_from_bottom_anim)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentView(dialogBinding.getRoot())
                .fromBottom(true)
                .show();
    }
}
