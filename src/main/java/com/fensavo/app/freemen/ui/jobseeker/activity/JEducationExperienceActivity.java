/*
 * Edits one education entry of a resume. The screen is launched with an optional existing entry
 * and its index in the caller's list; a null entry means a new one is being added. Submit
 * validates the fields locally, then sends school name, major and description to the presenter for
 * a banned-word check. A null result from that check builds or updates the entry and posts an
 * EventEducationExperience with the index and action 2, while delete posts action 1. The degree
 * list is fetched on the first tap of the degree field and reused afterwards.
 */
package com.fensavo.app.freemen.ui.jobseeker.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.JResumeEducation;
import com.fensavo.app.freemen.bean.SystemDict;
import com.fensavo.app.freemen.databinding.JEducationExperienceActivityBinding;
import com.fensavo.app.freemen.event.EventEducationExperience;
import com.fensavo.app.freemen.listener.OnNoFastClickListener;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.common.dialog.DateChooseDialog;
import com.fensavo.app.freemen.ui.common.dialog.ListPickerDialog;
import com.fensavo.app.freemen.ui.jobseeker.activity.iview.IJEducationExperienceView;
import com.fensavo.app.freemen.ui.jobseeker.presenter.JEducationExperiencePresenter;
import com.fensavo.app.freemen.utils.DateUtils;
import com.fensavo.app.freemen.utils.ParamsUtils;
import com.fensavo.app.freemen.utils.StringUtils;
import com.fensavo.app.freemen.widget.navigation.NavigationBar;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class JEducationExperienceActivity extends BaseActivity<JEducationExperienceActivityBinding, JEducationExperiencePresenter> implements IJEducationExperienceView {
    /**
     * 教育经历数据
     */
    private static final String EXTRA_EDUCATION_EXPERIENCE = "extra_education_experience";
    /**
     * 教育经历索引
     */
    private static final String EXTRA_EDUCATION_POSITION = "extra_education_position";

    //教育经历索引
    private int position = -1;
    //教育经历
    private JResumeEducation educationExperience;
    //字典-学历
    private List<SystemDict> educationList;
    //学历
    private SystemDict educationType;

    /**
     * 跳转
     *
     * @param currActivity
     * @param educationExperience
     * @param position
     */
    public static void goIntent(Context currActivity, JResumeEducation educationExperience, int position) {
        Intent intent = new Intent(currActivity, JEducationExperienceActivity.class);
        intent.putExtra(EXTRA_EDUCATION_EXPERIENCE, educationExperience);
        intent.putExtra(EXTRA_EDUCATION_POSITION, position);
        currActivity.startActivity(intent);
    }

    @Override
    protected boolean getIntentData() {
        // Null when the screen was opened to add a new entry.
        educationExperience = (JResumeEducation) getIntent().getSerializableExtra(EXTRA_EDUCATION_EXPERIENCE);
        // The default passed in is the field's own initial -1.
        position = getIntent().getIntExtra(EXTRA_EDUCATION_POSITION, position);
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        //简介输入监听
        binding.educationDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 5000, for example "120/5000" after 120
                // characters; this watcher only displays the count.
                binding.inputLength.setText(s.length() + "/5000");
            }
        });
        // An existing entry prefills every field and makes delete visible; a new entry hides
        // delete.
        if (educationExperience != null) {
            binding.delete.setVisibility(View.VISIBLE);
            //初始化数据
            binding.schoolName.setText(educationExperience.getSchoolName());
            // Converts the stored degree into the picker's dictionary type, so an untouched
            // prefilled entry still passes the educationType check on submit.
            educationType = ParamsUtils.dictInfo2dict(educationExperience.getEducationType());
            if (educationType != null) {
                binding.education.setText(educationType.getName());
            }
            binding.major.setText(educationExperience.getMajor());
            binding.startDate.setText(educationExperience.getStartDate());
            binding.endDate.setText(educationExperience.getEndDate());
            binding.educationDesc.setText(educationExperience.getDescription());
        } else {
            binding.delete.setVisibility(View.GONE);
        }
        binding.educationView.setOnClickListener(onClick);
        binding.startDate.setOnClickListener(onClick);
        binding.endDate.setOnClickListener(onClick);
        binding.submit.setOnClickListener(onClick);
        binding.delete.setOnClickListener(onClick);
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this).setTitle(R.string.education_experience)
                .showBottomShadow(0)
                .builder();
    }

    @Override
    protected JEducationExperiencePresenter getPresenter() {
        return new JEducationExperiencePresenter(this);
    }

    //点击事件
    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            switch (v.getId()) {
                case R.id.educationView:
                    //选择学历
                    if (educationList == null || educationList.size() <= 0) {
                        mPresenter.selectEducationType();
                    } else {
                        buildChooseEducationDialog();
                    }
                    break;
                case R.id.startDate:
                    //选择开始时间
                    DateChooseDialog.build(JEducationExperienceActivity.this, data -> binding.startDate.setText(data));
                    break;
                case R.id.endDate:
                    //选择结束时间
                    DateChooseDialog.build(JEducationExperienceActivity.this, data -> binding.endDate.setText(data));
                    break;
                case R.id.delete:
                    //删除
                    if (educationExperience != null && educationExperience.getId() != null) {
                        mPresenter.deleteEducationExperience(educationExperience.getId());
                    } else {
                        onDeleteEducationExperienceSuccess();
                    }
                    break;
                case R.id.submit:
                    //学校名称
                    if (StringUtils.isNoChars(binding.schoolName.getText().toString())) {
                        showToast(R.string.please_enter_school_name);
                        return;
                    }
                    //学历
                    if (educationType == null || StringUtils.isNoChars(binding.education.getText().toString())) {
                        showToast(R.string.please_choose_education);
                        return;
                    }
                    //专业
                    if (StringUtils.isNoChars(binding.major.getText().toString())) {
                        showToast(R.string.please_enter_major_name);
                        return;
                    }
                    //教育时间段
                    if (StringUtils.isNoChars(binding.startDate.getText().toString()) || StringUtils.isNoChars(binding.endDate.getText().toString())) {
                        showToast(R.string.please_choose_school_date);
                        return;
                    }
                    //日期不合法，开始时间不能大于结束时间
                    try {
                        // The start date must be strictly earlier than the end date, so equal
                        // dates are rejected too.
                        if (DateUtils.yyyyMMddSdf.parse(binding.startDate.getText().toString()).getTime() >= DateUtils.yyyyMMddSdf.parse(binding.endDate.getText().toString()).getTime()) {
                            showToast(R.string.start_time_can_not_bigger_than_end_time);
                            return;
                        }
                    } catch (ParseException e) {
                        showToast(R.string.date_format_error);
                        return;
                    }
                    //情况说明
                    if (StringUtils.isNoChars(binding.educationDesc.getText().toString())) {
                        showToast(R.string.please_enter_school_situation);
                        return;
                    }
                    //判断是否存在违规词
                    checkedWord();
                    break;
            }
        }
    };

    @Override
    public void onGetEducationSuccess(List<SystemDict> data) {
        // Reuses one list and clears it, so a repeated fetch does not duplicate degrees.
        if (educationList == null) {
            educationList = new ArrayList<>();
        } else {
            educationList.clear();
        }
        if (data != null) {
            educationList.addAll(data);
        }
        // An empty result shows no_data without a picker. Because the cache stays empty, the next
        // tap fetches again.
        if (educationList.size() > 0) {
            //弹出选择框
            buildChooseEducationDialog();
        } else {
            showToast(R.string.no_data);
        }
    }

    @Override
    public void onCheckedWordSuccess(Integer result) {
        // Null means no banned word was found. An integer is the index into the list built by
        // checkedWord: 0 is the school, 1 the major and 2 the description; any other value does
        // nothing.
        if (result == null) {
            saveEducationExperience();
        } else {
            switch (result) {
                case 0:
                    showToast(R.string.school_name_exist_violation_word);
                    break;
                case 1:
                    showToast(R.string.major_name_exist_violation_word);
                    break;
                case 2:
                    showToast(R.string.school_situation_exist_violation_word);
                    break;
            }
        }
    }

    @Override
    public void onDeleteEducationExperienceSuccess() {
        //传递消息
        EventBus.getDefault().post(new EventEducationExperience(position, 1));
        finish();
    }

    /**
     * 检查文字
     */
    private void checkedWord() {
        //学校名称、专业、情况说明
        List<String> texts = new ArrayList<>();
        // The order of these three texts must match the indexes handled in onCheckedWordSuccess.
        texts.add(binding.schoolName.getText().toString());
        texts.add(binding.major.getText().toString());
        texts.add(binding.educationDesc.getText().toString());
        mPresenter.checkedWord(texts);
    }

    /**
     * 构建学历选择框
     */
    private void buildChooseEducationDialog() {
        ListPickerDialog.build(JEducationExperienceActivity.this, educationList, sDictioinary -> {
            // The picked dictionary entry replaces both the stored degree and the displayed name.
            educationType = sDictioinary;
            binding.education.setText(educationType.getName());
        });
    }

    /**
     * 保存教育经历
     */
    private void saveEducationExperience() {
        // When adding, a new entry is created; otherwise the instance read from the Intent is
        // updated in place.
        if (educationExperience == null) {
            educationExperience = new JResumeEducation();
        }
        educationExperience.setId(educationExperience.getId());
        // Text is trimmed before it is stored.
        educationExperience.setSchoolName(binding.schoolName.getText().toString().trim());
        educationExperience.setEducationType(ParamsUtils.dict2dictInfo(educationType));
        educationExperience.setMajor(binding.major.getText().toString().trim());
        educationExperience.setStartDate(binding.startDate.getText().toString().trim());
        educationExperience.setEndDate(binding.endDate.getText().toString().trim());
        educationExperience.setDescription(binding.educationDesc.getText().toString().trim());
        //传递消息
        EventBus.getDefault().post(new EventEducationExperience(position, 2, educationExperience));
        finish();
    }
}
