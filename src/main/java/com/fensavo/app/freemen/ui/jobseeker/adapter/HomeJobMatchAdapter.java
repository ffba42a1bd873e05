/*
 * Binds matched jobs into list rows showing salary range, an optional date span, the company
 * avatar and remaining openings, and lets one row at a time reveal an action area. The host calls
 * setCheckedIndex, which rebinds every row. convert then compares each item's position with
 * checkedIndex to decide whether operateView shows. Taps on the wait, accept and operateView
 * children reach the host through the child click listener, and LoadMoreModule lets the list page
 * in more items.
 */
package com.fensavo.app.freemen.ui.jobseeker.adapter;

import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.JJob;
import com.fensavo.app.freemen.utils.DateUtils;
import com.fensavo.app.freemen.utils.StringUtils;

import java.text.ParseException;
import java.util.Objects;

public class HomeJobMatchAdapter extends BaseQuickAdapter<JJob, BaseViewHolder> implements LoadMoreModule {

    /**
     * Position of the row whose action area is open; -1 matches no position, so every row starts
     * with it hidden.
     */
    private int checkedIndex = -1;

    public HomeJobMatchAdapter() {
        super(R.layout.j_home_job_match_item_view);
        addChildClickViewIds(R.id.wait, R.id.accept, R.id.operateView);
    }

    @Override
    protected void convert(BaseViewHolder helper, JJob item) {

        // Both branches set all five text colors because row views are recycled; skipping one
        // would keep the grey or dark color of the job last bound to that view.
        if (item.getIsHand() == 1) {
            helper.setTextColor(R.id.salary, ContextCompat.getColor(getContext(), R.color.color_999999));
            helper.setTextColor(R.id.date, ContextCompat.getColor(getContext(), R.color.color_999999));
            helper.setTextColor(R.id.jobName, ContextCompat.getColor(getContext(), R.color.color_999999));
            helper.setTextColor(R.id.companyName, ContextCompat.getColor(getContext(), R.color.color_999999));
            helper.setTextColor(R.id.surplusRecruit, ContextCompat.getColor(getContext(), R.color.color_999999));
        } else {
            helper.setTextColor(R.id.salary, ContextCompat.getColor(getContext(), R.color.color_333333));
            helper.setTextColor(R.id.date, ContextCompat.getColor(getContext(), R.color.color_333333));
            helper.setTextColor(R.id.jobName, ContextCompat.getColor(getContext(), R.color.color_333333));
            helper.setTextColor(R.id.companyName, ContextCompat.getColor(getContext(), R.color.color_333333));
            helper.setTextColor(R.id.surplusRecruit, ContextCompat.getColor(getContext(), R.color.color_333333));
        }

        helper.setText(R.id.salary, StringUtils.salaryFormat(item.getSalaryLow()) + "-" + StringUtils.salaryFormat(item.getSalaryHigh()));
        // Only jobType 1 shows the date row, parsing both ends with yyyyMMddHHmmssSdf. When
        // DateUtils.isSameMonth reports a shared month, both ends use yyyyMMddWithSpotSdf;
        // otherwise they use yyyyMMWithSpotSdf.
        if (item.getJobType() == 1) {
            helper.setVisible(R.id.dateIcon, true);
            helper.setVisible(R.id.jobType, true);
            helper.setVisible(R.id.date, true);
            try {
                if (DateUtils.isSameMonth(item.getStartDate(), item.getEndDate())) {
                    helper.setText(R.id.date, DateUtils.yyyyMMddWithSpotSdf.format(Objects.requireNonNull(DateUtils.yyyyMMddHHmmssSdf.parse(item.getStartDate()))) + "-" + DateUtils.yyyyMMddWithSpotSdf.format(Objects.requireNonNull(DateUtils.yyyyMMddHHmmssSdf.parse(item.getEndDate()))));
                } else {
                    helper.setText(R.id.date, DateUtils.yyyyMMWithSpotSdf.format(Objects.requireNonNull(DateUtils.yyyyMMddHHmmssSdf.parse(item.getStartDate()))) + "-" + DateUtils.yyyyMMWithSpotSdf.format(Objects.requireNonNull(DateUtils.yyyyMMddHHmmssSdf.parse(item.getEndDate()))));
                }
            } catch (ParseException e) {
                // A date that fails to parse leaves the date row visible but empty.
                helper.setText(R.id.date, "");
                e.printStackTrace();
            }
        } else {
            helper.setVisible(R.id.dateIcon, false);
            helper.setVisible(R.id.jobType, false);
            helper.setVisible(R.id.date, false);
        }

        // The avatar is fetched by appending the stored file name to a fixed file-view address,
        // with the grey launcher icon shown while it loads.
        Glide.with(getContext()).load("https://app-host.example/user/file/view/" + item.getCompanyAvatar()).placeholder(R.mipmap.ic_launcher_gray).into((ImageView) helper.getView(R.id.companyAvatar));
        helper.setText(R.id.jobName, item.getJobName());
        helper.setText(R.id.companyName, item.getShortName());
        helper.setText(R.id.surplusRecruit, getContext().getString(R.string.people_with_blank, String.valueOf(item.getJobFree())));
        // The action area is hidden unless this item's position in the data equals checkedIndex,
        // so at most one row shows it and -1 hides it everywhere.
        helper.setGone(R.id.operateView, checkedIndex != getItemPosition(item));

    }

    /**
     * Rebinds every row so the previously open row closes and the new one opens; passing -1 closes
     * all of them.
     */
    public void setCheckedIndex(int checkedIndex) {
        this.checkedIndex = checkedIndex;
        notifyDataSetChanged();
    }
}
