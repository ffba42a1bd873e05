/*
 * Holds typed references to the views of the j_home_fragment layout, rooted at a RelativeLayout.
 * inflate builds the tree and hands the root to bind. bind finds each of the ten required children
 * by id in a fixed order and throws naming the first one absent, so a returned binding always has
 * every field set.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;

public final class JHomeFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addJobWant;

  @NonNull
  public final TextView changeType;

  @NonNull
  public final RecyclerView jobMatchRv;

  @NonNull
  public final RecyclerView jobWantRv;

  @NonNull
  public final ImageView recycleBin;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ImageView search;

  /**
   * Declared as plain View, so any view class with this id is accepted.
   */
  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView typeTip;

  @NonNull
  public final RelativeLayout typeView;

  private JHomeFragmentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView addJobWant,
      @NonNull TextView changeType, @NonNull RecyclerView jobMatchRv,
      @NonNull RecyclerView jobWantRv, @NonNull ImageView recycleBin,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull ImageView search,
      @NonNull View statusBarView, @NonNull TextView typeTip, @NonNull RelativeLayout typeView) {
    this.rootView = rootView;
    this.addJobWant = addJobWant;
    this.changeType = changeType;
    this.jobMatchRv = jobMatchRv;
    this.jobWantRv = jobWantRv;
    this.recycleBin = recycleBin;
    this.refreshLayout = refreshLayout;
    this.search = search;
    this.statusBarView = statusBarView;
    this.typeTip = typeTip;
    this.typeView = typeView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is left detached and its layout params are not
    // applied against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the layout's own RelativeLayout, which bind casts.
    // Attaching follows through addView, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.j_home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a tree inflated elsewhere, as long as its root is a RelativeLayout and all ten ids are
   * present beneath it.
   */
  @NonNull
  public static JHomeFragmentBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still in `id`.
    int id;
    missingId: {
      // If addJobWant and changeType are found but jobMatchRv is not, id is left at
      // R.id.jobMatchRv and the exception names it. The remaining views are not searched.
      id = R.id.addJobWant;
      ImageView addJobWant = ViewBindings.findChildViewById(rootView, id);
      if (addJobWant == null) {
        break missingId;
      }

      id = R.id.changeType;
      TextView changeType = ViewBindings.findChildViewById(rootView, id);
      if (changeType == null) {
        break missingId;
      }

      id = R.id.jobMatchRv;
      RecyclerView jobMatchRv = ViewBindings.findChildViewById(rootView, id);
      if (jobMatchRv == null) {
        break missingId;
      }

      id = R.id.jobWantRv;
      RecyclerView jobWantRv = ViewBindings.findChildViewById(rootView, id);
      if (jobWantRv == null) {
        break missingId;
      }

      id = R.id.recycleBin;
      ImageView recycleBin = ViewBindings.findChildViewById(rootView, id);
      if (recycleBin == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.search;
      ImageView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.typeTip;
      TextView typeTip = ViewBindings.findChildViewById(rootView, id);
      if (typeTip == null) {
        break missingId;
      }

      id = R.id.typeView;
      RelativeLayout typeView = ViewBindings.findChildViewById(rootView, id);
      if (typeView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the root is not a RelativeLayout, and only
      // after all lookups have passed.
      return new JHomeFragmentBinding((RelativeLayout) rootView, addJobWant, changeType, jobMatchRv,
          jobWantRv, recycleBin, refreshLayout, search, statusBarView, typeTip, typeView);
    }
    // Names the first missing id as package:type/entry text for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
