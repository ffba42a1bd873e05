/*
 * Holder for an outgoing image message. It has the avatar and image content of the incoming row,
 * plus the send-failure icon and the progress bar from the sending_status id, which the adapter
 * can show or hide.
 */
package com.fensavo.app.freemen.ui.common.adapter.chatrow;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.fensavo.app.freemen.R;

public class ChatRowImageSend extends ChatRow {
    public
    ImageView mUserAvatarIv;
    public
    ImageView mMessageContentIv;
    public
    ImageView mSendFailIv;
    public
    ProgressBar mSendStatusPb;


    public ChatRowImageSend(View itemView) {
        super(itemView);

        mUserAvatarIv = itemView.findViewById(R.id.user_avatar);
        mMessageContentIv = itemView.findViewById(R.id.message_content);
        mSendFailIv = itemView.findViewById(R.id.send_fail);
        mSendStatusPb = itemView.findViewById(R.id.sending_status);
    }
}
