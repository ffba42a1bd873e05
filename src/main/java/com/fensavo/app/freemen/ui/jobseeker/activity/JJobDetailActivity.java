/*
 * Shows one job's details to a job seeker and lets them act on it according to the page they came
 * from. goIntent puts an entry-page code and two ids into the Intent. getIntentData reads them
 * back and closes the screen if either id is empty, then loadData asks JJobDetailPresenter for the
 * job, which reports back through onGetJobDetailSuccess to fill every view. The entry-page code
 * decides which bottom buttons show and how interview, handshake and resume states are drawn.
 * Button clicks check identity and resume status, then send accept-match or send-resume requests,
 * and their success callbacks update the cached job and re-run onGetJobDetailSuccess so the
 * buttons redraw.
 */
package com.fensavo.app.freemen.ui.jobseeker.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.JJob;
import com.fensavo.app.freemen.bean.SystemDict;
import com.fensavo.app.freemen.bean.SystemDictInfo;
import com.fensavo.app.freemen.databinding.JJobDetail2ActivityBinding;
import com.fensavo.app.freemen.event.EventRefreshHomeMatch;
import com.fensavo.app.freemen.listener.OnNoFastClickListener;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.common.activity.MapActivity;
import com.fensavo.app.freemen.ui.common.dialog.SingleButtonConfirmDialog;
import com.fensavo.app.freemen.ui.jobseeker.activity.iview.IJJobDetailView;
import com.fensavo.app.freemen.ui.jobseeker.presenter.JJobDetailPresenter;
import com.fensavo.app.freemen.utils.DateUtils;
import com.fensavo.app.freemen.utils.ListUtils;
import com.fensavo.app.freemen.utils.ParamsUtils;
import com.fensavo.app.freemen.utils.StringUtils;
import com.fensavo.app.freemen.utils.UserUtils;
import com.fensavo.app.freemen.widget.AutoItemLayout;
import com.fensavo.app.freemen.wxapi.WxShareUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Views come from JJobDetail2ActivityBinding, and the presenter made in getPresenter reports back
 * to this activity as its IJJobDetailView.
 */
public class JJobDetailActivity extends BaseActivity<JJobDetail2ActivityBinding, JJobDetailPresenter> implements IJJobDetailView {

    //页面Tag
    public static final int ENTER_PAGE_OTHER = 0; //其他页面
    public static final int ENTER_PAGE_HOME = 1; //主页
    public static final int ENTER_PAGE_RECYCLE_BIN = 2; //附近-回收站
    public static final int ENTER_PAGE_CHAT = 3; //消息
    /**
     * Holds one of the ENTER_PAGE values; a value outside 0 to 3 matches no case in
     * onGetJobDetailSuccess, so the bottom buttons keep their layout defaults.
     */
    private int enterPage; //页面id
    private String companyJobId; //工作ID
    /**
     * Sent as userJobId with both the accept-match and the send-resume request.
     */
    private String userJobId; //合同id
    private static final String EXTRA_ENTER_PAGE = "extra_enter_page";
    private static final String EXTRA_JOB_ID = "extra_job_id";
    private static final String EXTRA_USER_JOB_ID = "extra_user_job_id";
    /**
     * Both ids must be non-empty, or the started screen closes itself at once in getIntentData.
     */
    public static void goIntent(Context context, int enterPage, String jobId, String userJobId){
        Intent intent = new Intent(context, JJobDetailActivity.class);
        intent.putExtra(EXTRA_ENTER_PAGE, enterPage);
        intent.putExtra(EXTRA_JOB_ID, jobId);
        intent.putExtra(EXTRA_USER_JOB_ID, userJobId);
        context.startActivity(intent);
    }

    @Override
    protected boolean getIntentData() {
        // A missing entry-page extra defaults to 0, which is ENTER_PAGE_OTHER.
        enterPage = getIntent().getIntExtra(EXTRA_ENTER_PAGE,0);
        companyJobId = getIntent().getStringExtra(EXTRA_JOB_ID);
        userJobId = getIntent().getStringExtra(EXTRA_USER_JOB_ID);
        // If either id is empty, a toast is shown, the screen finishes and false is returned
        // instead of the base result.
        if (TextUtils.isEmpty(companyJobId) || TextUtils.isEmpty(userJobId)){
            showToast(R.string.empty_params);
            finish();
            return false;
        }
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        // All nine views share one listener, which dispatches on view id.
        binding.companyView.setOnClickListener(onClick);
        binding.workAddressView.setOnClickListener(onClick);
        binding.wait.setOnClickListener(onClick);
        binding.accept.setOnClickListener(onClick);
        binding.recycleBinAcceptHand.setOnClickListener(onClick);
        binding.sendResume.setOnClickListener(onClick);
        binding.back.setOnClickListener(onClick);
        binding.share.setOnClickListener(onClick);
        binding.report.setOnClickListener(onClick);
    }

    @Override
    protected void initTitle() {
        super.initTitle();
    }

    @Override
    protected JJobDetailPresenter getPresenter() {
        return new JJobDetailPresenter(this);
    }

    @Override
    protected void loadData() {
        // The result arrives in onGetJobDetailSuccess, the same method later reused to redraw
        // after an accept or a send succeeds.
        mPresenter.selectJobDetail(companyJobId, userJobId);
    }

    /**
     * Set by onGetJobDetailSuccess and null until the first load, which is why the click handler
     * ignores every click but back before then.
     */
    private JJob job;
    private List<String> certificateList;

    /**
     * Resolved from the job's dictionary info on each render; a pair adds a label only when both
     * type and level resolve to non-null.
     */
    private SystemDict languageType;
    private SystemDict languageLevel;
    private SystemDict secondLanguageType;
    private SystemDict secondLanguageLevel;

    @Override
    public void onGetJobDetailSuccess(JJob job) {
        // A null job closes the screen rather than leaving empty views.
        if (job == null){
            finish();
            return;
        }
        this.job = job;
        // Job type 1 shows the date rows and the type tag; any other type hides the date rows and
        // makes the tag INVISIBLE, so it keeps its space in the layout.
        if (job.getJobType() == 1){
            binding.timeTitle.setVisibility(View.VISIBLE);
            binding.timeView.setVisibility(View.VISIBLE);
            binding.jobType.setVisibility(View.VISIBLE);
            try{
                // Each date is parsed with the full timestamp pattern and reformatted with the
                // slash date pattern; if either parse throws, both fields fall back to the raw
                // strings.
                binding.startTime.setText(DateUtils.yyyyMMddWithSlantSdf.format(Objects.requireNonNull(DateUtils.yyyyMMddHHmmssSdf.parse(job.getStartDate()))));
                binding.endTime.setText(DateUtils.yyyyMMddWithSlantSdf.format(Objects.requireNonNull(DateUtils.yyyyMMddHHmmssSdf.parse(job.getEndDate()))));
            }catch (ParseException e){
                binding.startTime.setText(job.getStartDate());
                binding.endTime.setText(job.getEndDate());
            }
        }else{
            binding.timeTitle.setVisibility(View.GONE);
            binding.timeView.setVisibility(View.GONE);
            binding.jobType.setVisibility(View.INVISIBLE);
        }
        binding.jobName.setText(job.getJobName());
        // The company avatar is loaded by appending its file key to the file-view base path, with
        // the grey launcher icon shown while loading.
        Glide.with(this).load("https://files.example/user/file/view/" + job.getCompanyAvatar()).placeholder(R.mipmap.ic_launcher_gray).into(binding.ivCompany);
        binding.jobChangeTime.setText(DateUtils.getChinaDate(job.getUpdateDate()));
        binding.city.setText(job.getCity());
        // Low and high experience each go through oneSitNumberFormat and are joined with ~ inside
        // the year_with_blank string.
        binding.yearLength.setText(getString(R.string.year_with_blank,StringUtils.oneSitNumberFormat(job.getExpLow())+"~"+StringUtils.oneSitNumberFormat(job.getExpHigh())));
        // Each education item is followed by 、 and the last character is then cut, so items A and
        // B give A、B、 and then A、B; an empty list gives empty text.
        StringBuffer eduBuffer = new StringBuffer();
        for (int i = 0; i < job.getEducationType().size(); i++) {
            eduBuffer.append(job.getEducationType().get(i).getItemText());
            eduBuffer.append("、");
        }
        binding.education.setText(TextUtils.isEmpty(eduBuffer)?"":eduBuffer.substring(0, eduBuffer.length() - 1));
        binding.surplusRecruit.setText(getString(R.string.people_with_blank, String.valueOf(job.getJobFree())));
        // Both bounds are formatted, then spaces and every K are stripped and a single K appended;
        // if salaryFormat returns 8K and 12K, 8K - 12K becomes 8-12K.
        binding.salary.setText(String.format("%s - %s", StringUtils.salaryFormat(job.getSalaryLow()), StringUtils.salaryFormat(job.getSalaryHigh())).replace(" ","").replace("K","")+"K");
        binding.companyName.setText(job.getShortName());
        binding.companyAddress.setText(job.getCompanyAddress());
        binding.jobDesc.setText(job.getJobDescription());
        binding.addressTitle.setText(job.getWorkBuild());
        binding.addressDetail.setText(job.getWorkPlace());

        // At most two entries, first and second language, each written as type name, a space, then
        // level name.
        List<String> languageList = new ArrayList<>();
        languageType = ParamsUtils.dictInfo2dict(job.getLanguageType());
        languageLevel = ParamsUtils.dictInfo2dict(job.getLanguageLevel());
        if (languageType != null && languageLevel != null) {
            languageList.add(languageType.getName() + " " + languageLevel.getName());
        }
        secondLanguageType = ParamsUtils.dictInfo2dict(job.getsecondLanguageType());
        secondLanguageLevel = ParamsUtils.dictInfo2dict(job.getsecondLanguageLevel());
        if (secondLanguageType != null && secondLanguageLevel != null) {
            languageList.add(secondLanguageType.getName() + " " + secondLanguageLevel.getName());
        }
        updateLabel(binding.layoutLanguageLabel, languageList);
        // updateLabel has already hidden the label layout for an empty list; the title is hidden
        // here as well.
        if(languageList.isEmpty()) {
            binding.tvLanguageTitle.setVisibility(View.GONE);
        }

        // When isListNotEmpty is false this list stays empty and updateLabel hides the job label
        // layout.
        List<String> certificateList = new ArrayList<>();
        if (ListUtils.isListNotEmpty(job.getSkillIds())){
            for (SystemDictInfo dictInfo : job.getSkillIds()) {
                certificateList.add(dictInfo.getItemText());
            }
        }

        updateLabel(binding.layoutJobLabel, certificateList);

        // OTHER and CHAT use the send-resume button, HOME the wait and accept pair, RECYCLE_BIN
        // the single accept-hand button. In every branch a non-null interview status takes
        // precedence over handshake and resume state.
        switch (enterPage) {
            case ENTER_PAGE_OTHER:
                binding.homePageView.setVisibility(View.GONE);
                binding.homeSearchView.setVisibility(View.VISIBLE);
                binding.recycleBinAcceptHand.setVisibility(View.GONE);
                binding.sendResume.setVisibility(View.VISIBLE);
                // Any interview status gives the grey background and the matching label; a status
                // outside 0 to 5 changes the background but leaves the earlier text.
                if (job.getInterviewStatus() != null){
                    binding.sendResume.setBackgroundResource(R.drawable.j_shape_job_detail_wait_button);
                    switch (job.getInterviewStatus()){
                        case 0://已发起面试邀请
                            binding.sendResume.setText(R.string.had_send_interview);
                            break;
                        case 1://已接受面试邀请
                            binding.sendResume.setText(R.string.had_agree_interview_invite);
                            break;
                        case 2://已拒绝面试邀请
                            binding.sendResume.setText(R.string.had_refuse_interview_invite);
                            break;
                        case 3://面试未通过
                            binding.sendResume.setText(R.string.interview_not_pass);
                            break;
                        case 4://面试通过
                            binding.sendResume.setText(R.string.interview_had_pass);
                            break;
                        case 5://面试超时失效
                            binding.sendResume.setText(R.string.interview_timed_out);
                            break;
                    }
                }else if (job.getSendStatus() == 1){ //已发送简历
                    binding.sendResume.setBackgroundResource(R.drawable.j_shape_job_detail_wait_button);
                    binding.sendResume.setText(R.string.had_send_resume);
                    binding.sendResume.setTextColor(getColor(R.color.color_999999));
                } else { //发送简历
                    binding.sendResume.setBackgroundResource(R.drawable.j_shape_job_detail_agree_button);
                    binding.sendResume.setText(R.string.send_resume);
                    binding.sendResume.setTextColor(Color.WHITE);
                }
                break;
            case ENTER_PAGE_HOME: //主页
                binding.homePageView.setVisibility(View.VISIBLE);
                binding.homeSearchView.setVisibility(View.GONE); //控制发送简历
                binding.recycleBinAcceptHand.setVisibility(View.GONE); //控制接受握手
                binding.sendResume.setVisibility(View.GONE);

                // An interview or an existing handshake hides wait and turns accept into a grey
                // status label; only the fresh state shows both buttons with accept active.
                if (job.getInterviewStatus() != null){
                    binding.wait.setVisibility(View.GONE);
                    binding.accept.setVisibility(View.VISIBLE);
                    binding.accept.setBackgroundResource(R.drawable.j_shape_job_detail_wait_button);
                    binding.accept.setTextColor(Color.parseColor("#999999"));
                    switch (job.getInterviewStatus()){
                        case 0://已发起面试邀请
                            binding.accept.setText(R.string.had_send_interview);
                            break;
                        case 1://已接受面试邀请
                            binding.accept.setText(R.string.had_agree_interview_invite);
                            break;
                        case 2://已拒绝面试邀请
                            binding.accept.setText(R.string.had_refuse_interview_invite);
                            break;
                        case 3://面试未通过
                            binding.accept.setText(R.string.interview_not_pass);
                            break;
                        case 4://面试通过
                            binding.accept.setText(R.string.interview_had_pass);
                            break;
                        case 5://面试超时失效
                            binding.accept.setText(R.string.interview_timed_out);
                            break;
                    }
                }else if (job.getIsHand() == 1){
                    binding.wait.setVisibility(View.GONE);
                    binding.accept.setVisibility(View.VISIBLE);
                    binding.accept.setBackgroundResource(R.drawable.j_shape_job_detail_wait_button);
                    binding.accept.setTextColor(Color.parseColor("#999999"));
                    // handStatus 0 waits for the company, 1 is an established handshake, 2 a
                    // refusal; any other value keeps the grey look with the earlier text.
                    switch (job.getHandStatus()){
                        case 0://等待企业同意
                            binding.accept.setText(R.string.wait_again);
                            break;
                        case 1://已建立握手联系
                            binding.accept.setText(R.string.had_accept_hand);
                            break;
                        case 2://企业拒绝握手
                            binding.accept.setText(R.string.company_refused_handshake);
                            break;
                    }
                }else {
                    binding.wait.setVisibility(View.VISIBLE);
                    binding.accept.setVisibility(View.VISIBLE);
                    binding.accept.setBackgroundResource(R.drawable.j_shape_job_detail_agree_button);
                    binding.accept.setTextColor(Color.parseColor("#FFFFFF"));
                    binding.accept.setText(R.string.accept_hand);
                }
                break;
            case ENTER_PAGE_RECYCLE_BIN: //附近-回收站
                binding.homePageView.setVisibility(View.GONE);
                binding.homeSearchView.setVisibility(View.VISIBLE); //控制发送简历
                binding.recycleBinAcceptHand.setVisibility(View.VISIBLE);
                binding.sendResume.setVisibility(View.GONE);
                // The interview case also makes the button unclickable, on top of the click
                // handler's own interview check.
                if (job.getInterviewStatus() != null){
                    binding.recycleBinAcceptHand.setBackgroundResource(R.drawable.j_shape_job_detail_wait_button);
                    binding.recycleBinAcceptHand.setClickable(false);
                    switch (job.getInterviewStatus()) {
                        case 0://已发起面试邀请
                            binding.recycleBinAcceptHand.setText(R.string.had_send_interview);
                            break;
                        case 1://已接受面试邀请
                            binding.recycleBinAcceptHand.setText(R.string.had_agree_interview_invite);
                            break;
                        case 2://已拒绝面试邀请
                            binding.recycleBinAcceptHand.setText(R.string.had_refuse_interview_invite);
                            break;
                        case 3:
                            //面试未通过
                            binding.recycleBinAcceptHand.setText(R.string.interview_not_pass);
                            break;
                        case 4:
                            //面试通过
                            binding.recycleBinAcceptHand.setText(R.string.interview_had_pass);
                            break;
                        case 5:
                            //面试超时失效
                            binding.recycleBinAcceptHand.setText(R.string.interview_timed_out);
                            break;
                    }
                } else {
                    // Here handStatus 0 or any unknown value falls to default and draws the active
                    // accept-hand look, while the HOME branch shows a waiting label for 0.
                    if (job.getIsHand() == 1) {
                        binding.recycleBinAcceptHand.setBackgroundResource(R.drawable.j_shape_job_detail_wait_button); //接受握手 Disabled
                        switch (job.getHandStatus()) {
                            case 1://已建立握手
                                binding.recycleBinAcceptHand.setText(R.string.had_accept_hand); //已接受握手
                                break;
                            case 2://公司拒绝接收信息
                                binding.recycleBinAcceptHand.setText(R.string.company_refused);
                                break;
                            case 0://等待公司同意
                            default:
                                binding.recycleBinAcceptHand.setBackgroundResource(R.drawable.j_shape_job_detail_agree_button); //接受握手
                                binding.recycleBinAcceptHand.setText(R.string.accept_hand);
                                break;
                        }
                    } else {
                        binding.recycleBinAcceptHand.setBackgroundResource(R.drawable.j_shape_job_detail_agree_button); //接受握手
                        binding.recycleBinAcceptHand.setText(R.string.accept_hand);
                    }
                }
                break;
            case ENTER_PAGE_CHAT: //消息
                binding.homePageView.setVisibility(View.GONE);
                binding.homeSearchView.setVisibility(View.VISIBLE); //控制发送简历
                binding.recycleBinAcceptHand.setVisibility(View.GONE);
                // The button appears only with an interview or an already-sent resume, and then
                // only in the grey look; otherwise it is hidden, so this entry never offers
                // sending a resume.
                if (job.getInterviewStatus() != null) {
                    binding.sendResume.setVisibility(View.VISIBLE);
                    binding.sendResume.setBackgroundResource(R.drawable.j_shape_job_detail_wait_button); //已接受面试邀请 Disabled
                    switch (job.getInterviewStatus()) {
                        case 0: //已发起面试邀请
                            binding.sendResume.setText(R.string.had_send_interview);
                            break;
                        case 1: //已接受面试邀请
                            binding.sendResume.setText(R.string.had_agree_interview_invite);
                            break;
                        case 2: //已拒绝面试邀请
                            binding.sendResume.setText(R.string.had_refuse_interview_invite);
                            break;
                        case 3:
                            //面试未通过
                            binding.sendResume.setText(R.string.interview_not_pass);
                            break;
                        case 4:
                            //面试通过
                            binding.sendResume.setText(R.string.interview_had_pass);
                            break;
                        case 5:
                            //面试超时失效
                            binding.sendResume.setText(R.string.interview_timed_out);
                            break;
                    }
                } else if (job.getSendStatus() == 1) { //已发送简历
                    binding.sendResume.setVisibility(View.VISIBLE);
                    binding.sendResume.setBackgroundResource(R.drawable.j_shape_job_detail_wait_button);
                    binding.sendResume.setText(R.string.had_send_resume);
                } else {
                    binding.sendResume.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void onAcceptMatchSuccess(int handStatus) {
        // The home refresh event is posted with the job id first. Then isHand becomes 1 and the
        // reported handStatus is stored, so the re-render shows the handshake label, and the click
        // guards reject a repeat when handStatus is 1.
        EventBus.getDefault().post(new EventRefreshHomeMatch(job.getId())); //主页刷新接受匹配
        job.setIsHand(1);
        job.setHandStatus(handStatus);
        onGetJobDetailSuccess(job); //刷新状态
    }

    @Override
    public void onSendResumeSuccess() {
        // With sendStatus 1, the re-render shows the sent label and every later sendResume click
        // returns early.
        job.setSendStatus(1);
        onGetJobDetailSuccess(job); //刷新状态
    }

    /**
     * OnNoFastClickListener routes clicks to onMyClick, and each action branch reads the cached
     * job.
     */
    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            // Before the job loads only back works, since every other branch dereferences job.
            if (job == null && v.getId() != R.id.back) {
                return;
            }
            switch (v.getId()) {
                case R.id.back:
                    finish();
                    break;
                case R.id.companyView:
                    JCompanyDetailActivity.goIntent(JJobDetailActivity.this, String.valueOf(job.getCompanyId()));
                    break;
                case R.id.workAddressView:
                    MapActivity.goIntent(JJobDetailActivity.this, job.getWorkBuild(),job.getWorkPlace(),job.getLat(),job.getLng());
                    break;
                // The wait, accept and send branches check in this order: identity status must be
                // 1, then the resume must be finished, and each failure opens its dialog. After
                // that, an existing interview or an established handshake (handStatus 1) stops the
                // request.
                case R.id.wait: //等等吧
                    if (UserUtils.getInstance().getIdStatus() != 1) {
                        buildRealNameDialog(1);
                        return;
                    }
                    if (!UserUtils.getInstance().isResumeFinish()) {
                        buildRealNameDialog(2);
                        return;
                    }
                    if (job.getInterviewStatus() != null){
                        return;
                    }else {
                        if (job.getIsHand() == 1){
                            if (job.getHandStatus() == 1){
                                return;
                            }
                        }
                    }
                    // In this branch the id is always wait, so the ternary yields status 0.
                    acceptMatch(v.getId() == R.id.wait?0:1);
                    break;
                case R.id.accept:  //接受握手/已接受握手
                case R.id.recycleBinAcceptHand: //详情页
                    if (UserUtils.getInstance().getIdStatus() != 1) {
                        buildRealNameDialog(1);
                        return;
                    }
                    if (!UserUtils.getInstance().isResumeFinish()) {
                        buildRealNameDialog(2);
                        return;
                    }
                    if (job.getInterviewStatus() != null){
                        return;
                    }else {
                        if (job.getIsHand() == 1){
                            if (job.getHandStatus() == 1){
                                return;
                            }
                        }
                    }
                    // Here the id is accept or recycleBinAcceptHand, never wait, so the ternary
                    // yields status 1.
                    acceptMatch(v.getId() == R.id.wait?0:1);
                    break;
                case R.id.sendResume: //发送简历
                    if (UserUtils.getInstance().getIdStatus() != 1) {
                        buildRealNameDialog(1);
                        return;
                    }
                    if (!UserUtils.getInstance().isResumeFinish()) {
                        buildRealNameDialog(2);
                        return;
                    }
                    // Sending is blocked by any interview status or by an already-sent resume
                    // (sendStatus 1).
                    if (job.getInterviewStatus() != null){
                        return;
                    }else {
                        if (job.getSendStatus() == 1){
                            return;
                        }
                    }
                    sendResume();
                    break;
                case R.id.share:
                    try {
                        // The logo is decoded, scaled to 250 by 200 pixels and the source bitmap
                        // recycled before sharing; the share carries companyJobId, job name and
                        // description, and any exception is only printed.
                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_j_share_logo4);
                        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, 250, 200, true);
                        bitmap.recycle();
                        WxShareUtils.shareWeb(getApplicationContext(), "YOUR_WX_APP_ID", companyJobId, job.getJobName(), job.getJobDescription(), scaledBitmap);
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                    break;
                case R.id.report:
                    // Passes the company id as a string together with the intent job id.
                    JReportTypeActivity.goIntent(JJobDetailActivity.this,String.valueOf(job.getCompanyId()), companyJobId);
                    break;
            }
        }
    };

    /**
     * 接受握手
     */
    private void acceptMatch(int status){
        // Status 0 comes from wait and 1 from accept, and the same value goes to the presenter
        // beside the map; companyJobId here is the loaded job's id, not the intent extra.
        Map<String, Object> params = new HashMap<>();
        params.put("companyJobId", job.getId());
        params.put("status", status);
        params.put("userJobId", userJobId);
        mPresenter.acceptMatch(params, status);
    }

    /**
     * 发送简历
     */
    private void sendResume(){
        // Company, job and company-user ids come from the loaded job; only userJobId comes from
        // the intent.
        Map<String, Object> params = new HashMap<>();
        params.put("companyId", job.getCompanyId());
        params.put("companyJobId", job.getId());
        params.put("companyUserId", job.getCompanyUserId());
        params.put("userJobId", userJobId);
        mPresenter.sendResume(params);
    }

    /**
     * 构建上传实名认证材料和简历的dialog
     * @param type  type=1 实名认证，type=2 简历
     */
    private void buildRealNameDialog(int type){
        // A type other than 1 or 2 leaves the title null, and the button then opens nothing.
        String title = null;
        if (type == 1){
            title = getResources().getString(R.string.real_name_not_complete_tip);
        }else if (type == 2){
            title = getResources().getString(R.string.resume_not_complete_tip);
        }
        String btnText = getResources().getString(R.string.go_complete);
        // The button opens JRealNameActivity for type 1 or JResumeActivity for type 2.
        SingleButtonConfirmDialog.build(mActivity,title,btnText,true,()->{
            if (type == 1){
                startActivity(JRealNameActivity.class);
            }else if (type == 2){
                startActivity(JResumeActivity.class);
            }
        });
    }

    /**
     * At most two lines of labels are shown. An empty list hides the layout. The labels of an
     * earlier refresh are removed first.
     */
    private void updateLabel(AutoItemLayout flowLayout, List<String> data) {
        flowLayout.removeAllViews();
        flowLayout.setMaxLines(2);
        if (data.isEmpty()) {
            flowLayout.setVisibility(View.GONE);
        } else {
            flowLayout.setVisibility(View.VISIBLE);
            // One LayoutParams object, with 12dp right and bottom margins, is shared by every
            // label added in this call.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.rightMargin = AutoSizeUtils.dp2px(this, 12);
            layoutParams.bottomMargin = AutoSizeUtils.dp2px(this, 12);
            for (String str : data) {
                // Each string gets a freshly inflated label view.
                LabelViewHolder viewHolder = generateSearchHistory(str);
                viewHolder.titleText.setText(str);
                viewHolder.root.setLayoutParams(layoutParams);
                flowLayout.addView(viewHolder.root);
            }
        }
    }

    /**
     * Pairs an inflated label root with its text view, so updateLabel can set the text and layout
     * params before adding it.
     */
    private static class LabelViewHolder {
        View root;
        TextView titleText;

        public LabelViewHolder(View root, TextView titleText) {
            this.root = root;
            this.titleText = titleText;
        }
    }

    private LabelViewHolder generateSearchHistory(String text) {
        // Inflated without a parent, so the root has no layout params until updateLabel assigns
        // the shared ones.
        View root = LayoutInflater.from(this).inflate(R.layout.j_job_detail2_item_view, null);
        TextView titleText = root.findViewById(R.id.tv_title);
        titleText.setText(text);
        return new LabelViewHolder(root, titleText);
    }
}
