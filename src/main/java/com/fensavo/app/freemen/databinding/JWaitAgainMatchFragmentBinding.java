/*
 * Binds the j_wait_again_match_fragment layout, whose root is a SwipeRefreshLayout, to that root
 * and to its RecyclerView waitAgainRv. The root is also exposed as refreshLayout, so bind needs
 * only one id lookup. Flow and failure follow the same pattern as the other layouts: inflate, then
 * bind, then the private constructor.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;

public final class JWaitAgainMatchFragmentBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView waitAgainRv;

  private JWaitAgainMatchFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView waitAgainRv) {
    // rootView and refreshLayout always refer to the same object, because bind passes the root for
    // both.
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.waitAgainRv = waitAgainRv;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JWaitAgainMatchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JWaitAgainMatchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.j_wait_again_match_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JWaitAgainMatchFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Taken from the root by cast rather than by lookup, so it can never be reported missing; a
      // root of another type throws ClassCastException here, before any id is checked.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      // The only lookup; if it fails, id still holds R.id.waitAgainRv for the message below.
      id = R.id.waitAgainRv;
      RecyclerView waitAgainRv = ViewBindings.findChildViewById(rootView, id);
      if (waitAgainRv == null) {
        break missingId;
      }

      return new JWaitAgainMatchFragmentBinding((SwipeRefreshLayout) rootView, refreshLayout,
          waitAgainRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
