/*
 * Binds the r_job_seeker_work_activity layout under a LinearLayout root. inflate builds the tree
 * and passes it to bind, which finds six child views (two TextViews, two LinearLayouts, a
 * RelativeLayout and a RecyclerView) and stores them in final fields. Every inflate path ends in
 * bind, so a layout missing any of these ids throws a NullPointerException naming that id rather
 * than yielding a partial binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;

public final class RJobSeekerWorkActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView jobName;

  @NonNull
  public final LinearLayout jobNameView;

  /**
   * The binding only holds the RecyclerView; the caller has to set its adapter and layout manager.
   */
  @NonNull
  public final RecyclerView jobSeekerRv;

  @NonNull
  public final TextView status;

  @NonNull
  public final LinearLayout statusView;

  /**
   * Declared as a RelativeLayout, so only RelativeLayout and View methods are reachable through
   * this field.
   */
  @NonNull
  public final RelativeLayout toolbar;

  private RJobSeekerWorkActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView jobName,
      @NonNull LinearLayout jobNameView, @NonNull RecyclerView jobSeekerRv,
      @NonNull TextView status, @NonNull LinearLayout statusView,
      @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.jobName = jobName;
    this.jobNameView = jobNameView;
    this.jobSeekerRv = jobSeekerRv;
    this.status = status;
    this.statusView = statusView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static RJobSeekerWorkActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RJobSeekerWorkActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the root is added below, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.r_job_seeker_work_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: for a tree that holds every id except status, the first three lookups succeed, the
   * fourth breaks out with id set to R.id.status, and the message names id/status.
   */
  @NonNull
  public static RJobSeekerWorkActivityBinding bind(@NonNull View rootView) {
    // Each lookup leaves the labeled block on the first missing view, keeping its id for the error.
    int id;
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

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.statusView;
      LinearLayout statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast runs only after all six children are found.
      return new RJobSeekerWorkActivityBinding((LinearLayout) rootView, jobName, jobNameView,
          jobSeekerRv, status, statusView, toolbar);
    }
    // The message carries the full resource name, for example
    // "com.fensavo.app.freemen:id/jobSeekerRv", so the first missing view is named directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
