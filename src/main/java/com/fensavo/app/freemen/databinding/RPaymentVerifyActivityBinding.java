/*
 * Binds r_payment_verify_activity, whose root is a SwipeRefreshLayout, to an amount text, a
 * query-status CheckBox, a submit text and the refresh layout. bind looks up three children by id
 * and takes the refresh layout from the root itself. It builds the binding only when all three
 * children are present.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;

public final class RPaymentVerifyActivityBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final CheckBox queryStatus;

  /**
   * Same object as rootView: bind assigns the cast root here instead of searching for it, so
   * refreshLayout and getRoot() return one instance.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView submit;

  private RPaymentVerifyActivityBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TextView amount, @NonNull CheckBox queryStatus,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView submit) {
    this.rootView = rootView;
    this.amount = amount;
    this.queryStatus = queryStatus;
    this.refreshLayout = refreshLayout;
    this.submit = submit;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RPaymentVerifyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RPaymentVerifyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the SwipeRefreshLayout that bind casts.
    View root = inflater.inflate(R.layout.r_payment_verify_activity, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RPaymentVerifyActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.queryStatus;
      CheckBox queryStatus = ViewBindings.findChildViewById(rootView, id);
      if (queryStatus == null) {
        break missingId;
      }

      // Not searched for, because findChildViewById skips the root itself. This cast runs before
      // the submit lookup, so a root that is not a SwipeRefreshLayout throws ClassCastException
      // even if submit is also missing.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      return new RPaymentVerifyActivityBinding((SwipeRefreshLayout) rootView, amount, queryStatus,
          refreshLayout, submit);
    }
    // Reached only from a break; id holds whichever of amount, queryStatus or submit was missing
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
