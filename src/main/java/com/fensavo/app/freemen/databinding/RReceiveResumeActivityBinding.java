/*
 * Binds the r_receive_resume_activity layout, whose root is a DrawerLayout that also fills the
 * drawerLayout field. It holds seven required direct child views and one nested
 * RSearchResultDrawerLayoutBinding. bind casts the root first, then looks up the children in
 * order. For the result_filter view it delegates to that nested binding's own bind. Any absent
 * child ends the lookup with a NullPointerException naming its ID. inflate creates the tree and
 * feeds it through the same bind path.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;

public final class RReceiveResumeActivityBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * The same object as rootView, so drawerLayout and getRoot() are interchangeable.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final CheckBox filter;

  @NonNull
  public final TextView jobName;

  @NonNull
  public final LinearLayout jobNameView;

  @NonNull
  public final RecyclerView jobSeekerRv;

  /**
   * Holds a nested binding object rather than a View. It is built from the view with ID
   * result_filter.
   */
  @NonNull
  public final RSearchResultDrawerLayoutBinding resultFilter;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final LinearLayout toolbarContent;

  private RReceiveResumeActivityBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull CheckBox filter, @NonNull TextView jobName,
      @NonNull LinearLayout jobNameView, @NonNull RecyclerView jobSeekerRv,
      @NonNull RSearchResultDrawerLayoutBinding resultFilter, @NonNull View statusBarView,
      @NonNull RelativeLayout toolbar, @NonNull LinearLayout toolbarContent) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.filter = filter;
    this.jobName = jobName;
    this.jobNameView = jobNameView;
    this.jobSeekerRv = jobSeekerRv;
    this.resultFilter = resultFilter;
    this.statusBarView = statusBarView;
    this.toolbar = toolbar;
    this.toolbarContent = toolbarContent;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RReceiveResumeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RReceiveResumeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.r_receive_resume_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RReceiveResumeActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a DrawerLayout fails with a
      // ClassCastException before any missing-ID check runs.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.filter;
      CheckBox filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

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

      // The resource ID is spelled result_filter, while the field is named resultFilter. A search
      // for either name alone will not find the other.
      id = R.id.result_filter;
      // Found as a plain View and checked for null before being handed to the nested binding.
      View resultFilter = ViewBindings.findChildViewById(rootView, id);
      if (resultFilter == null) {
        break missingId;
      }
      // Runs before the statusBarView lookup. Any exception thrown by the nested bind leaves this
      // method directly and does not go through the missing-ID throw below.
      RSearchResultDrawerLayoutBinding binding_resultFilter = RSearchResultDrawerLayoutBinding.bind(resultFilter);

      id = R.id.statusBarView;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarContent;
      LinearLayout toolbarContent = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContent == null) {
        break missingId;
      }

      // The drawerLayout reference comes from the same root as the first argument, so both slots
      // hold the same object.
      return new RReceiveResumeActivityBinding((DrawerLayout) rootView, drawerLayout, filter,
          jobName, jobNameView, jobSeekerRv, binding_resultFilter, statusBarView, toolbar,
          toolbarContent);
    }
    // id names whichever of the eight looked-up IDs failed first, in the order filter, jobName,
    // jobNameView, jobSeekerRv, result_filter, statusBarView, toolbar, toolbarContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
