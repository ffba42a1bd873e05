/*
 * Binds R.layout.r_job_level_activity, a LinearLayout root with a TextView and a RecyclerView
 * found by id. The inflate methods pass the root to bind, and both lookups must succeed before the
 * private constructor runs. A missing view ends in a NullPointerException that names its resource,
 * and no binding is returned.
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

public final class RJobLevelActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirm;

  /**
   * Only the view reference is held. No adapter or layout manager is set here, and a RecyclerView
   * shows no items until the caller supplies both.
   */
  @NonNull
  public final RecyclerView jobLevelRv;

  private RJobLevelActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView confirm,
      @NonNull RecyclerView jobLevelRv) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.jobLevelRv = jobLevelRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RJobLevelActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RJobLevelActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater never attaches the root itself; the addView below does
    // that, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.r_job_level_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RJobLevelActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // confirm is checked before jobLevelRv, so when both are missing only confirm is named in the
    // exception.
    missingId: {
      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.jobLevelRv;
      RecyclerView jobLevelRv = ViewBindings.findChildViewById(rootView, id);
      if (jobLevelRv == null) {
        break missingId;
      }

      // Runs only when both children were found; the cast requires the root to be a LinearLayout.
      return new RJobLevelActivityBinding((LinearLayout) rootView, confirm, jobLevelRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
