/*
 * Binds the five child views of R.layout.j_project_experience_item2_view, four TextViews and a
 * LinearLayout, beneath a LinearLayout root. inflate delegates to bind, which stops at the first
 * absent id and otherwise constructs the binding. Compared with JProjectExperienceItemViewBinding
 * in the same package, it has a job field and has neither an ImageView nor a TagFlowLayout.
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

public final class JProjectExperienceItem2ViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView job;

  @NonNull
  public final TextView projectName;

  @NonNull
  public final LinearLayout projectNameView;

  /**
   * Private; only bind constructs instances, after confirming each view exists.
   */
  private JProjectExperienceItem2ViewBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull TextView desc, @NonNull TextView job, @NonNull TextView projectName,
      @NonNull LinearLayout projectNameView) {
    this.rootView = rootView;
    this.date = date;
    this.desc = desc;
    this.job = job;
    this.projectName = projectName;
    this.projectNameView = projectNameView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating without a parent means the root's layout_width and layout_height are not applied
   * until the caller adds the view to a container.
   */
  @NonNull
  public static JProjectExperienceItem2ViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JProjectExperienceItem2ViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; when attachToParent is true, the addView below attaches it and
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.j_project_experience_item2_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JProjectExperienceItem2ViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The fixed lookup order is date, desc, job, projectName, projectNameView. If desc is
      // missing, the message names desc even when later ids are absent too, because only the first
      // failure is reported.
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.job;
      TextView job = ViewBindings.findChildViewById(rootView, id);
      if (job == null) {
        break missingId;
      }

      id = R.id.projectName;
      TextView projectName = ViewBindings.findChildViewById(rootView, id);
      if (projectName == null) {
        break missingId;
      }

      id = R.id.projectNameView;
      LinearLayout projectNameView = ViewBindings.findChildViewById(rootView, id);
      if (projectNameView == null) {
        break missingId;
      }

      // The LinearLayout cast is the last check; a root of any other class throws
      // ClassCastException here instead of the missing-view error.
      return new JProjectExperienceItem2ViewBinding((LinearLayout) rootView, date, desc, job,
          projectName, projectNameView);
    }
    // getResourceName turns the integer id into its package:type/entry name so that the exception
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
