/*
 * Collects one shared interview schedule for a list of job seekers handed in through the launching
 * intent: a date, a gap between rounds, morning and afternoon time windows, an interview type, an
 * address for type 1, and a contact name and phone. The click handler, onActivityResult and the
 * picker dialogs fill fields and views, and checkParams reads them back when the preview button is
 * tapped. If every check passes, the two contact fields go to the presenter for a word check, and
 * its callback either shows a toast or builds the preview parameters and opens the publish screen.
 * A sticky EventBus string with a specific key closes the screen.
 */
package com.fensavo.app.freemen.ui.recruiter.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.databinding.RInterviewMultipleActivityBinding;
import com.fensavo.app.freemen.internet.params.RJobSeekerInterviewInfo;
import com.fensavo.app.freemen.internet.params.RPreviewMultipleInterviewParams;
import com.fensavo.app.freemen.listener.OnNoFastClickListener;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.common.dialog.DateChooseDialog;
import com.fensavo.app.freemen.ui.common.dialog.TimeChooseDialog;
import com.fensavo.app.freemen.ui.common.dialog.WheelPickerDialog;
import com.fensavo.app.freemen.ui.recruiter.activity.iview.IRInterviewMultipleView;
import com.fensavo.app.freemen.ui.recruiter.presenter.RInterviewMultiplePresenter;
import com.fensavo.app.freemen.utils.DateUtils;
import com.fensavo.app.freemen.utils.StatusBarUtils;
import com.fensavo.app.freemen.utils.StringUtils;
import com.fensavo.app.freemen.utils.UserUtils;
import com.fensavo.app.freemen.widget.navigation.NavigationBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RInterviewMultipleActivity extends BaseActivity<RInterviewMultipleActivityBinding, RInterviewMultiplePresenter> implements IRInterviewMultipleView {
    /**
     * Extra key for the serialized job seeker list; goIntent writes it and getIntentData reads it
     * back.
     */
    private static final String EXTRA_INTERVIEW_JOB_SEEKER = "extra_interview_job_seeker";

    /**
     * Never null or empty once getIntentData returns true; it is handed unchanged to the preview
     * parameters.
     */
    private List<RJobSeekerInterviewInfo> users;

    /**
     * Set only by the gap picker, as 30 per picker step; it stays 0 until a choice is made, and
     * checkParams rejects 0.
     */
    private int timeSpace;
    /**
     * 1 shows the address section and requires an address before preview; 2 hides it and leaves
     * the address unsent. Starts at 1.
     */
    private int type = 1;
    /**
     * These address fields are filled from the chooser's result and also passed back to the
     * chooser, so it opens with the last choice.
     */
    private String title;
    private String addressDetail;
    private String addressExt;
    private double lat;
    private double lng;

    /**
     * Matched in onActivityResult to pick out the address chooser's reply.
     */
    private static final int REQUEST_CODE_CHOOSE_ADDRESS = 11;

    /**
     * The cast to Serializable fails at runtime unless the list passed in is itself serializable.
     */
    public static void goIntent(Context context, List<RJobSeekerInterviewInfo> users) {
        Intent intent = new Intent(context, RInterviewMultipleActivity.class);
        intent.putExtra(EXTRA_INTERVIEW_JOB_SEEKER, (Serializable) users);
        context.startActivity(intent);
    }

    @Override
    protected boolean getIntentData() {
        // Unchecked cast; the extra is assumed to be the list written by goIntent.
        users = (List<RJobSeekerInterviewInfo>) getIntent().getSerializableExtra(EXTRA_INTERVIEW_JOB_SEEKER);
        // Without at least one job seeker there is nothing to schedule, so the screen shows a
        // toast, finishes and returns false.
        if (users == null || users.size() < 1) {
            showToast(R.string.empty_params);
            finish();
            return false;
        }
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        // Every tappable view shares the one onClick listener, which branches on the view id.
        binding.dateView.setOnClickListener(onClick);
        binding.timeSpaceView.setOnClickListener(onClick);

        binding.interviewUnderlineCheckbox.setOnClickListener(onClick);
        binding.interviewUnderlineText.setOnClickListener(onClick);
        binding.interviewOnlineCheckbox.setOnClickListener(onClick);
        binding.interviewOnlineText.setOnClickListener(onClick);
        binding.chooseAddressView.setOnClickListener(onClick);
        binding.previewSchedule.setOnClickListener(onClick);

        binding.morningStartTime.setOnClickListener(onClick);
        binding.morningEndTime.setOnClickListener(onClick);
        binding.afternoonStartTime.setOnClickListener(onClick);
        binding.afternoonEndTime.setOnClickListener(onClick);

        // Draws the address section and checkbox images for the default type 1.
        changeInterviewTypeUI();
    }

    @Override
    protected void initTitle() {
        StatusBarUtils.setStatusBarDarkIcon(this, true);
        new NavigationBar.Builder(this)
                .setTitle(R.string.interview_setting)
                .showBottomShadow(0)
                .builder();
    }

    @Override
    protected RInterviewMultiplePresenter getPresenter() {
        return new RInterviewMultiplePresenter(this);
    }

    @Override
    protected void loadData() {
        // Registering here lets the sticky finish event be delivered even if it was posted before
        // this screen registered.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed chooser result leaves the earlier address untouched.
        if (requestCode == REQUEST_CODE_CHOOSE_ADDRESS && resultCode == RESULT_OK) {
            if (data != null) {
                title = data.getStringExtra("extra_title");
                addressDetail = data.getStringExtra("extra_address_detail");
                addressExt = data.getStringExtra("extra_address_ext");
                // A missing coordinate defaults to 0, and 0 in either coordinate counts as no
                // address chosen, both here and in checkParams.
                lat = data.getDoubleExtra("extra_address_lat", 0.0f);
                lng = data.getDoubleExtra("extra_address_lng", 0.0f);
                // The fields are stored even when incomplete, so the view falls back to the tip
                // and checkParams later refuses to continue.
                if (lat == 0.0f || lng == 0.0f || StringUtils.isNoChars(title) || StringUtils.isNoChars(addressDetail)) {
                    binding.addressView.setVisibility(View.GONE);
                    binding.addressTip.setVisibility(View.VISIBLE);
                } else {
                    binding.addressTitle.setText(title);
                    binding.addressDetail.setText(addressDetail + addressExt);
                    binding.addressView.setVisibility(View.VISIBLE);
                    binding.addressTip.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Receives every posted String on the main thread, but only this key closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void event(String key) {
        if ("event_name_finish_interview_multiple_set".equals(key)) {
            finish();
        }
    }

    /**
     * Presenter callback after the word check: a non-null result counts as a hit, which dismisses
     * and shows a violation toast; null goes on to preview.
     */
    @Override
    public void onCheckedWordSuccess(Integer integer) {
        if (integer != null) {
            dismiss();
            showToast(R.string.contact_content_exist_violation_word);
        } else {
            previewSchedule();
        }
    }

    /**
     * One listener serves every button; the time and date pickers only set view text, which
     * checkParams parses later.
     */
    public final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            switch (v.getId()) {
                case R.id.dateView:
                    // 选择日期
                    DateChooseDialog.build(RInterviewMultipleActivity.this, new DateChooseDialog.OnDateChooseListener() {
                        @Override
                        public void onChecked(String time) {
                            binding.date.setText(time);
                        }
                    });
                    break;
                case R.id.timeSpaceView:
                    // 选择每轮面试间隔
                    List<String> timeSpaceList = Arrays.asList(getResources().getStringArray(R.array.TimeSpaceArray));
                    // The gap picker opens at index 0, and the chosen label is shown as it is.
                    WheelPickerDialog.build(RInterviewMultipleActivity.this, getString(R.string.interview_time_space), 0, timeSpaceList, new WheelPickerDialog.OnDataChooseListener() {
                        @Override
                        public void onChecked(int position, String value) {
                            // Example: picking the third entry (position 2) gives (2 + 1) * 30 =
                            // 90.
                            timeSpace = (position + 1) * 30;
                            binding.timeSpace.setText(value);
                        }
                    });
                    break;
                case R.id.interviewUnderlineText:
                case R.id.interviewUnderlineCheckbox:
                    // Tapping the type that is already selected returns early and skips the UI
                    // refresh.
                    if (type == 1) return;
                    type = 1;
                    changeInterviewTypeUI();
                    break;
                case R.id.interviewOnlineText:
                case R.id.interviewOnlineCheckbox:
                    if (type == 2) return;
                    type = 2;
                    changeInterviewTypeUI();
                    break;
                case R.id.chooseAddressView:
                    // 选择地址
                    RChooseAddressActivity.goIntent(
                            RInterviewMultipleActivity.this,
                            title,
                            addressDetail,
                            addressExt,
                            lat,
                            lng,
                            REQUEST_CODE_CHOOSE_ADDRESS);
                    break;
                case R.id.previewSchedule:
                    // 预览排班
                    checkParams();
                    break;
                case R.id.morningStartTime:
                    // The chosen text later gets ":00" appended and is parsed together with the
                    // date, so it has to form a full time with that suffix.
                    TimeChooseDialog.build(RInterviewMultipleActivity.this, false, new TimeChooseDialog.OnTimeChooseListener() {
                        @Override
                        public void onChecked(String time) {
                            binding.morningStartTime.setText(time);
                        }
                    });
                    break;
                case R.id.morningEndTime:
                    TimeChooseDialog.build(RInterviewMultipleActivity.this, false, new TimeChooseDialog.OnTimeChooseListener() {
                        @Override
                        public void onChecked(String time) {
                            binding.morningEndTime.setText(time);
                        }
                    });
                    break;
                case R.id.afternoonStartTime:
                    TimeChooseDialog.build(RInterviewMultipleActivity.this, false, new TimeChooseDialog.OnTimeChooseListener() {
                        @Override
                        public void onChecked(String time) {
                            binding.afternoonStartTime.setText(time);
                        }
                    });
                    break;
                case R.id.afternoonEndTime:
                    TimeChooseDialog.build(RInterviewMultipleActivity.this, false, new TimeChooseDialog.OnTimeChooseListener() {
                        @Override
                        public void onChecked(String time) {
                            binding.afternoonEndTime.setText(time);
                        }
                    });
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Checks run in a fixed order and stop at the first failure with its own toast; only a full
     * pass reaches checkWord.
     */
    private void checkParams() {
        if (TextUtils.isEmpty(binding.date.getText())) {
            showToast(R.string.please_choose_interview_date);
            return;
        }
        // Both the shown label and the numeric gap must be set, since the label alone would still
        // leave timeSpace at 0.
        if (TextUtils.isEmpty(binding.timeSpace.getText()) || timeSpace == 0) {
            showToast(R.string.please_choose_interview_time_space);
            return;
        }
        if (TextUtils.isEmpty(binding.morningStartTime.getText()) || (TextUtils.isEmpty(binding.morningEndTime.getText()))) {
            showToast(R.string.please_choose_morning_interview_time);
            return;
        }
        if (TextUtils.isEmpty(binding.afternoonStartTime.getText()) || (TextUtils.isEmpty(binding.afternoonEndTime.getText()))) {
            showToast(R.string.please_choose_afternoon_interview_time);
            return;
        }
        // 判断日期是否合法
        Date todayDate;
        Date interviewDate;
        try {
            // Today's midnight is built by formatting today's date and appending midnight. The
            // interview date uses the current clock time, so any time on today's date passes; for
            // example, today is accepted and yesterday is rejected.
            todayDate = DateUtils.yyyyMMddHHmmssSdf.parse(DateUtils.yyyyMMddSdf.format(new Date()) + " 00:00:00");
            interviewDate = DateUtils.yyyyMMddHHmmssSdf.parse(binding.date.getText().toString() + " " + DateUtils.hhmmssSdf.format(new Date()));
        } catch (Exception e) {
            showToast(R.string.time_format_error);
            return;
        }
        if (interviewDate.getTime() < todayDate.getTime()) {
            showToast(R.string.interview_time_can_not_pass_time);
            return;
        }
        // 判断时间是否合法
        Date morningStart, morningEnd;
        Date afternoonStart, afternoonEnd;
        try {
            // All four window times are parsed on the chosen date, so the comparisons below stay
            // within that one day.
            morningStart = DateUtils.yyyyMMddHHmmssSdf.parse(binding.date.getText().toString() + " " + binding.morningStartTime.getText().toString() + ":00");
            morningEnd = DateUtils.yyyyMMddHHmmssSdf.parse(binding.date.getText().toString() + " " + binding.morningEndTime.getText().toString() + ":00");
            afternoonStart = DateUtils.yyyyMMddHHmmssSdf.parse(binding.date.getText().toString() + " " + binding.afternoonStartTime.getText().toString() + ":00");
            afternoonEnd = DateUtils.yyyyMMddHHmmssSdf.parse(binding.date.getText().toString() + " " + binding.afternoonEndTime.getText().toString() + ":00");
        } catch (Exception e) {
            showToast(R.string.time_format_error);
            return;
        }
        // 上午的开始时间不能比上午的结束时间晚
        if (morningStart.getTime() >= morningEnd.getTime()) {
            showToast(R.string.am_start_time_can_not_before_am_end_time);
            return;
        }
        // 上午的结束时间不能比下午的开始时间晚
        if (morningEnd.getTime() >= afternoonStart.getTime()) {
            showToast(R.string.am_end_time_can_not_before_pm_start_time);
            return;
        }
        // 下午的开始时间不能比下午的结束时间晚
        if (afternoonStart.getTime() >= afternoonEnd.getTime()) {
            showToast(R.string.pm_start_time_can_not_before_pm_end_time);
            return;
        }
        // An address is required only for type 1, and it uses the same "0 coordinate or blank
        // text" test as onActivityResult.
        if (type == 1 && (lat == 0.0f || lng == 0.0f || StringUtils.isNoChars(title) || StringUtils.isNoChars(addressDetail))) {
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
        // The preview is not opened directly; it waits for the presenter's asynchronous
        // onCheckedWordSuccess.
        checkWord();
    }

    /**
     * Only the contact name and contact phone are sent for the word check, in that order.
     */
    private void checkWord() {
        List<String> contents = new ArrayList<>();
        contents.add(binding.contactPeople.getText().toString());
        contents.add(binding.contactWay.getText().toString());

        mPresenter.checkedWord(contents);
    }

    /**
     * Window times are sent with ":00" appended, and the company user and job ids come from
     * UserUtils. Address fields are set only for type 1, so type 2 leaves them at whatever
     * RPreviewMultipleInterviewParams holds by default.
     */
    private void previewSchedule() {
        RPreviewMultipleInterviewParams params = new RPreviewMultipleInterviewParams();
        params.setAmStart(binding.morningStartTime.getText().toString() + ":00");
        params.setAmEnd(binding.morningEndTime.getText().toString() + ":00");
        params.setPmStart(binding.afternoonStartTime.getText().toString() + ":00");
        params.setPmEnd(binding.afternoonEndTime.getText().toString() + ":00");
        params.setSpace(timeSpace);
        params.setStartDate(binding.date.getText().toString());
        params.setCompanyUserId(UserUtils.getInstance().getUserId());
        params.setCompanyJobId(UserUtils.getInstance().getCurrentJob().getId());
        if (type == 1) {
            params.setInterviewAddress(addressDetail);
            params.setInterviewAddressExt(addressExt);
            params.setInterviewBuild(title);
            params.setLat(lat);
            params.setLng(lng);
        }
        params.setInterviewContact(binding.contactPeople.getText().toString());
        // The phone is trimmed before sending, while the contact name is sent as typed.
        params.setInterviewPhone(binding.contactWay.getText().toString().trim());
        params.setList(users);
        params.setInterviewType(type);
        RInterviewMultiplePublishActivity.goIntent(this, params);
    }

    /**
     * Switches address section visibility and the two checkbox images; any type other than 1 or 2
     * leaves the UI as it is.
     */
    private void changeInterviewTypeUI() {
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
}
