/*
 * Lets a job seeker create or edit one job-seeking intention. The screen is opened through
 * goIntent with an optional existing intention and the number of intentions the user holds. With
 * an intention it prefills every field; without one it hides delete and fills the city from the
 * device location once permission is held. Every field row shares one click listener that opens
 * city pickers, date and salary dialogs or the skill screen, whose result returns through
 * onActivityResult and rebuilds the tag list. submitJobWant validates in a fixed order and passes
 * a parameter map to the presenter, which calls back onSaveJobWantSuccess or
 * onDeleteJobWantSuccess.
 */
package com.fensavo.app.freemen.ui.jobseeker.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.JJobWant;
import com.fensavo.app.freemen.bean.SystemDict;
import com.fensavo.app.freemen.constant.UserType;
import com.fensavo.app.freemen.databinding.JJobWantEditActivityBinding;
import com.fensavo.app.freemen.listener.OnNoFastClickListener;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.common.activity.ChooseCityActivity;
import com.fensavo.app.freemen.ui.common.dialog.ChooseSalaryRangeDialog;
import com.fensavo.app.freemen.ui.common.dialog.DateRangeChooseDialog;
import com.fensavo.app.freemen.ui.common.dialog.OperateConfirmDialog;
import com.fensavo.app.freemen.ui.jobseeker.activity.iview.IJJobWantEditView;
import com.fensavo.app.freemen.ui.jobseeker.presenter.JJobObjectivePresenter;
import com.fensavo.app.freemen.utils.ActivityController;
import com.fensavo.app.freemen.utils.LocationUtils;
import com.fensavo.app.freemen.utils.ParamsUtils;
import com.fensavo.app.freemen.utils.StringUtils;
import com.fensavo.app.freemen.utils.UserUtils;
import com.fensavo.app.freemen.widget.flowlayout.FlowLayout;
import com.fensavo.app.freemen.widget.flowlayout.TagAdapter;
import com.fensavo.app.freemen.widget.navigation.NavigationBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * JJobWantEditActivity
 * 编辑求职意向的界面
 */

public class JJobWantEditActivity extends BaseActivity<JJobWantEditActivityBinding, JJobObjectivePresenter>
        implements IJJobWantEditView {
    /**
     * Extra keys shared by goIntent and getIntentData; when the count is missing it is read as 0.
     */
    private static final String EXTRA_COUNT = "extra_count";
    private static final String EXTRA_JOB_WANT = "extra_job_want";
    /**
     * Each request code is distinct so onActivityResult can tell the two city pickers and the
     * skill screen apart, and the permission code links the grant back to startLocation through
     * AfterPermissionGranted.
     */
    private static final int REQUEST_CODE_PERMISSION = 3;
    private static final int REQUEST_CODE_CHOOSE_CITY = 2;
    private static final int REQUEST_CODE_CHOOSE_CITY2 = 4;
    private static final int REQUEST_CODE_WORK_EXPERIENCE = 1;//选择工作经验与技能
    /**
     * startLocation asks for a position only when both permissions are held; otherwise it requests
     * both together.
     */
    private final String[] perms = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };
    /**
     * Null when creating a new intention; when set, its id goes into the submission so the
     * existing one is changed, and deletion uses the same id.
     */
    private JJobWant jobWant; // 求职意向
    /**
     * Draws labelList, whose first tag may be a years-of-experience label ahead of the chosen
     * skills, so it can hold one more entry than jobLabel.
     */
    private TagAdapter labelAdapter;//技能标签
    private List<SystemDict> labelList; // 数据源
    /**
     * -1 means no experience chosen; submitJobWant rejects it, and onActivityResult falls back to
     * it when the skill screen returns no length.
     */
    private float workLength = -1;//工作经验
    /**
     * 1 means IT-related, 0 means not. The skill screen gets it as its own type: 0 IT, 2 non-IT.
     */
    private int itAbout = 0;//是否与it相关, 1相关 0不相关
    /**
     * The only source of skillIds on submit; labelList is a display copy that also carries the
     * experience tag.
     */
    private List<SystemDict> jobLabel;//工作技能
    /**
     * Both salary bounds start at 0, and submitJobWant treats 0 for both as not chosen.
     */
    private float salaryHigh;//薪酬高的
    private float salaryLow;//薪酬低的
    private int count;//求职意向的个数

    /**
     * Starts the editor without a request code, so the caller gets no result back; saves and
     * deletes announce themselves through an EventBus refresh event instead. Pass null to create a
     * new intention.
     */
    public static void goIntent(Context context, JJobWant jobWant, int count) {
        Intent intent = new Intent(context, JJobWantEditActivity.class);
        intent.putExtra(EXTRA_JOB_WANT, jobWant);
        intent.putExtra(EXTRA_COUNT, count);
        context.startActivity(intent);
    }

    @Override
    protected boolean getIntentData() {
        jobWant = (JJobWant) getIntent().getSerializableExtra(EXTRA_JOB_WANT);
        // initView branches on whether jobWant was passed.
        count = getIntent().getIntExtra(EXTRA_COUNT, 0);
        return super.getIntentData();
    }

    /**
     * 初始化界面
     */
    @Override
    protected void initView() {
        labelList = new ArrayList<>();
        LayoutInflater mInflater = LayoutInflater.from(this);
        // Each tag is a new TextView inflated against the flow layout without attaching it, so the
        // layout can add it itself.
        labelAdapter = new TagAdapter<SystemDict>(labelList) {
            @Override
            public View getView(FlowLayout parent, int position, SystemDict label) {
                TextView jobLabelTv = (TextView) mInflater.inflate(R.layout.r_job_label_choosed_item_view, binding.skillTagTfl, false);
                jobLabelTv.setText(label.getName());
                return jobLabelTv;
            }
        };
        binding.skillTagTfl.setAdapter(labelAdapter);
        // Tapping any tag reopens the skill screen with the current length and skills, passing
        // type 0 when itAbout is 1 and type 2 otherwise.
        binding.skillTagTfl.setOnTagClickListener((view, position, parent) -> {
            JWorkSkillSetActivity.goIntent(JJobWantEditActivity.this, workLength, itAbout == 1 ? 0 : 2, jobLabel, REQUEST_CODE_WORK_EXPERIENCE);
        });
        // One listener serves every row; it dispatches on view id.
        binding.submit.setOnClickListener(onMyClick);
        binding.startTimeView.setOnClickListener(onMyClick);
        binding.endTimeView.setOnClickListener(onMyClick);
        binding.workExperienceView.setOnClickListener(onMyClick);
        binding.cityView.setOnClickListener(onMyClick);
        binding.cityViews.setOnClickListener(onMyClick);
        binding.salaryView.setOnClickListener(onMyClick);
        binding.delete.setOnClickListener(onMyClick);
        binding.jJobItAboutTrue.setOnClickListener(onMyClick);
        binding.jJobItAboutFalse.setOnClickListener(onMyClick);
        // Editing fills fields from the intention; creating hides delete, since nothing exists
        // yet, and tries to prefill the city from location.
        if (null != jobWant) {
            fillPage();
        } else {
            binding.delete.setVisibility(View.GONE);
            startLocation();
        }
    }

    /**
     * 初始化导航
     */
    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this).setTitle(R.string.job_want).showBottomShadow(0).builder();
    }

    @Override
    protected JJobObjectivePresenter getPresenter() {
        return new JJobObjectivePresenter(this);
    }

    /**
     * 返回结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The two city codes write to different fields; a canceled or empty result leaves the
        // field unchanged.
        switch (requestCode) {
            case REQUEST_CODE_CHOOSE_CITY:
                if (resultCode == RESULT_OK && data != null) {
                    String city = data.getStringExtra("extra_choosed_city");
                    binding.city.setText(city);
                }
                break;
            case REQUEST_CODE_CHOOSE_CITY2:
                if (resultCode == RESULT_OK && data != null) {
                    String city = data.getStringExtra("extra_choosed_city");
                    binding.city2.setText(city);
                }
                break;
            case REQUEST_CODE_WORK_EXPERIENCE:
                if (resultCode == RESULT_OK && data != null) {
                    // The tag list is rebuilt from scratch: cleared, then an experience tag if a
                    // length came back, then the skills. A length of 3 with two skills gives three
                    // tags.
                    workLength = data.getFloatExtra("extra_work_length", -1);
                    jobLabel = (List<SystemDict>) data.getSerializableExtra("extra_job_label");
                    labelList.clear();
                    if (workLength != -1) {
                        labelList.add(new SystemDict(getString(R.string.year_with_blank, StringUtils.moneyFormat(workLength))));
                    }
                    if (null != jobLabel) {
                        labelList.addAll(jobLabel);
                    }
                    // After redrawing, setJobLabelUI switches between the hint text and the tag
                    // layout depending on whether any tag remains.
                    labelAdapter.notifyDataChanged();
                    setJobLabelUI();
                }
                break;
            default:
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions re-runs the method annotated with the matching request code on a grant,
        // here startLocation.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onSaveJobWantSuccess() {
        // A logged-in user posts the refresh event and returns to the previous screen. Otherwise
        // the user type is set, the main screen is started and ActivityController.finishAll is
        // called, with no refresh event posted.
        if (UserUtils.getInstance().isLogin()) {
            EventBus.getDefault().post("event_name_refresh_job_want");
            showToast(R.string.save_success);
            finish();
        } else {
            UserUtils.getInstance().setUserType(UserType.USER.value());
            startActivity(JMainActivity.class);
            ActivityController.finishAll();
        }
    }

    /**
     * 删除求职意向成功
     */
    @Override
    public void onDeleteJobWantSuccess() {
        showToast(R.string.delete_success);
        EventBus.getDefault().post("event_name_refresh_job_want");
        finish();
    }

    /**
     * Shared by every row registered in initView; ids not listed fall through to default and do
     * nothing.
     */
    private final OnNoFastClickListener onMyClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            switch (v.getId()) {
                case R.id.cityView:
                    startActivity(ChooseCityActivity.class, REQUEST_CODE_CHOOSE_CITY);
                    break;
                case R.id.cityViews:
                    startActivity(ChooseCityActivity.class, REQUEST_CODE_CHOOSE_CITY2);
                    break;
                case R.id.submit:
                    submitJobWant();
                    break;
                case R.id.delete:
                    // With a count of 1 or less the delete is refused before any confirmation;
                    // fillPage also hides the button in that case.
                    if (count <= 1) {
                        showToast(R.string.last_job_want_can_not_delete);
                        return;
                    }

                    OperateConfirmDialog.build(JJobWantEditActivity.this, getResources().getString(R.string.delete_job_want_tip), new OperateConfirmDialog.OnOperateConfirmListener() {
                        @Override
                        public void onConfirm(boolean confirmed) {
                            if (confirmed) {
                                // jobWant is set here, because initView hides delete when
                                // creating.
                                mPresenter.deleteJobWant(jobWant.getId());
                            }
                        }
                    });

                    break;
                case R.id.startTimeView:
                case R.id.endTimeView:
                    // Both time rows open the same range dialog seeded with the current texts, and
                    // the callback writes both ends together.
                    DateRangeChooseDialog.build(JJobWantEditActivity.this, binding.startTime.getText().toString(), binding.endTime.getText().toString(), (startDate, endDate) -> {
                        binding.startTime.setText(startDate);
                        binding.endTime.setText(endDate);
                    });
                    break;
                case R.id.workExperienceView:
                    JWorkSkillSetActivity.goIntent(JJobWantEditActivity.this, workLength, itAbout == 1 ? 0 : 2, jobLabel, REQUEST_CODE_WORK_EXPERIENCE);
                    break;
                case R.id.salaryView:
                    // Bounds are stored as raw amounts and shown in thousands: low 5000 and high
                    // 8000 are each divided by 1000 and formatted with a K suffix.
                    ChooseSalaryRangeDialog.build(JJobWantEditActivity.this, salaryLow, salaryHigh, (low, high) -> {
                        salaryLow = low;
                        salaryHigh = high;
                        binding.salary.setText(StringUtils.moneyFormat(low / 1000) + "K~" + StringUtils.moneyFormat(high / 1000) + "K");
                    });
                    break;
                case R.id.jJobItAboutFalse:
                    // setItAboutRadio keeps the two checkboxes in step with itAbout.
                    itAbout = 0;
                    setItAboutRadio();
                    break;
                case R.id.jJobItAboutTrue:
                    itAbout = 1;
                    setItAboutRadio();
                    break;
                default:
            }
        }
    };


    /**
     * 提交求职意向
     */
    private void submitJobWant() {
        // Checks run in a fixed order and stop at the first failure, so only one toast shows. Only
        // the start time is checked here; end time and second city are sent as they are, even when
        // empty.
        if (StringUtils.isNoChars(binding.startTime.getText().toString())) {
            showToast(R.string.please_choose_want_work_time);
            return;

        }
        if (StringUtils.isNoChars(binding.jobName.getText().toString())) {
            showToast(R.string.j_job_name_tip);
            return;

        }
        // Experience and at least one skill are both required.
        if (workLength == -1 || jobLabel == null || jobLabel.size() == 0) {
            showToast(R.string.please_choose_work_experience_and_skill);
            return;
        }
        if (StringUtils.isNoChars(binding.city.getText().toString())) {
            showToast(R.string.please_choose_work_city);
            return;

        }
        // A range counts as chosen if either bound is non-zero.
        if (salaryLow == 0 && salaryHigh == 0) {
            showToast(R.string.please_choose_salary_fa);
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // With the id the submission refers to the intention being edited; a new intention is sent
        // without it.
        if (jobWant != null) {
            params.put("id", jobWant.getId());
        }


        params.put("city", binding.city.getText().toString());//城市
        params.put("city2", binding.city2.getText().toString());//城市
        params.put("endDate", binding.endTime.getText().toString());//结束时间
        params.put("expYear", workLength);//工作年限
        params.put("jobName", binding.jobName.getText().toString());//工作职位
        params.put("salaryHigh", salaryHigh);//最高期望薪酬
        params.put("salaryLow", salaryLow);//最低期望薪酬
        // Skill ids are joined with commas and the trailing comma is cut off: ids 4 and 9 give
        // "4,9," then "4,9". The size check above ensures at least one id, so the builder is never
        // empty here.
        StringBuilder jobSkillSb = new StringBuilder();
        for (int i = 0; i < jobLabel.size(); i++) {
            jobSkillSb.append(jobLabel.get(i).getId());
            jobSkillSb.append(",");
        }
        params.put("skillIds", jobSkillSb.substring(0, jobSkillSb.length() - 1));//工作技能
        params.put("startDate", binding.startTime.getText().toString());//开始时间


        mPresenter.submitJobWant(params);
    }

    /**
     * 填充页面
     */
    private void fillPage() {
        // Delete is offered only when another intention would remain.
        if (count > 1) {
            binding.delete.setVisibility(View.VISIBLE);
        } else {
            binding.delete.setVisibility(View.GONE);
        }
        // The IT choice is hidden when editing, so itAbout stays 0 and the skill screen is opened
        // with type 2.
        binding.jItAboutLayout.setVisibility(View.GONE);
        binding.startTime.setText(jobWant.getStartDate());
        binding.endTime.setText(jobWant.getEndDate());
        binding.jobName.setText(jobWant.getJobName());
        // A stored length of 0 adds no experience tag, while workLength still takes 0.
        workLength = jobWant.getExpYear();
        // Converted skill entries become both jobLabel and the tags after the experience tag.
        jobLabel = ParamsUtils.dictInfoList2dictList(jobWant.getSkillIds());
        if (workLength != 0) {
            labelList.add(new SystemDict(getString(R.string.year_with_blank, StringUtils.moneyFormat(workLength))));
        }
        if (jobLabel != null) {
            labelList.addAll(jobLabel);
        }
        labelAdapter.notifyDataChanged();
        salaryLow = jobWant.getSalaryLow();
        salaryHigh = jobWant.getSalaryHigh();
        // Shown in thousands, as in the salary dialog callback.
        binding.salary.setText(StringUtils.moneyFormat(salaryLow / 1000) + "K-" + StringUtils.moneyFormat(salaryHigh / 1000) + "K");
        binding.city.setText(jobWant.getCity());
        binding.city2.setText(jobWant.getCity2());
        setJobLabelUI();
    }

    //设置IT的单选
    private void setItAboutRadio() {
        // Checks exactly one of the two boxes so they act as a radio pair.
        if (itAbout == 1) {
            binding.jCkItAbout.setChecked(true);
            binding.jCkNotItAbout.setChecked(false);
        } else {
            binding.jCkItAbout.setChecked(false);
            binding.jCkNotItAbout.setChecked(true);
        }
    }

    //设置工作技能
    private void setJobLabelUI() {
        // Shows the hint when there are no tags and the tag layout otherwise.
        if (labelList.size() > 0) {
            binding.skillTipTv.setVisibility(View.GONE);
            binding.skillTagTfl.setVisibility(View.VISIBLE);
        } else {
            binding.skillTipTv.setVisibility(View.VISIBLE);
            binding.skillTagTfl.setVisibility(View.GONE);
        }
    }

    /**
     * 开启定位
     */
    @AfterPermissionGranted(REQUEST_CODE_PERMISSION)
    private void startLocation() {
        // Without both permissions it only requests them; the grant runs this method again, and
        // the city stays empty until a location arrives.
        if (EasyPermissions.hasPermissions(this, perms)) {
            LocationUtils.initLocation(this, true, new LocationUtils.OnLocationListener() {
                @Override
                public void onLocation(AMapLocation location) {
                    if (location != null) {
                        String city = location.getCity();
                        // A trailing 市 is cut off before the city is shown, so "X市" becomes "X";
                        // only the last occurrence is removed.
                        if (city.endsWith("市")) {
                            city = city.substring(0, city.lastIndexOf("市"));
                        }
                        binding.city.setText(city);
                    }
                }
            });
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, getString(R.string.get_location_permissions_tip), REQUEST_CODE_PERMISSION, perms);
        }
    }
}
