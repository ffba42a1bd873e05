/*
 * Holder for a system notice row, which has only the shared time view and a message_content text
 * view, and no avatar.
 */
package com.fensavo.app.freemen.ui.common.adapter.chatrow;

import android.view.View;
import android.widget.TextView;

import com.fensavo.app.freemen.R;

public class ChatRowSystemNotice extends ChatRow {
    public TextView mMessageContentTv;

    public ChatRowSystemNotice(View itemView) {
        super(itemView);
        mMessageContentTv = itemView.findViewById(R.id.message_content);
    }
}
