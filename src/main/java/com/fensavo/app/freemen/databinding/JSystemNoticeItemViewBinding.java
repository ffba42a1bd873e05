/*
 * Binds the notice row layout j_system_notice_item_view, four TextViews and one plain View under a
 * LinearLayout root. Both inflate overloads lead into bind, which checks content, date, isUnread,
 * noticeType and title in that order and throws at the first missing id. Callers therefore either
 * get all five views or an exception.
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

public final class JSystemNoticeItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView date;

  /**
   * Typed as View rather than a widget class, so the layout may use any view type for it, and only
   * View members are usable without a cast.
   */
  @NonNull
  public final View isUnread;

  @NonNull
  public final TextView noticeType;

  @NonNull
  public final TextView title;

  private JSystemNoticeItemViewBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull TextView date, @NonNull View isUnread, @NonNull TextView noticeType,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.date = date;
    this.isUnread = isUnread;
    this.noticeType = noticeType;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JSystemNoticeItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the row detached and without layout params from a parent, since no parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JSystemNoticeItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, or the addView below throws.
    View root = inflater.inflate(R.layout.j_system_notice_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JSystemNoticeItemViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.isUnread;
      // Because the target type is View, this lookup cannot fail on a class mismatch, only on
      // absence.
      View isUnread = ViewBindings.findChildViewById(rootView, id);
      if (isUnread == null) {
        break missingId;
      }

      id = R.id.noticeType;
      TextView noticeType = ViewBindings.findChildViewById(rootView, id);
      if (noticeType == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new JSystemNoticeItemViewBinding((LinearLayout) rootView, content, date, isUnread,
          noticeType, title);
    }
    // With date and title both absent, the message names only date, which is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
