/*
 * Callbacks delivering a sent RInterview, an SMS-card shortfall with Integer company ids,
 * chat-card shortage and use notices, and an Integer index.
 */
package com.fensavo.app.freemen.ui.recruiter.activity.iview;

import com.fensavo.app.freemen.bean.RInterview;

import java.util.List;

public interface IRInterviewSingleView {

    void onSendInterviewSuccess(RInterview info);

    void onSmsCardNotEnough(List<Integer> companyIds);

    void onChatCardNotEnough();

    void onUseChatCardSuccess();

    void onCheckedWordSuccess(Integer index);
}
