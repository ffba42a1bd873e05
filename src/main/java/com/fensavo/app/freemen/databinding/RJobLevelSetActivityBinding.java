/*
 * Binds R.layout.r_job_level_set_activity, a LinearLayout root holding a RecyclerView and a
 * TextView. The inflate methods hand the root to bind. bind resolves both children by id and calls
 * the private constructor only if neither lookup returns null; otherwise it throws a
 * NullPointerException naming the missing id.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;

public final class RJobLevelSetActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound with no adapter or layout manager. The caller has to set both before the list can
   * display items.
   */
  @NonNull
  public final RecyclerView jobLevelRv;

  @NonNull
  public final TextView save;

  private RJobLevelSetActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView jobLevelRv, @NonNull TextView save) {
    this.rootView = rootView;
    this.jobLevelRv = jobLevelRv;
    this.save = save;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RJobLevelSetActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RJobLevelSetActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies LayoutParams here. Attaching happens in the next step and
    // throws NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.r_job_level_set_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RJobLevelSetActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // jobLevelRv is looked up before save, so if both are absent the exception names jobLevelRv.
    missingId: {
      id = R.id.jobLevelRv;
      RecyclerView jobLevelRv = ViewBindings.findChildViewById(rootView, id);
      if (jobLevelRv == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new RJobLevelSetActivityBinding((LinearLayout) rootView, jobLevelRv, save);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
