/*
 * Shows a recruiter's job, taken from the launching intent, and lets them delete it, take it off
 * or put it on shelf, or open the publish screen to edit it. loadData registers with EventBus and
 * asks the presenter for user info. onGetCompanyInfoSuccess fills the company block and every job
 * field, then requests the list of on-shelf jobs. Delete and shelf actions pass through a confirm
 * dialog to operateJob with status code -1, 0 or 1. onOperateJobSuccess broadcasts a refresh
 * event, then either updates the button or closes the page.
 */
package com.fensavo.app.freemen.ui.recruiter.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.RCompanyInfoData;
import com.fensavo.app.freemen.bean.RJob;
import com.fensavo.app.freemen.bean.SystemDict;
import com.fensavo.app.freemen.databinding.RJobDetailActivityBinding;
import com.fensavo.app.freemen.listener.OnNoFastClickListener;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.common.dialog.OperateConfirmDialog;
import com.fensavo.app.freemen.ui.recruiter.activity.iview.IRJobDetailView;
import com.fensavo.app.freemen.ui.recruiter.presenter.RJobDetailPresenter;
import com.fensavo.app.freemen.utils.DateUtils;
import com.fensavo.app.freemen.utils.ParamsUtils;
import com.fensavo.app.freemen.utils.StringUtils;
import com.fensavo.app.freemen.widget.flowlayout.FlowLayout;
import com.fensavo.app.freemen.widget.flowlayout.TagAdapter;
import com.fensavo.app.freemen.widget.navigation.NavigationBar;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 职位详情
 */
public class RJobDetailActivity extends BaseActivity<RJobDetailActivityBinding, RJobDetailPresenter> implements IRJobDetailView {

    /**
     * Key for the serialized RJob; goIntent writes it and getIntentData reads it back.
     */
    private static final String EXTRA_JOB = "extra_job";

    /**
     * Read once from the intent. Its status is updated locally after a shelf change, so the toggle
     * button offers the right action on the next tap.
     */
    private RJob job;

    // 管理按钮点击
    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            int id = v.getId();
            // 删除职位
            if (id == R.id.deleteJob) {
                OperateConfirmDialog.build(RJobDetailActivity.this, getResources().getString(R.string.delete_job_tip), isConfirm -> {
                    if (isConfirm) {
                        // -1 asks for deletion; onOperateJobSuccess closes the page when that code
                        // comes back.
                        mPresenter.operateJob(job.getId(), -1);
                    }
                });
            }
            // 上下架职位
            else if (id == R.id.operateJob) {
                // 下架职位
                if (job.getStatus() == 1) {
                    OperateConfirmDialog.build(
                            RJobDetailActivity.this,
                            getResources().getString(R.string.delete_job_off_shelf),
                            isConfirm -> {
                                if (isConfirm) {
                                    mPresenter.operateJob(job.getId(), 0);
                                }
                            });
                } else { // 上架职位
                    OperateConfirmDialog.build(
                            RJobDetailActivity.this,
                            getResources().getString(R.string.delete_job_on_shelf),
                            isConfirm -> {
                                if (isConfirm) {
                                    mPresenter.operateJob(job.getId(), 1);
                                }
                            });
                }
            }
            // 编辑职位
            else if (id == R.id.editJob) {
                // Opens the publish screen with the current job for editing; this page is not
                // finished here.
                RJobPublishActivity.goIntent(RJobDetailActivity.this, job);
            }
        }
    };

    public static void goIntent(Context context, RJob job) {
        Intent intent = new Intent(context, RJobDetailActivity.class);
        intent.putExtra(EXTRA_JOB, job);
        context.startActivity(intent);
    }

    @Override
    protected boolean getIntentData() {
        // Without a job there is nothing to show, so the page shows a toast, closes itself and
        // returns false instead of continuing with the base class setup.
        job = (RJob) getIntent().getSerializableExtra(EXTRA_JOB);
        if(job == null) {
            showToast(R.string.empty_params);
            finish();
            return false;
        }
        return super.getIntentData();
    }

    /**
     * Skill tags for the flow layout; the list is cleared and refilled from the job in
     * onGetCompanyInfoSuccess before notifyDataChanged.
     */
    private TagAdapter skillLabelAdapter;
    private List<SystemDict> skillLabelList;

    @Override
    protected void initView() {
        LayoutInflater mInflater = LayoutInflater.from(this);
        skillLabelList = new ArrayList<>();
        skillLabelAdapter = new TagAdapter<SystemDict>(skillLabelList) {
            @Override
            public View getView(FlowLayout parent, int position, SystemDict item) {
                // Inflated against the flow layout so its layout params apply, but not attached
                // here; the returned view is handed back to the adapter.
                TextView view = (TextView) mInflater.inflate(R.layout.r_job_label_choosed_item_view, binding.skillTagTfl, false);
                view.setText(item.getName());
                return view;
            }
        };
        binding.skillTagTfl.setAdapter(skillLabelAdapter);
        binding.deleteJob.setOnClickListener(onClick);
        binding.operateJob.setOnClickListener(onClick);
        binding.editJob.setOnClickListener(onClick);
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle(R.string.job_detail)
                .showBottomShadow(0)
                .builder();
    }

    @Override
    protected RJobDetailPresenter getPresenter() {
        return new RJobDetailPresenter(this);
    }

    @Override
    protected void loadData() {
        // Registration comes before the request. Because the finish subscriber is sticky, it also
        // receives the last sticky String posted before this page opened.
        EventBus.getDefault().register(this);
        mPresenter.selectUserinfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(String event) {
        // Any other string is ignored, including the refresh event this page posts itself.
        if("event_name_finish_job_detail".equals(event)) {
            finish();
        }
    }

    @Override
    public void onGetCompanyInfoSuccess(RCompanyInfoData data) {
        // Without company data, both the company block and its divider are hidden.
        if (data != null && data.getCompany() != null) {
            binding.companyView.setVisibility(View.VISIBLE);
            binding.companyLine.setVisibility(View.VISIBLE);
            Glide.with(this).load("https://files.example/user/file/view/" + data.getCompany().getCompanyAvatar()).placeholder(R.mipmap.ic_launcher_gray).into(binding.companyAvatar);
            binding.companyName.setText(data.getCompany().getShortName());
            binding.companyAddress.setText(data.getCompany().getAddress());
        } else {
            binding.companyView.setVisibility(View.GONE);
            binding.companyLine.setVisibility(View.GONE);
        }
        // Job type 1 shows the start and end dates. Other types hide the date section and make the
        // job type label invisible, so it keeps its space in the layout.
        if (job.getJobType() == 1) {
            binding.timeTitle.setVisibility(View.VISIBLE);
            binding.timeView.setVisibility(View.VISIBLE);
            binding.timeLine.setVisibility(View.VISIBLE);
            binding.jobType.setVisibility(View.VISIBLE);
            try {
                // Dates are parsed with DateUtils' yyyyMMddHHmmss formatter and shown with the
                // slant formatter. If either date fails to parse, the catch overwrites both fields
                // with the raw strings.
                binding.startTime.setText(DateUtils.yyyyMMddWithSlantSdf.format(Objects.requireNonNull(DateUtils.yyyyMMddHHmmssSdf.parse(job.getStartDate()))));
                binding.endTime.setText(DateUtils.yyyyMMddWithSlantSdf.format(Objects.requireNonNull(DateUtils.yyyyMMddHHmmssSdf.parse(job.getEndDate()))));
            } catch (ParseException e) {
                binding.startTime.setText(job.getStartDate());
                binding.endTime.setText(job.getEndDate());
            }
        } else {
            binding.timeTitle.setVisibility(View.GONE);
            binding.timeView.setVisibility(View.GONE);
            binding.timeLine.setVisibility(View.GONE);
            binding.jobType.setVisibility(View.INVISIBLE);
        }
        binding.jobName.setText(job.getJobName());
        binding.city.setText(job.getCity());
        // Experience range from low to high, each value passed through oneSitNumberFormat and
        // placed into the year_with_blank string.
        binding.yearLength.setText(getString(R.string.year_with_blank, StringUtils.oneSitNumberFormat(job.getExpLow()) + "~" + StringUtils.oneSitNumberFormat(job.getExpHigh())));
        StringBuffer stringBuffer = new StringBuffer();
        // Education names are joined with 、 and the trailing separator is cut off. For example,
        // items A and B build A、B、 and show A、B; no items leave the field empty.
        for (int i = 0; i < job.getEducationType().size(); i++) {
            stringBuffer.append(job.getEducationType().get(i).getItemText());
            stringBuffer.append("、");
        }
        binding.education.setText(TextUtils.isEmpty(stringBuffer) ? "" : stringBuffer.substring(0, stringBuffer.length() - 1));
        binding.surplusRecruit.setText(getString(R.string.people_with_blank, String.valueOf(job.getJobFree())));
        // Salary prefers job levels: several levels show the first and last rank names, e.g. P3,
        // P4, P5 give P3~P5, and one level shows its own name. Without levels, a non-zero low
        // salary is shown, with ~high added only when the high value is non-zero. If neither
        // applies, the text is left unchanged.
        if (job.getJobLevels() != null && job.getJobLevels().size() > 0) {
            if (job.getJobLevels().size() > 1) {
                binding.salary.setText(job.getJobLevels().get(0).getRankName() + "~" + job.getJobLevels().get(job.getJobLevels().size() - 1).getRankName());
            } else {
                binding.salary.setText(job.getJobLevels().get(0).getRankName());
            }
        } else if (job.getSalaryLow() != 0f) {
            binding.salary.setText(StringUtils.salaryFormat(job.getSalaryLow()) + (job.getSalaryHigh() != 0f ? "~" + StringUtils.salaryFormat(job.getSalaryHigh()) : ""));
        }
        binding.jobDesc.setText(job.getJobDescription());
        binding.addressTitle.setText(job.getWorkBuild());
        binding.addressDetail.setText(job.getWorkPlace());
        skillLabelList.clear();
        if (job.getSkillIds() != null && job.getSkillIds().size() > 0) {
            skillLabelList.addAll(ParamsUtils.dictInfoList2dictList(job.getSkillIds()));
        }
        skillLabelAdapter.notifyDataChanged();
        // The button text names the action available now: on shelf (1) offers off-shelf, and any
        // other status offers on-shelf.
        if (job.getStatus() == 1) {
            binding.operateJob.setText(R.string.off_shelf_job);
        } else {
            binding.operateJob.setText(R.string.on_shelf_job);
        }
        // Runs last, after every field is filled, and asks the presenter for jobs with status 1.
        selectJobList();
    }

    private int onShelfCount = 0;

    private void selectJobList() {
        Map<String, String> params = new HashMap<>();
        params.put("status", "1");
        mPresenter.selectJobList(params);
    }

    @Override
    public void onGetJobListSuccess(List<RJob> jobList) {
        // A null list counts as zero.
        onShelfCount = jobList == null ? 0 : jobList.size();
    }

    @Override
    public void onOperateJobSuccess(int status) {
        // Posted before the status is handled, so String subscribers hear of every successful
        // operation, including deletion.
        EventBus.getDefault().post("event_name_refresh_company_job");
        // Mirrors the codes sent to operateJob. -1 (deleted) shows a toast and closes the page; 0
        // and 1 store the new status and flip the button text. Any other value only produces the
        // refresh event.
        switch (status) {
            case -1:
                showToast(R.string.delete_success);
                finish();
                break;
            case 0:
                job.setStatus(status);
                binding.operateJob.setText(R.string.on_shelf_job);
                break;
            case 1:
                job.setStatus(status);
                binding.operateJob.setText(R.string.off_shelf_job);
                break;
        }
    }
}
