/*
 * Binds the r_publish_freemen_verify_activity layout, whose root is a SwipeRefreshLayout holding
 * four required children. The root itself also serves as the refreshLayout field. inflate builds
 * the tree and calls bind. bind looks up the four children, reuses the root for refreshLayout, and
 * throws naming the first absent child ID. Because refreshLayout is the root, it can never be
 * reported as missing.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;

public final class RPublishFreemenVerifyActivityBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout attendanceSet;

  @NonNull
  public final TextView attendanceStatus;

  @NonNull
  public final LinearLayout jobLevelSet;

  @NonNull
  public final TextView publishJob;

  /**
   * Refers to the same object as rootView, so refreshLayout and getRoot() return the identical
   * SwipeRefreshLayout.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private RPublishFreemenVerifyActivityBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayout attendanceSet, @NonNull TextView attendanceStatus,
      @NonNull LinearLayout jobLevelSet, @NonNull TextView publishJob,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.attendanceSet = attendanceSet;
    this.attendanceStatus = attendanceStatus;
    this.jobLevelSet = jobLevelSet;
    this.publishJob = publishJob;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RPublishFreemenVerifyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RPublishFreemenVerifyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means inflate returns the SwipeRefreshLayout root itself, which bind then
    // casts.
    View root = inflater.inflate(R.layout.r_publish_freemen_verify_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RPublishFreemenVerifyActivityBinding bind(@NonNull View rootView) {
    int id;
    // Only the four child lookups inside this block assign id. The root cast below does not, so
    // any name reported comes from those four.
    missingId: {
      id = R.id.attendanceSet;
      LinearLayout attendanceSet = ViewBindings.findChildViewById(rootView, id);
      if (attendanceSet == null) {
        break missingId;
      }

      id = R.id.attendanceStatus;
      TextView attendanceStatus = ViewBindings.findChildViewById(rootView, id);
      if (attendanceStatus == null) {
        break missingId;
      }

      id = R.id.jobLevelSet;
      LinearLayout jobLevelSet = ViewBindings.findChildViewById(rootView, id);
      if (jobLevelSet == null) {
        break missingId;
      }

      id = R.id.publishJob;
      TextView publishJob = ViewBindings.findChildViewById(rootView, id);
      if (publishJob == null) {
        break missingId;
      }

      // No lookup is needed here because the root is the refresh layout. If the root is not a
      // SwipeRefreshLayout, this cast throws a ClassCastException, and that happens only after the
      // four children were found.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      // The same root reference is passed twice: once as rootView and once as refreshLayout.
      return new RPublishFreemenVerifyActivityBinding((SwipeRefreshLayout) rootView, attendanceSet,
          attendanceStatus, jobLevelSet, publishJob, refreshLayout);
    }
    // Reached only through a break, so id names one of attendanceSet, attendanceStatus,
    // jobLevelSet or publishJob.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
