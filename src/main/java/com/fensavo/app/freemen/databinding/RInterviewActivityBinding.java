/*
 * Gives typed access to the r_interview_activity layout, a LinearLayout root with a RecyclerView,
 * two TextViews, two LinearLayouts and a RelativeLayout, keyed by the ids interviewRv, jobName,
 * jobNameView, status, statusView and toolbar. bind resolves these six children in that order and
 * stops at the first gap, so an instance exists only when the layout holds all of them. inflate is
 * a shortcut that creates the tree before calling bind.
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

public final class RInterviewActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView interviewRv;

  @NonNull
  public final TextView jobName;

  @NonNull
  public final LinearLayout jobNameView;

  @NonNull
  public final TextView status;

  @NonNull
  public final LinearLayout statusView;

  @NonNull
  public final RelativeLayout toolbar;

  /**
   * Stores the already-checked views. The fields are final, so a holder keeps pointing at the same
   * views for its lifetime.
   */
  private RInterviewActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView interviewRv, @NonNull TextView jobName,
      @NonNull LinearLayout jobNameView, @NonNull TextView status,
      @NonNull LinearLayout statusView, @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.interviewRv = interviewRv;
    this.jobName = jobName;
    this.jobNameView = jobNameView;
    this.status = status;
    this.statusView = statusView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RInterviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RInterviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. A non-null parent is used only for layout params until
    // addView runs below.
    View root = inflater.inflate(R.layout.r_interview_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RInterviewActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.interviewRv;
      // The lookup's return type follows the variable, so a view with this id but of another class
      // fails with ClassCastException on assignment, not with the missing-view message.
      RecyclerView interviewRv = ViewBindings.findChildViewById(rootView, id);
      if (interviewRv == null) {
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

      // Reached only when all six lookups succeeded, and the cast assumes the root itself is a
      // LinearLayout.
      return new RInterviewActivityBinding((LinearLayout) rootView, interviewRv, jobName,
          jobNameView, status, statusView, toolbar);
    }
    // Reached only through a break, with id holding the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
