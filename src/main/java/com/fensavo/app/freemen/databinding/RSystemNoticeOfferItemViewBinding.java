/*
 * Gives typed access to a LinearLayout root and eight descendants of one list item layout. Among
 * them are two TextViews, agree and disagree, inside or beside a LinearLayout named operateView.
 * The inflate overloads build the tree and pass its root to bind. bind resolves every child by ID
 * in a fixed order and returns the holder only when all eight are present, otherwise it throws.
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
public final class RSystemNoticeOfferItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agree;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView disagree;

  /**
   * Typed only as View, unlike its siblings, so callers need a cast for anything beyond View
   * methods.
   */
  @NonNull
  public final View isUnread;

  @NonNull
  public final TextView noticeType;

  /**
   * Held as a LinearLayout, so it can be shown, hidden or given children as a group, apart from
   * the individual text views.
   */
  @NonNull
  public final LinearLayout operateView;

  @NonNull
  public final TextView title;

  private RSystemNoticeOfferItemViewBinding(@NonNull LinearLayout rootView, @NonNull TextView agree,
      @NonNull TextView content, @NonNull TextView date, @NonNull TextView disagree,
      @NonNull View isUnread, @NonNull TextView noticeType, @NonNull LinearLayout operateView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.agree = agree;
    this.content = content;
    this.date = date;
    this.disagree = disagree;
    this.isUnread = isUnread;
    this.noticeType = noticeType;
    this.operateView = operateView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RSystemNoticeOfferItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RSystemNoticeOfferItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the new root. A true attachToParent with a
    // null parent would fail at addView.
    View root = inflater.inflate(R.layout.r_system_notice_offer_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RSystemNoticeOfferItemViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // id is overwritten before each lookup, so after a break it holds the first absent ID in this
    // order. For example, if agree and operateView are both missing, the exception names agree.
    missingId: {
      id = R.id.agree;
      TextView agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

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

      id = R.id.disagree;
      TextView disagree = ViewBindings.findChildViewById(rootView, id);
      if (disagree == null) {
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

      id = R.id.operateView;
      // The lookup result is cast to the declared type, so a view with this ID that is not a
      // LinearLayout fails with ClassCastException rather than being reported as missing.
      LinearLayout operateView = ViewBindings.findChildViewById(rootView, id);
      if (operateView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new RSystemNoticeOfferItemViewBinding((LinearLayout) rootView, agree, content, date,
          disagree, isUnread, noticeType, operateView, title);
    }
    // Turns the numeric ID into its resource name, so the exception text reads as the layout's ID
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
