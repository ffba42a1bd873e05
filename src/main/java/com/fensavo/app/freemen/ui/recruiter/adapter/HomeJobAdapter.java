/*
 * Shows the recruiter's jobs as a tab-like row in which the checked job is drawn larger and bold.
 * Choosing a job through setCheckedIndex also records it as the current job in UserUtils.
 */
package com.fensavo.app.freemen.ui.recruiter.adapter;

import android.util.TypedValue;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.RJob;
import com.fensavo.app.freemen.utils.UserUtils;

import org.jetbrains.annotations.NotNull;

public class HomeJobAdapter extends BaseQuickAdapter<RJob, BaseViewHolder> {

    /**
     * Starts at 0, so the first job is styled as checked, but UserUtils is only updated once
     * setCheckedIndex is called.
     */
    private int checkedIndex = 0;

    public HomeJobAdapter() {
        super(R.layout.r_home_page_job_item_view);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, RJob rJob) {
        // A single job shows its full name; with several, names longer than 6 characters are cut
        // to their first 5 plus an ellipsis, e.g. a 7-character name shows 5 characters and "...",
        // while a 6-character name shows whole.
        String name = getData().size() == 1 ? rJob.getJobName() : rJob.getJobName().length() > 6 ? rJob.getJobName().substring(0, 5) + "..." : rJob.getJobName();
        TextView nameTv = (TextView) holder.getView(R.id.job_name);
        nameTv.setText(name);

        // Both branches set size and boldness, so a recycled row never keeps the previous item's
        // style.
        if (checkedIndex == getItemPosition(rJob)) {
            nameTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            nameTv.getPaint().setFakeBoldText(true);
        } else {
            nameTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            nameTv.getPaint().setFakeBoldText(false);
        }
    }

    /**
     * Updates UserUtils first, then the index, then redraws all rows so the previous selection
     * loses its large bold style.
     */
    public void setCheckedIndex(int checkedIndex) {
        UserUtils.getInstance().setCurrentJob(getItem(checkedIndex));
        this.checkedIndex = checkedIndex;
        notifyDataSetChanged();
    }

    public int getCheckedIndex() {
        return checkedIndex;
    }
}
