/*
 * Holds typed references to the views of the j_home2_activity layout, so callers reach them as
 * fields instead of repeated id lookups. Instances come only from the static inflate or bind
 * methods, since the constructor is private. inflate builds the view tree and hands its root to
 * bind. bind looks up each required id under that root in a fixed order, then either passes every
 * found view to the constructor or throws on the first absent one. The root must be a
 * RelativeLayout, because bind casts it to that type, and all fields are final, so a binding never
 * changes after creation.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.fensavo.app.freemen.R;

/**
 * Each public field is set once in the constructor from a view that bind has already checked for
 * null, so callers can read the fields without null checks.
 */
public final class JHome2ActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as the layout's top-level
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBgLong;

  @NonNull
  public final ImageView ivBgShort;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCow;

  @NonNull
  public final ImageView ivInterview;

  @NonNull
  public final ImageView ivOffer;

  @NonNull
  public final ImageView ivRecycle;

  @NonNull
  public final AppBarLayout layoutAppbar;

  @NonNull
  public final CoordinatorLayout layoutCoordinator;

  @NonNull
  public final RelativeLayout layoutCow;

  @NonNull
  public final LinearLayout layoutHand;

  @NonNull
  public final RelativeLayout layoutInterview;

  @NonNull
  public final LinearLayout layoutJob;

  @NonNull
  public final LinearLayout layoutNotice;

  @NonNull
  public final RelativeLayout layoutOffer;

  @NonNull
  public final RelativeLayout layoutRecycle;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvEp1;

  @NonNull
  public final TextView tvCow;

  @NonNull
  public final TextView tvHand;

  @NonNull
  public final TextView tvHandStatus;

  @NonNull
  public final TextView tvInterview;

  @NonNull
  public final TextView tvOffer;

  @NonNull
  public final TextView tvRecycle;

  @NonNull
  public final TextView tvRefresh;

  /**
   * Declared as plain View, so bind accepts whatever view class carries this id.
   */
  @NonNull
  public final View viewElevation;

  /**
   * Only bind calls this, after each argument has passed its null check, so the NonNull
   * annotations hold for every instance. The arguments are positional, so their order must match
   * the order bind passes them in.
   */
  private JHome2ActivityBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivBgLong, @NonNull ImageView ivBgShort, @NonNull ImageView ivClose,
      @NonNull ImageView ivCow, @NonNull ImageView ivInterview, @NonNull ImageView ivOffer,
      @NonNull ImageView ivRecycle, @NonNull AppBarLayout layoutAppbar,
      @NonNull CoordinatorLayout layoutCoordinator, @NonNull RelativeLayout layoutCow,
      @NonNull LinearLayout layoutHand, @NonNull RelativeLayout layoutInterview,
      @NonNull LinearLayout layoutJob, @NonNull LinearLayout layoutNotice,
      @NonNull RelativeLayout layoutOffer, @NonNull RelativeLayout layoutRecycle,
      @NonNull LinearLayout layoutSearch, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RecyclerView rvEp1, @NonNull TextView tvCow, @NonNull TextView tvHand,
      @NonNull TextView tvHandStatus, @NonNull TextView tvInterview, @NonNull TextView tvOffer,
      @NonNull TextView tvRecycle, @NonNull TextView tvRefresh, @NonNull View viewElevation) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivBgLong = ivBgLong;
    this.ivBgShort = ivBgShort;
    this.ivClose = ivClose;
    this.ivCow = ivCow;
    this.ivInterview = ivInterview;
    this.ivOffer = ivOffer;
    this.ivRecycle = ivRecycle;
    this.layoutAppbar = layoutAppbar;
    this.layoutCoordinator = layoutCoordinator;
    this.layoutCow = layoutCow;
    this.layoutHand = layoutHand;
    this.layoutInterview = layoutInterview;
    this.layoutJob = layoutJob;
    this.layoutNotice = layoutNotice;
    this.layoutOffer = layoutOffer;
    this.layoutRecycle = layoutRecycle;
    this.layoutSearch = layoutSearch;
    this.refreshLayout = refreshLayout;
    this.rvEp1 = rvEp1;
    this.tvCow = tvCow;
    this.tvHand = tvHand;
    this.tvHandStatus = tvHandStatus;
    this.tvInterview = tvInterview;
    this.tvOffer = tvOffer;
    this.tvRecycle = tvRecycle;
    this.tvRefresh = tvRefresh;
    this.viewElevation = viewElevation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that was passed to bind, cast to RelativeLayout, so the root and all
    // child fields come from one tree.
    return rootView;
  }

  @NonNull
  public static JHome2ActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JHome2ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent. A given parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.j_home2_activity, parent, false);
    // Attaching by hand afterwards keeps root pointing at the inflated view that bind expects. A
    // true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree of this layout, and both inflate overloads end here.
   */
  @NonNull
  public static JHome2ActivityBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still in `id`.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. If iv_close were absent,
      // ivAdd, iv_bg_long and iv_bg_short would be found, id would hold R.id.iv_close, and the
      // views after it would never be searched.
      id = R.id.ivAdd;
      // The generic result is cast to the local's type on assignment. A view with this id but
      // another class therefore throws ClassCastException here instead of reaching the
      // missing-view error.
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_bg_long;
      ImageView ivBgLong = ViewBindings.findChildViewById(rootView, id);
      if (ivBgLong == null) {
        break missingId;
      }

      id = R.id.iv_bg_short;
      ImageView ivBgShort = ViewBindings.findChildViewById(rootView, id);
      if (ivBgShort == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivCow;
      ImageView ivCow = ViewBindings.findChildViewById(rootView, id);
      if (ivCow == null) {
        break missingId;
      }

      id = R.id.ivInterview;
      ImageView ivInterview = ViewBindings.findChildViewById(rootView, id);
      if (ivInterview == null) {
        break missingId;
      }

      id = R.id.ivOffer;
      ImageView ivOffer = ViewBindings.findChildViewById(rootView, id);
      if (ivOffer == null) {
        break missingId;
      }

      id = R.id.ivRecycle;
      ImageView ivRecycle = ViewBindings.findChildViewById(rootView, id);
      if (ivRecycle == null) {
        break missingId;
      }

      id = R.id.layout_appbar;
      AppBarLayout layoutAppbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppbar == null) {
        break missingId;
      }

      id = R.id.layout_coordinator;
      CoordinatorLayout layoutCoordinator = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoordinator == null) {
        break missingId;
      }

      id = R.id.layout_cow;
      RelativeLayout layoutCow = ViewBindings.findChildViewById(rootView, id);
      if (layoutCow == null) {
        break missingId;
      }

      id = R.id.layoutHand;
      LinearLayout layoutHand = ViewBindings.findChildViewById(rootView, id);
      if (layoutHand == null) {
        break missingId;
      }

      id = R.id.layout_interview;
      RelativeLayout layoutInterview = ViewBindings.findChildViewById(rootView, id);
      if (layoutInterview == null) {
        break missingId;
      }

      id = R.id.layout_job;
      LinearLayout layoutJob = ViewBindings.findChildViewById(rootView, id);
      if (layoutJob == null) {
        break missingId;
      }

      id = R.id.layout_notice;
      LinearLayout layoutNotice = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotice == null) {
        break missingId;
      }

      id = R.id.layoutOffer;
      RelativeLayout layoutOffer = ViewBindings.findChildViewById(rootView, id);
      if (layoutOffer == null) {
        break missingId;
      }

      id = R.id.layoutRecycle;
      RelativeLayout layoutRecycle = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecycle == null) {
        break missingId;
      }

      id = R.id.layout_search;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_ep1;
      RecyclerView rvEp1 = ViewBindings.findChildViewById(rootView, id);
      if (rvEp1 == null) {
        break missingId;
      }

      id = R.id.tvCow;
      TextView tvCow = ViewBindings.findChildViewById(rootView, id);
      if (tvCow == null) {
        break missingId;
      }

      id = R.id.tvHand;
      TextView tvHand = ViewBindings.findChildViewById(rootView, id);
      if (tvHand == null) {
        break missingId;
      }

      id = R.id.tv_hand_status;
      TextView tvHandStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvHandStatus == null) {
        break missingId;
      }

      id = R.id.tvInterview;
      TextView tvInterview = ViewBindings.findChildViewById(rootView, id);
      if (tvInterview == null) {
        break missingId;
      }

      id = R.id.tvOffer;
      TextView tvOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvOffer == null) {
        break missingId;
      }

      id = R.id.tvRecycle;
      TextView tvRecycle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecycle == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.view_elevation;
      View viewElevation = ViewBindings.findChildViewById(rootView, id);
      if (viewElevation == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The cast throws ClassCastException if the
      // root is some other view class.
      return new JHome2ActivityBinding((RelativeLayout) rootView, ivAdd, ivBgLong, ivBgShort,
          ivClose, ivCow, ivInterview, ivOffer, ivRecycle, layoutAppbar, layoutCoordinator,
          layoutCow, layoutHand, layoutInterview, layoutJob, layoutNotice, layoutOffer,
          layoutRecycle, layoutSearch, refreshLayout, rvEp1, tvCow, tvHand, tvHandStatus, tvInterview,
          tvOffer, tvRecycle, tvRefresh, viewElevation);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the absent view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view fails here at bind time rather than later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
