/*
 * Holder for an incoming address message. The constructor looks up the avatar, content container
 * and address title and detail views once from the inflated row, so binding code can set them
 * through the public fields without looking them up again.
 */
package com.fensavo.app.freemen.ui.common.adapter.chatrow;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fensavo.app.freemen.R;

public class ChatRowAddressReceive extends ChatRow {

    public
    ImageView mUserAvatarIv;
    public
    LinearLayout mMessageContentLl;
    public
    TextView mAddressTitleTv;
    public
    TextView mAddressDetailTv;

    public ChatRowAddressReceive(View itemView) {
        super(itemView);
        mUserAvatarIv = itemView.findViewById(R.id.user_avatar);
        mMessageContentLl = itemView.findViewById(R.id.message_content);
        mAddressTitleTv = itemView.findViewById(R.id.addressTitle);
        mAddressDetailTv = itemView.findViewById(R.id.addressDetail);
    }
}
