/*
 * Lets a recruiter edit a job's work-year range, skill type and two skill-tag lists, then sends
 * them back to the caller. Either goIntent overload packs the current values into extras, and
 * getIntentData unpacks them into fields. initView builds a tag adapter over each list and wires
 * the clicks, and the click listener and onActivityResult then change those fields. Results from
 * the label picker and the manage screen are merged into, or replace, the lists before their tag
 * views refresh. Submit checks the fields and returns them under the same extra keys used to open
 * the screen.
 */
package com.fensavo.app.freemen.ui.recruiter.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.SystemDict;
import com.fensavo.app.freemen.databinding.RJobWorkExperienceActivityBinding;
import com.fensavo.app.freemen.listener.OnNoFastClickListener;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.base.presenter.BasePresenter;
import com.fensavo.app.freemen.ui.common.activity.PostLabelActivity;
import com.fensavo.app.freemen.ui.common.dialog.ChooseYearLengthRangeDialog;
import com.fensavo.app.freemen.ui.common.dialog.WheelPickerDialog;
import com.fensavo.app.freemen.utils.StringUtils;
import com.fensavo.app.freemen.widget.flowlayout.FlowLayout;
import com.fensavo.app.freemen.widget.flowlayout.TagAdapter;
import com.fensavo.app.freemen.widget.navigation.NavigationBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RJobWorkExperienceActivity extends BaseActivity<RJobWorkExperienceActivityBinding, BasePresenter> {
    /**
     * 要跳转至编辑页面的工作年限
     * 低
     */
    public static final String EXTRA_WORK_LENGTH_LOW    = "extra_work_length_low";
    /**
     * 要跳转至编辑页面的工作年限
     * 高
     */
    public static final String EXTRA_WORK_LENGTH_HIGH   = "extra_work_length_high";
    /**
     * 要跳转至编辑页面的必备技能是关于技术还是芯片
     */
    public static final String EXTRA_SKILL_ABOUT        = "extra_skill_about";
    /**
     * 要跳转至编辑页面的必备技能
     */
    public static final String EXTRA_REQUIRE_SKILL      = "extra_require_skill";
    /**
     * 要跳转至编辑页面的加分技能
     */
    public static final String EXTRA_ADDITIONAL_SKILL   = "extra_additional_skill";


    /**
     * Each picker or manage screen is started with its own code so onActivityResult can tell which
     * list a result belongs to; the three values only need to differ.
     */
    private static final int REQUEST_CODE_CHOOSE_REQUIRE_SKILL = 0x0b;//选择必备技能
    private static final int REQUEST_CODE_CHOOSE_ADDITIONAL_SKILL = 0x16;//选择加分技能
    private static final int REQUEST_CODE_MANAGE_ADDITIONAL_SKILL = 0x21;//管理加分技能管理


    /**
     * A range of 0 to 0 counts as not chosen: initView leaves the year text unset and submit
     * refuses it.
     */
    private float                   workLengthLow;
    private float                   workLengthHigh;
    /**
     * Skill type: 1 shows the chip label, 2 the non-IT label, and any other value the IT label.
     * clearLabelListByCode maps the same values to tag codes.
     */
    private int isItAbout;
    /**
     * May arrive null from the intent; initView swaps null for an empty list before the adapters
     * and the visibility checks use it.
     */
    private List<SystemDict> requireSkillList;
    private List<SystemDict> additionalSkillList;
    private TagAdapter requireSkillAdapter;
    private TagAdapter additionalSkillAdapter;



    /**
     * Same as the overload below, except the skill type is fixed to 1, so the screen opens on the
     * chip type.
     */
    public static void goIntent(Activity activity, float workLengthLow, float workLengthHigh, List<SystemDict> requireSkillList, List<SystemDict> additionalSkillList, int requestCode) {
        Intent intent = new Intent(activity, RJobWorkExperienceActivity.class);
        intent.putExtra(EXTRA_WORK_LENGTH_LOW, workLengthLow);
        intent.putExtra(EXTRA_WORK_LENGTH_HIGH, workLengthHigh);
        intent.putExtra(EXTRA_SKILL_ABOUT, 1);
        intent.putExtra(EXTRA_REQUIRE_SKILL, (Serializable) requireSkillList);
        intent.putExtra(EXTRA_ADDITIONAL_SKILL, (Serializable) additionalSkillList);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void goIntent(Activity activity, float workLengthLow, float workLengthHigh, int isItAbout,List<SystemDict> requireSkillList, List<SystemDict> additionalSkillList, int requestCode) {
        Intent intent = new Intent(activity, RJobWorkExperienceActivity.class);
        intent.putExtra(EXTRA_WORK_LENGTH_LOW, workLengthLow);
        intent.putExtra(EXTRA_WORK_LENGTH_HIGH, workLengthHigh);
        intent.putExtra(EXTRA_SKILL_ABOUT, isItAbout);
        intent.putExtra(EXTRA_REQUIRE_SKILL, (Serializable) requireSkillList);
        intent.putExtra(EXTRA_ADDITIONAL_SKILL, (Serializable) additionalSkillList);
        activity.startActivityForResult(intent, requestCode);
    }


    @Override
    protected boolean getIntentData() {
        workLengthLow = getIntent().getFloatExtra(EXTRA_WORK_LENGTH_LOW, 0);
        workLengthHigh = getIntent().getFloatExtra(EXTRA_WORK_LENGTH_HIGH, 0);
        // A missing type defaults to 0, which initView shows as the IT type.
        isItAbout = getIntent().getIntExtra(EXTRA_SKILL_ABOUT, 0);
        requireSkillList = (List<SystemDict>) getIntent().getSerializableExtra(EXTRA_REQUIRE_SKILL);
        additionalSkillList = (List<SystemDict>) getIntent().getSerializableExtra(EXTRA_ADDITIONAL_SKILL);
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        // The text is set only when at least one bound is non-zero. For example, 1 and 3 become
        // two year_with_blank strings joined by "~".
        if (workLengthLow != 0 || workLengthHigh != 0)
            binding.yearLength.setText(getString(R.string.year_with_blank, StringUtils.oneSitNumberFormat(workLengthLow)) +
                    "~" + getString(R.string.year_with_blank, StringUtils.oneSitNumberFormat(workLengthHigh)));
        if(isItAbout == 1){
            binding.skillTypeTxt.setText(getString(R.string.skill_tag_type_about_chip));
        }else if(isItAbout == 2){
            binding.skillTypeTxt.setText(getString(R.string.skill_tag_type_non_about_it));
        }else {
            binding.skillTypeTxt.setText(getString(R.string.skill_tag_type_about_it));
        }
        LayoutInflater mInflater = LayoutInflater.from(this);
        if(requireSkillList == null){
            requireSkillList = new ArrayList<>();
        }
        // Each tag view is inflated from the same item layout without being attached, and shows
        // only the dict entry's name.
        requireSkillAdapter = new TagAdapter<SystemDict>(requireSkillList) {
            @Override
            public View getView(FlowLayout parent, int position, SystemDict s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.r_job_label_choosed_item_view,
                        binding.skillTagTfl, false);
                tv.setText(s.getName());
                return tv;
            }
        };
        binding.skillTagTfl.setAdapter(requireSkillAdapter);
        // Tapping any tag opens the picker with the whole list, not just the tapped tag, the same
        // as tapping the row.
        binding.skillTagTfl.setOnTagClickListener((view, position, parent) -> PostLabelActivity.goIntent(this, requireSkillList, isItAbout, REQUEST_CODE_CHOOSE_REQUIRE_SKILL));
        if(additionalSkillList == null){
            additionalSkillList = new ArrayList<>();
        }
        additionalSkillAdapter = new TagAdapter<SystemDict>(additionalSkillList) {
            @Override
            public View getView(FlowLayout parent, int position, SystemDict s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.r_job_label_choosed_item_view,
                        binding.additionalSkillTfl, false);
                tv.setText(s.getName());
                return tv;
            }
        };
        binding.additionalSkillTfl.setAdapter(additionalSkillAdapter);
        binding.additionalSkillTfl.setOnTagClickListener((view, position, parent) -> PostLabelActivity.goIntent(this, additionalSkillList, isItAbout, REQUEST_CODE_CHOOSE_ADDITIONAL_SKILL));
        binding.workLengthView.setOnClickListener(onClick);
        binding.workSkillView.setOnClickListener(onClick);
        binding.skillTypesView.setOnClickListener(onClick);
        binding.additionalSkillView.setOnClickListener(onClick);
        binding.manage.setOnClickListener(onClick);
        binding.submit.setOnClickListener(onClick);
        // Runs after both lists are set, so the correct hint or tag layout shows from the start.
        setRequireSkillUI();
        setAdditionalSkillUI();
    }
    /**
     * 初始化Title
     */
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
        // Cancelled or empty results leave every field unchanged.
        if (resultCode == Activity.RESULT_OK && data != null) {
            // The label picker returns the skill type it was opened with; a result without it (the
            // manage screen) keeps the current type.
            isItAbout = data.getIntExtra(PostLabelActivity.EXTRA_CHOOSED_ABOUT, isItAbout);
            if (requestCode == REQUEST_CODE_CHOOSE_REQUIRE_SKILL) {
                List<SystemDict> skillList = (List<SystemDict>) data.getSerializableExtra("extra_choosed_label");
                //清除同类旧标签后合并新选标签
                if(skillList!=null){
                    // Old tags of the current type are dropped and the new picks appended, so tags
                    // of other types survive. clearLabelListByCode returns null for an empty
                    // input, hence the null-or-empty check before taking the picked list as it is.
                    requireSkillList = clearLabelListByCode(requireSkillList, isItAbout);
                    if(requireSkillList == null || requireSkillList.size() == 0){
                        requireSkillList = skillList;
                    }else {
                        requireSkillList.addAll(skillList);
                    }
                }
                // The field may now refer to a different list than the one the adapter was built
                // with, so it is passed again before notifyDataChanged redraws the tags.
                requireSkillAdapter.setData(requireSkillList);
                requireSkillAdapter.notifyDataChanged();
                setRequireSkillUI();
            } else if (requestCode == REQUEST_CODE_CHOOSE_ADDITIONAL_SKILL) {
                List<SystemDict> skillList = (List<SystemDict>) data.getSerializableExtra("extra_choosed_label");
                if(skillList!=null){
                    additionalSkillList = clearLabelListByCode(additionalSkillList, isItAbout);
                    // Only null is tested here. An empty input to clearLabelListByCode comes back
                    // null and is replaced by the picks. A non-empty input that loses every tag
                    // comes back as an empty list, and the picks are appended to it.
                    if(additionalSkillList == null){
                        additionalSkillList = skillList;
                    }else {
                        additionalSkillList.addAll(skillList);
                    }
                }
                additionalSkillAdapter.setData(additionalSkillList);
                additionalSkillAdapter.notifyDataChanged();
                setAdditionalSkillUI();
            } else if (requestCode == REQUEST_CODE_MANAGE_ADDITIONAL_SKILL) {
                // The manage screen's list is read under its own key string and replaces the
                // additional list as a whole.
                List<SystemDict> skillList = (List<SystemDict>) data.getSerializableExtra("EXTRA_CHOOSED_LABEL");
                // The manage screen returns the whole edited list, of every skill type.
                if(skillList!=null){
                    additionalSkillList = skillList;
                }
                additionalSkillAdapter.setData(additionalSkillList);
                additionalSkillAdapter.notifyDataChanged();
                setAdditionalSkillUI();
            }
        }
    }

    /**
     * 根据code是否相同清除旧数据
     * @param labelList     原有技能列表
     * @param isItAbout     对应的code
     * @return              处理后剩余的技能列表，原列表为空时返回null
     */
    private List<SystemDict> clearLabelListByCode(List<SystemDict> labelList, int isItAbout) {
        // Builds a new list rather than removing in place. For example, with type 0 the code is
        // "skill", so a list of [A: skill, B: chip_skill] becomes [B].
        if (labelList != null && labelList.size() != 0) {
            String code;
            if (isItAbout == 1) {
                code = "chip_skill";
            } else if (isItAbout == 2) {
                code = "non_tech_skill";
            } else {
                code = "skill";

            }
            List<SystemDict> leftSkill = new ArrayList<>();
            for (int i = 0; i < labelList.size(); i++) {
                if (!labelList.get(i).getCode().equals(code)) {
                    leftSkill.add(labelList.get(i));
                }
            }
            return leftSkill;
        } else {
            return null;
        }
    }

    /**
     * 设置必备技能界面UI
     */
    private void setRequireSkillUI(){
        // Shows the hint when the list is empty and the tag layout otherwise. The list is never
        // null here, because initView and every branch of onActivityResult leave a list in the
        // field.
        if (requireSkillList.size() > 0) {
            binding.skillTipTv.setVisibility(View.GONE);
            binding.skillTagTfl.setVisibility(View.VISIBLE);
        } else {
            binding.skillTipTv.setVisibility(View.VISIBLE);
            binding.skillTagTfl.setVisibility(View.GONE);
        }
    }

    /**
     * 设置加分技能界面UI
     */
    private void setAdditionalSkillUI() {
        if (additionalSkillList.size() > 0) {
            binding.additionalSkillTip.setVisibility(View.GONE);
            binding.additionalSkillTfl.setVisibility(View.VISIBLE);
            // The manage button shows only when there are tags to manage. INVISIBLE keeps its
            // space in the layout while hidden.
            binding.manage.setVisibility(View.VISIBLE);
        } else {
            binding.additionalSkillTip.setVisibility(View.VISIBLE);
            binding.additionalSkillTfl.setVisibility(View.GONE);
            binding.manage.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * One listener serves all six clickable views and dispatches on the view id.
     */
    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            switch (v.getId()) {
                case R.id.workLengthView:
                    // The dialog starts at the current range; its callback stores the new bounds
                    // and rewrites the text in the same format as initView.
                    ChooseYearLengthRangeDialog.build(RJobWorkExperienceActivity.this, workLengthLow, workLengthHigh, (minYear, maxYear) -> {
                        workLengthLow = minYear;
                        workLengthHigh = maxYear;
                        binding.yearLength.setText(getString(R.string.year_with_blank, StringUtils.oneSitNumberFormat(workLengthLow)) + "~" + getString(R.string.year_with_blank, StringUtils.oneSitNumberFormat(workLengthHigh)));
                    });
                    break;
                case R.id.workSkillView:
                    PostLabelActivity.goIntent(RJobWorkExperienceActivity.this, requireSkillList, isItAbout, REQUEST_CODE_CHOOSE_REQUIRE_SKILL);
                    break;
                case R.id.skillTypesView:
                    // The list order makes the picked index match the type values: 0 is IT and 1
                    // is chip. The non-IT type (2) is not offered here.
                    List<String> typeList = new ArrayList<>();
                    typeList.add(getString(R.string.skill_tag_type_about_it));
                    typeList.add(getString(R.string.skill_tag_type_about_chip));
                    WheelPickerDialog.build(RJobWorkExperienceActivity.this, getString(R.string.skill_tag_type), 0, typeList, (index, selectedValue) -> {
                        // Changing the type only changes which tags later picks replace; tags
                        // already in the lists stay.
                        isItAbout = index;
                        binding.skillTypeTxt.setText(selectedValue);
                    });
                    break;
                case R.id.additionalSkillView:
                    PostLabelActivity.goIntent(RJobWorkExperienceActivity.this, additionalSkillList, isItAbout, REQUEST_CODE_CHOOSE_ADDITIONAL_SKILL);
                    break;
                case R.id.manage:
                    RAdditionalSkillManageActivity.goIntent(RJobWorkExperienceActivity.this, additionalSkillList, REQUEST_CODE_MANAGE_ADDITIONAL_SKILL);
                    break;
                case R.id.submit:
                    // Work years are checked first, then required skills. Additional skills may
                    // stay empty.
                    if (workLengthLow == 0 && workLengthHigh == 0) {
                        showToast(R.string.please_choose_work_year_length);
                        return;
                    }
                    if (requireSkillList.size() == 0) {
                        showToast(R.string.please_choose_require_skill);
                        return;
                    }
                    // The result uses the same keys as the launch extras, so the caller reads it
                    // back with these constants.
                    Intent intent = new Intent();
                    intent.putExtra(EXTRA_WORK_LENGTH_LOW, workLengthLow);
                    intent.putExtra(EXTRA_WORK_LENGTH_HIGH, workLengthHigh);
                    intent.putExtra(EXTRA_SKILL_ABOUT, isItAbout);
                    intent.putExtra(EXTRA_REQUIRE_SKILL, (Serializable) requireSkillList);
                    intent.putExtra(EXTRA_ADDITIONAL_SKILL, (Serializable) additionalSkillList);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                    break;

            }
        }
    };
}
