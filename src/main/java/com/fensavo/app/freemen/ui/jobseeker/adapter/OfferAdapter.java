/*
 * Binds job offers into cards showing offered and pre-tax salary, join date, company and job, a
 * status label, per-status action views and an unread dot. convert first picks the pre-tax figure
 * from the social security type. It then sets the status label and, for each known status, the
 * visibility of operateView, inappropriateAgain, socialSecuritySet and refuseReasonView together.
 * Taps on the action ids reach the host through the child click listener, and LoadMoreModule
 * supports paging.
 */
package com.fensavo.app.freemen.ui.jobseeker.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.JOffer;
import com.fensavo.app.freemen.bean.JOfferProcess;
import com.fensavo.app.freemen.utils.StringUtils;
import com.fensavo.app.freemen.widget.LabelView;

public class OfferAdapter extends BaseQuickAdapter<JOffer, BaseViewHolder> implements LoadMoreModule {

    public OfferAdapter() {
        super(R.layout.j_offer_item_view);
        addChildClickViewIds(R.id.socialSecuritySet, R.id.inappropriate, R.id.accept, R.id.inappropriateAgain);
    }

    @Override
    protected void convert(BaseViewHolder helper, JOffer item) {
        helper.setText(R.id.offerSalary, StringUtils.salaryFormat(item.getOfferSalary()));
        // The join date is shown as received, without reformatting.
        helper.setText(R.id.arrivalTime, item.getJoinDate());
        // socialSecurityType 2 shows the estimated salary as pre-tax; any other type repeats the
        // offer salary.
        if (item.getSocialSecurityType() == 2) {
            helper.setText(R.id.preTaxSalary, StringUtils.salaryFormat(item.getEstimateSalary()));
        } else {
            helper.setText(R.id.preTaxSalary, StringUtils.salaryFormat(item.getOfferSalary()));
        }

        Glide.with(getContext()).load("https://app-host.example/user/file/view/" + item.getCompanyAvatar()).placeholder(R.mipmap.ic_launcher_gray).into((ImageView) helper.getView(R.id.companyAvatar));
        helper.setText(R.id.jobName, item.getCompanyJobName());
        helper.setText(R.id.companyName, item.getShortName());

        // setVisible keeps the job type tag's space when hidden, so the row layout does not shift.
        helper.setVisible(R.id.jobType, item.getJobType() == 1);

        LabelView labelView = (LabelView) helper.getView(R.id.status);
        // Statuses 0 and 4 both mean waiting for the user's reply, and only they show operateView
        // and socialSecuritySet. Each case sets all four views because a recycled card would
        // otherwise keep the previous offer's visibility. A status outside 0 to 7 matches no case
        // and so keeps the previous offer's visibility.
        switch (item.getStatus()) {
            case 0:
            case 4:
                labelView.setText(getContext().getString(R.string.wait_replay));
                helper.setGone(R.id.operateView, false);
                helper.setGone(R.id.inappropriateAgain, true);
                helper.setGone(R.id.socialSecuritySet, false);
                helper.setGone(R.id.refuseReasonView, true);
                break;
            case 1:
                labelView.setText(getContext().getString(R.string.had_agreed));
                helper.setGone(R.id.operateView, true);
                helper.setGone(R.id.inappropriateAgain, true);
                helper.setGone(R.id.socialSecuritySet, true);
                helper.setGone(R.id.refuseReasonView, true);
                break;
            case 2:
                labelView.setText(getContext().getString(R.string.had_refused));
                helper.setGone(R.id.operateView, true);
                helper.setGone(R.id.inappropriateAgain, true);
                helper.setGone(R.id.socialSecuritySet, true);
                // The refusal reason comes only from the first process entry; with an empty
                // process list the reason view stays hidden.
                if (item.getProcessList().size() > 0) {
                    helper.setGone(R.id.refuseReasonView, false);
                    JOfferProcess jOfferProcess = item.getProcessList().get(0);
                    // Reason texts are joined with a full-width comma and followed by a line break
                    // before the free-text description. For example, reasons A and B with
                    // description D give A，B with D on the next line; without reasons only the
                    // description shows.
                    StringBuffer reason = new StringBuffer();
                    if ((jOfferProcess.getReasons() != null && jOfferProcess.getReasons().size() > 0)) {
                        for (int i = 0; i < jOfferProcess.getReasons().size(); i++) {
                            reason.append(jOfferProcess.getReasons().get(i).getItemText());
                            if (i < jOfferProcess.getReasons().size() - 1) {
                                reason.append("，");
                            }
                        }
                        reason.append("\n");
                    }
                    reason.append(jOfferProcess.getReasonDescription());
                    helper.setText(R.id.refuseReason, reason);
                } else {
                    helper.setGone(R.id.refuseReasonView, true);
                }
                break;
            case 3:
                labelView.setText(getContext().getString(R.string.wait_company_agree));
                helper.setGone(R.id.operateView, true);
                helper.setGone(R.id.inappropriateAgain, true);
                helper.setGone(R.id.socialSecuritySet, true);
                helper.setGone(R.id.refuseReasonView, true);
                break;
            case 5:
                labelView.setText(getContext().getString(R.string.company_refused));
                helper.setGone(R.id.operateView, true);
                helper.setGone(R.id.inappropriateAgain, true);
                helper.setGone(R.id.socialSecuritySet, true);
                helper.setGone(R.id.refuseReasonView, true);
                break;
            case 6:
                labelView.setText(getContext().getString(R.string.had_send));
                helper.setGone(R.id.operateView, true);
                helper.setGone(R.id.inappropriateAgain, true);
                helper.setGone(R.id.socialSecuritySet, true);
                helper.setGone(R.id.refuseReasonView, true);
                break;
            case 7:
                labelView.setText(getContext().getString(R.string.timed_out));
                helper.setGone(R.id.operateView, true);
                helper.setGone(R.id.inappropriateAgain, true);
                helper.setGone(R.id.socialSecuritySet, true);
                helper.setGone(R.id.refuseReasonView, true);
                break;
        }

        // The unread dot is hidden only when isUserRead is 1.
        helper.setGone(R.id.readPoint, item.getIsUserRead() == 1);
    }
}
