/*
 * Shows one job seeker's résumé to a recruiter and offers the actions the entry page allows:
 * collect, mark as inappropriate or restore from the recycle bin, invite to interview, start a
 * chat, report, and share or export the résumé. Loading runs in two presenter steps, started in
 * loadData: first the userJobIds from selectDitchThroughJobSeeker are stored, then
 * selectJobSeekerDetail is requested and its result fills every view. The detail result is kept in
 * jobSeeker, and together with isContact and enterPage it decides which buttons show and which
 * click handlers proceed. Collection state changes arrive as EventJobSeekerCollect events, which
 * this activity also receives for its own changes.
 */
package com.fensavo.app.freemen.ui.recruiter.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.RJobSeeker;
import com.fensavo.app.freemen.bean.SystemDict;
import com.fensavo.app.freemen.constant.Constant;
import com.fensavo.app.freemen.databinding.RJobSeekerActivityBinding;
import com.fensavo.app.freemen.databinding.RJobSeekerResumeShareDialogBinding;
import com.fensavo.app.freemen.event.EventJobSeekerCollect;
import com.fensavo.app.freemen.listener.OnNoFastClickListener;
import com.fensavo.app.freemen.ui.base.AutoSizeActivity;
import com.fensavo.app.freemen.ui.common.activity.ImagePreviewActivity;
import com.fensavo.app.freemen.ui.common.dialog.OperateConfirmDialog;
import com.fensavo.app.freemen.ui.common.dialog.SingleButtonConfirmDialog;
import com.fensavo.app.freemen.ui.jobseeker.adapter.Certificate2Adapter;
import com.fensavo.app.freemen.ui.jobseeker.adapter.EducationExperience2Adapter;
import com.fensavo.app.freemen.ui.jobseeker.adapter.ForeignLanguage2Adapter;
import com.fensavo.app.freemen.ui.jobseeker.adapter.ProjectExperience2Adapter;
import com.fensavo.app.freemen.ui.jobseeker.adapter.ShareEducationExperienceAdapter;
import com.fensavo.app.freemen.ui.jobseeker.adapter.ShareProjectExperienceAdapter;
import com.fensavo.app.freemen.ui.jobseeker.adapter.ShareWorkExperienceAdapter;
import com.fensavo.app.freemen.ui.jobseeker.adapter.WorkExperienceAdapter;
import com.fensavo.app.freemen.ui.recruiter.activity.iview.IRJobSeekerView;
import com.fensavo.app.freemen.ui.recruiter.presenter.RJobSeekerPresenter;
import com.fensavo.app.freemen.utils.DateUtils;
import com.fensavo.app.freemen.utils.DebugUtil;
import com.fensavo.app.freemen.utils.DisplayUtils;
import com.fensavo.app.freemen.utils.FileUtils;
import com.fensavo.app.freemen.utils.ListUtils;
import com.fensavo.app.freemen.utils.ParamsUtils;
import com.fensavo.app.freemen.utils.ShareUtils;
import com.fensavo.app.freemen.utils.StringUtils;
import com.fensavo.app.freemen.utils.UserUtils;
import com.fensavo.app.freemen.widget.dialog.ApplicationDialog;
import com.fensavo.app.freemen.widget.flowlayout.FlowLayout;
import com.fensavo.app.freemen.widget.flowlayout.TagAdapter;
import com.fensavo.app.freemen.widget.recyclerview.SpacesItemDecoration;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

public class RJobSeekerActivity extends AutoSizeActivity<RJobSeekerActivityBinding, RJobSeekerPresenter> implements IRJobSeekerView {

    /**
     * Intent extra keys written by goIntent and read back in getIntentData; both sides must use
     * the same keys.
     */
    private static final String EXTRA_ENTER_PAGE = "extra_enter_page";
    private static final String EXTRA_USER_JOB_ID = "extra_user_job_id";
    private static final String EXTRA_COMPANY_JOB_ID = "extra_company_job_id";
    private static final String EXTRA_MATCH_ID = "extra_match_id";

    /**
     * Values for enterPage, the screen the résumé was opened from. They choose the button set in
     * onGetJobSeekerDetailSuccess, and SEARCH and RECEIVE also restrict the share, avatar and
     * video actions to contacted seekers.
     */
    public static final int JOB_SEEKER_TYPE_SEARCH = 1;
    public static final int JOB_SEEKER_TYPE_RECEIVE = 2;  //投简历
    public static final int JOB_SEEKER_TYPE_RECYCLE_BIN = 3;  //回收站
    public static final int JOB_SEEKER_TYPE_MATCH = 4; //智能匹配
    public static final int JOB_SEEKER_TYPE_OTHER = 5;

    /**
     * Copied from the intent in getIntentData. userJobId, enterPage and companyJobId must be
     * non-zero; matchId may stay 0, in which case the inappropriate and recycle-bin actions do
     * nothing.
     */
    private int userJobId;
    private int enterPage;
    private int companyJobId;
    private int matchId;

    /**
     * Set only by onGetJobSeekerDetailSuccess. Click handlers, collection callbacks and the share
     * dialog read it, so they depend on the detail load having finished.
     */
    private RJobSeeker jobSeeker;
    private LayoutInflater mInflater;
    private List<SystemDict> mSkillTagList;
    private TagAdapter mSkillTagAdapter;
    private WorkExperienceAdapter workExperienceAdapter;
    private EducationExperience2Adapter educationExperienceAdapter;
    private ProjectExperience2Adapter projectExperienceAdapter;
    private Certificate2Adapter certificateAdapter;
    private ForeignLanguage2Adapter languageAdapter;
    private ApplicationDialog shareDialog;

    private static final int REQUEST_CODE_PERMISSION = 11;
    /**
     * Permissions goChat checks before opening a chat; they are requested under
     * REQUEST_CODE_PERMISSION (11). Saving the image uses only the two storage permissions, under
     * REQUEST_CODE_PERMISSION_SAVE_IMAGE (0x16, which is 22).
     */
    private final String[] perms = new String[] {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private final static int REQUEST_CODE_PERMISSION_SAVE_IMAGE = 0x16;

    /**
     * userJobIds from the selectDitchThroughJobSeeker result. Rebuilt on each load and tested in
     * onGetJobSeekerDetailSuccess to set isContact.
     */
    private final List<Integer> ditchThroughList = new ArrayList<>();

    /**
     * True when the shown seeker's userJobId is in ditchThroughList. Together with enterPage it
     * gates the share button, the avatar and video viewers, and whether interviewCheck uses a chat
     * card or the free chat call.
     */
    private boolean isContact = false;

    /**
     * Opens the screen without a match id, so matchId is 0 and the inappropriate and recycle-bin
     * actions become no-ops.
     */
    public static void goIntent(Context context, int enterPage, int userJobId, int companyJobId) {
        goIntent(context, enterPage, userJobId, companyJobId, 0);
    }

    /**
     * Packs the four ids into the intent. getIntentData closes the screen if any of the first
     * three is 0.
     */
    public static void goIntent(Context context, int enterPage, int userJobId, int companyJobId, int matchId) {
        Intent intent = new Intent(context, RJobSeekerActivity.class);
        intent.putExtra(EXTRA_ENTER_PAGE, enterPage);
        intent.putExtra(EXTRA_USER_JOB_ID, userJobId);
        intent.putExtra(EXTRA_COMPANY_JOB_ID, companyJobId);
        intent.putExtra(EXTRA_MATCH_ID, matchId);
        context.startActivity(intent);
    }

    /**
     * Reads the extras with 0 as the default. A missing or zero userJobId, enterPage or
     * companyJobId shows a toast, finishes and returns false before the base class continues.
     * Values of enterPage above 5 are accepted but match none of the button branches later.
     */
    @Override
    protected boolean getIntentData() {
        userJobId = getIntent().getIntExtra(EXTRA_USER_JOB_ID, 0);
        enterPage = getIntent().getIntExtra(EXTRA_ENTER_PAGE, 0);
        companyJobId = getIntent().getIntExtra(EXTRA_COMPANY_JOB_ID, 0);
        matchId = getIntent().getIntExtra(EXTRA_MATCH_ID, 0);
        if (userJobId == 0 || enterPage == 0 || companyJobId == 0) {
            showToast(R.string.empty_params);
            finish();
            return false;
        }
        return super.getIntentData();
    }

    /**
     * Only sets up empty adapters, layout managers, dividers and click listeners; each list is
     * filled later in onGetJobSeekerDetailSuccess.
     */
    @Override
    protected void initView() {
        mInflater = LayoutInflater.from(this);
        mSkillTagList = new ArrayList<>();
        // The tag adapter keeps mSkillTagList itself, so the detail handler changes this same list
        // and then calls notifyDataChanged instead of creating a new adapter.
        mSkillTagAdapter = new TagAdapter<SystemDict>(mSkillTagList) {

            @Override
            public View getView(FlowLayout parent, int position, SystemDict dictInfo) {
                View child = mInflater.inflate(R.layout.r_resume_skill_tag_item_view, binding.skillTagTfl, false);
                TextView skillName = child.findViewById(R.id.skill_name);
                skillName.setText(dictInfo.getName());
                return child;
            }
        };
        binding.skillTagTfl.setAdapter(mSkillTagAdapter);

        binding.workExperienceRv.setLayoutManager(new LinearLayoutManager(this));
        workExperienceAdapter = new WorkExperienceAdapter(false);
        binding.workExperienceRv.setAdapter(workExperienceAdapter);

        binding.educationExperienceRv.setLayoutManager(new LinearLayoutManager(this));
        educationExperienceAdapter = new EducationExperience2Adapter(false);
        binding.educationExperienceRv.setAdapter(educationExperienceAdapter);
        // Dividers of color_dddddd, dp2px(0.7F) thick, go between education items and, below,
        // between project items. Work experience gets no divider.
        binding.educationExperienceRv.addItemDecoration(new SpacesItemDecoration.Builder(this).mode(0)
                .color(ContextCompat.getColor(this, R.color.color_dddddd)).thickness(DisplayUtils.dp2px(0.7F)).create());

        binding.projectExperienceRv.setLayoutManager(new LinearLayoutManager(this));
        projectExperienceAdapter = new ProjectExperience2Adapter(false);
        binding.projectExperienceRv.setAdapter(projectExperienceAdapter);
        binding.projectExperienceRv.addItemDecoration(new SpacesItemDecoration.Builder(this).mode(0)
                .color(ContextCompat.getColor(this, R.color.color_dddddd)).thickness(DisplayUtils.dp2px(0.7F)).create());

        // Certificates are laid out two per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        binding.certificateRv.setLayoutManager(gridLayoutManager);
        certificateAdapter = new Certificate2Adapter();
        // Builds the full image address of every certificate in adapter order, so the tapped
        // position also indexes the same image in the preview list. Opening the third of five
        // certificates starts the preview at index 2 of a five-item list.
        certificateAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.certificateImage) {
                ArrayList<String> imageList = new ArrayList<>();
                for (int i = 0; i < certificateAdapter.getData().size();i++) {
                    imageList.add("https://files.example/user/file/view/" + certificateAdapter.getItem(i).getCertImage());
                }
                ImagePreviewActivity.goIntent(RJobSeekerActivity.this, 2, imageList, position);
            }
        });
        binding.certificateRv.setAdapter(certificateAdapter);

        // Foreign languages scroll horizontally in one row.
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.foreignLanguageRv.setLayoutManager(llm);
        languageAdapter = new ForeignLanguage2Adapter();
        // Same preview flow as certificates, using each language item's getImageUrl.
        languageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.certificateImage) {
                ArrayList<String> imageList = new ArrayList<>();
                for (int i = 0; i < languageAdapter.getData().size(); i++) {
                    imageList.add("https://files.example/user/file/view/" + languageAdapter.getItem(i).getImageUrl());
                }
                ImagePreviewActivity.goIntent(RJobSeekerActivity.this, 2, imageList, position);
            }
        });
        binding.foreignLanguageRv.setAdapter(languageAdapter);

        // Every button shares the onClick listener, which switches on the view id.
        binding.backIcon.setOnClickListener(onClick);
        binding.share.setOnClickListener(onClick);
        binding.report.setOnClickListener(onClick);
        binding.collection.setOnClickListener(onClick);

        binding.avatarView.setOnClickListener(onClick);
        binding.videoContentView.setOnClickListener(onClick);

        binding.inappropriate.setOnClickListener(onClick);
        binding.interviewInvite.setOnClickListener(onClick);
        binding.interviewCheck.setOnClickListener(onClick);

        binding.ivCloseNotice.setOnClickListener(onClick);
    }

    @Override
    protected void initTitle() {
        super.initTitle();
    }

    @Override
    protected RJobSeekerPresenter getPresenter() {
        return new RJobSeekerPresenter(this);
    }

    /**
     * Registers for EventBus events and starts the first of the two load steps. The detail request
     * follows from onGetDitchThroughJobSeekerSuccess, not from here.
     */
    @Override
    protected void loadData() {
        EventBus.getDefault().register(this);
        DebugUtil.record("selectDitchThroughJobSeeker");
        mPresenter.selectDitchThroughJobSeeker();
    }

    /**
     * A refresh string reruns the whole two-step load. Since the subscription is sticky, such a
     * string posted with postSticky before registration is delivered as soon as loadData
     * registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        if (TextUtils.equals(event, "event_name_refresh_job_seeker")) {
            mPresenter.selectDitchThroughJobSeeker();
        }
    }

    /**
     * Applies a collection change only when its userJobId matches the shown seeker. This is also
     * how the activity's own collect request shows on screen, through the event posted in
     * onCollectSuccess.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onCollectEvent(EventJobSeekerCollect event) {
        if (event.getUserJobId() == jobSeeker.getUserJobId()) {
            jobSeeker.setIsStore(event.isStore() ? 1 : 0);
            setCollectUI();
        }
    }

    /**
     * Step one of loading. The list is cleared first so stale ids from an earlier refresh cannot
     * mark the seeker as contacted; a null result leaves it empty. The detail request is made only
     * after the list is ready, because onGetJobSeekerDetailSuccess reads it to set isContact.
     */
    @Override
    public void onGetDitchThroughJobSeekerSuccess(List<RJobSeeker> ditchThroughResumeList) {
        DebugUtil.record("selectJobSeekerDetail");
        ditchThroughList.clear();
        if (ditchThroughResumeList != null) {
            for (int i = 0; i < ditchThroughResumeList.size(); i++) {
                ditchThroughList.add(ditchThroughResumeList.get(i).getUserJobId());
            }
        }
        mPresenter.selectJobSeekerDetail(userJobId, companyJobId);
    }

    /**
     * Step two of loading. A null result shows a toast and closes the screen. Otherwise the result
     * is stored in jobSeeker and every section is filled and its visibility set, then the buttons
     * are chosen from enterPage, isContact and interviewStatus.
     */
    @Override
    public void onGetJobSeekerDetailSuccess(RJobSeeker result) {
        DebugUtil.record("update ui");
        if (result == null) {
            showToast(R.string.get_userinfo_failed);
            finish();
            return;
        }
        this.jobSeeker = result;
        // With an empty list this is false without a search; otherwise it is true when the
        // seeker's userJobId is one of the stored ids.
        isContact = !(ditchThroughList.size() == 0) && ditchThroughList.contains(result.getUserJobId());

        // The avatar loads from the file-view address plus getAvatar, with a gray launcher icon as
        // placeholder. Sex 1 picks the male icon and every other value the female one.
        RequestBuilder<Drawable> glideBuilder = Glide.with(this).load("https://files.example/user/file/view/" + result.getAvatar());
        String nickName = result.getDisplayName();

        binding.name.setText(nickName);
        glideBuilder.placeholder(R.mipmap.ic_launcher_gray);
        glideBuilder.into(binding.avatar);

        if (result.getSex() == 1) {
            binding.gender.setImageResource(R.mipmap.ic_r_home_item_male);
        } else {
            binding.gender.setImageResource(R.mipmap.ic_r_home_item_female);
        }

        binding.score.setText(String.valueOf(result.getScore()));

        List<String> basicInfoList = new ArrayList<>();
        // Experience years and age are always listed; the education text is added only when
        // getEducationType is non-null.
        basicInfoList.add(getString(R.string.year_with_blank, StringUtils.oneSitNumberFormat(result.getExpYear())) + "经验");
        basicInfoList.add(getString(R.string.age_with_blank, String.valueOf(DateUtils.getAgeByBirth(result.getBirthday()))));

        if (result.getEducationType() != null) {
            basicInfoList.add(result.getEducationType().getItemText());
        }

        // Joins the items with "·", with no separator after the last one. Items A, B and C give
        // "A·B·C"; without education the result is "A·B".
        StringBuffer basicInfoSb = new StringBuffer();
        for (int i = 0; i < basicInfoList.size(); i++) {
            basicInfoSb.append(basicInfoList.get(i));
            if (i != basicInfoList.size() - 1) {
                basicInfoSb.append("·");
            }
        }
        binding.basicInfo.setText(basicInfoSb);

        // Dates arrive in the longer yyyyMMddHHmmss pattern and are shown in the shorter yyyyMMdd
        // pattern. Text that does not parse is shown as it came.
        try {
            binding.startDate.setText(DateUtils.yyyyMMddSdf.format(DateUtils.yyyyMMddHHmmssSdf.parse(result.getStartDate())));
        } catch (ParseException e) {
            binding.startDate.setText(result.getStartDate());
        }

        // An empty end date shows the long_time string instead of a date; a non-empty one that
        // fails to parse is shown raw.
        try {
            if (!TextUtils.isEmpty(result.getEndDate())) {
                binding.endDate.setText(DateUtils.yyyyMMddSdf.format(DateUtils.yyyyMMddHHmmssSdf.parse(result.getEndDate())));
            } else {
                binding.endDate.setText(R.string.long_time);
            }
        } catch (ParseException e) {
            binding.endDate.setText(result.getEndDate());
        }

        binding.jobName.setText(result.getJobName());
        binding.cityAndSalary.setText(result.getCity() + " · " + result.getJobLevelNames());

        // Each section follows the same steps: clear the adapter's data, add the new list if it is
        // not null, notify, then hide the whole section when nothing was added. That keeps a
        // refresh from adding to the entries of the previous load.
        mSkillTagList.clear();
        if (ListUtils.isListNotEmpty(result.getSkillIds())) {
            mSkillTagList.addAll(ParamsUtils.dictInfoList2dictList(result.getSkillIds()));
        }
        mSkillTagAdapter.notifyDataChanged();

        workExperienceAdapter.getData().clear();
        if (result.getUserWorkExpList() != null) {
            workExperienceAdapter.addData(result.getUserWorkExpList());
        }
        workExperienceAdapter.notifyDataSetChanged();
        if (workExperienceAdapter.getData().size() > 0) {
            binding.workExperienceView.setVisibility(View.VISIBLE);
        } else {
            binding.workExperienceView.setVisibility(View.GONE);
        }

        educationExperienceAdapter.getData().clear();
        if (result.getEducationList() != null) {
            educationExperienceAdapter.addData(result.getEducationList());
        }
        educationExperienceAdapter.notifyDataSetChanged();
        if (educationExperienceAdapter.getData().size() > 0) {
            binding.educationExperienceView.setVisibility(View.VISIBLE);
        } else {
            binding.educationExperienceView.setVisibility(View.GONE);
        }

        projectExperienceAdapter.getData().clear();
        if (result.getProjectExpList() != null) {
            projectExperienceAdapter.addData(result.getProjectExpList());
        }
        projectExperienceAdapter.notifyDataSetChanged();
        if (projectExperienceAdapter.getData().size() > 0) {
            binding.projectExperienceView.setVisibility(View.VISIBLE);
        } else {
            binding.projectExperienceView.setVisibility(View.GONE);
        }

        certificateAdapter.getData().clear();
        if (result.getHonorCertList() != null) {
            certificateAdapter.addData(result.getHonorCertList());
        }
        certificateAdapter.notifyDataSetChanged();
        if (certificateAdapter.getData().size() > 0) {
            binding.certificateView.setVisibility(View.VISIBLE);
        } else {
            binding.certificateView.setVisibility(View.GONE);
        }

        languageAdapter.getData().clear();
        if (result.getLanguageList() != null) {
            languageAdapter.addData(result.getLanguageList());
        }
        languageAdapter.notifyDataSetChanged();
        if (languageAdapter.getData().size() > 0) {
            binding.foreignLanguageView.setVisibility(View.VISIBLE);
        } else {
            binding.foreignLanguageView.setVisibility(View.GONE);
        }

        // With a video address, both the video marker and section show and the thumbnail loads
        // from the video address. Without one, the marker becomes INVISIBLE, so it still takes up
        // its space, and the section becomes GONE.
        if (!TextUtils.isEmpty(result.getResUrl())) {
            binding.videoResume.setVisibility(View.VISIBLE);
            binding.videoResumeView.setVisibility(View.VISIBLE);
            Glide.with(this).load("https://files.example/user/file/video/" + result.getResUrl()).into(binding.videoImage);
        } else {
            binding.videoResume.setVisibility(View.INVISIBLE);
            binding.videoResumeView.setVisibility(View.GONE);
        }

        // Same rule as the avatar and video clicks: from search or receive, only a contacted
        // seeker can be shared. Every other entry page always shows the share button.
        if (!isContact && (enterPage == JOB_SEEKER_TYPE_SEARCH || enterPage == JOB_SEEKER_TYPE_RECEIVE)) {
            binding.share.setVisibility(View.GONE);
        } else {
            binding.share.setVisibility(View.VISIBLE);
        }

        // icon加减操作
        if (enterPage == JOB_SEEKER_TYPE_SEARCH || enterPage == JOB_SEEKER_TYPE_RECEIVE) {
            // From search or receive, and from any other page, only the interview invite shows.
            // The recycle bin hides collect and invite and leaves inappropriate as the layout has
            // it.
            binding.inappropriate.setVisibility(View.GONE);
            binding.collection.setVisibility(View.GONE);
            binding.interviewInvite.setVisibility(View.VISIBLE);
        } else if (enterPage == JOB_SEEKER_TYPE_RECYCLE_BIN) {
            binding.collection.setVisibility(View.GONE);
            binding.interviewInvite.setVisibility(View.GONE);
        } else if (enterPage == JOB_SEEKER_TYPE_MATCH) {
            binding.collection.setVisibility(View.VISIBLE);
            if (result.getInterviewStatus() != null && result.getInterviewStatus() != -1) {
                binding.interviewInvite.setVisibility(View.GONE);
            } else {
                binding.interviewInvite.setVisibility(View.VISIBLE);
            }
        } else if (enterPage == JOB_SEEKER_TYPE_OTHER) {
            binding.inappropriate.setVisibility(View.GONE);
            binding.collection.setVisibility(View.GONE);
            binding.interviewInvite.setVisibility(View.VISIBLE);
        }

        // 收藏
        setCollectUI();

        // 面试邀约
        if (result.getInterviewStatus() != null && result.getInterviewStatus() != -1) {
            // 邀约状态;0学员未处理，1学员同意，2学员拒绝，3企业不通过，4企业通过，5超时完成
            switch (result.getInterviewStatus()) {
                // Each status from 0 to 5 sets its own notice text. Any other non-null value other
                // than -1 leaves the text as it was but still shows the notice and hides the
                // invite.
                case 0:
                    binding.tvNotice.setText(R.string.had_send_interview_invite);
                    break;
                case 1:
                    binding.tvNotice.setText(R.string.had_agree_interview_invite);
                    break;
                case 2:
                    binding.tvNotice.setText(R.string.had_refuse_interview_invite);
                    break;
                case 3:
                    binding.tvNotice.setText(R.string.interview_not_pass);
                    break;
                case 4:
                    binding.tvNotice.setText(R.string.interview_had_pass);
                    break;
                case 5:
                    binding.tvNotice.setText(R.string.interview_timed_out);
                    break;
            }
            // With an existing interview status the notice bar shows and the invite button is
            // hidden, which overrides the choices made above.
            binding.layoutNotice.setVisibility(View.VISIBLE);
            binding.interviewInvite.setVisibility(View.GONE);
        }

        // 回收站样式处理
        if (enterPage == JOB_SEEKER_TYPE_RECYCLE_BIN) {
            // In the recycle bin the inappropriate button becomes a restore action ("cancel
            // inappropriate"), styled with the agree-button background and white text, and the
            // interviewCheck button is hidden.
            binding.inappropriate.setText("取消不合适");
            binding.inappropriate.setTextColor(Color.WHITE);
            binding.inappropriate.setBackgroundResource(R.drawable.j_shape_job_detail_agree_button);
            binding.interviewCheck.setVisibility(View.GONE);
        } else {
            binding.inappropriate.setText("不合适");
        }

        // Posted to the view's message queue, so it runs after the current UI work; this is the
        // last DebugUtil.record call of the load chain and passes null.
        binding.inappropriate.post(() -> DebugUtil.record(null));
    }

    /**
     * A null or 0 status asks for confirmation to spend a chat card; accepting calls useChatCard.
     * Any other status goes straight to freeChat without a dialog.
     */
    @Override
    public void onCheckChatCardSuccess(Integer status) {
        if (null == status || status == 0) {
            SingleButtonConfirmDialog.build(this, getString(R.string.expend_chat_card_tip), getString(R.string.send_chat), true, () -> mPresenter.useChatCard(jobSeeker.getUserId(), jobSeeker.getUserJobId(), companyJobId));
        } else {
            mPresenter.freeChat(jobSeeker.getUserId(), jobSeeker.getUserJobId(), companyJobId);
        }
    }

    /**
     * The user-info refresh is posted before opening the chat, since spending a card changes the
     * recruiter's own data.
     */
    @Override
    public void onUseChatCardSuccess() {
        EventBus.getDefault().post("event_name_refresh_userinfo");
        goChat();
    }

    /**
     * The toast and dismiss are wrapped in runOnUiThread so the callback may arrive on any thread.
     * closeDownloadThread is called right away on the calling thread and does not wait for the
     * toast.
     */
    public void onResumeDownloadSuccess(String path) {
        System.out.println("表格简历获取成功——————");
        runOnUiThread(() -> {
            dismiss();
            showToast("表格简历已下载成功！\n" + path);
        });
        mPresenter.closeDownloadThread();
    }

    /**
     * Unlike the success path, dismiss and the toast are called directly, not through
     * runOnUiThread.
     */
    public void onResumeDownloadError(String error) {
        dismiss();
        System.out.println("表格简历获取失败——————" + error);
        showToast("表格简历已下载出错！");
    }

    /**
     * Accepting the dialog opens RPropActivity to buy chat cards.
     */
    @Override
    public void onChatCardNotEnough() {
        SingleButtonConfirmDialog.build(this, getString(R.string.chat_card_not_enough_tip), getString(R.string.buy), true, () -> startActivity(RPropActivity.class));
    }

    /**
     * The new state is the opposite of the current one: an isStore of 1 gives false, anything else
     * gives true. jobSeeker is not changed here. The posted EventJobSeekerCollect comes back to
     * onCollectEvent, which updates isStore and the icon. For example, isStore 1 leads to an event
     * with false, and onCollectEvent then sets 0 and shows the normal icon.
     */
    @Override
    public void onCollectSuccess() {
        boolean isStore;
        if (jobSeeker.getIsStore() == 1) {
            isStore = false;
        } else {
            isStore = true;
        }
        EventBus.getDefault().post("event_name_refresh_userinfo");
        EventBus.getDefault().post(new EventJobSeekerCollect(jobSeeker.getUserJobId(), isStore));
    }

    /**
     * The presenter reports success here after an inappropriate or recycle-bin request. The
     * recycle-bin list is told to refresh and this screen closes.
     */
    @Override
    public void onInappropriateOperateSuccess() {
        showToast(R.string.operate_success);
        EventBus.getDefault().post("event_name_refresh_recycler_bin");
        finish();
    }

    /**
     * Only an isStore of exactly 1 shows the selected icon.
     */
    private void setCollectUI() {
        if (jobSeeker.getIsStore() == 1) {
            binding.collection.setImageResource(R.mipmap.ic_r_resume_details_collection_select2);
        } else {
            binding.collection.setImageResource(R.mipmap.ic_r_resume_details_collection_normal2);
        }
    }

    public final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            // Most cases read jobSeeker, so they expect the detail load to have finished.
            // back_icon and iv_close_notice do not.
            switch (v.getId()) {
                case R.id.back_icon:
                    finish();
                    break;

                case R.id.share:
                    buildShareDialog();
                    break;

                case R.id.report:
                    RReportTypeActivity.goIntent(RJobSeekerActivity.this, String.valueOf(jobSeeker.getUserId()), String.valueOf(jobSeeker.getUserJobId()));
                    break;

                case R.id.collection:
                    collectResume();
                    break;

                case R.id.avatarView:
                    // Avatar and video viewers stay closed for uncontacted seekers opened from
                    // search or receive, matching the hidden share button. The final flag tells
                    // RJobSeekerAvatarActivity whether it was opened from the avatar (true) or
                    // from the video (false).
                    if ((enterPage == JOB_SEEKER_TYPE_SEARCH || enterPage == JOB_SEEKER_TYPE_RECEIVE) && !isContact) {
                        return;
                    }
                    RJobSeekerAvatarActivity.goIntent(mActivity, jobSeeker, enterPage, true);
                    break;

                case R.id.videoContentView:
                    if ((enterPage == JOB_SEEKER_TYPE_SEARCH || enterPage == JOB_SEEKER_TYPE_RECEIVE) && !isContact) {
                        return;
                    }
                    RJobSeekerAvatarActivity.goIntent(mActivity, jobSeeker, enterPage, false);
                    break;

                case R.id.inappropriate:
                    // In the recycle bin the button restores the seeker after a confirmation
                    // dialog. On every other page it marks the match as inappropriate at once.
                    // Both send matchId and do nothing when it is 0.
                    if (enterPage == JOB_SEEKER_TYPE_RECYCLE_BIN) {
                        OperateConfirmDialog.build(RJobSeekerActivity.this, getString(R.string.remove_out_job_seeker_from_recycle_bin_tip), isYes -> {
                            if (isYes) {
                                removeRecycleBin();
                            }
                        });
                    } else {
                        matchInappropriate();
                    }
                    break;

                case R.id.interviewInvite:
                    // Ignores the tap once an interview status exists, which matches the
                    // visibility rule.
                    if (jobSeeker.getInterviewStatus() != null && jobSeeker.getInterviewStatus() != -1) {
                        return;
                    }
                    RInterviewSingleActivity.goIntent(RJobSeekerActivity.this, jobSeeker.getUserId(), jobSeeker.getUserJobId());
                    break;

                case R.id.interviewCheck:
                    // A seeker not yet contacted goes through checkChatCard, whose result arrives
                    // in onCheckChatCardSuccess or onChatCardNotEnough. A contacted seeker goes
                    // straight to freeChat.
                    if (!isContact && (enterPage != JOB_SEEKER_TYPE_SEARCH || enterPage != JOB_SEEKER_TYPE_RECEIVE)) {
                        mPresenter.checkChatCard(userJobId, companyJobId);
                    } else {
                        mPresenter.freeChat(jobSeeker.getUserId(), jobSeeker.getUserJobId(), companyJobId);
                    }
                    break;

                case R.id.iv_close_notice:
                    binding.layoutNotice.setVisibility(View.GONE);
                    break;
            }
        }
    };

    /**
     * The request body has userId and userJobId from the loaded seeker and companyJobId from the
     * intent. The new state comes back through onCollectSuccess.
     */
    private void collectResume() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", jobSeeker.getUserId());
        map.put("userJobId", jobSeeker.getUserJobId());
        map.put("companyJobId", companyJobId);
        mPresenter.collectResume(map);
    }

    /**
     * The match id is the only parameter. With a matchId of 0 from the short goIntent, tapping
     * does nothing and gives no feedback.
     */
    private void matchInappropriate() {
        if (matchId == 0) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("id", matchId);
        mPresenter.matchInappropriate(map);
    }

    /**
     * Same guard and request body as matchInappropriate, sent to the recycle-bin removal call.
     */
    private void removeRecycleBin() {
        if (matchId == 0) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("id", matchId);
        mPresenter.removeRecycleBin(map);
    }

    /**
     * Three checks run in order before chatting. Without all permissions it requests them under
     * code 11 and stops; a retry needs another tap. An empty own nickname sends the user to
     * RUserinfoActivity. A seeker with no display name only shows a toast.
     */
    private void goChat() {
        if (!EasyPermissions.hasPermissions(mActivity, perms)) {
            EasyPermissions.requestPermissions(mActivity, "为了您能正常使用聊天功能，请授权给我们", REQUEST_CODE_PERMISSION, perms);
            return;
        }
        if (TextUtils.isEmpty(UserUtils.getInstance().getNickname())) {
            showToast(R.string.please_set_your_name);
            startActivity(RUserinfoActivity.class);
            return;
        }
        if (TextUtils.isEmpty(jobSeeker.getDisplayName())) {
            showToast(R.string.other_party_not_set_nickname);
            return;
        }
        // The chat target id is "free_user_" plus the seeker's userId, so userId 42 gives
        // "free_user_42". The company job id here comes from jobSeeker, not from the intent field.
        RChatActivity.goIntent(RJobSeekerActivity.this, "free_user_" + jobSeeker.getUserId(), jobSeeker.getDisplayName(), jobSeeker.getAvatar(), jobSeeker.getSex(), jobSeeker.getUserJobId(), jobSeeker.getCompanyJobId(), jobSeeker.getCompanyJobName(), enterPage);
    }

    /**
     * Builds a new dialog binding and new adapters on each call from the current jobSeeker, so
     * every share shows the latest loaded data. The resumeContent view in this dialog is the
     * source for the image, PDF, WeChat and QQ outputs.
     */
    private void buildShareDialog() {
        final RJobSeekerResumeShareDialogBinding dialogBinding = RJobSeekerResumeShareDialogBinding.inflate(getLayoutInflater());
        //头像
        Glide.with(this).load("https://files.example/user/file/view/" + jobSeeker.getAvatar()).placeholder(R.mipmap.ic_launcher).into(dialogBinding.userAvatar);
        //求职期望
        dialogBinding.jobWant.setText(getString(R.string.job_want_with_blank, jobSeeker.getJobName()));
        //姓名
        dialogBinding.name.setText(getString(R.string.full_name_with_blank, jobSeeker.getDisplayName()));
        //性别
        String gender = jobSeeker.getSex() == 1 ? getString(R.string.male) : getString(R.string.female);
        dialogBinding.gender.setText(getString(R.string.gender_with_blank, gender));
        //生日
        dialogBinding.birthday.setText(getString(R.string.birthday_with_blank, jobSeeker.getBirthday().replace("-", ".")));
        //意向城市
        dialogBinding.city.setText(getString(R.string.hope_city_with_blank, jobSeeker.getCity()));
        //工作时长
        dialogBinding.workLength.setText(getString(R.string.work_length_with_blank, StringUtils.moneyFormat(jobSeeker.getExpYear())));
        //教育经验
        if (jobSeeker.getEducationList() != null && jobSeeker.getEducationList().size() > 0) {
            // Each list section shows only when its list is non-null and non-empty. The share
            // adapters are separate from the screen's adapters and use 8dp spacers with color 0
            // instead of the gray dividers.
            dialogBinding.educationView.setVisibility(View.VISIBLE);
            dialogBinding.educationRv.setLayoutManager(new LinearLayoutManager(this));
            ShareEducationExperienceAdapter shareEducationExperienceAdapter = new ShareEducationExperienceAdapter();
            shareEducationExperienceAdapter.addData(jobSeeker.getEducationList());
            dialogBinding.educationRv.setAdapter(shareEducationExperienceAdapter);
            dialogBinding.educationRv.addItemDecoration(new SpacesItemDecoration.Builder(this).thickness(DisplayUtils.dp2px(8F)).color(0).create());
        } else {
            dialogBinding.educationView.setVisibility(View.GONE);
        }
        //工作经验
        if (jobSeeker.getUserWorkExpList() != null && jobSeeker.getUserWorkExpList().size() > 0) {
            dialogBinding.workExperienceView.setVisibility(View.VISIBLE);
            dialogBinding.workExperienceRv.setLayoutManager(new LinearLayoutManager(this));
            ShareWorkExperienceAdapter shareWorkExperienceAdapter = new ShareWorkExperienceAdapter();
            shareWorkExperienceAdapter.addData(jobSeeker.getUserWorkExpList());
            dialogBinding.workExperienceRv.setAdapter(shareWorkExperienceAdapter);
            dialogBinding.workExperienceRv.addItemDecoration(new SpacesItemDecoration.Builder(this).thickness(DisplayUtils.dp2px(8F)).color(0).create());
        } else {
            dialogBinding.workExperienceView.setVisibility(View.GONE);
        }
        //项目经验
        if (jobSeeker.getProjectExpList() != null && jobSeeker.getProjectExpList().size() > 0) {
            dialogBinding.projectExperienceView.setVisibility(View.VISIBLE);
            dialogBinding.projectExperienceRv.setLayoutManager(new LinearLayoutManager(this));
            ShareProjectExperienceAdapter shareProjectExperienceAdapter = new ShareProjectExperienceAdapter();
            shareProjectExperienceAdapter.addData(jobSeeker.getProjectExpList());
            dialogBinding.projectExperienceRv.setAdapter(shareProjectExperienceAdapter);
            dialogBinding.projectExperienceRv.addItemDecoration(new SpacesItemDecoration.Builder(this).thickness(DisplayUtils.dp2px(8F)).color(0).create());
        } else {
            dialogBinding.projectExperienceView.setVisibility(View.GONE);
        }
        //特长荣誉
        if (jobSeeker.getHonorCertList() != null && jobSeeker.getHonorCertList().size() > 0) {
            dialogBinding.skillHonorView.setVisibility(View.VISIBLE);
            // Honor names are joined with "、" between entries. A, B and C give "A、B、C".
            StringBuffer skillHonorNamesSb = new StringBuffer();
            for (int i = 0; i < jobSeeker.getHonorCertList().size(); i++) {
                skillHonorNamesSb.append(jobSeeker.getHonorCertList().get(i).getName());
                if (i < jobSeeker.getHonorCertList().size() - 1) {
                    skillHonorNamesSb.append("、");
                }
            }
            dialogBinding.skillHonorNames.setText(skillHonorNamesSb);
        } else {
            dialogBinding.skillHonorView.setVisibility(View.GONE);
        }
        //语言能力
        if (jobSeeker.getLanguageList() != null && jobSeeker.getLanguageList().size() > 0) {
            dialogBinding.languageHonorView.setVisibility(View.VISIBLE);
            StringBuffer languageHonorNamesSb = new StringBuffer();
            for (int i = 0; i < jobSeeker.getLanguageList().size(); i++) {
                // Languages with a null type are skipped and add no text.
                if (jobSeeker.getLanguageList().get(i).getLanguageType() != null) {
                    languageHonorNamesSb.append(jobSeeker.getLanguageList().get(i).getLanguageType().getItemText());
                    if (i < jobSeeker.getLanguageList().size() - 1) {
                        languageHonorNamesSb.append("、");
                    }
                }
            }
            dialogBinding.languageHonorNames.setText(languageHonorNamesSb);
        } else {
            dialogBinding.languageHonorView.setVisibility(View.GONE);
        }

        // The same "name · job" title is set on both header views.
        dialogBinding.nameAndJob.setText(jobSeeker.getDisplayName() + " · " + jobSeeker.getJobName());
        dialogBinding.nameAndJobExcel.setText(jobSeeker.getDisplayName() + " · " + jobSeeker.getJobName());

        // The dialog is dismissed first, then the dialog's content view is captured through
        // saveImage, which may only request permission and save nothing.
        dialogBinding.saveImage.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                shareDialog.dismiss();
                saveImage(dialogBinding.resumeContent);
            }
        });

        // The toast repeats the folder and file name passed to savePdfByView and does not check
        // that call's outcome.
        dialogBinding.savePdf.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                shareDialog.dismiss();
                FileUtils.savePdfByView(dialogBinding.resumeContent, jobSeeker.getDisplayName() + "_" + jobSeeker.getJobName() + ".pdf", Constant.FILE_APPLICATION);
                showToast("保存成功！\n" + Constant.FILE_APPLICATION + jobSeeker.getDisplayName() + "_" + jobSeeker.getJobName() + ".pdf");
            }
        });

        dialogBinding.saveExcel.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                shareDialog.dismiss();
                // The export is asked for by the seeker's userId, whatever the entry page. The file
                // name always starts with "Free_".
                mPresenter.outputExcelResume(jobSeeker.getUserId(), "Free_" + jobSeeker.getDisplayName() + "_" + jobSeeker.getJobName() + ".xls");
            }
        });

        // Enables and builds the drawing cache of the résumé view and passes that bitmap to the
        // WeChat share, with 0 as the first argument.
        dialogBinding.share2Wechat.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                shareDialog.dismiss();
                dialogBinding.resumeContent.setDrawingCacheEnabled(true);  // 支持截图
                dialogBinding.resumeContent.buildDrawingCache();
                ShareUtils.shareImage2Wechat(0, dialogBinding.resumeContent.getDrawingCache());
            }
        });

        // Shares the path returned by saveImage, which is null when the storage permissions are
        // missing and only a request was made.
        dialogBinding.share2Qq.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                shareDialog.dismiss();
                String localPath = saveImage(dialogBinding.resumeContent);
                ShareUtils.shareImage2QQ(RJobSeekerActivity.this, localPath);
            }
        });

        dialogBinding.close.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                shareDialog.dismiss();
            }
        });

        // The dialog size is the screen size minus dp2px(50F) in width and dp2px(100F) in height.
        // If those return 150 and 300 on a 1080×2340 pixel screen, the dialog is 930×2040. Tapping
        // outside it closes it.
        shareDialog = new ApplicationDialog.Builder(this, R.style.dialog_scale_anim)
                .setContentView(dialogBinding.getRoot())
                .setWidthAndHeight(DisplayUtils.getDisplayMetrics(this).widthPixels - DisplayUtils.dp2px(50F), DisplayUtils.getDisplayMetrics(this).heightPixels - DisplayUtils.dp2px(100F))
                .setCancelAble(true)
                .show();
    }

    /**
     * 检查图片保存权限并保存截图
     * {@link Manifest.permission#READ_EXTERNAL_STORAGE}
     * {@link Manifest.permission#WRITE_EXTERNAL_STORAGE}
     */
    private String saveImage(View v) {
        // Stays null unless the save branch runs, so callers get null when permission was only
        // requested.
        String imgId = null;
        // With both storage permissions, the view is drawn into its drawing cache and the bitmap
        // is saved as "displayName_jobName" in Constant.FILE_APPLICATION.
        if (EasyPermissions.hasPermissions(mActivity, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            v.setDrawingCacheEnabled(true);  // 支持截图
            v.buildDrawingCache();
            Bitmap bitmap = v.getDrawingCache();
            String localPath = FileUtils.saveBitmap2Sdcard(bitmap, jobSeeker.getDisplayName() + "_" + jobSeeker.getJobName(), Constant.FILE_APPLICATION); // 保存到 SDCard

            // The cache is destroyed only after the bitmap has been written, since the bitmap
            // comes from that cache.
            v.destroyDrawingCache();

            showToast("保存成功");
            // Tells the media scanner about the new file as image/jpeg so that gallery apps can
            // list it.
            MediaScannerConnection.scanFile(this, new String[]{localPath}, new String[]{"image/jpeg"}, null);
            Log.e("$saveResumeImage ------ local path = ", localPath);

            imgId = localPath;
        } else {
            // Without permission it only asks under REQUEST_CODE_PERMISSION_SAVE_IMAGE and saves
            // nothing; the user has to tap save again.
            EasyPermissions.requestPermissions(this, getResources().getString(R.string.save_picture_need_external_storage_permission),
                    REQUEST_CODE_PERMISSION_SAVE_IMAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        return imgId;
    }
}
