/*
 * Base RecyclerView holder for chat rows; the constructor finds the R.id.time view, so each
 * subclass calling super gets mTimeTv.
 */
package com.fensavo.app.freemen.ui.common.adapter.chatrow;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fensavo.app.freemen.R;

public class ChatRow extends RecyclerView.ViewHolder {
    public
    TextView mTimeTv;

    public ChatRow(View itemView) {
        super(itemView);
        mTimeTv = itemView.findViewById(R.id.time);
    }
}
