/*
 * Lists child accounts with a one-based sort label, name, job and phone. In choose mode each row
 * shows a checkbox instead of the direction arrow, and the single checked row is tracked by its
 * adapter position.
 */
package com.fensavo.app.freemen.ui.recruiter.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.ChildAccount;

import org.jetbrains.annotations.NotNull;

public class ChildAccountAdapter extends BaseQuickAdapter<ChildAccount, BaseViewHolder> {

    private boolean isChooseMode;
    /**
     * -1 means nothing is checked; it holds a position, not an account, so reordering the data
     * moves the check to whichever account lands there.
     */
    private int checkedIndex = -1;

    public ChildAccountAdapter() {
        super(R.layout.r_account_child_item_view);
    }

    public ChildAccountAdapter(boolean isChooseMode) {
        super(R.layout.r_account_child_item_view);
        this.isChooseMode = isChooseMode;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, ChildAccount account) {
        // getItemPosition finds the account in the data, so the first row shows 1, the second 2.
        holder.setText(R.id.sortName, getContext().getString(R.string.account_sort_name_with_blank, getItemPosition(account) + 1));
        holder.setText(R.id.name, account.getDisplayName());
        holder.setText(R.id.job, account.getJobName());
        holder.setText(R.id.telephone, account.getPhone());

        // setGone(true) hides the view: in choose mode the checkbox shows and the arrow hides,
        // otherwise the reverse.
        holder.setGone(R.id.checkbox, !isChooseMode);
        holder.setGone(R.id.direct, isChooseMode);

        // Every row sets an image, so a recycled row never keeps the previous item's checked
        // state.
        if (checkedIndex == getItemPosition(account)) {
            holder.setImageResource(R.id.checkbox, R.mipmap.ic_r_interview_type_checkbox_checked);
        } else {
            holder.setImageResource(R.id.checkbox, R.mipmap.ic_r_address_checkbox_normal);
        }
    }

    /**
     * Redraws all rows so the previously checked row returns to the normal image; passing -1
     * clears the check because no position equals -1.
     */
    public void setCheckedIndex(int checkedIndex) {
        this.checkedIndex = checkedIndex;
        notifyDataSetChanged();
    }

    public int getCheckedIndex() {
        return checkedIndex;
    }
}
