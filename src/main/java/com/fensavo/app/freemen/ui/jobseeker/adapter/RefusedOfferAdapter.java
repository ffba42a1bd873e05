/*
 * Renders offers as list rows: salary figures through StringUtils.salaryFormat, the join date, the
 * company avatar loaded by Glide, the job and company names, and an action button whose text and
 * background follow the offer status. LoadMoreModule lets the host attach paged loading to the
 * list. Taps on socialSecuritySet and accept are forwarded to the host's child-click listener,
 * which decides what they do; this adapter only shows state.
 */
package com.fensavo.app.freemen.ui.jobseeker.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.JOffer;
import com.fensavo.app.freemen.utils.StringUtils;

/**
 * 拒绝的offer
 */
public class RefusedOfferAdapter extends BaseQuickAdapter<JOffer, BaseViewHolder>
        implements LoadMoreModule {

    public RefusedOfferAdapter() {
        super(R.layout.j_refused_offer_item_view);

        addChildClickViewIds(R.id.socialSecuritySet, R.id.accept);
    }


    @Override
    protected void convert(BaseViewHolder helper, JOffer item) {
        helper.setText(R.id.offerSalary, StringUtils.salaryFormat(item.getOfferSalary()));
        helper.setText(R.id.arrivalTime, item.getJoinDate());
        helper.setText(R.id.preTaxSalary, StringUtils.salaryFormat(item.getEstimateSalary()));

        // The avatar URL is a fixed base path with the item's company avatar value appended, and
        // the placeholder image is shown while it loads.
        Glide.with(getContext())
                .load("https://files.example/user/file/view/" + item.getCompanyAvatar())
                .placeholder(R.mipmap.ic_launcher_gray)
                .into((ImageView) helper.getView(R.id.companyAvatar));
        helper.setText(R.id.jobName, item.getCompanyJobName());
        helper.setText(R.id.companyName, item.getShortName());
        // setVisible makes jobType invisible rather than gone, so the row keeps its layout space
        // when jobType is not 1.
        helper.setVisible(R.id.jobType, item.getJobType() == 1);

        // The status picks the button text and style. Only status 2 shows acceptOfferTip and uses
        // the main-colour background with the re_accept_offer text; statuses 0, 1 and 3 to 7 hide
        // the tip and share the other background. Any other value sets none of these views, so a
        // recycled row keeps whatever it showed for its previous item.
        switch (item.getStatus()) {
            case 0:
                helper.setVisible(R.id.acceptOfferTip, false);
                helper.setText(R.id.accept, R.string.wait_company_reply);
                helper.setBackgroundResource(R.id.accept, R.drawable.j_forget_pass_go_back_button_background);
                break;
            case 1:
                helper.setVisible(R.id.acceptOfferTip, false);
                helper.setText(R.id.accept, R.string.had_accept);
                helper.setBackgroundResource(R.id.accept, R.drawable.j_forget_pass_go_back_button_background);
                break;
            case 2:
                helper.setVisible(R.id.acceptOfferTip, true);
                helper.setText(R.id.accept, R.string.re_accept_offer);
                helper.setBackgroundResource(R.id.accept, R.drawable.main_color_button_round_5_background);
                break;
            case 3:
                helper.setVisible(R.id.acceptOfferTip, false);
                helper.setText(R.id.accept, R.string.re_send_wait_company_reply);
                helper.setBackgroundResource(R.id.accept, R.drawable.j_forget_pass_go_back_button_background);
                break;
            case 4:
                helper.setVisible(R.id.acceptOfferTip, false);
                helper.setText(R.id.accept, R.string.company_re_send_offer);
                helper.setBackgroundResource(R.id.accept, R.drawable.j_forget_pass_go_back_button_background);
                break;
            case 5:
                helper.setVisible(R.id.acceptOfferTip, false);
                helper.setText(R.id.accept, R.string.company_refused_your_re_send_offer);
                helper.setBackgroundResource(R.id.accept, R.drawable.j_forget_pass_go_back_button_background);
                break;
            case 6:
                helper.setVisible(R.id.acceptOfferTip, false);
                helper.setText(R.id.accept, R.string.system_had_send_offer);
                helper.setBackgroundResource(R.id.accept, R.drawable.j_forget_pass_go_back_button_background);
                break;
            case 7:
                helper.setVisible(R.id.acceptOfferTip, false);
                helper.setText(R.id.accept, R.string.offer_send_overtime);
                helper.setBackgroundResource(R.id.accept, R.drawable.j_forget_pass_go_back_button_background);
                break;
        }
    }
}
