/*
 * Holder for a contact-request row with agree and reject views; mItemView is a child view found by
 * R.id.item_view, not the holder's own itemView.
 */
package com.fensavo.app.freemen.ui.common.adapter.chatrow;

import android.view.View;
import android.widget.TextView;

import com.fensavo.app.freemen.R;

public class ChatRowGetContactWay extends ChatRow {
    public
    View mItemView;
    public
    TextView mMessageContentTv;
    public
    TextView mAgreeTv;
    public
    TextView mRejectTv;

    public ChatRowGetContactWay(View itemView) {
        super(itemView);
        mItemView = itemView.findViewById(R.id.item_view);
        mMessageContentTv = itemView.findViewById(R.id.message_content);
        mAgreeTv = itemView.findViewById(R.id.agree);
        mRejectTv = itemView.findViewById(R.id.reject);
    }
}
