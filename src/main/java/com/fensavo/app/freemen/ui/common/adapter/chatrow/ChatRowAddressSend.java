/*
 * Holder for an outgoing address message. It caches the same avatar, content and address views as
 * the incoming row, plus a send-failure icon and a sending progress bar that the adapter can show
 * or hide.
 */
package com.fensavo.app.freemen.ui.common.adapter.chatrow;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fensavo.app.freemen.R;

public class ChatRowAddressSend extends ChatRow {
    public
    ImageView mUserAvatarIv;
    public
    LinearLayout mMessageContentLl;
    public
    TextView mAddressTitleTv;
    public
    TextView mAddressDetailTv;
    public
    ImageView mSendFailIv;
    public
    ProgressBar mSendStatusPb;

    public ChatRowAddressSend(View itemView) {
        super(itemView);
        mUserAvatarIv = itemView.findViewById(R.id.user_avatar);
        mMessageContentLl = itemView.findViewById(R.id.message_content);
        mAddressTitleTv = itemView.findViewById(R.id.addressTitle);
        mAddressDetailTv = itemView.findViewById(R.id.addressDetail);
        // These fields stay null if the row layout lacks the ids, because findViewById returns
        // null for a missing id.
        mSendFailIv = itemView.findViewById(R.id.send_fail);
        mSendStatusPb = itemView.findViewById(R.id.sending_status);
    }
}
