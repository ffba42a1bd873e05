/*
 * Edits one project entry of a resume, either filled in from a passed JResumeProject or blank for
 * a new entry. The user enters a name, start and end dates, technology labels picked in
 * PostLabelActivity, a description and an optional link. Submit first checks the fields on the
 * device, then asks the presenter to check the text for banned words, and only a null reply in
 * onCheckedWordSuccess leads to saveProjectExperience. Saving posts an EventProjectExperience of
 * type 2 and deleting posts type 1, both carrying the starting position, and then the activity
 * finishes. The caller learns the result only through that EventBus event, not through an activity
 * result.
 */
package com.fensavo.app.freemen.ui.jobseeker.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.JResumeProject;
import com.fensavo.app.freemen.bean.SystemDict;
import com.fensavo.app.freemen.databinding.JProjectExperienceActivityBinding;
import com.fensavo.app.freemen.event.EventProjectExperience;
import com.fensavo.app.freemen.listener.OnNoFastClickListener;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.common.activity.PostLabelActivity;
import com.fensavo.app.freemen.ui.common.dialog.DateChooseDialog;
import com.fensavo.app.freemen.ui.jobseeker.activity.iview.IJProjectExperienceView;
import com.fensavo.app.freemen.ui.jobseeker.presenter.JProjectExperiencePresenter;
import com.fensavo.app.freemen.utils.DateUtils;
import com.fensavo.app.freemen.utils.ListUtils;
import com.fensavo.app.freemen.utils.ParamsUtils;
import com.fensavo.app.freemen.utils.StringUtils;
import com.fensavo.app.freemen.widget.flowlayout.FlowLayout;
import com.fensavo.app.freemen.widget.flowlayout.TagAdapter;
import com.fensavo.app.freemen.widget.navigation.NavigationBar;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class JProjectExperienceActivity extends BaseActivity<JProjectExperienceActivityBinding,JProjectExperiencePresenter> implements IJProjectExperienceView {

    private static final String EXTRA_PROJECT_EXPERIENCE= "extra_project_experience";
    private static final String EXTRA_PROJECT_POSITION= "extra_project_position";

    /**
     * Pass null as projectExperience to create a new entry. The position is not used here except
     * to be sent back in the posted event. The entry is read back with getSerializableExtra, so
     * JResumeProject must be Serializable.
     */
    public static void goIntent(Context context, JResumeProject projectExperience, int position){
        Intent intent = new Intent(context, JProjectExperienceActivity.class);
        intent.putExtra(EXTRA_PROJECT_EXPERIENCE, projectExperience);
        intent.putExtra(EXTRA_PROJECT_POSITION, position);
        context.startActivity(intent);
    }

    /**
     * Request code for the label picker, checked in onActivityResult.
     */
    private final static int REQUEST_CODE_CHOOSE_JOB_LABEL=11;

    /**
     * Stays -1 when the caller gives no position, because it is also the fallback value passed to
     * getIntExtra.
     */
    private int position=-1;
    private JResumeProject projectExperience;
    /**
     * Backing list of labelAdapter, so it is changed in place with clear and addAll, followed by
     * notifyDataChanged, and never reassigned.
     */
    private List<SystemDict> labelList;
    private TagAdapter labelAdapter;

    @Override
    protected boolean getIntentData() {
        // Null when no entry was passed, which puts initView and saveProjectExperience into create
        // mode.
        projectExperience= (JResumeProject) getIntent().getSerializableExtra(EXTRA_PROJECT_EXPERIENCE);
        position=getIntent().getIntExtra(EXTRA_PROJECT_POSITION, position);
        return super.getIntentData();
    }

    @Override
    protected void initView() {

        binding.projectDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 5000, for example "120/5000". Nothing on this
                // screen enforces the limit.
                binding.inputLength.setText(s.length()+"/"+5000);
            }
        });

        labelList = new ArrayList<>();
        LayoutInflater mInflater = LayoutInflater.from(this);
        // Inflates each label chip with the flow layout as parent but without attaching it, so the
        // adapter returns a view that is not yet added.
        labelAdapter = new TagAdapter<SystemDict>(labelList) {
            @Override
            public View getView(FlowLayout parent, int position, SystemDict jobLabel) {
                TextView tv = (TextView) mInflater.inflate(R.layout.r_job_label_choosed_item_view, binding.technologyTagTfl, false);
                tv.setText(jobLabel.getName());
                return tv;
            }
        };
        binding.technologyTagTfl.setAdapter(labelAdapter);
        // Tapping any chip reopens the picker with the whole current list instead of removing that
        // one label.
        binding.technologyTagTfl.setOnTagClickListener((view, position, parent) -> {
            PostLabelActivity.goIntent(this, labelList, 99, JProjectExperienceActivity.REQUEST_CODE_CHOOSE_JOB_LABEL);
        });

        // Edit mode shows the delete button and fills every field. Stored labels are converted
        // from their dict-info form into SystemDict objects for the adapter.
        if (projectExperience!=null){
            binding.delete.setVisibility(View.VISIBLE);
            binding.projectName.setText(projectExperience.getProjectName());
            binding.startDate.setText(projectExperience.getProjectStartDate());
            binding.endDate.setText(projectExperience.getProjectEndDate());
            if (ListUtils.isListNotEmpty(projectExperience.getProjectTechnology())){
                labelList.addAll(ParamsUtils.dictInfoList2dictList(projectExperience.getProjectTechnology()));
            }
            labelAdapter.notifyDataChanged();
            binding.projectDesc.setText(projectExperience.getProjectDescription());
            binding.projectLink.setText(projectExperience.getProjectUrl());

        }else {
            binding.delete.setVisibility(View.GONE);
        }

        // Runs after the label list is filled, so it shows the hint only when no labels are
        // selected.
        setJobLabelUI();

        binding.technologyView.setOnClickListener(onClick);
        binding.startDate.setOnClickListener(onClick);
        binding.endDate.setOnClickListener(onClick);
        binding.submit.setOnClickListener(onClick);
        binding.delete.setOnClickListener(onClick);
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this).setTitle(R.string.project_experience)
                .showBottomShadow(0)
                .builder();
    }

    @Override
    protected JProjectExperiencePresenter getPresenter() {
        return new JProjectExperiencePresenter(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with data replaces the selection, and cancelling leaves it as it was.
        // A null label list in the result clears the selection.
        if (requestCode==REQUEST_CODE_CHOOSE_JOB_LABEL && resultCode== Activity.RESULT_OK && data!=null){
            List<SystemDict> labels= (List<SystemDict>) data.getSerializableExtra("extra_choosed_label");
            labelList.clear();
            if (labels!=null){
                labelList.addAll(labels);
            }

            labelAdapter.notifyDataChanged();
            setJobLabelUI();
        }
    }

    /**
     * One listener serves all five clickable views and dispatches on the view id.
     */
    private final OnNoFastClickListener onClick=new OnNoFastClickListener() {
        @Override
        public void onMyClick(View view) {
            switch (view.getId()){
                case R.id.startDate:
                    DateChooseDialog.build(JProjectExperienceActivity.this, s -> binding.startDate.setText(s));
                    break;
                case R.id.endDate:
                    DateChooseDialog.build(JProjectExperienceActivity.this, s -> binding.endDate.setText(s));
                    break;
                case R.id.technologyView:
                    PostLabelActivity.goIntent(JProjectExperienceActivity.this, labelList, 99, JProjectExperienceActivity.REQUEST_CODE_CHOOSE_JOB_LABEL);
                    break;
                case R.id.submit:
                    if (StringUtils.isNoChars(binding.projectName.getText().toString())){
                        showToast(R.string.please_enter_project_name);
                        return;
                    }

                    // Both dates must be filled in and must parse with the shared DateUtils
                    // formatter. Start must be strictly before end, so choosing the same day for
                    // both is rejected.
                    if (!StringUtils.isNoChars(binding.startDate.getText().toString())
                            && !StringUtils.isNoChars(binding.endDate.getText().toString())){

                        try {

                            long startDate = DateUtils.yyyyMMddSdf.parse(binding.startDate.getText().toString()).getTime();
                            long endDate = DateUtils.yyyyMMddSdf.parse(binding.endDate.getText().toString()).getTime();
                            if (startDate>=endDate){
                                showToast(R.string.start_time_can_not_bigger_than_end_time);
                                return;
                            }
                        } catch (ParseException e) {
                            showToast(R.string.date_format_error);
                            return;
                        }
                    }else {
                        showToast(R.string.please_choose_project_date);
                        return;
                    }

                    // At least one technology label is required.
                    if (labelList.size()==0){
                        showToast(R.string.please_choose_project_technology);
                        return;
                    }

                    if (StringUtils.isNoChars(binding.projectDesc.getText().toString())){
                        showToast(R.string.please_enter_project_desc_hint);
                        return;
                    }

                    // The checks run in this order: name, dates, labels, description. The first
                    // failure shows a toast and stops. The link is optional. Nothing is saved yet,
                    // because saving waits for the presenter's callback.
                    checkedWord();
                    break;
                case R.id.delete:
                    // An entry with an id is deleted through the presenter first. A new entry, or
                    // one without an id, only posts the removal event.
                    if (projectExperience!=null && projectExperience.getId()!=null){
                        mPresenter.deleteProjectExperience(projectExperience.getId());
                    }else {
                        onDeleteProjectExperienceSuccess();
                    }
                    break;
            }
        }
    };

    @Override
    public void onCheckedWordSuccess(Integer position) {
        // Null means no banned word was found. Otherwise the value is an index into the list built
        // by checkedWord: 0 is the name, 1 the description, 2 the link. Because the link is added
        // only when it is not blank, 2 can appear only when a link was entered.
        if (position!=null){
            switch (position){
                case 0:
                    showToast(R.string.project_name_exist_violation_word);
                    break;
                case 1:
                    showToast(R.string.project_desc_exist_violation_word);
                    break;
                case 2:
                    showToast(R.string.project_link_exist_violation_word);
                    break;
            }

        }else {
            saveProjectExperience();
        }
    }

    @Override
    public void onDeleteProjectExperienceSuccess() {
        // Type 1 tells the receiver to remove the item at position, which is -1 if the caller
        // passed none.
        EventProjectExperience eventProjectExperience=new EventProjectExperience();
        eventProjectExperience.setPosition(position);
        eventProjectExperience.setType(1);
        EventBus.getDefault().post(eventProjectExperience);

        finish();
    }

    private void setJobLabelUI() {
        if (labelList.size() > 0) {
            binding.technologyTipTv.setVisibility(View.GONE);
            binding.technologyTagTfl.setVisibility(View.VISIBLE);
        } else {
            binding.technologyTipTv.setVisibility(View.VISIBLE);
            binding.technologyTagTfl.setVisibility(View.GONE);
        }
    }

    /**
     * The fixed order name, description, link is what lets onCheckedWordSuccess map an index to
     * the right toast.
     */
    private void checkedWord(){
        List<String> fields=new ArrayList<>();
        fields.add(binding.projectName.getText().toString());
        fields.add(binding.projectDesc.getText().toString());
        if (!StringUtils.isNoChars(binding.projectLink.getText().toString())){
            fields.add(binding.projectLink.getText().toString());
        }

        mPresenter.checkedWord(fields);
    }

    private void saveProjectExperience(){
        // In create mode a fresh JResumeProject is built.
        if (projectExperience==null){
            projectExperience=new JResumeProject();
        }

        projectExperience.setId(projectExperience.getId());
        projectExperience.setProjectDescription(binding.projectDesc.getText().toString().trim());
        projectExperience.setProjectName(binding.projectName.getText().toString().trim());
        // Dates are stored as shown and are not trimmed, while the name, description and link are
        // trimmed.
        projectExperience.setProjectEndDate(binding.endDate.getText().toString());
        projectExperience.setProjectStartDate(binding.startDate.getText().toString());
        // Converts the labels back into dict-info form, the reverse of the conversion done in
        // initView.
        projectExperience.setProjectTechnology(ParamsUtils.dictList2dictInfoList(labelList));
        projectExperience.setProjectUrl(binding.projectLink.getText().toString().trim());

        EventProjectExperience eventProjectExperience=new EventProjectExperience();
        // Type 2 carries the finished entry, with the same position it was opened with.
        eventProjectExperience.setType(2);
        eventProjectExperience.setProjectExperience(projectExperience);
        eventProjectExperience.setPosition(position);
        EventBus.getDefault().post(eventProjectExperience);

        finish();
    }

}
