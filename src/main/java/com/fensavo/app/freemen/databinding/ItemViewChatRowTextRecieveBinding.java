/*
 * Binds the text-receive chat row, a LinearLayout root holding the TextViews message_content and
 * time and the RoundImageViews message_content_img and user_avatar. inflate loads
 * R.layout.item_view_chat_row_text_recieve and delegates to bind, which finds the four children
 * once so callers read them through the public fields.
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

public final class ItemViewChatRowTextRecieveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView messageContent;

  /**
   * bind requires this image view as well as the text view, so a layout that lacks either one
   * fails to bind.
   */
  @NonNull
  public final RoundImageView messageContentImg;

  @NonNull
  public final TextView time;

  @NonNull
  public final RoundImageView userAvatar;

  private ItemViewChatRowTextRecieveBinding(@NonNull LinearLayout rootView,
      @NonNull TextView messageContent, @NonNull RoundImageView messageContentImg,
      @NonNull TextView time, @NonNull RoundImageView userAvatar) {
    this.rootView = rootView;
    this.messageContent = messageContent;
    this.messageContentImg = messageContentImg;
    this.time = time;
    this.userAvatar = userAvatar;
  }

  /**
   * Returns the LinearLayout passed to bind, typed narrower than ViewBinding's View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewChatRowTextRecieveBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is inflated without container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewChatRowTextRecieveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; attaching happens only through the explicit addView below, which
    // would throw if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_view_chat_row_text_recieve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewChatRowTextRecieveBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    // Checks run message_content, message_content_img, time, user_avatar; the first null ends the
    // block, so later views are not looked up.
    missingId: {
      id = R.id.message_content;
      TextView messageContent = ViewBindings.findChildViewById(rootView, id);
      if (messageContent == null) {
        break missingId;
      }

      id = R.id.message_content_img;
      RoundImageView messageContentImg = ViewBindings.findChildViewById(rootView, id);
      if (messageContentImg == null) {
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

      return new ItemViewChatRowTextRecieveBinding((LinearLayout) rootView, messageContent,
          messageContentImg, time, userAvatar);
    }
    // The message carries the full resource name, e.g. "com.fensavo.app.freemen:id/user_avatar"
    // when only the avatar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
