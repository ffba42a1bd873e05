/*
 * Holder for an incoming image message; here R.id.message_content resolves to an ImageView,
 * whereas the text rows bind the same id to a TextView.
 */
package com.fensavo.app.freemen.ui.common.adapter.chatrow;

import android.view.View;
import android.widget.ImageView;

import com.fensavo.app.freemen.R;

public class ChatRowImageReceive extends ChatRow {
    public
    ImageView mUserAvatarIv;
    public
    ImageView mMessageContentIv;

    public ChatRowImageReceive(View itemView) {
        super(itemView);
        mUserAvatarIv = itemView.findViewById(R.id.user_avatar);
        mMessageContentIv = itemView.findViewById(R.id.message_content);
    }
}
