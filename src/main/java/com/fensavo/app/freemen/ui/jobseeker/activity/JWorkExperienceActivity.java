/*
 * Edits one work-experience entry of a resume, or creates one when no entry is passed in, and
 * reports the outcome through EventBus rather than an activity result. goIntent carries the entry
 * and its list position, and getIntentData reads them before initView fills the form. Submitting
 * runs local checks in order, then asks the presenter to screen the three text fields for
 * violation words. Only its onCheckedWordSuccess callback, with a null index, leads to
 * saveWorkExperience. Deleting goes through the presenter, or straight to the delete-success path
 * for an entry without an id.
 */
package com.fensavo.app.freemen.ui.jobseeker.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.JResumeExperience;
import com.fensavo.app.freemen.databinding.JWorkExperienceActivityBinding;
import com.fensavo.app.freemen.event.EventWorkExperience;
import com.fensavo.app.freemen.listener.OnNoFastClickListener;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.common.dialog.DateChooseDialog;
import com.fensavo.app.freemen.ui.jobseeker.activity.iview.IJWorkExperienceView;
import com.fensavo.app.freemen.ui.jobseeker.presenter.JWorkExperiencePresenter;
import com.fensavo.app.freemen.utils.DateUtils;
import com.fensavo.app.freemen.utils.StringUtils;
import com.fensavo.app.freemen.widget.navigation.NavigationBar;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

/**
 * 工作经验页
 */
public class JWorkExperienceActivity extends BaseActivity<JWorkExperienceActivityBinding, JWorkExperiencePresenter> implements IJWorkExperienceView {
    /**
     * Extra keys used by both goIntent and getIntentData, so the two sides must agree on them.
     */
    private static final String EXTRA_WORK_EXPERIENCE = "extra_work_experience";
    private static final String EXTRA_WORK_POSITION = "extra_work_position";

    /**
     * A null workExperience opens the screen in add mode. The position is sent back in every
     * posted event so the listener can tell which list item changed.
     */
    public static void goIntent(Context context, JResumeExperience workExperience, int position) {
        Intent intent = new Intent(context, JWorkExperienceActivity.class);
        intent.putExtra(EXTRA_WORK_EXPERIENCE, workExperience);
        intent.putExtra(EXTRA_WORK_POSITION, position);
        context.startActivity(intent);
    }

    private JResumeExperience workExperience;
    /**
     * -1 marks no list position. It is also the fallback passed to getIntExtra when the extra is
     * absent.
     */
    private int position = -1;

    @Override
    protected boolean getIntentData() {
        workExperience = (JResumeExperience) getIntent().getSerializableExtra(EXTRA_WORK_EXPERIENCE);
        position = getIntent().getIntExtra(EXTRA_WORK_POSITION, position);
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        binding.jobDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the current length over a fixed 5000, so 120 typed characters
                // display 120/5000. The limit itself is not enforced here.
                binding.inputLength.setText(s.length() + "/5000");
            }
        });
        // Delete is shown only when an existing entry is being edited.
        if (workExperience != null) {
            binding.delete.setVisibility(View.VISIBLE);
            binding.companyName.setText(workExperience.getCompanyName());
            binding.jobName.setText(workExperience.getJobName());
            binding.startDate.setText(workExperience.getStartDate());
            binding.endDate.setText(workExperience.getEndDate());
            binding.jobDesc.setText(workExperience.getJobDescription());
        } else binding.delete.setVisibility(View.GONE);
        binding.startDate.setOnClickListener(onClick);
        binding.endDate.setOnClickListener(onClick);
        binding.submit.setOnClickListener(onClick);
        binding.delete.setOnClickListener(onClick);
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle(R.string.work_experience)
                .showBottomShadow(0)
                .builder();
    }

    @Override
    protected JWorkExperiencePresenter getPresenter() {
        return new JWorkExperiencePresenter(this);
    }

    @Override
    public void onCheckedWordSuccess(Integer position) {
        if (position != null) {
            switch (position) {
                case 0:
                    showToast(R.string.company_name_exist_violation_word);
                    break;
                case 1:
                    showToast(R.string.job_name_exist_violation_word);
                    break;
                case 2:
                    showToast(R.string.job_desc_exist_violation_word);
                    break;
            }
        } else saveWorkExperience();
    }

    @Override
    public void onDeleteWorkExperienceSuccess() {
        // Type 1 asks the listener to remove the item at position, and the screen closes right
        // after posting.
        EventWorkExperience event = new EventWorkExperience();
        event.setPosition(this.position);
        event.setType(1);
        EventBus.getDefault().post(event);
        this.finish();
    }

    private void checkedWord() {
        // The order of these words must match the switch in onCheckedWordSuccess.
        List<String> words = new ArrayList<>();
        words.add(binding.companyName.getText().toString());
        words.add(binding.jobName.getText().toString());
        words.add(binding.jobDesc.getText().toString());
        mPresenter.checkedWord(words);
    }

    private void saveWorkExperience() {
        // Editing updates the passed entry object in place, while adding creates a new one. Fields
        // are stored trimmed, unlike the untrimmed text the submit checks looked at.
        if (workExperience == null) workExperience = new JResumeExperience();
        workExperience.setId(workExperience.getId());
        workExperience.setStartDate(binding.startDate.getText().toString().trim());
        workExperience.setEndDate(binding.endDate.getText().toString().trim());
        workExperience.setCompanyName(binding.companyName.getText().toString().trim());
        workExperience.setJobName(binding.jobName.getText().toString().trim());
        workExperience.setJobDescription(binding.jobDesc.getText().toString().trim());

        EventWorkExperience event = new EventWorkExperience();
        event.setPosition(position);
        event.setWorkExperience(workExperience);
        // Type 2 carries the filled entry and the position, so the listener can replace or add the
        // item.
        event.setType(2);
        EventBus.getDefault().post(event);
        this.finish();
    }

    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View widget) {
            switch (widget.getId()) {
                case R.id.startDate:
                    DateChooseDialog.build(JWorkExperienceActivity.this, time ->
                            binding.startDate.setText(time));
                    break;
                case R.id.endDate:
                    DateChooseDialog.build(JWorkExperienceActivity.this, time ->
                            binding.endDate.setText(time));
                    break;
                case R.id.submit:
                    // The checks run in order and stop at the first failure with its own toast, so
                    // only one message shows per tap.
                    if (StringUtils.isNoChars(binding.companyName.getText().toString())) {
                        showToast(R.string.please_enter_company_name);
                        return;
                    }
                    if (StringUtils.isNoChars(binding.startDate.getText().toString()) ||
                            StringUtils.isNoChars(binding.endDate.getText().toString())) {
                        showToast(R.string.please_choose_working_date);
                        return;
                    }
                    try {
                        Date startDate = DateUtils.yyyyMMddSdf.parse(binding.startDate.getText().toString());
                        Objects.requireNonNull(startDate);
                        Date endDate = DateUtils.yyyyMMddSdf.parse(binding.endDate.getText().toString());
                        Objects.requireNonNull(endDate);
                        // Equal dates also fail because the test is >=, while a start one day
                        // before the end passes.
                        if (startDate.getTime() >= endDate.getTime()) {
                            showToast(R.string.start_time_can_not_bigger_than_end_time);
                            return;
                        }
                    } catch (ParseException e) {
                        // Either date text that yyyyMMddSdf cannot parse ends up here.
                        showToast(R.string.date_format_error);
                        return;
                    }
                    if (StringUtils.isNoChars(binding.jobName.getText().toString())) {
                        showToast(R.string.please_enter_job_name);
                        return;
                    }
                    if (StringUtils.isNoChars(binding.jobDesc.getText().toString())) {
                        showToast(R.string.please_enter_job_desc);
                        return;
                    }
                    // Saving waits until the presenter answers through onCheckedWordSuccess.
                    checkedWord();
                    break;
                case R.id.delete:
                    // An entry without an id is removed locally by running the same success path
                    // that posts the delete event.
                    if (workExperience != null && workExperience.getId() != null)
                        mPresenter.deleteWorkExperience(workExperience.getId());
                    else
                        onDeleteWorkExperienceSuccess();
                    break;
            }
        }
    };

}
