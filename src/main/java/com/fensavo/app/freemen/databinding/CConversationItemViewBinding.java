/*
 * Binds a conversation list item with six children: avatar, user name, gender, message content,
 * time and unread count. Both inflate overloads build the view tree and pass it to bind. bind
 * resolves every child by ID under a LinearLayout root and throws on the first missing one. The
 * binding keeps no state beyond these references.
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
import com.fensavo.app.freemen.widget.roundview.RoundImageView;

public final class CConversationItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView gender;

  @NonNull
  public final TextView messageContent;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView unreadCount;

  /**
   * Typed as the app's RoundImageView, so the layout must declare that class for user_avatar or
   * the assignment in bind fails.
   */
  @NonNull
  public final RoundImageView userAvatar;

  @NonNull
  public final TextView userName;

  /**
   * Private; bind calls this only once all six lookups have succeeded.
   */
  private CConversationItemViewBinding(@NonNull LinearLayout rootView, @NonNull TextView gender,
      @NonNull TextView messageContent, @NonNull TextView time, @NonNull TextView unreadCount,
      @NonNull RoundImageView userAvatar, @NonNull TextView userName) {
    this.rootView = rootView;
    this.gender = gender;
    this.messageContent = messageContent;
    this.time = time;
    this.unreadCount = unreadCount;
    this.userAvatar = userAvatar;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CConversationItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CConversationItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done by the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.c_conversation_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CConversationItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Children are checked as gender, message_content, time, unreadCount, user_avatar, user_name,
    // each searched below rootView; the first failure ends the block.
    missingId: {
      id = R.id.gender;
      TextView gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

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

      id = R.id.unreadCount;
      TextView unreadCount = ViewBindings.findChildViewById(rootView, id);
      if (unreadCount == null) {
        break missingId;
      }

      // Uses the declared type for the lookup; a view of another class under this ID throws
      // ClassCastException instead of returning null.
      id = R.id.user_avatar;
      RoundImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      return new CConversationItemViewBinding((LinearLayout) rootView, gender, messageContent, time,
          unreadCount, userAvatar, userName);
    }
    // For example, if gender, message_content and time are found but unreadCount is not, the
    // message names R.id.unreadCount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
