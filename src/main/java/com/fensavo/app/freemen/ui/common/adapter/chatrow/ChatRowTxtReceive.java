/*
 * Holder for an incoming text message. Besides the avatar and the text view, it caches a rounded
 * image view under a separate message_content_img id, so the same row layout carries both text and
 * an image view.
 */
package com.fensavo.app.freemen.ui.common.adapter.chatrow;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.widget.roundview.RoundImageView;

public class ChatRowTxtReceive extends ChatRow {
    public
    ImageView mUserAvatarIv;
    public
    TextView mMessageContentTv;

    public RoundImageView mMessageContentImgTv;

    public ChatRowTxtReceive(View itemView) {
        super(itemView);
        mUserAvatarIv = itemView.findViewById(R.id.user_avatar);
        mMessageContentTv = itemView.findViewById(R.id.message_content);
        mMessageContentImgTv = itemView.findViewById(R.id.message_content_img);
    }
}
