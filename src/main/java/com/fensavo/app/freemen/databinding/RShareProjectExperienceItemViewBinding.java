/*
 * Binds the r_share_project_experience_item_view layout: four TextViews, date, desc, projectName
 * and skillNames, under a LinearLayout root. inflate builds the tree and delegates to bind. bind
 * looks up the ids in that order and returns a binding only when every one is found; otherwise a
 * NullPointerException names the first missing id.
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

public final class RShareProjectExperienceItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView projectName;

  @NonNull
  public final TextView skillNames;

  private RShareProjectExperienceItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView date, @NonNull TextView desc, @NonNull TextView projectName,
      @NonNull TextView skillNames) {
    this.rootView = rootView;
    this.date = date;
    this.desc = desc;
    this.projectName = projectName;
    this.skillNames = skillNames;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RShareProjectExperienceItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RShareProjectExperienceItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives this layout's own root. Attachment, when
    // requested, happens through parent.addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.r_share_project_experience_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RShareProjectExperienceItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block on a null lookup skips the return. For example, with desc
    // missing, id still equals R.id.desc when the throw reads it, and later ids are never checked.
    missingId: {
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

      id = R.id.projectName;
      TextView projectName = ViewBindings.findChildViewById(rootView, id);
      if (projectName == null) {
        break missingId;
      }

      id = R.id.skillNames;
      TextView skillNames = ViewBindings.findChildViewById(rootView, id);
      if (skillNames == null) {
        break missingId;
      }

      // A root that is not a LinearLayout causes ClassCastException here.
      return new RShareProjectExperienceItemViewBinding((LinearLayout) rootView, date, desc,
          projectName, skillNames);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
