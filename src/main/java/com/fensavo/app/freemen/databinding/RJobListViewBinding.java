/*
 * Binds R.layout.r_job_list_view, a LinearLayout root holding three TextViews and a plain View.
 * The inflate methods pass the root to bind, which finds the four children in a fixed order and
 * builds the binding only when all are present. Otherwise it reports the first missing id by its
 * resource name in a NullPointerException.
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

public final class RJobListViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView jobInfo;

  @NonNull
  public final TextView jobName;

  @NonNull
  public final TextView ownerInfo;

  /**
   * A plain View found under R.id.split_line. The field uses camel case while the resource id
   * keeps its underscore, so a search for splitLine among the ids finds nothing.
   */
  @NonNull
  public final View splitLine;

  private RJobListViewBinding(@NonNull LinearLayout rootView, @NonNull TextView jobInfo,
      @NonNull TextView jobName, @NonNull TextView ownerInfo, @NonNull View splitLine) {
    this.rootView = rootView;
    this.jobInfo = jobInfo;
    this.jobName = jobName;
    this.ownerInfo = ownerInfo;
    this.splitLine = splitLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RJobListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RJobListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only shapes the root's LayoutParams. The root joins parent through addView
    // below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.r_job_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RJobListViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Checks run as jobInfo, jobName, ownerInfo, split_line. For a tree lacking jobName and
    // split_line, only jobName is reported and the later lookups never run.
    missingId: {
      id = R.id.jobInfo;
      TextView jobInfo = ViewBindings.findChildViewById(rootView, id);
      if (jobInfo == null) {
        break missingId;
      }

      id = R.id.jobName;
      TextView jobName = ViewBindings.findChildViewById(rootView, id);
      if (jobName == null) {
        break missingId;
      }

      id = R.id.ownerInfo;
      TextView ownerInfo = ViewBindings.findChildViewById(rootView, id);
      if (ownerInfo == null) {
        break missingId;
      }

      id = R.id.split_line;
      View splitLine = ViewBindings.findChildViewById(rootView, id);
      if (splitLine == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root must be a LinearLayout for the cast
      // to pass.
      return new RJobListViewBinding((LinearLayout) rootView, jobInfo, jobName, ownerInfo,
          splitLine);
    }
    // The name comes from the id left in place by the failed check, so it always matches the first
    // view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
