/*
 * Resume editor screen for a job seeker. It loads the resume through the presenter, fills the
 * basic-info, job-want, experience, certificate, language and video sections, and keeps the
 * in-memory JResume in step as child editor screens report changes. Child editors are opened from
 * click handlers, usually with an item and its position, and they answer through sticky EventBus
 * events. Each event handler patches the matching adapter and copies the adapter's list back into
 * the resume. Every edit sets isModified, and the save button sends the resume through the
 * presenter. If the screen is destroyed with edits that were never saved, onDestroy submits the
 * cached resume instead.
 */
package com.fensavo.app.freemen.ui.jobseeker.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.JJobWant;
import com.fensavo.app.freemen.bean.JLoginInfo;
import com.fensavo.app.freemen.bean.JResume;
import com.fensavo.app.freemen.bean.JResumeVideo;
import com.fensavo.app.freemen.databinding.JResumeActivityBinding;
import com.fensavo.app.freemen.event.EventCertificate;
import com.fensavo.app.freemen.event.EventEducationExperience;
import com.fensavo.app.freemen.event.EventForeignLanguage;
import com.fensavo.app.freemen.event.EventProjectExperience;
import com.fensavo.app.freemen.event.EventVideoResume;
import com.fensavo.app.freemen.event.EventWorkExperience;
import com.fensavo.app.freemen.listener.OnNoFastClickListener;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.common.dialog.SingleButtonConfirmDialog;
import com.fensavo.app.freemen.ui.jobseeker.activity.iview.IJResumeView;
import com.fensavo.app.freemen.ui.jobseeker.adapter.CertificateAdapter;
import com.fensavo.app.freemen.ui.jobseeker.adapter.EducationExperienceAdapter;
import com.fensavo.app.freemen.ui.jobseeker.adapter.ForeignLanguageAdapter;
import com.fensavo.app.freemen.ui.jobseeker.adapter.JobWantAdapter;
import com.fensavo.app.freemen.ui.jobseeker.adapter.ProjectExperienceAdapter;
import com.fensavo.app.freemen.ui.jobseeker.adapter.WorkExperienceAdapter;
import com.fensavo.app.freemen.ui.jobseeker.presenter.JResumePresenter;
import com.fensavo.app.freemen.utils.DateUtils;
import com.fensavo.app.freemen.utils.DisplayUtils;
import com.fensavo.app.freemen.utils.UserUtils;
import com.fensavo.app.freemen.widget.navigation.NavigationBar;
import com.fensavo.app.freemen.widget.recyclerview.SpacesItemDecoration;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JResumeActivity extends BaseActivity<JResumeActivityBinding, JResumePresenter> implements IJResumeView {
    private JobWantAdapter jobWantAdapter;
    private WorkExperienceAdapter workExperienceAdapter;
    private EducationExperienceAdapter educationExperienceAdapter;
    private ProjectExperienceAdapter projectExperienceAdapter;
    private CertificateAdapter certificateAdapter;
    private ForeignLanguageAdapter languageAdapter;
    /**
     * The resume being shown and edited; event handlers mutate it, and it is what save and preview
     * pass on.
     */
    private JResume resume;
    /**
     * Only assigned in onDestroy, from the cached resume, right before it is handed to the
     * presenter.
     */
    private JResume initResume;
    /**
     * Set by every event handler and cleared by onSaveResumeSuccess whatever the save result, so
     * it means "edited since the last save attempt".
     */
    private boolean isModified;
    /**
     * Set only after a successful save; onDestroy reads it together with isModified to decide
     * whether to submit the cached resume.
     */
    private boolean isSaved;

    @Override
    protected void initView() {
        // Each of the six lists gets a vertical LinearLayoutManager, its adapter and the same
        // divider decoration (mode 0, colour dddddd, 0.7dp thick).
        binding.jobWantRv.setLayoutManager(new LinearLayoutManager(this));
        jobWantAdapter = new JobWantAdapter(false);
        // Tapping a job-want row opens the editor with that item and the current number of job
        // wants.
        jobWantAdapter.setOnItemClickListener((adapter, view, position) -> JJobWantEditActivity.goIntent(this, jobWantAdapter.getItem(position), jobWantAdapter.getData().size()));
        binding.jobWantRv.setAdapter(jobWantAdapter);
        binding.jobWantRv.addItemDecoration(new SpacesItemDecoration.Builder(this).mode(0).color(ContextCompat.getColor(this, R.color.color_dddddd)).thickness(DisplayUtils.dp2px(0.7f)).create());
        binding.workExperienceRv.setLayoutManager(new LinearLayoutManager(this));
        workExperienceAdapter = new WorkExperienceAdapter();
        // Only clicks on the companyNameView child open the editor. The row position is passed
        // along so the editor's reply event can replace that same row.
        workExperienceAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.companyNameView) {
                JWorkExperienceActivity.goIntent(this, workExperienceAdapter.getItem(position), position);
            }
        });
        binding.workExperienceRv.setAdapter(workExperienceAdapter);
        binding.workExperienceRv.addItemDecoration(new SpacesItemDecoration.Builder(this).mode(0).color(ContextCompat.getColor(this, R.color.color_dddddd)).thickness(DisplayUtils.dp2px(0.7f)).create());
        binding.educationExperienceRv.setLayoutManager(new LinearLayoutManager(this));
        educationExperienceAdapter = new EducationExperienceAdapter();
        // As with work experience, only the schoolNameView child opens the editor, and it receives
        // the row position.
        educationExperienceAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.schoolNameView) {
                JEducationExperienceActivity.goIntent(this, educationExperienceAdapter.getItem(position), position);
            }
        });
        binding.educationExperienceRv.setAdapter(educationExperienceAdapter);
        binding.educationExperienceRv.addItemDecoration(new SpacesItemDecoration.Builder(this).mode(0).color(ContextCompat.getColor(this, R.color.color_dddddd)).thickness(DisplayUtils.dp2px(0.7f)).create());
        binding.projectExperienceRv.setLayoutManager(new LinearLayoutManager(this));
        projectExperienceAdapter = new ProjectExperienceAdapter();
        // Only the projectNameView child opens the editor, with the row position.
        projectExperienceAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.projectNameView) {
                JProjectExperienceActivity.goIntent(this, projectExperienceAdapter.getItem(position), position);
            }
        });
        binding.projectExperienceRv.setAdapter(projectExperienceAdapter);
        binding.projectExperienceRv.addItemDecoration(new SpacesItemDecoration.Builder(this).mode(0).color(ContextCompat.getColor(this, R.color.color_dddddd)).thickness(DisplayUtils.dp2px(0.7f)).create());
        binding.certificateRv.setLayoutManager(new LinearLayoutManager(this));
        certificateAdapter = new CertificateAdapter();
        // Certificates and languages react to a click anywhere on the row, not just on a child
        // view.
        certificateAdapter.setOnItemClickListener((adapter, view, position) -> JCertificateActivity.goIntent(this, certificateAdapter.getItem(position), position));
        binding.certificateRv.setAdapter(certificateAdapter);
        binding.certificateRv.addItemDecoration(new SpacesItemDecoration.Builder(this).mode(0).color(ContextCompat.getColor(this, R.color.color_dddddd)).thickness(DisplayUtils.dp2px(0.7f)).create());
        binding.foreignLanguageRv.setLayoutManager(new LinearLayoutManager(this));
        languageAdapter = new ForeignLanguageAdapter();
        languageAdapter.setOnItemClickListener((adapter, view, position) -> JForeignLanguageActivity.goIntent(this, languageAdapter.getItem(position), position));
        binding.foreignLanguageRv.setAdapter(languageAdapter);
        binding.foreignLanguageRv.addItemDecoration(new SpacesItemDecoration.Builder(this).mode(0).color(ContextCompat.getColor(this, R.color.color_dddddd)).thickness(DisplayUtils.dp2px(0.7f)).create());
        // Every button shares the single onClick listener below, which dispatches on the view id.
        binding.addAttachmentResume.setOnClickListener(onClick);
        binding.basicInfoEdit.setOnClickListener(onClick);
        binding.addJobWant.setOnClickListener(onClick);
        binding.addWorkExperience.setOnClickListener(onClick);
        binding.addEducationExperience.setOnClickListener(onClick);
        binding.addProjectExperience.setOnClickListener(onClick);
        binding.addCertificate.setOnClickListener(onClick);
        binding.addForeignLanguage.setOnClickListener(onClick);
        binding.addVideoResume.setOnClickListener(onClick);
        binding.videoContentView.setOnClickListener(onClick);
        binding.saveResume.setOnClickListener(onClick);
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        // The preview menu passes whatever resume holds at click time, which is null until the
        // first load completes.
        new NavigationBar.Builder(this)
                .setTitle(R.string.complete_resume)
                .showBottomShadow(0)
                .setMenuText(R.string.preview_resume)
                .setMenuClickListener(view -> JResumePreviewActivity.goIntent(this, resume))
                .builder();
    }

    @Override
    protected JResumePresenter getPresenter() {
        return new JResumePresenter(this);
    }

    @Override
    protected void loadData() {
        // Because the handlers are sticky, registering also delivers the latest sticky event of
        // each subscribed type already posted. selectResume then reports back through
        // onGetResumeDetailSuccess.
        EventBus.getDefault().register(this);
        mPresenter.selectResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A successful save sets isSaved, and any save result clears isModified. So leaving after
        // a save attempt, with no later edit, submits nothing.
        if (!isSaved && isModified) {
            // Submits the cached resume from onGetResumeDetailSuccess rather than the field, and
            // passes false where the save button passes true.
            initResume = UserUtils.getInstance().getCacheResume();
            mPresenter.saveAttachmentResume(initResume, false);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        // Refresh strings trigger a re-fetch: user info ends in onGetUserinfoSuccess and job wants
        // in onGetJobWantSuccess. Any other string is ignored.
        switch (event) {
            case "event_name_refresh_userinfo":
                isModified = true;
                mPresenter.selectUserinfo();
                break;
            case "event_name_refresh_job_want":
                isModified = true;
                mPresenter.selectJobWant();
                break;
            default:
                break;
        }
    }

    //工作经历
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onWorkExperienceEvent(EventWorkExperience eventWorkExperience) {
        // Type 1 with a real position removes that row, and a removal with position -1 is ignored.
        // Type 2 with -1 appends; otherwise it replaces the row, e.g. type 2 at position 0
        // overwrites the first row. Any other type leaves the list as it is, but the lines after
        // still mark the screen modified.
        if (eventWorkExperience.getType() == 1) {
            if (eventWorkExperience.getPosition() != -1) {
                workExperienceAdapter.removeAt(eventWorkExperience.getPosition());
            }
        } else if (eventWorkExperience.getType() == 2) {
            if (eventWorkExperience.getPosition() == -1) {
                workExperienceAdapter.addData(eventWorkExperience.getWorkExperience());
            } else {
                workExperienceAdapter.setData(eventWorkExperience.getPosition(), eventWorkExperience.getWorkExperience());
            }
        }
        // Refreshes the whole list, since removeAt, addData and setData may shift the positions of
        // other rows.
        workExperienceAdapter.notifyDataSetChanged();
        isModified = true;
        // Writes the adapter's backing list into the resume so that save and preview see the edit.
        resume.setWorkExpList(workExperienceAdapter.getData());
    }

    //教育经历
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEducationExperienceEvent(EventEducationExperience eventEducationExperience) {
        // Follows the same remove, append and replace rules as the work-experience handler.
        if (eventEducationExperience.getType() == 1) {
            if (eventEducationExperience.getPosition() != -1) {
                educationExperienceAdapter.removeAt(eventEducationExperience.getPosition());
            }
        } else if (eventEducationExperience.getType() == 2) {
            if (eventEducationExperience.getPosition() == -1) {
                educationExperienceAdapter.addData(eventEducationExperience.getResumeEducation());
            } else {
                educationExperienceAdapter.setData(eventEducationExperience.getPosition(), eventEducationExperience.getResumeEducation());
            }
        }
        educationExperienceAdapter.notifyDataSetChanged();
        isModified = true;
        // Keeps the resume's education list in step with what is displayed.
        resume.setEducationList(educationExperienceAdapter.getData());
    }

    //项目经历
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onProjectExperienceEvent(EventProjectExperience eventProjectExperience) {
        // Follows the same remove, append and replace rules, applied to project rows.
        if (eventProjectExperience.getType() == 1) {
            if (eventProjectExperience.getPosition() != -1) {
                projectExperienceAdapter.removeAt(eventProjectExperience.getPosition());
            }
        } else if (eventProjectExperience.getType() == 2) {
            if (eventProjectExperience.getPosition() == -1) {
                projectExperienceAdapter.addData(eventProjectExperience.getProjectExperience());
            } else {
                projectExperienceAdapter.setData(eventProjectExperience.getPosition(), eventProjectExperience.getProjectExperience());
            }
        }
        projectExperienceAdapter.notifyDataSetChanged();
        isModified = true;
        resume.setProjectExpList(projectExperienceAdapter.getData());
    }

    //证书
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onCertificateEvent(EventCertificate eventCertificate) {
        // Follows the same remove, append and replace rules, applied to certificate rows.
        if (eventCertificate.getType() == 1) {
            if (eventCertificate.getPosition() != -1) {
                certificateAdapter.removeAt(eventCertificate.getPosition());
            }
        } else if (eventCertificate.getType() == 2) {
            if (eventCertificate.getPosition() == -1) {
                certificateAdapter.addData(eventCertificate.getResumeHonor());
            } else {
                certificateAdapter.setData(eventCertificate.getPosition(), eventCertificate.getResumeHonor());
            }
        }
        certificateAdapter.notifyDataSetChanged();
        isModified = true;
        resume.setHonorCertList(certificateAdapter.getData());
    }

    //外语
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onLanguageEvent(EventForeignLanguage eventForeignLanguage) {
        // Follows the same remove, append and replace rules, applied to language rows.
        if (eventForeignLanguage.getType() == 1) {
            if (eventForeignLanguage.getPosition() != -1) {
                languageAdapter.removeAt(eventForeignLanguage.getPosition());
            }
        } else if (eventForeignLanguage.getType() == 2) {
            if (eventForeignLanguage.getPosition() == -1) {
                languageAdapter.addData(eventForeignLanguage.getResumeLanguage());
            } else {
                languageAdapter.setData(eventForeignLanguage.getPosition(), eventForeignLanguage.getResumeLanguage());
            }
        }
        languageAdapter.notifyDataSetChanged();
        isModified = true;
        resume.setLanguageList(languageAdapter.getData());
    }

    //视频简历
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onVideoResumeEvent(EventVideoResume eventVideoResume) {
        isModified = true;
        // setVideoResumeUI stores the video in the resume as well as updating the video card.
        setVideoResumeUI(eventVideoResume.getVideoResume());
    }

    //解析简历
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onParsingResumeEvent(JResume resume) {
        isModified = true;
        //解析后的简历保留原有的个人信息、求职意向和视频简历
        resume.setUser(this.resume.getUser());
        resume.setUserJobList(this.resume.getUserJobList());
        resume.setUserCv(this.resume.getUserCv());
        this.resume = resume;
        // Redraws every section from the newly adopted resume.
        setResume();
    }

    @Override
    public void onGetResumeDetailSuccess(JResume resume) {
        // A null result falls back to the cached resume, which may itself be null. In that case
        // setResume does nothing.
        if (resume != null) {
            this.resume = resume;
        } else {//未获取到简历时使用缓存的简历
            this.resume = UserUtils.getInstance().getCacheResume();
        }
        // Whichever resume was chosen is cached again, which makes it the one onDestroy will
        // submit later.
        UserUtils.getInstance().setCacheResume(this.resume);
        setResume();
    }

    private void setResume() {
        // Returns early when there is no resume, for example when the load returned null and
        // nothing was cached.
        if (resume == null) {
            return;
        }
        // The basic-info section is filled only when user data is present. A null user leaves the
        // views as they were.
        if (resume.getUser() != null) {
            onGetUserinfoSuccess(resume.getUser());
        }
        // Passed through even when null; that clears the job-want list and stores null in the
        // resume.
        onGetJobWantSuccess(resume.getUserJobList());
        // Each list is cleared and then refilled, so a null list in the resume shows as an empty
        // section.
        workExperienceAdapter.getData().clear();
        if (resume.getWorkExpList() != null) {
            workExperienceAdapter.addData(resume.getWorkExpList());
        }
        workExperienceAdapter.notifyDataSetChanged();
        educationExperienceAdapter.getData().clear();
        if (resume.getEducationList() != null) {
            educationExperienceAdapter.addData(resume.getEducationList());
        }
        educationExperienceAdapter.notifyDataSetChanged();
        projectExperienceAdapter.getData().clear();
        if (resume.getProjectExpList() != null) {
            projectExperienceAdapter.addData(resume.getProjectExpList());
        }
        projectExperienceAdapter.notifyDataSetChanged();
        certificateAdapter.getData().clear();
        if (resume.getHonorCertList() != null) {
            certificateAdapter.addData(resume.getHonorCertList());
        }
        certificateAdapter.notifyDataSetChanged();
        languageAdapter.getData().clear();
        if (resume.getLanguageList() != null) {
            languageAdapter.addData(resume.getLanguageList());
        }
        languageAdapter.notifyDataSetChanged();
        // The video card follows userCv; null or an empty resUrl shows the add button instead.
        setVideoResumeUI(resume.getUserCv());
    }

    @Override
    public void onGetJobWantSuccess(List<JJobWant> jobWantList) {
        // Called both from setResume and after a refresh event. The list is rebuilt from scratch,
        // and the received list (possibly null) is stored in the resume.
        jobWantAdapter.getData().clear();
        if (jobWantList != null) {
            jobWantAdapter.addData(jobWantList);
        }
        jobWantAdapter.notifyDataSetChanged();
        resume.setUserJobList(jobWantList);
    }

    @Override
    public void onGetUserinfoSuccess(JLoginInfo userinfo) {
        // Stores the user in the resume first, so that preview, save and the basic-info editor get
        // the fresh data.
        resume.setUser(userinfo);
        //头像
        Glide.with(this)
                .load("https://jobs.example/user/file/view/" + userinfo.getAvatar())
                .placeholder(R.mipmap.ic_launcher_gray)
                .into(binding.avatar);
        //姓名
        binding.name.setText(userinfo.getDisplayName());
        //性别
        if (userinfo.getSex() == 1) {//男性
            // Sex 1 shows the male icon; any other value, including unset, shows the female icon.
            binding.gender.setImageResource(R.mipmap.ic_gender_male);
        } else {
            binding.gender.setImageResource(R.mipmap.ic_gender_female);
        }
        //生日
        binding.birthday.setText(getString(R.string.age_with_blank, DateUtils.getAgeByBirth(userinfo.getBirthday())));
        //手机号
        binding.telephone.setText(userinfo.getPhone());
        //邮箱
        binding.email.setText(userinfo.getEmail());
        // The WeChat row is shown only when a WeChat number is present.
        if (!TextUtils.isEmpty(userinfo.getWxNumber())) {
            binding.wechatView.setVisibility(View.VISIBLE);
            binding.wechatAccount.setText(userinfo.getWxNumber());
        } else {
            binding.wechatView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSaveResumeSuccess(Boolean isSuccess) {
        // Cleared on failure too, so leaving after a failed save without further edits does not
        // trigger the onDestroy submission.
        isModified = false;
        if (!isSuccess) {
            showToast(R.string.resume_not_save);
        } else {
            showToast(R.string.success_to_update_resume);
            // isSaved is set before finish(), so onDestroy skips the cached submission. The
            // success path then opens the main screen on page 2 and drops the cached resume.
            isSaved = true;
            EventBus.getDefault().post("event_name_complete_resume");
            startActivity(JMainActivity.class);
            JMainActivity.stCurrentPage(2);
            UserUtils.getInstance().clearCacheResume();
            finish();
        }
    }

    @Override
    public void onResumeExistViolationContent() {
        // Shown when the presenter reports disallowed content; isModified stays set, so the edits
        // still count as unsaved.
        SingleButtonConfirmDialog.build(this, getString(R.string.resume_exist_violation_word), getString(R.string.confirm), true, null);
    }

    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            switch (v.getId()) {
                case R.id.addAttachmentResume:
                    startActivity(JResumeAttachmentChooseActivity.class);
                    break;
                case R.id.basicInfoEdit:
                    // The basic-info editor needs the loaded user, so the click is ignored until a
                    // resume exists.
                    if (resume == null) {
                        return;
                    }
                    JBasicInfoActivity.goIntent(JResumeActivity.this, resume.getUser());
                    break;
                case R.id.addJobWant:
                    // At most three job wants are allowed; with three rows the button only shows a
                    // warning.
                    if (jobWantAdapter.getData().size() >= 3) {
                        showToast(R.string.job_want_max_3);
                        return;
                    }
                    // Add screens are started without an item. The list handlers above append a
                    // reply only when its position is -1.
                    startActivity(JJobWantEditActivity.class);
                    break;
                case R.id.addWorkExperience:
                    startActivity(JWorkExperienceActivity.class);
                    break;
                case R.id.addEducationExperience:
                    startActivity(JEducationExperienceActivity.class);
                    break;
                case R.id.addProjectExperience:
                    startActivity(JProjectExperienceActivity.class);
                    break;
                case R.id.addCertificate:
                    startActivity(JCertificateActivity.class);
                    break;
                case R.id.addForeignLanguage:
                    startActivity(JForeignLanguageActivity.class);
                    break;
                case R.id.addVideoResume:
                    startActivity(JVideoResumeActivity.class);
                    break;
                case R.id.videoContentView:
                    // Opens the video editor with the current video. This button is visible only
                    // after setVideoResumeUI has found a video with a non-empty resUrl.
                    JVideoResumeActivity.goIntent(JResumeActivity.this, resume.getUserCv());
                    break;
                case R.id.saveResume:
                    // Passes true here, where onDestroy passes false. The result comes back
                    // through onSaveResumeSuccess.
                    mPresenter.saveAttachmentResume(resume, true);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Stores the video in the resume and switches the section between the add button and the video
     * card. The card shows only when resUrl is non-empty, with its image loaded from the server's
     * video path plus resUrl. INVISIBLE keeps the add button's space in the layout, while GONE
     * removes the other views.
     */
    public void setVideoResumeUI(JResumeVideo jResumeVideo) {
        resume.setUserCv(jResumeVideo);
        if (resume.getUserCv() != null && !TextUtils.isEmpty(resume.getUserCv().getResUrl())) {
            binding.addVideoResume.setVisibility(View.INVISIBLE);
            binding.videoContentView.setVisibility(View.VISIBLE);
            binding.videoResumeSign.setVisibility(View.VISIBLE);
            Glide.with(this).load("https://jobs.example/user/file/video/" + resume.getUserCv().getResUrl()).into(binding.videoImage);
        } else {
            binding.addVideoResume.setVisibility(View.VISIBLE);
            binding.videoContentView.setVisibility(View.GONE);
            binding.videoResumeSign.setVisibility(View.GONE);
        }
    }
}
