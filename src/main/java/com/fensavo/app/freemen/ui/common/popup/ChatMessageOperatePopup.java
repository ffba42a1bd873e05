/*
 * A popup that lists chat message actions in a grid and reports the tapped action by its name. The
 * constructor's menu list is loaded into the adapter in onCreate. The listener is set afterwards
 * through the chainable setter. A tap dismisses the popup before the item's name is passed on.
 */
package com.fensavo.app.freemen.ui.common.popup;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.freemen.xpopup.core.AttachPopupView;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.ChatMenu;
import com.fensavo.app.freemen.ui.common.adapter.ChatMessageOperateAdapter;

import java.util.List;

public class ChatMessageOperatePopup extends AttachPopupView {
    private List<ChatMenu> menuList;
    private OnOperateClickListener onOperateClickListener;

    public ChatMessageOperatePopup(@NonNull Context context, List<ChatMenu> menuList) {
        super(context);
        // Sets the inherited flag before the popup is shown, so it is placed above its anchor
        // rather than below.
        isShowUp = true;
        this.menuList = menuList;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView menuRv = findViewById(R.id.menuRv);
        ChatMessageOperateAdapter adapter = new ChatMessageOperateAdapter();
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            dismiss();
            if (onOperateClickListener != null) {
                onOperateClickListener.onClick(adapter.getData().get(position).getName());
            }
        });
        adapter.addData(menuList);
        // The column count is the item count capped at four. For example, three items give three
        // columns, and six items give four columns over two rows.
        menuRv.setLayoutManager(new GridLayoutManager(getContext(), Math.min(adapter.getData().size(), 4)));
        menuRv.setAdapter(adapter);
    }

    public ChatMessageOperatePopup setOnOperateClickListener(OnOperateClickListener onOperateClickListener) {
        this.onOperateClickListener = onOperateClickListener;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.chat_message_operate_popup;
    }

    public interface OnOperateClickListener {
        void onClick(String name);
    }

}
