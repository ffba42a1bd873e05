/*
 * Binds a list item layout made of a LinearLayout root and six descendants, including a goOperate
 * TextView that the notice item binding lacks. inflate creates the view tree from the layout
 * resource and calls bind. bind locates each required child in turn and builds the holder only if
 * every lookup succeeds. If one fails, the ID of the first absent view is turned into a name and
 * thrown as a NullPointerException.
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

/**
 * @noinspection ALL
 */
public final class RSystemNoticeProjectItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView goOperate;

  @NonNull
  public final View isUnread;

  @NonNull
  public final TextView noticeType;

  @NonNull
  public final TextView title;

  private RSystemNoticeProjectItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView content, @NonNull TextView date, @NonNull TextView goOperate,
      @NonNull View isUnread, @NonNull TextView noticeType, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.date = date;
    this.goOperate = goOperate;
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
  public static RSystemNoticeProjectItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller decides later where the returned
    // root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RSystemNoticeProjectItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater call so that bind always receives the layout's own
    // root rather than parent.
    View root = inflater.inflate(R.layout.r_system_notice_project_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RSystemNoticeProjectItemViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Control reaches the code after this labelled block only through a break. By then id holds
    // the ID of the first child, in this order, that could not be found.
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

      id = R.id.goOperate;
      TextView goOperate = ViewBindings.findChildViewById(rootView, id);
      if (goOperate == null) {
        break missingId;
      }

      id = R.id.isUnread;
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

      // Every child reference is non-null here. Casting the root demands that the layout's top
      // element is a LinearLayout.
      return new RSystemNoticeProjectItemViewBinding((LinearLayout) rootView, content, date,
          goOperate, isUnread, noticeType, title);
    }
    // getResourceName can itself throw if the ID is not known to these resources, in which case
    // that exception replaces this one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
