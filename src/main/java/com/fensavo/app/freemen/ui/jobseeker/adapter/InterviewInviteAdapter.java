/*
 * Binds interview invitations into expandable cards showing a job summary, interview mode and
 * place, contact details, interview time, a status label and an unread dot. Each card's open state
 * lives on the item through isExpand, because convert reads only that flag. Whatever handles the
 * expandView tap must change the flag and rebind for the card to open or close. Taps on
 * expandView, inappropriate and accept reach the host through the child click listener, and
 * LoadMoreModule supports paging.
 */
package com.fensavo.app.freemen.ui.jobseeker.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.JInterviewInvite;
import com.fensavo.app.freemen.utils.DateUtils;
import com.fensavo.app.freemen.utils.StringUtils;
import com.fensavo.app.freemen.widget.LabelView;

import java.text.ParseException;
import java.util.Objects;

public class InterviewInviteAdapter extends BaseQuickAdapter<JInterviewInvite, BaseViewHolder> implements LoadMoreModule {

    public InterviewInviteAdapter() {
        super(R.layout.j_interview_invite_item_view);
        // Registering these ids sends their taps to the host's child click listener rather than
        // the row click.
        addChildClickViewIds(R.id.expandView, R.id.inappropriate, R.id.accept);
    }

    @Override
    protected void convert(BaseViewHolder helper, JInterviewInvite item) {
        helper.setText(R.id.salary, StringUtils.salaryFormat(item.getSalaryLow()) + "-" + StringUtils.salaryFormat(item.getSalaryHigh()));

        // Unlike the match list, jobType 1 always formats both ends with yyyyMMWithSpotSdf, with
        // no same-month check. A date that fails to parse leaves the row empty.
        if (item.getJobType() == 1) {
            helper.setVisible(R.id.dateIcon, true);
            helper.setVisible(R.id.jobType, true);
            helper.setVisible(R.id.date, true);
            try {
                helper.setText(R.id.date, DateUtils.yyyyMMWithSpotSdf.format(Objects.requireNonNull(DateUtils.yyyyMMddHHmmssSdf.parse(item.getStartDate()))) + "-" + DateUtils.yyyyMMWithSpotSdf.format(Objects.requireNonNull(DateUtils.yyyyMMddHHmmssSdf.parse(item.getEndDate()))));
            } catch (ParseException e) {
                helper.setText(R.id.date, "");
                e.printStackTrace();
            }
        } else {
            helper.setVisible(R.id.dateIcon, false);
            helper.setVisible(R.id.jobType, false);
            helper.setVisible(R.id.date, false);
        }

        // The avatar file name is appended to a fixed file-view address, with the grey launcher
        // icon shown while loading.
        Glide.with(getContext()).load("https://app-host.example/user/file/view/" + item.getCompanyAvatar()).placeholder(R.mipmap.ic_launcher_gray).into((ImageView) helper.getView(R.id.companyAvatar));
        helper.setText(R.id.jobName, item.getJobName());
        helper.setText(R.id.appliedJob, getContext().getString(R.string.applied_position_with_blank, item.getJobName()));
        helper.setText(R.id.companyName, item.getShortName());
        helper.setText(R.id.surplusRecruit, getContext().getString(R.string.people_with_blank, String.valueOf(item.getJobFree())));

        // interviewType 1 is on-site: the building becomes the address title, and the detail joins
        // the address with its extension, treating a null extension as empty. Any other type is
        // shown as online, and both address views are hidden.
        if (item.getInterviewType() == 1) {
            helper.setText(R.id.interviewType, R.string.interview_underline);
            helper.setGone(R.id.interviewAddressView, false);
            helper.setGone(R.id.interviewAddressLine, false);
            helper.setText(R.id.addressTitle, item.getInterviewBuild());
            helper.setText(R.id.addressDetail, item.getInterviewAddress() + (item.getInterviewAddressExt() != null ? item.getInterviewAddressExt() : ""));
        } else {
            helper.setText(R.id.interviewType, R.string.interview_online);
            helper.setGone(R.id.interviewAddressView, true);
            helper.setGone(R.id.interviewAddressLine, true);
        }

        helper.setText(R.id.contact, getContext().getString(R.string.contact_with_blank, item.getInterviewContact()));
        helper.setText(R.id.contactWay, getContext().getString(R.string.contact_way_with_blank, item.getInterviewPhone()));
        try {
            // The sent "yyyy-MM-dd HH:mm:ss" is shown as "yyyy/MM/dd HH:mm". Any exception,
            // including a null date from requireNonNull, falls back to the raw value.
            helper.setText(R.id.interviewDate, getContext().getString(R.string.interview_time_with_blank, DateUtils.yyyyMMddHHmmWithSlantSdf.format(Objects.requireNonNull(DateUtils.yyyyMMddHHmmssSdf.parse(item.getInterviewDate())))));
        } catch (Exception e) {
            helper.setText(R.id.interviewDate, getContext().getString(R.string.interview_time_with_blank, item.getInterviewDate()));
        }

        // Expanded cards show the interview details with the upward icon; collapsed cards hide
        // them and show the downward icon.
        if (item.isExpand()) {
            helper.setImageResource(R.id.directIcon, R.mipmap.ic_r_main_page_to_top);
            helper.setGone(R.id.interviewInfoView, false);
        } else {
            helper.setImageResource(R.id.directIcon, R.mipmap.ic_r_main_page_to_bottom);
            helper.setGone(R.id.interviewInfoView, true);
        }

        LabelView labelView = (LabelView) helper.getView(R.id.status);
        // Only status 0 shows operateView; statuses 1 to 5 hide it. A status outside 0 to 5
        // matches no case and leaves the label and operateView as the recycled view last had them.
        switch (item.getStatus()) {
            case 0:
                labelView.setText(getContext().getString(R.string.wait_replay));
                helper.setGone(R.id.operateView, false);
                break;
            case 1:
                labelView.setText(getContext().getString(R.string.wait_interview));
                helper.setGone(R.id.operateView, true);
                break;
            case 2:
                labelView.setText(getContext().getString(R.string.had_refused));
                helper.setGone(R.id.operateView, true);
                break;
            case 3:
                labelView.setText(getContext().getString(R.string.unpass));
                helper.setGone(R.id.operateView, true);
                break;
            case 4:
                labelView.setText(getContext().getString(R.string.had_pass));
                helper.setGone(R.id.operateView, true);
                break;
            case 5:
                labelView.setText(getContext().getString(R.string.timed_out));
                helper.setGone(R.id.operateView, true);
                break;
        }

        // The unread dot is hidden only when isUserRead is 1; any other value shows it.
        helper.setGone(R.id.readPoint, item.getIsUserRead() == 1);
    }
}
