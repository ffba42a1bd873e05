/*
 * Fills each chat menu cell with the ChatMenu's icon resource and name. The adapter keeps no state
 * beyond the BaseQuickAdapter data list.
 */
package com.fensavo.app.freemen.ui.common.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.ChatMenu;

/**
 * 聊天页面,菜单适配器
 */

public class ChatMenuAdapter extends BaseQuickAdapter<ChatMenu,BaseViewHolder> {
    public ChatMenuAdapter() {
        super(R.layout.c_chat_menu_item_view);
    }

    @Override
    protected void convert(BaseViewHolder holder, ChatMenu item) {
        holder.setImageResource(R.id.menu_icon,item.getImageResId());
        holder.setText(R.id.menu_name,item.getName());
    }
}
