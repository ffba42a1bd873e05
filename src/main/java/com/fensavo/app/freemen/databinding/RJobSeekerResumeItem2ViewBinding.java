/*
 * Binds the r_job_seeker_resume_item2_view layout, rooted in a LinearLayout, to three TextViews.
 * Callers inflate it through either overload or pass an existing root to bind. bind finds each
 * TextView by id and throws a NullPointerException naming the first one missing.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;

public final class RJobSeekerResumeItem2ViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView jobName;

  @NonNull
  public final TextView time;

  /**
   * Private; bind creates instances only after all three TextViews were found, so no field holds
   * null.
   */
  private RJobSeekerResumeItem2ViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView duration, @NonNull TextView jobName, @NonNull TextView time) {
    this.rootView = rootView;
    this.duration = duration;
    this.jobName = jobName;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RJobSeekerResumeItem2ViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RJobSeekerResumeItem2ViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The single-argument inflate passes a null parent here, so the root gets no layout params
    // from a parent. With attachToParent true, a null parent would fail at addView.
    View root = inflater.inflate(R.layout.r_job_seeker_resume_item2_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RJobSeekerResumeItem2ViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Checks duration, then jobName, then time; a layout lacking jobName reports R.id.jobName, and
    // time is never searched.
    missingId: {
      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.jobName;
      TextView jobName = ViewBindings.findChildViewById(rootView, id);
      if (jobName == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new RJobSeekerResumeItem2ViewBinding((LinearLayout) rootView, duration, jobName, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
