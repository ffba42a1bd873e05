/*
 * Shows and edits a company's attendance rules: work start and end times, the sign-in address with
 * its coordinates, the sign-in range, and the overtime pay type with its rule text. loadData asks
 * the presenter for the current settings, and onGetAttendanceInfoSuccess fills the screen and the
 * address fields. Only admins can change things; clicks update the fields and views directly.
 * Saving runs checkParams, then an optional word check of the rule text through the presenter,
 * then attendanceSet. On success it posts a refresh event and closes.
 */
package com.fensavo.app.freemen.ui.recruiter.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.RAttendanceInfo;
import com.fensavo.app.freemen.databinding.RAttendanceActivityBinding;
import com.fensavo.app.freemen.listener.OnNoFastClickListener;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.common.dialog.TimeChooseDialog;
import com.fensavo.app.freemen.ui.recruiter.activity.iview.IRAttendanceView;
import com.fensavo.app.freemen.ui.recruiter.presenter.RAttendancePresenter;
import com.fensavo.app.freemen.utils.DateUtils;
import com.fensavo.app.freemen.utils.StringUtils;
import com.fensavo.app.freemen.widget.navigation.NavigationBar;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

/**
 * 考勤设置
 */
public class RAttendanceActivity extends BaseActivity<RAttendanceActivityBinding, RAttendancePresenter> implements IRAttendanceView {

    //判断是否是管理员
    private boolean isAdmin;
    //公司id
    private int companyId;
    //公司地址标题
    private String title;
    //公司地址详情
    private String addressDetail;
    //公司地址补充
    private String addressExt;
    //公司地址经纬度
    private double lat;
    private double lng;
    //加班工资
    private int extWorkSalary;

    /**
     * Extra keys written by goIntent and read back in getIntentData.
     */
    private static final String EXTRA_ADMIN = "extra_admin";
    private static final String EXTRA_COMPANY_ID = "extra_company_id";
    //请求地址
    private static final int REQUEST_CODE_CHOOSE_ADDRESS = 0x16;

    /**
     * Starts this screen for one company; companyId must be non-zero or getIntentData closes the
     * screen at once.
     */
    public static void goIntent(Context context, boolean isAdmin, int companyId) {
        Intent intent = new Intent(context, RAttendanceActivity.class);
        intent.putExtra(EXTRA_ADMIN, isAdmin);
        intent.putExtra(EXTRA_COMPANY_ID, companyId);
        context.startActivity(intent);
    }

    @Override
    protected boolean getIntentData() {
        isAdmin = getIntent().getBooleanExtra(EXTRA_ADMIN, false);
        companyId = getIntent().getIntExtra(EXTRA_COMPANY_ID, 0);
        // A missing extra reads as 0, so 0 is treated as no company: show a toast, finish, and
        // return false.
        if (companyId == 0) {
            showToast(R.string.empty_params);
            finish();
            return false;
        }
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        // Non-admins get no save or edit-address button and a read-only remark, and the click
        // handler also ignores their edits.
        if (isAdmin) {
            binding.save.setVisibility(View.VISIBLE);
            binding.editAddress.setVisibility(View.VISIBLE);
            binding.remark.setEnabled(true);
        } else {
            binding.save.setVisibility(View.GONE);
            binding.editAddress.setVisibility(View.GONE);
            binding.remark.setEnabled(false);
        }
        binding.customPayView.setOnClickListener(onClick);
        binding.levelView.setOnClickListener(onClick);
        binding.noPayView.setOnClickListener(onClick);
        binding.addAddress.setOnClickListener(onClick);
        binding.editAddress.setOnClickListener(onClick);
        binding.startTime.setOnClickListener(onClick);
        binding.endTime.setOnClickListener(onClick);
        binding.save.setOnClickListener(onClick);
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle(R.string.attendance_set)
                .showBottomShadow(0)
                .builder();
    }

    @Override
    protected RAttendancePresenter getPresenter() {
        return new RAttendancePresenter(this);
    }

    @Override
    protected void loadData() {
        // The result comes back through onGetAttendanceInfoSuccess.
        mPresenter.selectAttendance();
    }

    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            switch (v.getId()) {
                case R.id.customPayView:
                    // Only admins can switch the type, and only when it differs from the current
                    // one, so the checkbox icons are redrawn only on a real change.
                    if (isAdmin && extWorkSalary != 1) {
                        extWorkSalary = 1;
                        changeOvertimeUI();
                    }
                    break;
                case R.id.levelView:
                    if (isAdmin && extWorkSalary != 2) {
                        extWorkSalary = 2;
                        changeOvertimeUI();
                    }
                    break;
                case R.id.noPayView:
                    if (isAdmin && extWorkSalary != 3) {
                        extWorkSalary = 3;
                        changeOvertimeUI();
                    }
                    break;
                case R.id.addAddress:
                case R.id.editAddress:
                    if (!isAdmin) {
                        return;
                    }
                    // Passes the current address so the chooser can start from it; the result is
                    // handled in onActivityResult under REQUEST_CODE_CHOOSE_ADDRESS.
                    RChooseAddressActivity.goIntent(RAttendanceActivity.this, title, addressDetail, addressExt, lat, lng, REQUEST_CODE_CHOOSE_ADDRESS);
                    break;
                case R.id.startTime:
                    if (!isAdmin) {
                        return;
                    }
                    // The picked time is written straight into the view; checkParams and
                    // attendanceSet later read it back from the view text.
                    TimeChooseDialog.build(RAttendanceActivity.this, false, time -> binding.startTime.setText(time));
                    break;
                case R.id.endTime:
                    if (!isAdmin) {
                        return;
                    }
                    TimeChooseDialog.build(RAttendanceActivity.this, false, time -> binding.endTime.setText(time));
                    break;
                case R.id.save:
                    checkParams();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The fields are overwritten even if the returned address is incomplete, so an incomplete
        // choice clears what was set before and blocks saving.
        if (requestCode == REQUEST_CODE_CHOOSE_ADDRESS && resultCode == RESULT_OK && data != null) {
            title = data.getStringExtra("extra_title");
            addressDetail = data.getStringExtra("extra_address_detail");
            addressExt = data.getStringExtra("extra_address_ext");
            lat = data.getDoubleExtra("extra_address_lat", 0);
            lng = data.getDoubleExtra("extra_address_lng", 0);
            // This is the same completeness rule used at load and in checkParams: both coordinates
            // must be non-zero and the title and detail must have text.
            if (lat == 0 || lng == 0 || StringUtils.isNoChars(title) || StringUtils.isNoChars(addressDetail)) {
                binding.addressView.setVisibility(View.GONE);
                binding.addAddress.setVisibility(View.VISIBLE);
            } else {
                binding.buildingName.setText(title);
                binding.addressDetail.setText(addressDetail + addressExt);
                binding.addressView.setVisibility(View.VISIBLE);
                binding.addAddress.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onGetAttendanceInfoSuccess(RAttendanceInfo info) {
        if (info != null) {
            extWorkSalary = info.getExtWorkSalary();
            try {
                // The server time is put after today's date so the full-date parser can read it,
                // then shown in the short time format; if parsing fails, the view keeps its old
                // text.
                binding.startTime.setText(DateUtils.hhmmWithColonSdf.format(Objects.requireNonNull(DateUtils.yyyyMMddHHmmssSdf.parse(DateUtils.yyyyMMddSdf.format(new Date()) + " " + info.getSignInDate()))));
                binding.endTime.setText(DateUtils.hhmmWithColonSdf.format(Objects.requireNonNull(DateUtils.yyyyMMddHHmmssSdf.parse(DateUtils.yyyyMMddSdf.format(new Date()) + " " + info.getSignOutDate()))));
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // If the stored address is incomplete, the address fields are left unchanged (0 and
            // null on first load), so checkParams will ask for an address.
            if (info.getLat() == 0 || info.getLng() == 0 || StringUtils.isNoChars(info.getSignBuild()) || StringUtils.isNoChars(info.getSignAddress())) {
                binding.addressView.setVisibility(View.GONE);
                binding.addAddress.setVisibility(View.VISIBLE);
            } else {
                binding.addAddress.setVisibility(View.GONE);
                binding.addressView.setVisibility(View.VISIBLE);

                binding.buildingName.setText(info.getSignBuild());
                // The extra address part is optional, so null is shown as nothing.
                binding.addressDetail.setText(info.getSignAddress() + (info.getSignAddressExt() == null ? "" : info.getSignAddressExt()));
                lat = info.getLat();
                lng = info.getLng();
                title = info.getSignBuild();
                addressDetail = info.getSignAddress();
                addressExt = info.getSignAddressExt();
            }
            binding.range.setText(String.valueOf(info.getSignRange()));
            binding.remark.setText(info.getExtWorkDescription());
        }
        // This runs even when info is null, so with no data all three checkboxes show unchecked
        // and the remark is hidden.
        changeOvertimeUI();
    }

    @Override
    public void onCheckedWordSuccess(Integer item) {
        // A result of 0 means the rule text failed the word check, and saving stops; null or any
        // other value goes on to save.
        if (item != null && item == 0) {
            dismiss();
            showToast(R.string.overtime_pay_rule_exist_violation_word);
        } else {
            attendanceSet();
        }
    }

    @Override
    public void onSetAttendanceInfoSuccess() {
        // Other screens can listen for this string event to reload the company attendance.
        EventBus.getDefault().post("event_name_refresh_company_attendance");
        finish();
    }

    /**
     * Exactly one checkbox shows checked for values 1 to 3. The rule text area is shown only for
     * types 1 and 2, which are the types that need it.
     */
    private void changeOvertimeUI() {
        switch (extWorkSalary) {
            case 1:
                binding.customPayCheckbox.setImageResource(R.mipmap.ic_r_interview_type_checkbox_checked);
                binding.levelCheckbox.setImageResource(R.mipmap.ic_r_address_checkbox_normal);
                binding.noPayCheckbox.setImageResource(R.mipmap.ic_r_address_checkbox_normal);
                binding.remarkView.setVisibility(View.VISIBLE);
                break;
            case 2:
                binding.customPayCheckbox.setImageResource(R.mipmap.ic_r_address_checkbox_normal);
                binding.levelCheckbox.setImageResource(R.mipmap.ic_r_interview_type_checkbox_checked);
                binding.noPayCheckbox.setImageResource(R.mipmap.ic_r_address_checkbox_normal);
                binding.remarkView.setVisibility(View.VISIBLE);
                break;
            case 3:
                binding.customPayCheckbox.setImageResource(R.mipmap.ic_r_address_checkbox_normal);
                binding.levelCheckbox.setImageResource(R.mipmap.ic_r_address_checkbox_normal);
                binding.noPayCheckbox.setImageResource(R.mipmap.ic_r_interview_type_checkbox_checked);
                binding.remarkView.setVisibility(View.GONE);
                break;
            default:
                binding.customPayCheckbox.setImageResource(R.mipmap.ic_r_address_checkbox_normal);
                binding.levelCheckbox.setImageResource(R.mipmap.ic_r_address_checkbox_normal);
                binding.noPayCheckbox.setImageResource(R.mipmap.ic_r_address_checkbox_normal);
                binding.remarkView.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure with its own toast. The order is
     * start time, end time, start before end, address, range, overtime type, then rule text.
     */
    private void checkParams() {
        if (StringUtils.isNoChars(binding.startTime.getText().toString())) {
            showToast(R.string.please_set_office_hours);
            return;
        } else if (StringUtils.isNoChars(binding.endTime.getText().toString())) {
            showToast(R.string.please_set_work_off_time);
            return;
        } else {
            // Both times get today's date and ":00" appended, so they compare on the same day. For
            // example, start 18:00 and end 09:00 is rejected, and so are equal times.
            String startTimeStr = DateUtils.yyyyMMddSdf.format(new Date()) + " " + binding.startTime.getText().toString() + ":00";
            String endTimeStr = DateUtils.yyyyMMddSdf.format(new Date()) + " " + binding.endTime.getText().toString() + ":00";
            try {
                if (Objects.requireNonNull(DateUtils.yyyyMMddHHmmssSdf.parse(startTimeStr)).getTime() >= Objects.requireNonNull(DateUtils.yyyyMMddHHmmssSdf.parse(endTimeStr)).getTime()) {
                    showToast(R.string.work_off_time_cant_before_office_hours);
                    return;
                }
            } catch (ParseException e) {
                showToast(R.string.time_format_error);
                return;
            }
        }
        if (lat == 0 || lng == 0 || StringUtils.isNoChars(title) || StringUtils.isNoChars(addressDetail)) {
            showToast(R.string.please_set_attendance_address);
            return;
        } else if (StringUtils.isNoChars(binding.range.getText().toString()) || Integer.parseInt(binding.range.getText().toString()) <= 0) {
            showToast(R.string.please_set_attendance_range);
            return;
        } else if (extWorkSalary == 0) {
            showToast(R.string.please_choose_overtime_type);
            return;
        } else if ((extWorkSalary == 1 || extWorkSalary == 2) && StringUtils.isNoChars(binding.remark.getText().toString())) {
            showToast(R.string.please_enter_overtime_pay_rule);
            return;
        } else {
            // An empty remark skips the server word check and saves at once.
            if (StringUtils.isNoChars(binding.remark.getText().toString())) {
                attendanceSet();
            } else {
                checkWord();
            }
        }
    }

    private void attendanceSet() {
        Map<String, Object> map = new HashMap<>();
        map.put("companyId", companyId);
        // Times are sent as the shown text plus ":00".
        map.put("signInDate", binding.startTime.getText().toString() + ":00");
        map.put("signOutDate", binding.endTime.getText().toString() + ":00");
        map.put("lat", lat);
        map.put("lng", lng);
        map.put("signBuild", title);
        map.put("signAddress", addressDetail);
        map.put("signAddressExt", addressExt);
        map.put("signRange", binding.range.getText().toString().trim());
        map.put("extWorkSalary", extWorkSalary);
        // The description is left out of the request entirely when the remark is empty.
        if (!StringUtils.isNoChars(binding.remark.getText().toString())) {
            map.put("extWorkDescription", binding.remark.getText().toString().trim());
        }
        mPresenter.attendanceSet(map);
    }

    /**
     * The remark is sent as a one-item list; the answer arrives in onCheckedWordSuccess.
     */
    private void checkWord() {
        List<String> list = new ArrayList<>();
        list.add(binding.remark.getText().toString());
        mPresenter.checkedWord(list);
    }
}
