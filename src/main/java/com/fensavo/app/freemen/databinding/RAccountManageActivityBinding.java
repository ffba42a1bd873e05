/*
 * Binds the account management layout: a linear root with an account recycler view, an add text
 * view and a swipe refresh layout. The inflate overloads create the root and pass it to bind,
 * which finds the three children by id in that order. Each lookup searches every descendant of the
 * root, so a child nested inside another still resolves. A missing child makes bind throw with its
 * resource name, so a returned binding never holds a null view.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;

/**
 * A view binding class for the layout r_account_manage_activity.xml.
 */
public final class RAccountManageActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView accountRv;

  @NonNull
  public final TextView add;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Private; only bind calls it, after confirming each view exists.
   */
  private RAccountManageActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView accountRv, @NonNull TextView add,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.accountRv = accountRv;
    this.add = add;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RAccountManageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload that inflates without a parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RAccountManageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches by hand rather than through the inflater; a true attachToParent needs a non-null
    // parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.r_account_manage_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RAccountManageActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If only refreshLayout is missing, the first two checks pass and id is left at refreshLayout
    // when the break happens.
    missingId: {
      id = R.id.accountRv;
      RecyclerView accountRv = ViewBindings.findChildViewById(rootView, id);
      if (accountRv == null) {
        break missingId;
      }

      id = R.id.add;
      TextView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three lookups; another root type throws
      // ClassCastException here.
      return new RAccountManageActivityBinding((LinearLayout) rootView, accountRv, add,
          refreshLayout);
    }
    // Converts the id of the failed lookup into a resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
