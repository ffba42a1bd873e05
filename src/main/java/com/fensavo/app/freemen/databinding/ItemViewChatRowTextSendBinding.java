/*
 * Binds the text-send chat row: a LinearLayout root holding message_content and time TextViews, a
 * send_fail ImageView, a sending_status ProgressBar and a user_avatar RoundImageView. inflate
 * loads R.layout.item_view_chat_row_text_send and passes it to bind, which resolves all five
 * children before constructing the holder.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.widget.roundview.RoundImageView;

public final class ItemViewChatRowTextSendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView messageContent;

  /**
   * sendFail and sendingStatus are both required by bind, so the layout must contain them;
   * findViewById finds a view whatever its visibility.
   */
  @NonNull
  public final ImageView sendFail;

  @NonNull
  public final ProgressBar sendingStatus;

  @NonNull
  public final TextView time;

  @NonNull
  public final RoundImageView userAvatar;

  private ItemViewChatRowTextSendBinding(@NonNull LinearLayout rootView,
      @NonNull TextView messageContent, @NonNull ImageView sendFail,
      @NonNull ProgressBar sendingStatus, @NonNull TextView time,
      @NonNull RoundImageView userAvatar) {
    this.rootView = rootView;
    this.messageContent = messageContent;
    this.sendFail = sendFail;
    this.sendingStatus = sendingStatus;
    this.time = time;
    this.userAvatar = userAvatar;
  }

  /**
   * Returns the root given to bind, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewChatRowTextSendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewChatRowTextSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the same bind path runs either way; the root is added
    // afterwards only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_view_chat_row_text_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewChatRowTextSendBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    // Lookups go message_content, send_fail, sending_status, time, user_avatar; if sending_status
    // and time are both absent, sending_status is the one reported.
    missingId: {
      id = R.id.message_content;
      TextView messageContent = ViewBindings.findChildViewById(rootView, id);
      if (messageContent == null) {
        break missingId;
      }

      id = R.id.send_fail;
      ImageView sendFail = ViewBindings.findChildViewById(rootView, id);
      if (sendFail == null) {
        break missingId;
      }

      id = R.id.sending_status;
      ProgressBar sendingStatus = ViewBindings.findChildViewById(rootView, id);
      if (sendingStatus == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      RoundImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is handed a view that is not a
      // LinearLayout.
      return new ItemViewChatRowTextSendBinding((LinearLayout) rootView, messageContent, sendFail,
          sendingStatus, time, userAvatar);
    }
    // The message names the full resource, e.g. "com.fensavo.app.freemen:id/send_fail" when that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
