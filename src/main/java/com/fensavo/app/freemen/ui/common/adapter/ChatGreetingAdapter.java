/*
 * Binds each Greeting's content into an expandable text view for the chat screen's greeting list.
 * Implementing DraggableModule lets the list's rows be reordered by dragging through the adapter
 * library's drag support.
 */
package com.fensavo.app.freemen.ui.common.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.Greeting;
import com.fensavo.app.freemen.widget.expandabletext.ExpandableTextView;

/**
 * 聊天页面，打招呼语集合
 */

public class ChatGreetingAdapter extends BaseQuickAdapter<Greeting,BaseViewHolder> implements DraggableModule {
    public ChatGreetingAdapter() {
        super(R.layout.c_chat_greeting_item_view);
    }

    @Override
    protected void convert(BaseViewHolder holder, Greeting item) {
        ((ExpandableTextView) holder.getView(R.id.greeting)).setContent(item.getContent());
    }
}
