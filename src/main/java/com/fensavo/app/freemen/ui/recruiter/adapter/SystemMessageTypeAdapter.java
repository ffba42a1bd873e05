/*
 * Renders message-type labels as a tab-like list. The item at index messageType is black and
 * fake-bold, and the rest use normal styling. setMessageType stores a new index and rebinds all
 * rows.
 */
package com.fensavo.app.freemen.ui.recruiter.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fensavo.app.freemen.R;

public class SystemMessageTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Defaults to 0, so the first label is highlighted before setMessageType is ever called.
     */
    private int messageType;

    public SystemMessageTypeAdapter() {
        super(R.layout.r_system_message_type_item_view);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        TextView messageTypeTv = (TextView) holder.getView(R.id.messageType);
        messageTypeTv.setText(item);

        // Both branches set color and bold, because holders are reused between rows.
        if (messageType == getItemPosition(item)) {
            messageTypeTv.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
            // Fake bold is drawn by the paint, so the TextView's typeface itself is unchanged.
            messageTypeTv.getPaint().setFakeBoldText(true);
        } else {
            messageTypeTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
            messageTypeTv.getPaint().setFakeBoldText(false);
        }
    }

    /**
     * 改变当前选中项
     */
    public void setMessageType(int messageType) {
        this.messageType = messageType;
        notifyDataSetChanged();
    }
}
