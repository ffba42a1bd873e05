/*
 * Binds the r_job_seeker_resume_item_view layout, rooted in a LinearLayout, to one TextView and
 * one ImageView. Both inflate overloads hand the inflated root to bind. bind finds the two
 * children by id and returns a binding, or throws a NullPointerException naming the first id not
 * found.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;

public final class RJobSeekerResumeItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final ImageView direction;

  /**
   * Only bind calls this, after both children were found, so neither field is null.
   */
  private RJobSeekerResumeItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView companyName, @NonNull ImageView direction) {
    this.rootView = rootView;
    this.companyName = companyName;
    this.direction = direction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RJobSeekerResumeItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RJobSeekerResumeItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; attaching happens in the addView call below, and only when
    // requested.
    View root = inflater.inflate(R.layout.r_job_seeker_resume_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RJobSeekerResumeItemViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // companyName is checked before direction, so when both are missing the message names
    // companyName.
    missingId: {
      id = R.id.companyName;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.direction;
      ImageView direction = ViewBindings.findChildViewById(rootView, id);
      if (direction == null) {
        break missingId;
      }

      return new RJobSeekerResumeItemViewBinding((LinearLayout) rootView, companyName, direction);
    }
    // Resolves the failing id, still held in id, to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
