/*
 * Binds the r_recycler_bin_activity layout, a LinearLayout root with five required descendants.
 * One of these is a SwipeRefreshLayout found by ID rather than being the root. inflate builds the
 * tree and passes it to bind. bind looks up each child in order, reports the first absent ID
 * through a NullPointerException, and otherwise casts the root and builds the binding.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;

public final class RRecyclerBinActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView jobName;

  @NonNull
  public final LinearLayout jobNameView;

  @NonNull
  public final RecyclerView jobSeekerRv;

  /**
   * A descendant looked up under the ID refresh_layout, so unlike getRoot() it is a different
   * object from the root LinearLayout.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout toolbar;

  private RRecyclerBinActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView jobName,
      @NonNull LinearLayout jobNameView, @NonNull RecyclerView jobSeekerRv,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.jobName = jobName;
    this.jobNameView = jobNameView;
    this.jobSeekerRv = jobSeekerRv;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RRecyclerBinActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RRecyclerBinActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the returned view is the LinearLayout root that bind casts.
    // Passing true would return the parent instead.
    View root = inflater.inflate(R.layout.r_recycler_bin_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RRecyclerBinActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup below breaks out of this block with id still set to the ID that was not
    // found.
    missingId: {
      id = R.id.jobName;
      TextView jobName = ViewBindings.findChildViewById(rootView, id);
      if (jobName == null) {
        break missingId;
      }

      id = R.id.jobNameView;
      LinearLayout jobNameView = ViewBindings.findChildViewById(rootView, id);
      if (jobNameView == null) {
        break missingId;
      }

      id = R.id.jobSeekerRv;
      RecyclerView jobSeekerRv = ViewBindings.findChildViewById(rootView, id);
      if (jobSeekerRv == null) {
        break missingId;
      }

      // The resource ID uses an underscore, refresh_layout, while the field is refreshLayout.
      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after the five lookups succeed. A root of another class
      // throws a ClassCastException here.
      return new RRecyclerBinActivityBinding((LinearLayout) rootView, jobName, jobNameView,
          jobSeekerRv, refreshLayout, toolbar);
    }
    // Example: if jobName and jobNameView exist but jobSeekerRv does not, id equals
    // R.id.jobSeekerRv and the message names it, without checking refresh_layout or toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
