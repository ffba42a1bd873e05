/*
 * Callbacks a recruiter message view implements to receive chat conversations from the Hyphenate
 * SDK, the newest system notice and an unread count.
 */
package com.fensavo.app.freemen.ui.recruiter.fragment.iview;

import com.hyphenate.chat.EMConversation;
import com.fensavo.app.freemen.bean.SystemNotice;

import java.util.List;

/**
 * 招聘者聊天页面接口
 */
public interface IRMessageView {

    void onGetEMConversationSuccess(List<EMConversation> data);

    void onGetNewestNoticeSuccess(SystemNotice data);

    void onGetUnreadCountSuccess(int data);
}
