/*
 * Shows a drop-down list of system message types and reports which one is picked. onCreate fills a
 * RecyclerView from a string array resource and wires the item clicks. A click closes the popup
 * and then notifies the listener with the row's position and text. setMessageType passes the
 * current type to the adapter only once onCreate has built it, so an earlier call is dropped.
 */
package com.fensavo.app.freemen.ui.recruiter.popup;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.freemen.xpopup.impl.PartShadowPopupView;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.ui.recruiter.adapter.SystemMessageTypeAdapter;
import com.fensavo.app.freemen.utils.DisplayUtils;
import com.fensavo.app.freemen.widget.recyclerview.SpacesItemDecoration;

import java.util.Arrays;

public class SystemMessageMenuPopup extends PartShadowPopupView {

    SystemMessageTypeAdapter typeAdapter;
    /**
     * Optional, and read at click time, so it can be set before or after the popup is built. When
     * it is null the notification is skipped.
     */
    private OnMessageTypeChangeListener listener;

    public SystemMessageMenuPopup(Context context) {

        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // This view must exist in the layout from getImplLayoutId; otherwise rv is null and the
        // next line throws.
        RecyclerView rv = findViewById(R.id.systemMessageTypeRv);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        typeAdapter = new SystemMessageTypeAdapter();
        typeAdapter.addData(Arrays.asList(getContext().getResources().getStringArray(R.array.RMessageTypeArray)));
        typeAdapter.setOnItemClickListener((adapter, view, position) -> {
            dismiss();
            if (listener != null) {
                listener.onCheck(position, typeAdapter.getItem(position));
            }
        });
        rv.setAdapter(typeAdapter);
        rv.addItemDecoration(new SpacesItemDecoration.Builder(getContext()).mode(0).color(ContextCompat.getColor(getContext(), R.color.color_dddddd)).thickness(DisplayUtils.dp2px(0.6f)).create());

    }

    public void setMessageType(int messageType) {
        if (typeAdapter != null) {
            typeAdapter.setMessageType(messageType);
        }
    }

    public void setOnMessageTypeChangeListener(SystemMessageMenuPopup.OnMessageTypeChangeListener listener) {
        this.listener = listener;
    }

    public interface OnMessageTypeChangeListener {
        void onCheck(int position, String type);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.r_system_message_popup;
    }
}
