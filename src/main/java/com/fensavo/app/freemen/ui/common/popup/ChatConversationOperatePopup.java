/*
 * An attached popup that offers two actions on a chat conversation: a toggle that marks it read or
 * unread, and a delete entry. The flag passed to the constructor decides both the toggle's label
 * and which listener method it calls. Each tap closes the popup before the listener is notified,
 * and the listener may be null.
 */
package com.fensavo.app.freemen.ui.common.popup;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.freemen.xpopup.core.AttachPopupView;
import com.fensavo.app.freemen.R;

public class ChatConversationOperatePopup extends AttachPopupView {
    /**
     * True shows the mark-unread label and sends taps to onMarkUnread. False shows mark-read and
     * sends taps to onMarkRead.
     */
    private boolean isCanUnread; //是否标记未读
    private OnOperateClickListener onOperateClickListener;

    public ChatConversationOperatePopup(@NonNull Context context, boolean isCanUnread, OnOperateClickListener onOperateClickListener) {
        super(context);
        this.isCanUnread = isCanUnread;
        this.onOperateClickListener = onOperateClickListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView mark = findViewById(R.id.mark);
        if (isCanUnread) {
            mark.setText(R.string.mark_unread);
        } else {
            mark.setText(R.string.mark_read);
        }

        mark.setOnClickListener(v -> { //标记
            // The popup is dismissed first, so it closes whether or not a listener was supplied.
            dismiss();
            if (isCanUnread) {
                if (onOperateClickListener != null) {
                    onOperateClickListener.onMarkUnread();
                }
            } else {
                if (onOperateClickListener != null) {
                    onOperateClickListener.onMarkRead();
                }
            }
        });

        findViewById(R.id.delete).setOnClickListener(v -> { //删除
            dismiss();
            if (onOperateClickListener != null) {
                onOperateClickListener.onDelete();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.chat_conversation_operate_popup;
    }

    public interface OnOperateClickListener {

        /**
         * 标记未读
         */
        void onMarkUnread();

        /**
         * 标记已读
         */
        void onMarkRead();

        /**
         * 删除
         */
        void onDelete();

    }

}
