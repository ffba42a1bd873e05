/*
 * Holder for an outgoing text message. It has the avatar and text content of the incoming row plus
 * the send-failure icon and sending progress bar, but unlike the incoming row it has no rounded
 * image view.
 */
package com.fensavo.app.freemen.ui.common.adapter.chatrow;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fensavo.app.freemen.R;

public class ChatRowTxtSend extends ChatRow {
    public
    ImageView mUserAvatarIv;
    public
    TextView mMessageContentTv;
    public
    ImageView mSendFailIv;
    public
    ProgressBar mSendStatusPb;


    public ChatRowTxtSend(View itemView) {
        super(itemView);

        mUserAvatarIv = itemView.findViewById(R.id.user_avatar);
        mMessageContentTv = itemView.findViewById(R.id.message_content);
        mSendFailIv = itemView.findViewById(R.id.send_fail);
        mSendStatusPb = itemView.findViewById(R.id.sending_status);
    }
}
