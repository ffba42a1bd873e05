/*
 * Holds direct references to the views of the r_home2_activity layout so callers need no repeated
 * id lookups. A caller gets an instance from inflate, which inflates the layout and hands its root
 * to bind, or from bind called on a root that is already inflated. bind resolves each of the
 * thirty-two required child ids in a fixed order and builds the binding only when every one is
 * present. Otherwise it throws with the resource name of the first id it could not find. The
 * instance has no mutable state: every view field is final and is assigned once in the private
 * constructor.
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

public final class RHome2ActivityBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is private and reached only through getRoot, whose return type
   * narrows the ViewBinding contract to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The child views below are public final and filled in once by bind, so each field refers to the
   * same view object for as long as this binding is kept.
   */
  @NonNull
  public final LinearLayout allCheckView;

  @NonNull
  public final ImageView interview;

  @NonNull
  public final ImageView ivBgLong;

  @NonNull
  public final ImageView ivBgSelect;

  @NonNull
  public final ImageView ivBgShort;

  @NonNull
  public final ImageView ivCow;

  @NonNull
  public final ImageView ivInterview;

  @NonNull
  public final ImageView ivOffer;

  @NonNull
  public final ImageView ivSelectClose;

  @NonNull
  public final ImageView ivWorking;

  @NonNull
  public final ImageView jobManage;

  @NonNull
  public final RecyclerView jobSeekerRv;

  @NonNull
  public final AppBarLayout layoutAppbar;

  @NonNull
  public final CoordinatorLayout layoutCoordinator;

  @NonNull
  public final RelativeLayout layoutCow;

  @NonNull
  public final RelativeLayout layoutInterview;

  @NonNull
  public final LinearLayout layoutJob;

  @NonNull
  public final LinearLayout layoutManage;

  @NonNull
  public final RelativeLayout layoutOffer;

  @NonNull
  public final RelativeLayout layoutSelectInterview;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final RelativeLayout layoutTitleBottom;

  @NonNull
  public final RelativeLayout layoutWorking;

  @NonNull
  public final ImageView recyclerBin;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout search;

  @NonNull
  public final TextView sendInterview;

  @NonNull
  public final TextView tvCow;

  @NonNull
  public final TextView tvInterview;

  @NonNull
  public final TextView tvOffer;

  @NonNull
  public final TextView tvOnJob;

  /**
   * Typed as plain View, so the lookup in bind accepts any widget class at view_elevation.
   */
  @NonNull
  public final View viewElevation;

  /**
   * Private so that instances come only from bind, which has already confirmed that every argument
   * was found. The parameter order must match the argument order of the single new call in bind.
   */
  private RHome2ActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout allCheckView, @NonNull ImageView interview,
      @NonNull ImageView ivBgLong, @NonNull ImageView ivBgSelect, @NonNull ImageView ivBgShort,
      @NonNull ImageView ivCow, @NonNull ImageView ivInterview, @NonNull ImageView ivOffer,
      @NonNull ImageView ivSelectClose, @NonNull ImageView ivWorking, @NonNull ImageView jobManage,
      @NonNull RecyclerView jobSeekerRv, @NonNull AppBarLayout layoutAppbar,
      @NonNull CoordinatorLayout layoutCoordinator, @NonNull RelativeLayout layoutCow,
      @NonNull RelativeLayout layoutInterview, @NonNull LinearLayout layoutJob,
      @NonNull LinearLayout layoutManage, @NonNull RelativeLayout layoutOffer,
      @NonNull RelativeLayout layoutSelectInterview, @NonNull LinearLayout layoutTitle,
      @NonNull RelativeLayout layoutTitleBottom, @NonNull RelativeLayout layoutWorking,
      @NonNull ImageView recyclerBin, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull LinearLayout search, @NonNull TextView sendInterview, @NonNull TextView tvCow,
      @NonNull TextView tvInterview, @NonNull TextView tvOffer, @NonNull TextView tvOnJob,
      @NonNull View viewElevation) {
    this.rootView = rootView;
    this.allCheckView = allCheckView;
    this.interview = interview;
    this.ivBgLong = ivBgLong;
    this.ivBgSelect = ivBgSelect;
    this.ivBgShort = ivBgShort;
    this.ivCow = ivCow;
    this.ivInterview = ivInterview;
    this.ivOffer = ivOffer;
    this.ivSelectClose = ivSelectClose;
    this.ivWorking = ivWorking;
    this.jobManage = jobManage;
    this.jobSeekerRv = jobSeekerRv;
    this.layoutAppbar = layoutAppbar;
    this.layoutCoordinator = layoutCoordinator;
    this.layoutCow = layoutCow;
    this.layoutInterview = layoutInterview;
    this.layoutJob = layoutJob;
    this.layoutManage = layoutManage;
    this.layoutOffer = layoutOffer;
    this.layoutSelectInterview = layoutSelectInterview;
    this.layoutTitle = layoutTitle;
    this.layoutTitleBottom = layoutTitleBottom;
    this.layoutWorking = layoutWorking;
    this.recyclerBin = recyclerBin;
    this.refreshLayout = refreshLayout;
    this.search = search;
    this.sendInterview = sendInterview;
    this.tvCow = tvCow;
    this.tvInterview = tvInterview;
    this.tvOffer = tvOffer;
    this.tvOnJob = tvOnJob;
    this.viewElevation = viewElevation;
  }

  /**
   * Satisfies ViewBinding, and the covariant RelativeLayout return type lets callers use
   * RelativeLayout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Overload for a detached root: it passes a null parent and false, so the root gets no layout
   * params from a parent.
   */
  @NonNull
  public static RHome2ActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RHome2ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. The parent is
    // passed only so the root's layout attributes are resolved against it, and attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.r_home2_activity, parent, false);
    // With attachToParent true, a null parent fails here with NullPointerException, so true must
    // be paired with a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing id throws while the root is already added to
    // the parent.
    return bind(root);
  }

  /**
   * Works on any root inflated from this layout. rootView must be a RelativeLayout, or the cast in
   * the final constructor call throws ClassCastException.
   */
  @NonNull
  public static RHome2ActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id in the shared id variable before looking it up, so when a break
    // leaves the block, id still holds the view that was not found. The label and the String below
    // share the name missingId, which Java allows because labels and variables live in separate
    // namespaces.
    missingId: {
      // Lookups run in a fixed order and stop at the first failure. If interview and
      // view_elevation were both absent, the exception would name only interview, since it is
      // checked second.
      id = R.id.all_check_view;
      // findChildViewById is generic, so its result is cast to the declared type at assignment. If
      // the layout gives this id a different widget class, a ClassCastException is thrown instead
      // of the missing-id error.
      LinearLayout allCheckView = ViewBindings.findChildViewById(rootView, id);
      if (allCheckView == null) {
        break missingId;
      }

      id = R.id.interview;
      ImageView interview = ViewBindings.findChildViewById(rootView, id);
      if (interview == null) {
        break missingId;
      }

      id = R.id.iv_bg_long;
      ImageView ivBgLong = ViewBindings.findChildViewById(rootView, id);
      if (ivBgLong == null) {
        break missingId;
      }

      id = R.id.ivBgSelect;
      ImageView ivBgSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivBgSelect == null) {
        break missingId;
      }

      id = R.id.iv_bg_short;
      ImageView ivBgShort = ViewBindings.findChildViewById(rootView, id);
      if (ivBgShort == null) {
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

      id = R.id.iv_select_close;
      ImageView ivSelectClose = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectClose == null) {
        break missingId;
      }

      id = R.id.ivWorking;
      ImageView ivWorking = ViewBindings.findChildViewById(rootView, id);
      if (ivWorking == null) {
        break missingId;
      }

      id = R.id.jobManage;
      ImageView jobManage = ViewBindings.findChildViewById(rootView, id);
      if (jobManage == null) {
        break missingId;
      }

      id = R.id.jobSeekerRv;
      RecyclerView jobSeekerRv = ViewBindings.findChildViewById(rootView, id);
      if (jobSeekerRv == null) {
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

      id = R.id.layoutCow;
      RelativeLayout layoutCow = ViewBindings.findChildViewById(rootView, id);
      if (layoutCow == null) {
        break missingId;
      }

      id = R.id.layoutInterview;
      RelativeLayout layoutInterview = ViewBindings.findChildViewById(rootView, id);
      if (layoutInterview == null) {
        break missingId;
      }

      id = R.id.layout_job;
      LinearLayout layoutJob = ViewBindings.findChildViewById(rootView, id);
      if (layoutJob == null) {
        break missingId;
      }

      id = R.id.layout_manage;
      LinearLayout layoutManage = ViewBindings.findChildViewById(rootView, id);
      if (layoutManage == null) {
        break missingId;
      }

      id = R.id.layoutOffer;
      RelativeLayout layoutOffer = ViewBindings.findChildViewById(rootView, id);
      if (layoutOffer == null) {
        break missingId;
      }

      id = R.id.layout_select_interview;
      RelativeLayout layoutSelectInterview = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectInterview == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.layoutTitleBottom;
      RelativeLayout layoutTitleBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleBottom == null) {
        break missingId;
      }

      id = R.id.layoutWorking;
      RelativeLayout layoutWorking = ViewBindings.findChildViewById(rootView, id);
      if (layoutWorking == null) {
        break missingId;
      }

      id = R.id.recycler_bin;
      ImageView recyclerBin = ViewBindings.findChildViewById(rootView, id);
      if (recyclerBin == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.search;
      LinearLayout search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.sendInterview;
      TextView sendInterview = ViewBindings.findChildViewById(rootView, id);
      if (sendInterview == null) {
        break missingId;
      }

      id = R.id.tvCow;
      TextView tvCow = ViewBindings.findChildViewById(rootView, id);
      if (tvCow == null) {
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

      id = R.id.tvOnJob;
      TextView tvOnJob = ViewBindings.findChildViewById(rootView, id);
      if (tvOnJob == null) {
        break missingId;
      }

      id = R.id.view_elevation;
      View viewElevation = ViewBindings.findChildViewById(rootView, id);
      if (viewElevation == null) {
        break missingId;
      }

      // Reached only when all 32 lookups succeeded, so every constructor argument is non-null as
      // its annotation promises.
      return new RHome2ActivityBinding((RelativeLayout) rootView, allCheckView, interview, ivBgLong,
          ivBgSelect, ivBgShort, ivCow, ivInterview, ivOffer, ivSelectClose, ivWorking, jobManage,
          jobSeekerRv, layoutAppbar, layoutCoordinator, layoutCow, layoutInterview, layoutJob,
          layoutManage, layoutOffer, layoutSelectInterview, layoutTitle, layoutTitleBottom,
          layoutWorking, recyclerBin, refreshLayout, search, sendInterview, tvCow, tvInterview,
          tvOffer, tvOnJob, viewElevation);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws rather than returning null, so bind never yields a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
