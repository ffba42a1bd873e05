/*
 * Binds the system-notice chat row, whose LinearLayout root holds two TextViews, message_content
 * and time, exposed as public fields. inflate builds the layout from
 * R.layout.item_view_chat_row_system_notice and hands it to bind, which resolves both children or
 * throws.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;

public final class ItemViewChatRowSystemNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both fields are set only after bind has found each view, so they are non-null on any instance.
   */
  @NonNull
  public final TextView messageContent;

  @NonNull
  public final TextView time;

  private ItemViewChatRowSystemNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView messageContent, @NonNull TextView time) {
    this.rootView = rootView;
    this.messageContent = messageContent;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewChatRowSystemNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewChatRowSystemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; the view is attached by the following addView call
    // when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_view_chat_row_system_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewChatRowSystemNoticeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    // message_content is checked before time, so when both are missing the reported id is
    // message_content.
    missingId: {
      id = R.id.message_content;
      TextView messageContent = ViewBindings.findChildViewById(rootView, id);
      if (messageContent == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if rootView is not a LinearLayout.
      return new ItemViewChatRowSystemNoticeBinding((LinearLayout) rootView, messageContent, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
