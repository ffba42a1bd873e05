/*
 * Callbacks delivering an RJobSeeker list or single RJobSeeker, an Integer chat-card status, and
 * no-data notices for card shortage, card use, collect and an inappropriate operation.
 */
package com.fensavo.app.freemen.ui.recruiter.activity.iview;

import com.fensavo.app.freemen.bean.RJobSeeker;

import java.util.List;

public interface IRJobSeekerView {
    void onGetDitchThroughJobSeekerSuccess(List<RJobSeeker> jobSeekers);

    void onGetJobSeekerDetailSuccess(RJobSeeker jobSeeker);

    void onCheckChatCardSuccess(Integer status);

    void onChatCardNotEnough();

    void onUseChatCardSuccess();

    void onCollectSuccess();

    void onInappropriateOperateSuccess();
}
