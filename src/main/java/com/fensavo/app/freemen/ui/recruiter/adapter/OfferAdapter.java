package com.fensavo.app.freemen.ui.recruiter.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.JOfferProcess;
import com.fensavo.app.freemen.bean.ROffer;
import com.fensavo.app.freemen.bean.SystemDictInfo;
import com.fensavo.app.freemen.utils.DateUtils;
import com.fensavo.app.freemen.utils.StringUtils;
import com.fensavo.app.freemen.widget.LabelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Recruiter-side offer list. The status decides which action buttons and which refusal details are
 * shown.
 */
public class OfferAdapter extends BaseQuickAdapter<ROffer, BaseViewHolder> implements LoadMoreModule {

    public OfferAdapter() {
        super(R.layout.r_offer_item_view);
        // These ids match the buttons whose visibility the status switch below toggles, plus the
        // interview info and user info views.
        addChildClickViewIds(R.id.sendAgain, R.id.reEditOffer, R.id.disagree, R.id.agree, R.id.showInterviewInfo, R.id.userinfo);
    }

    @Override
    protected void convert(BaseViewHolder holder, ROffer item) {
        RequestBuilder<Drawable> requestBuilder = Glide.with(getContext())
                .load("https://files.example/user/file/view/" + item.getAvatar());
        requestBuilder.placeholder(R.mipmap.ic_launcher_gray);
        requestBuilder.into((ImageView) holder.getView(R.id.avatar));
        // The video badge shows only when resUrl is non-empty.
        holder.setVisible(R.id.videoResume, !TextUtils.isEmpty(item.getResUrl()));
        holder.setText(R.id.name, item.getDisplayName());
        // Any sex value other than 1 shows the female icon.
        if (item.getSex() == 1) {
            holder.setImageResource(R.id.gender, R.mipmap.ic_gender_male);
        } else {
            holder.setImageResource(R.id.gender, R.mipmap.ic_gender_female);
        }
        holder.setText(R.id.score, String.valueOf(item.getScore()));

        List<String> basicInfoList = new ArrayList<>();
        // Same layout as the job seeker list: years first, then the optional entries, joined by "
        // |  ".
        basicInfoList.add(getContext().getString(R.string.year_with_blank, StringUtils.oneSitNumberFormat(item.getExpYear())));
        if (item.getEducationType() != null) {
            basicInfoList.add(item.getEducationType().getItemText());
        }
        if (!TextUtils.isEmpty(item.getBirthday())) {
            int age = DateUtils.getAgeByBirth(item.getBirthday());
            basicInfoList.add(getContext().getString(R.string.age_with_blank, String.valueOf(age)));
        }
        if (!TextUtils.isEmpty(item.getJobLevelNames())) {
            basicInfoList.add(item.getJobLevelNames());
        }
        StringBuffer basicInfo = new StringBuffer();
        for (int i = 0; i < basicInfoList.size(); i++) {
            basicInfo.append(basicInfoList.get(i));
            if (i != (basicInfoList.size() - 1)) {
                basicInfo.append("  |  ");
            }
        }
        holder.setText(R.id.basicInfo, basicInfo);

        holder.setText(R.id.acceptJob, getContext().getString(R.string.applied_position_with_blank, item.getCompanyJobName()));

        // The expanded flag lives on the item and drives both the arrow image and the interview
        // info panel.
        if (item.isExpand()) {
            holder.setImageResource(R.id.directIcon, R.mipmap.ic_r_main_page_to_top);
            holder.setGone(R.id.interviewInfoView, false);
        } else {
            holder.setImageResource(R.id.directIcon, R.mipmap.ic_r_main_page_to_bottom);
            holder.setGone(R.id.interviewInfoView, true);
        }

        holder.setText(R.id.jobLevelName, item.getJobLevelName());

        holder.setText(R.id.addressTitle, item.getCompanyBuild());
        // Address and extension are concatenated with no separator.
        holder.setText(R.id.addressDetail, item.getAddress() + (item.getAddressExt() == null ? "" : item.getAddressExt()));

        holder.setText(R.id.arrivalTime, getContext().getString(R.string.arrival_time_with_blank, item.getJoinDate()));
        holder.setText(R.id.sendDate, getContext().getString(R.string.offer_send_time_with_blank, item.getCreateDate()));

        LabelView status = holder.getView(R.id.status);
        // Each case sets every button it cares about, because recycled views keep their previous
        // visibility.
        switch (item.getStatus()) {
            case 0: {
                // 待回复
                status.setText(getContext().getString(R.string.wait_replay));
                holder.setGone(R.id.sendAgain, true);
                holder.setGone(R.id.reEditOffer, false);
                holder.setGone(R.id.refuseReason, true);
                holder.setGone(R.id.operateView, true);
                holder.setGone(R.id.refuseReasonView, true);
                break;
            }
            case 1: {
                // 已接受
                status.setText(getContext().getString(R.string.had_agreed));
                holder.setGone(R.id.sendAgain, true);
                holder.setGone(R.id.reEditOffer, false);
                holder.setGone(R.id.refuseReason, true);
                holder.setGone(R.id.operateView, true);
                holder.setGone(R.id.refuseReasonView, true);
                break;
            }
            case 2: {
                // 已拒绝
                status.setText(getContext().getString(R.string.had_refused));
                holder.setGone(R.id.sendAgain, false);
                holder.setGone(R.id.reEditOffer, true);
                holder.setGone(R.id.operateView, true);
                // Only the first process entry is used for the refusal text.
                if (item.getProcessList().size() > 0) {
                    holder.setGone(R.id.refuseReasonView, false);

                    JOfferProcess jOfferProcess = item.getProcessList().get(0);
                    StringBuffer stringBuffer = new StringBuffer();
                    // Reasons are joined with a full-width comma and followed by a newline before
                    // the description. For example, reasons A and B give "A，B\n" plus the
                    // description. With no reasons, only the description is shown.
                    if (jOfferProcess.getReasons() != null && jOfferProcess.getReasons().size() > 0) {
                        for (int i = 0; i < jOfferProcess.getReasons().size(); i++) {
                            SystemDictInfo systemDictInfo = jOfferProcess.getReasons().get(i);
                            stringBuffer.append(systemDictInfo.getItemText());
                            if (i < jOfferProcess.getReasons().size() - 1) {
                                stringBuffer.append("，");
                            }
                        }
                        stringBuffer.append("\n");
                    }
                    stringBuffer.append(jOfferProcess.getReasonDescription());
                    holder.setText(R.id.refuseReason, stringBuffer);
                } else {
                    holder.setGone(R.id.refuseReasonView, true);
                }
                break;
            }
            case 3: {
                // 待接受
                status.setText(getContext().getString(R.string.wait_agree));
                holder.setGone(R.id.sendAgain, true);
                holder.setGone(R.id.refuseReason, true);
                holder.setGone(R.id.operateView, false);
                holder.setGone(R.id.reEditOffer, true);
                holder.setGone(R.id.refuseReasonView, true);
                break;
            }
        }

        // 公司已读（isCompanyRead == 1）时隐藏未读红点
        holder.setGone(R.id.readPoint, item.getIsCompanyRead() == 1);
    }
}
