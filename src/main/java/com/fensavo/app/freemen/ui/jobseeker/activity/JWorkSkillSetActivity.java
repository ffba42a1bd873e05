/*
 * Lets a job seeker pick years of work experience and a set of skill labels, then returns both,
 * with the skill category, to the calling activity as a result. The caller supplies starting
 * values through goIntent; getIntentData reads them, and initView shows them and wires the clicks.
 * Label choosing is handed to PostLabelActivity under REQUEST_CODE_CHOOSE_JOB_LABEL.
 * onActivityResult merges its answer into labelList, which both the tag adapter and setJobLabelUI
 * read. workLength and itAbout are also changed by the wheel-picker dialogs and are read back on
 * submit.
 */
package com.fensavo.app.freemen.ui.jobseeker.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.SystemDict;
import com.fensavo.app.freemen.databinding.JWorkSkillSetActivityBinding;
import com.fensavo.app.freemen.listener.OnNoFastClickListener;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.base.presenter.BasePresenter;
import com.fensavo.app.freemen.ui.common.activity.PostLabelActivity;
import com.fensavo.app.freemen.ui.common.dialog.WheelPickerDialog;
import com.fensavo.app.freemen.utils.StringUtils;
import com.fensavo.app.freemen.widget.flowlayout.FlowLayout;
import com.fensavo.app.freemen.widget.flowlayout.TagAdapter;
import com.fensavo.app.freemen.widget.navigation.NavigationBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 工作经验与技能页
 */
public class JWorkSkillSetActivity extends BaseActivity<JWorkSkillSetActivityBinding, BasePresenter> {
    private static final int REQUEST_CODE_CHOOSE_JOB_LABEL = 11;
    /**
     * These keys are public because the caller reads the result intent with the same names used
     * for the request.
     */
    public static final String EXTRA_WORK_LENGTH = "extra_work_length";
    public static final String EXTRA_JOB_ABOUT = "extra_job_about";
    public static final String EXTRA_JOB_LABEL = "extra_job_label";
    private TagAdapter labelAdapter;
    private List<SystemDict> labelList;
    /**
     * -1 means no year length has been chosen yet, and submit refuses to finish while it stays -1.
     */
    private float workLength = -1;
    private int itAbout = 0;

    /**
     * This overload always opens in category 1, which initView maps to the chip skill type.
     */
    public static void goIntent(Activity context, Float yearLength, List<SystemDict> labelList, int requestCode) {
        Intent intent = new Intent(context, JWorkSkillSetActivity.class);
        intent.putExtra(EXTRA_WORK_LENGTH, yearLength);
        intent.putExtra(EXTRA_JOB_ABOUT, 1);
        intent.putExtra(EXTRA_JOB_LABEL, (Serializable) labelList);
        context.startActivityForResult(intent, requestCode);
    }

    public static void goIntent(Activity context, Float yearLength, int itAbout, List<SystemDict> labelList, int requestCode) {
        Intent intent = new Intent(context, JWorkSkillSetActivity.class);
        intent.putExtra(EXTRA_WORK_LENGTH, yearLength);
        intent.putExtra(EXTRA_JOB_ABOUT, itAbout);
        intent.putExtra(EXTRA_JOB_LABEL, (Serializable) labelList);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected boolean getIntentData() {
        workLength = getIntent().getFloatExtra(EXTRA_WORK_LENGTH, -1);
        itAbout = getIntent().getIntExtra(EXTRA_JOB_ABOUT, 0);
        labelList = (List<SystemDict>) getIntent().getSerializableExtra(EXTRA_JOB_LABEL);
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        // The text is skipped when the caller passed no length, leaving the field empty.
        if (workLength != -1)
            binding.yearLength.setText(getString(R.string.year_with_blank, StringUtils.moneyFormat(workLength)));
        // 1: chip, 2: non-IT, otherwise IT
        if (itAbout == 1)
            binding.skillTypeTxt.setText(getString(R.string.skill_tag_type_about_chip));
        else if (itAbout == 2)
            binding.skillTypeTxt.setText(getString(R.string.skill_tag_type_non_about_it));
        else
            binding.skillTypeTxt.setText(getString(R.string.skill_tag_type_about_it));
        // From here on labelList is kept non-null, which setJobLabelUI relies on.
        if (labelList == null) labelList = new ArrayList<>();

        LayoutInflater mInflater = LayoutInflater.from(this);
        labelAdapter = new TagAdapter<SystemDict>(labelList) {
            @Override
            public View getView(FlowLayout parent, int position, SystemDict dict) {
                TextView tv = (TextView) mInflater.inflate(R.layout.r_job_label_choosed_item_view, binding.skillTagTfl, false);
                tv.setText(dict.getName());
                return tv;
            }
        };
        binding.skillTagTfl.setAdapter(labelAdapter);
        // Tapping any tag opens the label chooser with the whole current list, not just the tapped
        // label.
        binding.skillTagTfl.setOnTagClickListener((view, position, parent) -> {
            PostLabelActivity.goIntent(this, labelList, itAbout, REQUEST_CODE_CHOOSE_JOB_LABEL);
        });
        binding.yearLengthView.setOnClickListener(onClick);
        binding.skillTypesView.setOnClickListener(onClick);
        binding.workExperienceView.setOnClickListener(onClick);
        binding.submit.setOnClickListener(onClick);

        setJobLabelUI();
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle(R.string.work_experience_and_skill)
                .showBottomShadow(0)
                .builder();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE_JOB_LABEL && resultCode == RESULT_OK) {
            if (data == null) return;
            List<SystemDict> temp = (List<SystemDict>) data.getSerializableExtra("extra_choosed_label");
            // The chooser may switch category, so itAbout is taken from its result before the list
            // is cleared by that category.
            itAbout = (Integer) data.getSerializableExtra("extra_choosed_about");
            if (temp != null) {
                // Labels of the returned category are replaced and the others are kept. For
                // example, take a list with codes skill and chip_skill and an answer for itAbout 1
                // with two chip labels. The old chip_skill label is dropped, skill stays, and the
                // two new labels are appended.
                labelList = clearLabelListByCode(labelList, itAbout);
                // When nothing is left after clearing, the returned list is used as it is instead
                // of being copied.
                if (labelList == null || labelList.size() == 0)
                    labelList = temp;
                else labelList.addAll(temp);
            }
            // The adapter gets the list again because labelList may now be a different object.
            labelAdapter.setData(labelList);
            labelAdapter.notifyDataChanged();
            setJobLabelUI();
        }
    }

    private List<SystemDict> clearLabelListByCode(List<SystemDict> list, int itAbout) {
        // Returns null for null or empty input, and the caller treats null like empty.
        if (list == null || list.size() == 0) return null;
        // Category maps to code as follows: 1 to chip_skill, 2 to non_tech_skill, anything else to
        // skill. These must match the codes carried by the SystemDict labels.
        String code = "skill";
        if (itAbout == 1) code = "chip_skill";
        else if (itAbout == 2) code = "non_tech_skill";
        List<SystemDict> temp = new ArrayList<>();
        for (int i = 0; i < list.size(); i++)
            if (!list.get(i).getCode().equals(code))
                temp.add(list.get(i));
        return temp;
    }

    private void setJobLabelUI() {
        // Shows the hint when there are no labels, and the tag layout otherwise.
        if (labelList.size() > 0) {
            binding.skillTipTv.setVisibility(View.GONE);
            binding.skillTagTfl.setVisibility(View.VISIBLE);
        } else {
            binding.skillTipTv.setVisibility(View.VISIBLE);
            binding.skillTagTfl.setVisibility(View.GONE);
        }
    }

    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View widget) {
            switch (widget.getId()) {
                case R.id.yearLengthView:
                    List<String> yearList = new ArrayList<>();
                    float ii = 0;
                    int index = 0;
                    // Builds 60 options from 0.5 to 30 years in half-year steps. Halves add
                    // exactly in float, so the == match works. For example, workLength 2.0 matches
                    // at i = 3 and preselects that row; with no match, row 0 is preselected.
                    for (int i = 0; i < 60; i++) {
                        ii = (float) (ii + 0.5);
                        yearList.add(getString(R.string.year_with_blank, StringUtils.moneyFormat(ii)));
                        if (workLength == ii) index = i;
                    }
                    WheelPickerDialog.build(JWorkSkillSetActivity.this, getString(R.string.choose_year_length), index, yearList, (pos, time) -> {
                        // Gets the number back by removing the localized year word from the chosen
                        // label. This relies on year_with_blank producing nothing but that word
                        // and the number.
                        workLength = Float.parseFloat(time.replace(getString(R.string.year), ""));
                        binding.yearLength.setText(time);
                    });
                    break;
                case R.id.skillTypesView:
                    List<String> skillTypes = new ArrayList<>();
                    skillTypes.add(getString(R.string.skill_tag_type_about_it));
                    skillTypes.add(getString(R.string.skill_tag_type_about_chip));
                    // Only two choices are offered, and the picker always starts at row 0. Pos 0
                    // gives itAbout 0 (IT) and pos 1 gives itAbout 1 (chip), matching initView's
                    // mapping, so category 2 cannot be chosen here.
                    WheelPickerDialog.build(JWorkSkillSetActivity.this, getString(R.string.skill_tag_type), 0, skillTypes, (pos, time) -> {
                        itAbout = pos;
                        binding.skillTypeTxt.setText(time);
                    });
                    break;
                case R.id.workExperienceView:
                    PostLabelActivity.goIntent(JWorkSkillSetActivity.this, labelList, itAbout, REQUEST_CODE_CHOOSE_JOB_LABEL);
                    break;
                case R.id.submit:
                    // Both the stored value and the displayed text must be set.
                    if (workLength == -1 || TextUtils.isEmpty(binding.yearLength.getText())) {
                        showToast(R.string.please_choose_work_year_length);
                        return;
                    }
                    if (labelList == null || labelList.size() == 0) {
                        showToast(R.string.please_choose_skill_tag);
                        return;
                    }
                    // The result carries the same three extra keys the request used.
                    Intent intent = new Intent();
                    intent.putExtra(EXTRA_WORK_LENGTH, workLength);
                    intent.putExtra(EXTRA_JOB_LABEL, (Serializable) labelList);
                    intent.putExtra(EXTRA_JOB_ABOUT, itAbout);
                    setResult(RESULT_OK, intent);
                    finish();
                    break;
            }
        }
    };
}
