/*
 * Binds each resume project to a list row with its name, a reformatted date range, its technology
 * tags laid out in a TagFlowLayout, and its description. The isEditMode flag is fixed at
 * construction and decides for every row whether the editMode view is shown. Each convert call
 * builds a fresh tag adapter from that project's technology list, and taps on projectNameView go
 * to the host's child-click listener.
 */
package com.fensavo.app.freemen.ui.jobseeker.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.JResumeProject;
import com.fensavo.app.freemen.bean.SystemDictInfo;
import com.fensavo.app.freemen.utils.DateUtils;
import com.fensavo.app.freemen.widget.flowlayout.FlowLayout;
import com.fensavo.app.freemen.widget.flowlayout.TagAdapter;
import com.fensavo.app.freemen.widget.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目经验
 */
public class ProjectExperienceAdapter extends BaseQuickAdapter<JResumeProject, BaseViewHolder> {


    /**
     * Set once in the constructor; the no-argument constructor passes true.
     */
    private final boolean isEditMode;

    public ProjectExperienceAdapter() {
        this(true);
    }

    public ProjectExperienceAdapter(boolean isEditMode) {
        super(R.layout.j_project_experience_item_view);
        addChildClickViewIds(R.id.projectNameView);
        this.isEditMode = isEditMode;
    }

    @Override
    protected void convert(BaseViewHolder helper, JResumeProject item) {
        helper.setText(R.id.projectName, item.getProjectName());

        // If either date fails to parse, the row falls back to the raw start and end strings
        // joined by ~.
        try {
            helper.setText(R.id.date,
                    DateUtils.yyyyMMWithSpotSdf.format(
                            DateUtils.yyyyMMddSdf.parse(item.getProjectStartDate()))
                            + "~"
                            + DateUtils.yyyyMMWithSpotSdf.format(DateUtils.yyyyMMddSdf.parse(item.getProjectEndDate()))
            );
        } catch (Exception e) {
            helper.setText(R.id.date, item.getProjectStartDate() + "~" + item.getProjectEndDate());
        }

        TagFlowLayout skillTagTfl = helper.getView(R.id.skillTagTfl);
        // Copying into a new list turns a null technology list into an empty tag set, so the tag
        // adapter is never given null.
        List<SystemDictInfo> skillList = new ArrayList<>();
        if (item.getProjectTechnology() != null) {
            skillList.addAll(item.getProjectTechnology());
        }
        skillTagTfl.setAdapter(new TagAdapter<SystemDictInfo>(skillList) {
            @Override
            public View getView(FlowLayout parent, int position, SystemDictInfo systemDictInfo) {
                // Each tag is inflated against the flow layout for its layout params but not
                // attached; the view returned here is what the tag adapter displays.
                TextView textView = (TextView) LayoutInflater.from(ProjectExperienceAdapter.this.getContext()).inflate(R.layout.r_job_label_choosed_item_view, skillTagTfl, false);
                textView.setText(systemDictInfo.getItemText());
                return textView;
            }
        });

        // 项目描述
        helper.setText(R.id.desc, item.getProjectDescription());

        // When the adapter is not in edit mode, setGone hides the editMode view and frees its
        // space in the row.
        helper.setGone(R.id.editMode, !isEditMode);
    }
}
