/*
 * Declares callbacks that deliver an unread count, the newest SystemNotice and a list of
 * EMConversation chat conversations.
 */
package com.fensavo.app.freemen.ui.jobseeker.fragment.iview;

import com.hyphenate.chat.EMConversation;
import com.fensavo.app.freemen.bean.SystemNotice;

import java.util.List;

public interface IJMessageView {
    void onGetUnreadCountSuccess(int count);

    void onGetNewestNoticeSuccess(SystemNotice systemNotice);

    void onGetEMConversationSuccess(List<EMConversation> conversationList);
}
