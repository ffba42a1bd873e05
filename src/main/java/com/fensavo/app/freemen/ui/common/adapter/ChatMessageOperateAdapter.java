/*
 * Binds the rows of the long-press message menu. It uses the same ChatMenu icon-and-name binding
 * as the chat menu, but inflates its own item layout.
 */
package com.fensavo.app.freemen.ui.common.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.ChatMenu;

/**
 * 长按消息弹出菜单
 */

public class ChatMessageOperateAdapter extends BaseQuickAdapter<ChatMenu,BaseViewHolder> {
    public ChatMessageOperateAdapter() {
        super(R.layout.chat_message_operate_menu_item_view);
    }

    @Override
    protected void convert(BaseViewHolder holder, ChatMenu item) {
        holder.setImageResource(R.id.menu_icon,item.getImageResId());
        holder.setText(R.id.menu_name,item.getName());
    }
}
