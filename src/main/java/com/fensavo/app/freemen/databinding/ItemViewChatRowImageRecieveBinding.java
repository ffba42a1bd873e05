/*
 * Binds the three views of one received image row: the image, the time and the sender avatar. Both
 * inflate overloads build the view tree from the layout resource and pass its root to bind. bind
 * finds each child by ID in order and builds the instance only if all three are present. Otherwise
 * it throws a NullPointerException naming the first missing ID.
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

public final class ItemViewChatRowImageRecieveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Here message_content is a RoundImageView holding the image, not a container or text view.
   */
  @NonNull
  public final RoundImageView messageContent;

  @NonNull
  public final TextView time;

  @NonNull
  public final RoundImageView userAvatar;

  private ItemViewChatRowImageRecieveBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView messageContent, @NonNull TextView time,
      @NonNull RoundImageView userAvatar) {
    this.rootView = rootView;
    this.messageContent = messageContent;
    this.time = time;
    this.userAvatar = userAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewChatRowImageRecieveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewChatRowImageRecieveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. The root is attached at most once, by the
    // addView below.
    View root = inflater.inflate(R.layout.item_view_chat_row_image_recieve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewChatRowImageRecieveBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored in id before its lookup, so a break leaves id on the child that was not
    // found.
    missingId: {
      id = R.id.message_content;
      RoundImageView messageContent = ViewBindings.findChildViewById(rootView, id);
      if (messageContent == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // If both time and user_avatar were missing, the error would name time, since the block
      // exits at the first null.
      id = R.id.user_avatar;
      RoundImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. Another root type throws ClassCastException here.
      return new ItemViewChatRowImageRecieveBinding((LinearLayout) rootView, messageContent, time,
          userAvatar);
    }
    // getResourceName turns the failed ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
