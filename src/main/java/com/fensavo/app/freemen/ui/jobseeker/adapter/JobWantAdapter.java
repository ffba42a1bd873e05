/*
 * Renders the user's job wants as cards with the name, city and salary range in thousands, plus a
 * tag row of experience years followed by skills. Two flags fixed at construction decide whether
 * the trailing editMode icon shows and which image it uses. DraggableModule adds the library's
 * drag-to-reorder support.
 */
package com.fensavo.app.freemen.ui.jobseeker.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.JJobWant;
import com.fensavo.app.freemen.bean.SystemDictInfo;
import com.fensavo.app.freemen.utils.StringUtils;
import com.fensavo.app.freemen.widget.flowlayout.FlowLayout;
import com.fensavo.app.freemen.widget.flowlayout.TagAdapter;
import com.fensavo.app.freemen.widget.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class JobWantAdapter extends BaseQuickAdapter<JJobWant, BaseViewHolder> implements DraggableModule {

    private final boolean isEditMode;
    private final boolean isCanSort;

    /**
     * Edit mode is always on with this constructor.
     */
    public JobWantAdapter(boolean isCanSort) {
        this(true, isCanSort);
    }

    public JobWantAdapter(boolean isEditMode, boolean isCanSort) {
        super(R.layout.j_job_want_item_view);
        this.isEditMode = isEditMode;
        this.isCanSort = isCanSort;
    }

    @Override
    protected void convert(BaseViewHolder helper, JJobWant item) {
        helper.setText(R.id.jobName, item.getJobName());
        // Each salary bound is divided by 1000 before moneyFormat and given a K suffix, so a range
        // of 8000 to 12000 passes 8 and 12 to the formatter.
        helper.setText(R.id.cityAndSalary, item.getCity() + " · " + StringUtils.moneyFormat(item.getSalaryLow() / 1000) + "K~" + StringUtils.moneyFormat(item.getSalaryHigh() / 1000) + "K");

        TagFlowLayout skillTagTfl = helper.getView(R.id.skillTagTfl);
        // The experience tag always comes first, and skills follow only when their list is
        // non-null, so a want without skills still shows one tag.
        List<SystemDictInfo> items = new ArrayList<>();
        items.add(new SystemDictInfo(getContext().getString(R.string.year_with_blank, StringUtils.oneSitNumberFormat(item.getExpYear()))));
        if (item.getSkillIds() != null) {
            items.addAll(item.getSkillIds());
        }

        // A new TagAdapter is built on every bind, so the tag row reflects this item and never the
        // one a recycled view last held.
        TagAdapter tagAdapter = new TagAdapter<SystemDictInfo>(items) {
            @Override
            public View getView(FlowLayout parent, int position, SystemDictInfo sysDictInfo) {
                TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.r_job_label_choosed_item_view, skillTagTfl, false);
                tv.setText(sysDictInfo.getItemText());
                return tv;
            }
        };
        skillTagTfl.setOnTagClickListener((view1, position, parent) -> {
            if (getOnItemClickListener() != null) {
                return;
            }
        });
        skillTagTfl.setAdapter(tagAdapter);

        // editMode is gone outside edit mode; isCanSort only picks its image.
        helper.setGone(R.id.editMode, !isEditMode);
        if (isCanSort) {
            helper.setImageResource(R.id.editMode, R.mipmap.ic_r_job_want_more);
        } else {
            helper.setImageResource(R.id.editMode, R.mipmap.ic_to_right);
        }
    }
}
