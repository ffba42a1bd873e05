/*
 * Shows the user's job wants as a row of names and draws the chosen one larger and bold. Choosing
 * one also stores it as the current job want and announces the change over EventBus.
 */
package com.fensavo.app.freemen.ui.jobseeker.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.JJobWant;
import com.fensavo.app.freemen.utils.UserUtils;

import org.greenrobot.eventbus.EventBus;

public class HomeJobWantAdapter extends BaseQuickAdapter<JJobWant, BaseViewHolder> {

    private int checkedIndex = -1;

    public HomeJobWantAdapter() {
        super(R.layout.j_home_job_want_item_view);
    }

    @Override
    protected void convert( BaseViewHolder helper, JJobWant item) {
        // Names longer than 6 characters keep their first 5 plus an ellipsis. For example, ABCDEFG
        // becomes ABCDE..., while a 6-character name is shown whole.
        String jobName = (item.getJobName().length() > 6) ? item.getJobName().substring(0, 5) + "..." : item.getJobName();
        TextView textView = (TextView) helper.getView(R.id.job_want);
        textView.setText(jobName);
        // Both branches set size and boldness, since a recycled row could still carry the checked
        // style.
        if (checkedIndex == getItemPosition(item)) {
            textView.setTextSize(18);
            textView.getPaint().setFakeBoldText(true);
        } else {
            textView.setTextSize(14);
            textView.getPaint().setFakeBoldText(false);
        }

    }

    public int getCheckedIndex() {
        return checkedIndex;
    }

    /**
     * The index goes to getItem before it is stored, so it should name an existing position. The
     * store and the String event happen on every call, even when the index is unchanged.
     */
    public void setCheckedIndex(int checkedIndex) {
        UserUtils.getInstance().setJobWant(getItem(checkedIndex));
        EventBus.getDefault().post("event_name_my_job_want");
        this.checkedIndex = checkedIndex;
        notifyDataSetChanged();
    }
}
