/*
 * Binds each chat conversation row from its most recent message: the other participant's avatar,
 * nickname and gender come from custom attributes carried on that message, a one-line preview is
 * chosen by message type and custom event, and an unread badge and time are shown. The constructor
 * passes only a layout, so the conversation list is supplied later through BaseQuickAdapter, which
 * calls convert for every visible row.
 */
package com.fensavo.app.freemen.ui.common.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.utils.DateUtils;

public class ConversationAdapter extends BaseQuickAdapter<EMConversation, BaseViewHolder> {

    public ConversationAdapter() {
        super(R.layout.c_conversation_item_view);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, EMConversation item) {
        // A conversation with no last message gets no binding at all, so a recycled row keeps
        // whatever the previous item left in its views.
        EMMessage lastMessage = item.getLastMessage();
        if (lastMessage != null) {
            // Attribute keys are picked by direction so the row always describes the other side: a
            // received message carries the sender's details under the _from keys, and a sent
            // message carries the recipient's under the _to keys. Missing attributes fall back to
            // an empty string.
            String avatar = null;
            if (lastMessage.direct() == EMMessage.Direct.RECEIVE) {
                avatar = lastMessage.getStringAttribute("chat_attribute_avatar_from", "");
            } else if (lastMessage.direct() == EMMessage.Direct.SEND) {
                avatar = lastMessage.getStringAttribute("chat_attribute_avatar_to", "");
            }
            String username = null;
            if (lastMessage.direct() == EMMessage.Direct.RECEIVE) {
                username = lastMessage.getStringAttribute("chat_attribute_nickname_from", "");
            } else if (lastMessage.direct() == EMMessage.Direct.SEND) {
                username = lastMessage.getStringAttribute("chat_attribute_nickname_to", "");
            }

            // Gender defaults to 0, and only the value 1 selects the sir label; 0, 2 or any other
            // value shows the lady label.
            int gender = 0;
            if (lastMessage.direct() == EMMessage.Direct.RECEIVE) {
                gender = lastMessage.getIntAttribute("chat_attribute_gender_from", 0);
            } else if (lastMessage.direct() == EMMessage.Direct.SEND) {
                gender = lastMessage.getIntAttribute("chat_attribute_gender_to", 0);
            }

            // The avatar attribute is appended to a fixed file-view base address, and the launcher
            // icon is shown as a placeholder while Glide loads it.
            Glide.with(getContext())
                    .load("https://files.example/user/file/view/" + avatar)
                    .placeholder(R.mipmap.ic_launcher)
                    .into((ImageView) baseViewHolder.getView(R.id.user_avatar));
            baseViewHolder.setText(R.id.user_name, username);
            baseViewHolder.setText(R.id.gender, gender == 1 ? R.string.sir : R.string.lady);

            switch (lastMessage.getType()) {
                case TXT: {
                    EMTextMessageBody emTextMessageBody = (EMTextMessageBody) lastMessage.getBody();
                    // A text body equal to the recall marker is never shown; instead the row says
                    // the other party recalled a message, whichever side actually sent it.
                    if ("###freeman-message-recall-content###".equals(emTextMessageBody.getMessage())) {
                        baseViewHolder.setText(R.id.message_content, "对方撤回一条消息");
                    } else {
                        baseViewHolder.setText(R.id.message_content, emTextMessageBody.getMessage());
                    }
                    break;
                }
                case IMAGE: {
                    baseViewHolder.setText(R.id.message_content, R.string.chat_content_image);
                    break;
                }
                case LOCATION: {
                    baseViewHolder.setText(R.id.message_content, R.string.chat_content_address);
                    break;
                }
                case CUSTOM: {
                    EMCustomMessageBody emCustomMessageBody = (EMCustomMessageBody) lastMessage.getBody();
                    // Custom events are matched by exact name. For the six contact-request events
                    // (the cmpy_get_*, tech_reject_get_* and tech_agree_get_* names), the string
                    // also depends on direction: a received cmpy_get_phone shows the receive
                    // variant and a sent one shows the send variant.
                    switch (emCustomMessageBody.event()) {
                        case "cmpy_get_wechat": {
                            baseViewHolder.setText(R.id.message_content, lastMessage.direct() == EMMessage.Direct.RECEIVE ? R.string.wechat_account_apply_request_receive : R.string.wechat_account_apply_request_send);
                            break;
                        }
                        case "cmpy_get_phone": {
                            baseViewHolder.setText(R.id.message_content, lastMessage.direct() == EMMessage.Direct.RECEIVE ? R.string.telephone_number_apply_request_receive : R.string.telephone_number_apply_request_send);
                            break;
                        }
                        case "tech_reject_get_wechat": {
                            baseViewHolder.setText(R.id.message_content, lastMessage.direct() == EMMessage.Direct.RECEIVE ? R.string.job_seeker_reject_wechat_account_apply_receive : R.string.job_seeker_reject_wechat_account_apply_send);
                            break;
                        }
                        case "tech_reject_get_phone": {
                            baseViewHolder.setText(R.id.message_content, lastMessage.direct() == EMMessage.Direct.RECEIVE ? R.string.job_seeker_reject_telephone_number_apply_receive : R.string.job_seeker_reject_telephone_number_apply_send);
                            break;
                        }
                        case "tech_agree_get_wechat": {
                            baseViewHolder.setText(R.id.message_content, lastMessage.direct() == EMMessage.Direct.RECEIVE ? R.string.job_seeker_agree_wechat_account_apply_receive : R.string.job_seeker_agree_wechat_account_apply_send);
                            break;
                        }
                        case "tech_agree_get_phone": {
                            baseViewHolder.setText(R.id.message_content, lastMessage.direct() == EMMessage.Direct.RECEIVE ? R.string.job_seeker_agree_telephone_number_apply_receive : R.string.job_seeker_agree_telephone_number_apply_send);
                            break;
                        }
                        case "tech_cmpy_position": {
                            baseViewHolder.setText(R.id.message_content, R.string.chat_content_recruit_job);
                            break;
                        }
                        case "cmpy_user_job": {
                            baseViewHolder.setText(R.id.message_content, R.string.chat_content_job_seeker_resume);
                            break;
                        }
                        // The text is the chat_attribute_recall_message_nickname attribute
                        // followed by a fixed recalled-a-message suffix; when that attribute is
                        // missing, the text starts directly with the suffix.
                        case "event_chat_recall_message": {
                            baseViewHolder.setText(R.id.message_content, lastMessage.getStringAttribute("chat_attribute_recall_message_nickname", "") + "撤回了一条消息");
                            break;
                        }
                        case "system": {
                            baseViewHolder.setText(R.id.message_content, R.string.chat_content_system);
                            break;
                        }
                        // Unrecognised event names get the same system label as the system event,
                        // so new events still show text rather than nothing.
                        default: {
                            baseViewHolder.setText(R.id.message_content, R.string.chat_content_system);
                            break;
                        }
                    }
                    break;
                }
                // Types not handled above, such as voice, video or file, show the unknown-content
                // label.
                default: {
                    baseViewHolder.setText(R.id.message_content, R.string.chat_content_unknown);
                    break;
                }
            }
            // The badge is hidden when the unread count is 0, but its text is still set below.
            baseViewHolder.setVisible(R.id.unreadCount, item.getUnreadMsgCount() > 0);
            // Counts above 99 are clamped, so 150 unread shows as 99, while 7 shows as 7.
            baseViewHolder.setText(R.id.unreadCount, String.valueOf(Math.min(item.getUnreadMsgCount(), 99)));
            baseViewHolder.setText(R.id.time, DateUtils.emchatTimeFormat(lastMessage.getMsgTime()));
        }
    }
}
