/*
 * Binds one received contact-request row: the agree and reject text views, the message text and
 * the time, plus the root itself exposed as itemView. Both inflate overloads build the view tree
 * from the layout resource and pass its root to bind. bind finds the four children by ID and
 * reuses the root for itemView. It builds the instance only if every lookup succeeds, and
 * otherwise throws a NullPointerException naming the first missing ID.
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

public final class ItemViewChatRowGetContactWayReceiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agree;

  /**
   * This field is the same object as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final LinearLayout itemView;

  /**
   * Unlike the other chat rows, message_content here is a TextView rather than a container.
   */
  @NonNull
  public final TextView messageContent;

  @NonNull
  public final TextView reject;

  @NonNull
  public final TextView time;

  private ItemViewChatRowGetContactWayReceiveBinding(@NonNull LinearLayout rootView,
      @NonNull TextView agree, @NonNull LinearLayout itemView, @NonNull TextView messageContent,
      @NonNull TextView reject, @NonNull TextView time) {
    this.rootView = rootView;
    this.agree = agree;
    this.itemView = itemView;
    this.messageContent = messageContent;
    this.reject = reject;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewChatRowGetContactWayReceiveBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewChatRowGetContactWayReceiveBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters during inflation. Attaching is left to the explicit
    // addView below.
    View root = inflater.inflate(R.layout.item_view_chat_row_get_contact_way_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewChatRowGetContactWayReceiveBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is written to id before its lookup, so a break leaves id on the child that was not
    // found.
    missingId: {
      id = R.id.agree;
      TextView agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      // itemView needs no lookup: the root is cast directly. If the root is not a LinearLayout,
      // ClassCastException is thrown here, after agree has been checked but before
      // message_content.
      LinearLayout itemView = (LinearLayout) rootView;

      id = R.id.message_content;
      TextView messageContent = ViewBindings.findChildViewById(rootView, id);
      if (messageContent == null) {
        break missingId;
      }

      id = R.id.reject;
      TextView reject = ViewBindings.findChildViewById(rootView, id);
      if (reject == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new ItemViewChatRowGetContactWayReceiveBinding((LinearLayout) rootView, agree,
          itemView, messageContent, reject, time);
    }
    // This is reached only after a null lookup. The error names the first absent child among
    // agree, message_content, reject and time, in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
