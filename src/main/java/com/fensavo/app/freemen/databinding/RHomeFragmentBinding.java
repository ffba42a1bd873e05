/*
 * Holds direct references to the views of the r_home_fragment layout, whose root is a
 * LinearLayout. Callers get an instance from inflate, which inflates the layout and forwards the
 * root to bind, or from bind called directly on an existing root. bind looks up seventeen required
 * child ids in a fixed order and builds the binding only if all of them are present. Otherwise it
 * throws a NullPointerException naming the first absent id. The binding keeps no other state; its
 * view fields are final and are set once.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;

public final class RHomeFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout allCheckView;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final TextView checkboxText;

  @NonNull
  public final LinearLayout freemenView;

  @NonNull
  public final TextView freemenViewText;

  /**
   * Here interview is a RelativeLayout and search below is an ImageView, while the same ids have
   * other widget types in RHome2ActivityBinding. Code shared between the two bindings cannot treat
   * these fields as one type.
   */
  @NonNull
  public final RelativeLayout interview;

  @NonNull
  public final ImageView interviewIcon;

  @NonNull
  public final TextView interviewText;

  @NonNull
  public final ImageView jobManage;

  @NonNull
  public final RecyclerView jobPositionRecyclerView;

  @NonNull
  public final RecyclerView jobSeekerRv;

  @NonNull
  public final TextView matchNotice;

  @NonNull
  public final ImageView recyclerBin;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ImageView search;

  @NonNull
  public final TextView sendInterview;

  /**
   * Typed as plain View, so the lookup accepts any widget class at status_bar_view.
   */
  @NonNull
  public final View statusBarView;

  /**
   * Private, so only bind creates instances, after checking that every view exists. The parameters
   * follow the same order as the lookups.
   */
  private RHomeFragmentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout allCheckView,
      @NonNull ImageView checkbox, @NonNull TextView checkboxText,
      @NonNull LinearLayout freemenView, @NonNull TextView freemenViewText,
      @NonNull RelativeLayout interview, @NonNull ImageView interviewIcon,
      @NonNull TextView interviewText, @NonNull ImageView jobManage,
      @NonNull RecyclerView jobPositionRecyclerView, @NonNull RecyclerView jobSeekerRv,
      @NonNull TextView matchNotice, @NonNull ImageView recyclerBin,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull ImageView search,
      @NonNull TextView sendInterview, @NonNull View statusBarView) {
    this.rootView = rootView;
    this.allCheckView = allCheckView;
    this.checkbox = checkbox;
    this.checkboxText = checkboxText;
    this.freemenView = freemenView;
    this.freemenViewText = freemenViewText;
    this.interview = interview;
    this.interviewIcon = interviewIcon;
    this.interviewText = interviewText;
    this.jobManage = jobManage;
    this.jobPositionRecyclerView = jobPositionRecyclerView;
    this.jobSeekerRv = jobSeekerRv;
    this.matchNotice = matchNotice;
    this.recyclerBin = recyclerBin;
    this.refreshLayout = refreshLayout;
    this.search = search;
    this.sendInterview = sendInterview;
    this.statusBarView = statusBarView;
  }

  /**
   * Returns the LinearLayout root so it can be added to a container or returned as a view without
   * a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate with no parent and no attaching, which leaves the root's layout params
   * to whatever later adds it.
   */
  @NonNull
  public static RHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater whatever attachToParent is, and the parent is used only to
    // build layout params. addView below does the attaching and throws NullPointerException if
    // parent is null.
    View root = inflater.inflate(R.layout.r_home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing id fails with the root already in the parent.
    return bind(root);
  }

  @NonNull
  public static RHomeFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so after a break it holds the id that failed. With
    // checkbox and status_bar_view both absent, only checkbox would be named, because it is
    // checked second.
    missingId: {
      id = R.id.all_check_view;
      LinearLayout allCheckView = ViewBindings.findChildViewById(rootView, id);
      if (allCheckView == null) {
        break missingId;
      }

      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.checkboxText;
      TextView checkboxText = ViewBindings.findChildViewById(rootView, id);
      if (checkboxText == null) {
        break missingId;
      }

      id = R.id.freemenView;
      LinearLayout freemenView = ViewBindings.findChildViewById(rootView, id);
      if (freemenView == null) {
        break missingId;
      }

      id = R.id.freemenViewText;
      TextView freemenViewText = ViewBindings.findChildViewById(rootView, id);
      if (freemenViewText == null) {
        break missingId;
      }

      id = R.id.interview;
      // The result is cast to RelativeLayout at assignment, so a layout that declares a different
      // class for this id fails with ClassCastException before the missing-id check runs.
      RelativeLayout interview = ViewBindings.findChildViewById(rootView, id);
      if (interview == null) {
        break missingId;
      }

      id = R.id.interviewIcon;
      ImageView interviewIcon = ViewBindings.findChildViewById(rootView, id);
      if (interviewIcon == null) {
        break missingId;
      }

      id = R.id.interviewText;
      TextView interviewText = ViewBindings.findChildViewById(rootView, id);
      if (interviewText == null) {
        break missingId;
      }

      id = R.id.jobManage;
      ImageView jobManage = ViewBindings.findChildViewById(rootView, id);
      if (jobManage == null) {
        break missingId;
      }

      id = R.id.job_position_recycler_view;
      RecyclerView jobPositionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (jobPositionRecyclerView == null) {
        break missingId;
      }

      id = R.id.jobSeekerRv;
      RecyclerView jobSeekerRv = ViewBindings.findChildViewById(rootView, id);
      if (jobSeekerRv == null) {
        break missingId;
      }

      id = R.id.matchNotice;
      TextView matchNotice = ViewBindings.findChildViewById(rootView, id);
      if (matchNotice == null) {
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
      ImageView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.sendInterview;
      TextView sendInterview = ViewBindings.findChildViewById(rootView, id);
      if (sendInterview == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      // Reached only when no lookup broke out, so all seventeen arguments are non-null. The root
      // cast fails if rootView is not a LinearLayout.
      return new RHomeFragmentBinding((LinearLayout) rootView, allCheckView, checkbox, checkboxText,
          freemenView, freemenViewText, interview, interviewIcon, interviewText, jobManage,
          jobPositionRecyclerView, jobSeekerRv, matchNotice, recyclerBin, refreshLayout, search,
          sendInterview, statusBarView);
    }
    // Converts the failing numeric id to its resource name for the message, so no partly filled
    // binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
