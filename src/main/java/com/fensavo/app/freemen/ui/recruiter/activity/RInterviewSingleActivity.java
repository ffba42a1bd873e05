/*
 * Lets a recruiter fill in and send one interview invitation for a given user and user-job pair.
 * The job and address come back from child screens through onActivityResult, and the date and time
 * come from dialogs. The type field (offline or online) decides which views show and whether
 * address fields are checked and sent. Sending runs as a chain: checkParams validates on the
 * device, checkWord asks the presenter to screen the contact text, and onCheckedWordSuccess moves
 * on to interviewCheck, which either sends at once or first goes through a chat-card check. After
 * a successful send the user is offered an SMS notice, and a shortage of SMS cards leads to the
 * prop screen.
 */
package com.fensavo.app.freemen.ui.recruiter.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.RInterview;
import com.fensavo.app.freemen.bean.RJob;
import com.fensavo.app.freemen.databinding.RInterviewSingleActivityBinding;
import com.fensavo.app.freemen.listener.OnNoFastClickListener;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.common.dialog.DateChooseDialog;
import com.fensavo.app.freemen.ui.common.dialog.OperateConfirmDialog;
import com.fensavo.app.freemen.ui.common.dialog.SingleButtonConfirmDialog;
import com.fensavo.app.freemen.ui.common.dialog.TimeChooseDialog;
import com.fensavo.app.freemen.ui.recruiter.activity.iview.IRInterviewSingleView;
import com.fensavo.app.freemen.ui.recruiter.presenter.RInterviewSinglePresenter;
import com.fensavo.app.freemen.utils.DateUtils;
import com.fensavo.app.freemen.utils.StringUtils;
import com.fensavo.app.freemen.widget.navigation.NavigationBar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/*面试设置*/
public class RInterviewSingleActivity extends BaseActivity<RInterviewSingleActivityBinding, RInterviewSinglePresenter>
        implements IRInterviewSingleView {

    /**
     * Request codes tell the two child-screen results apart in onActivityResult: 22 for the
     * address picker and 11 for the job picker.
     */
    private static final int REQUEST_CODE_CHOOSE_ADDRESS = 22;
    private static final String EXTRA_USER_ID = "extra_user_id";
    private static final String EXTRA_USER_JOB_ID = "extra_user_job_id";
    private static final int REQUEST_CODE_CHOOSE_JOB = 11;
    /**
     * Starts at 1, so initView shows the address section at first; the click handler only ever
     * sets 1 or 2.
     */
    private int type = 1;//面试方式 1 线下面试 2 在线面试
    private RJob job;
    private int userId;
    private int userJobId;
    //地址相关
    private String title, addressDetail, addressExt;
    /**
     * A value of 0 in either coordinate counts as no address chosen, both when showing the picker
     * result and in checkParams.
     */
    private double lat, lng;

    /**
     * Starts the screen without a request code, so nothing comes back to the caller; both ids must
     * be non-zero or the screen closes itself.
     */
    public static void goIntent(Context context, int userId, int userJobId) {
        Intent intent = new Intent(context, RInterviewSingleActivity.class);
        intent.putExtra(EXTRA_USER_ID, userId);
        intent.putExtra(EXTRA_USER_JOB_ID, userJobId);
        context.startActivity(intent);
    }

    @Override
    protected boolean getIntentData() {
        // Missing extras default to 0, which the check below treats as absent.
        userId = getIntent().getIntExtra(EXTRA_USER_ID, 0);
        userJobId = getIntent().getIntExtra(EXTRA_USER_JOB_ID, 0);
        if (userId == 0 || userJobId == 0) {
            showToast(R.string.empty_params);
            finish();
            // Returns false instead of the base result so BaseActivity learns that setup should
            // not go on.
            return false;
        }
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        binding.jobNameView.setOnClickListener(onClick);
        binding.dateView.setOnClickListener(onClick);
        binding.timeView.setOnClickListener(onClick);
        binding.interviewUnderlineCheckbox.setOnClickListener(onClick);
        binding.interviewUnderlineText.setOnClickListener(onClick);
        binding.interviewOnlineCheckbox.setOnClickListener(onClick);
        binding.interviewOnlineText.setOnClickListener(onClick);
        binding.chooseAddressView.setOnClickListener(onClick);
        binding.sendInterview.setOnClickListener(onClick);
        // Applies the default type 1, so the offline option is checked and the address section is
        // visible from the start.
        changeInterviewTypeUI();
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle(R.string.interview_setting)
                .showBottomShadow(0)
                .builder();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_CHOOSE_JOB:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        // The picked RJob arrives serialized under RJobChooseActivity's key and
                        // replaces any earlier job; a cancelled pick keeps the previous job.
                        job = (RJob) data.getSerializableExtra(RJobChooseActivity.EXTRA_CHOOSED_JOB);
                        binding.jobName.setText(job.getJobName());
                    }
                }
                break;
            case REQUEST_CODE_CHOOSE_ADDRESS:
                //地址
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        // Every address field is overwritten from the result, even when the check
                        // below then hides the card, so checkParams later sees these same values.
                        title = data.getStringExtra("extra_title");
                        addressDetail = data.getStringExtra("extra_address_detail");
                        addressExt = data.getStringExtra("extra_address_ext");
                        lat = data.getDoubleExtra("extra_address_lat", 0);
                        lng = data.getDoubleExtra("extra_address_lng", 0);
                        // The card shows only when both coordinates are non-zero and title and
                        // detail have characters; for example, lat 0 with a valid title still
                        // falls back to the tip.
                        if (lat != 0 && lng != 0 && !StringUtils.isNoChars(title) && !StringUtils.isNoChars(addressDetail)) {
                            binding.addressTitle.setText(title);
                            // Detail and extra text are joined with no separator between them.
                            binding.addressDetail.setText(addressDetail + addressExt);
                            binding.addressView.setVisibility(View.VISIBLE);
                            binding.addressTip.setVisibility(View.GONE);
                        } else {
                            binding.addressView.setVisibility(View.GONE);
                            binding.addressTip.setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected RInterviewSinglePresenter getPresenter() {
        return new RInterviewSinglePresenter(this);
    }

    @Override
    public void onUseChatCardSuccess() {
        dismiss();
        // After a chat card is spent the interview is sent directly, skipping the job-type branch
        // in interviewCheck.
        sendInterview();
    }

    @Override
    public void onChatCardNotEnough() {
        // Offers one buy button that opens RPropActivity; the interview is not sent from here.
        SingleButtonConfirmDialog.build(this,
                getString(R.string.chat_card_not_enough_tip),
                getString(R.string.buy), true
                , () -> startActivity(RPropActivity.class));
    }

    @Override
    public void onCheckedWordSuccess(Integer data) {
        // A non-null result means the contact name or contact way holds a violation word, and the
        // chain stops; null lets it go on to interviewCheck.
        if (data != null) {
            dismiss();
            showToast(R.string.contact_content_exist_violation_word);
        } else {
            interviewCheck();
        }
    }

    @Override
    public void onSendInterviewSuccess(RInterview data) {
        // Posts a plain string event so subscribers listening for that name refresh their
        // job-seeker data.
        EventBus.getDefault().post("event_name_refresh_job_seeker");
        OperateConfirmDialog.build(this, getString(R.string.interview_send_success_and_send_sms), false,
                (isSubmit -> {
                    // Confirming asks the presenter to send an SMS for the new interview's id;
                    // declining closes the screen.
                    if (isSubmit) mPresenter.sendSmsMessage(data.getId());
                    else finish();
                }));
    }

    @Override
    public void onSmsCardNotEnough(List<Integer> data) {
        OperateConfirmDialog.build(this, getString(R.string.sms_card_not_enough_tip), false, isConfirm -> {
            // Confirming passes 2 and the returned id list to RPropActivity; declining closes the
            // screen.
            if (isConfirm) RPropActivity.goIntent(this, 2, data);
            else finish();
        });
    }

    //信息填写完整后验证
    private void checkParams() {
        // Checks run in screen order and stop at the first failure, so each tap shows only one
        // toast.
        if (job == null) {
            showToast(R.string.please_choose_seeker_interview_job);
            return;
        }
        if (TextUtils.isEmpty(binding.date.getText())) {
            showToast(R.string.please_choose_interview_date);
            return;
        }
        if (TextUtils.isEmpty(binding.time.getText())) {
            showToast(R.string.please_choose_interview_time);
            return;
        }
        Date date;
        try {
            // Parses the date text, a space, the time text and ":00", which is the same string
            // sendInterview later sends as interviewDate; any parse exception shows the format
            // toast.
            date = DateUtils.yyyyMMddHHmmssSdf
                    .parse(binding.date.getText().toString() + " " + binding.time.getText().toString() + ":00");
        } catch (Exception e) {
            showToast(R.string.time_format_error);
            return;
        }
        Calendar now = Calendar.getInstance();
        Calendar interviewTime = Calendar.getInstance();
        interviewTime.setTime(date);
        // Because the seconds are fixed at 00, picking the current minute almost always counts as
        // already past and is rejected.
        if (interviewTime.before(now)) {
            showToast(R.string.interview_time_can_not_pass_time);
            return;
        }
        // An address is required only for offline interviews (type 1), using the same rule that
        // onActivityResult uses to show the card.
        if (type == 1 && (lat == 0 || lng == 0 || StringUtils.isNoChars(title) || StringUtils.isNoChars(addressDetail))) {
            showToast(R.string.please_choose_address);
            return;
        }
        if (StringUtils.isNoChars(binding.contactPeople.getText().toString())) {
            showToast(R.string.please_enter_interview_contact);
            return;
        }
        if (StringUtils.isNoChars(binding.contactWay.getText().toString())) {
            showToast(R.string.please_enter_contact_type);
            return;
        }
        // The server-side word check is the last step; the flow resumes in onCheckedWordSuccess.
        checkWord();
    }

    //敏感词验证
    private void checkWord() {
        // The contact name goes first and the contact way second; the untrimmed text is screened
        // here, while sendInterview sends trimmed values.
        List<String> list = new ArrayList<>();
        list.add(binding.contactPeople.getText().toString());
        list.add(binding.contactWay.getText().toString());
        mPresenter.checkedWord(list);
    }

    //过敏感词后开始面试操作
    private void interviewCheck() {
        // Job type 1 sends with no chat-card check; any other type asks the presenter to check
        // chat cards for this user job and company job.
        if (job.getJobType() == 1) {
            sendInterview();
        } else {
            mPresenter.checkChatCard(userJobId, job.getId());
        }
    }

    //开始面试
    private void sendInterview() {
        // The address fields and coordinates are added only for type 1, so an address picked
        // before switching to online is not sent.
        Map<String, Object> map = new HashMap<>();
        map.put("companyJobId", job.getId());
        map.put("interviewType", type);
        map.put("userId", userId);
        map.put("userJobId", userJobId);
        if (type == 1) {
            map.put("interviewAddress", addressDetail);
            map.put("interviewAddressExt", addressExt);
            map.put("interviewBuild", title);
            map.put("lat", lat);
            map.put("lng", lng);
        }
        map.put("interviewContact", binding.contactPeople.getText().toString().trim());
        // Same "date time:00" string that checkParams parsed and checked against the current time.
        map.put("interviewDate", binding.date.getText().toString() + " " + binding.time.getText().toString() + ":00");
        map.put("interviewPhone", binding.contactWay.getText().toString().trim());
        mPresenter.sendInterview(map);
    }

    /**
     * A null or 0 value shows a dialog to spend a chat card through useChatCard, whose success
     * callback then sends; any other value sends at once.
     */
    public void ChatCardSuccess(Integer isExpendChatCard) {//生成面试前检测
        if (isExpendChatCard == null || isExpendChatCard == 0) {//消耗聊天卡提示
            SingleButtonConfirmDialog.build(this, getString(R.string.expend_chat_card_tip), getString(R.string.send_chat), true,
                    () -> {
                        mPresenter.useChatCard(userId, userJobId, job.getId());
                    });
        } else {
            sendInterview();
        }
    }

    /**
     * Only types 1 and 2 change the views; any other value leaves them as they are.
     */
    private void changeInterviewTypeUI() {
        //面试方式选择
        if (type == 1) {
            binding.chooseAddressTitle.setVisibility(View.VISIBLE);
            binding.chooseAddressView.setVisibility(View.VISIBLE);
            binding.chooseAddressLine.setVisibility(View.VISIBLE);
            binding.interviewUnderlineCheckbox.setImageResource(R.mipmap.ic_r_interview_type_checkbox_checked);
            binding.interviewOnlineCheckbox.setImageResource(R.mipmap.ic_r_address_checkbox_normal);
        } else if (type == 2) {
            binding.chooseAddressTitle.setVisibility(View.GONE);
            binding.chooseAddressView.setVisibility(View.GONE);
            binding.chooseAddressLine.setVisibility(View.GONE);
            binding.interviewUnderlineCheckbox.setImageResource(R.mipmap.ic_r_address_checkbox_normal);
            binding.interviewOnlineCheckbox.setImageResource(R.mipmap.ic_r_interview_type_checkbox_checked);
        }
    }

    /**
     * All the clickable views share this listener and are told apart by view id; the date and time
     * dialogs write straight into the fields that checkParams reads.
     */
    public final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View view) {
            switch (view.getId()) {
                case R.id.sendInterview://发送面试
                    checkParams();
                    break;
                case R.id.jobNameView://职位选择
                    // The chosen job comes back in onActivityResult under REQUEST_CODE_CHOOSE_JOB.
                    startActivity(RJobChooseActivity.class, REQUEST_CODE_CHOOSE_JOB);
                    break;
                case R.id.dateView://日期选择
                    DateChooseDialog.build(RInterviewSingleActivity.this,
                            date -> binding.date.setText(date));
                    break;
                case R.id.timeView://时间选择
                    TimeChooseDialog.build(RInterviewSingleActivity.this, false,
                            time -> binding.time.setText(time));
                    break;
                case R.id.interviewUnderlineText://面试方式选择
                case R.id.interviewUnderlineCheckbox://面试方式选择
                    // Tapping the option that is already selected returns early, so the views are
                    // not redrawn.
                    if (type == 1) {
                        return;
                    }
                    type = 1;
                    changeInterviewTypeUI();
                    break;
                case R.id.interviewOnlineText://面试方式选择
                case R.id.interviewOnlineCheckbox://面试方式选择
                    if (type == 2) {
                        return;
                    }
                    type = 2;
                    changeInterviewTypeUI();
                    break;
                case R.id.chooseAddressView://地址选择
                    // Passes the current address so the picker can start from it; its result comes
                    // back under REQUEST_CODE_CHOOSE_ADDRESS.
                    RChooseAddressActivity.goIntent(RInterviewSingleActivity.this, title, addressDetail, addressExt, lat, lng, REQUEST_CODE_CHOOSE_ADDRESS);
                    break;
            }
        }
    };

}
