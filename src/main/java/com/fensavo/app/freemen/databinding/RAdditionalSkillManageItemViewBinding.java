/*
 * Binds one row of the r_additional_skill_manage_item_view layout: a delete CheckBox and a
 * skillName TextView inside a LinearLayout root. The inflate overloads create the row and pass it
 * to bind, which finds both children by id. A row missing either one fails with
 * NullPointerException naming that id, rather than yielding a partial binding.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;

public final class RAdditionalSkillManageItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox delete;

  @NonNull
  public final TextView skillName;

  private RAdditionalSkillManageItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox delete, @NonNull TextView skillName) {
    this.rootView = rootView;
    this.delete = delete;
    this.skillName = skillName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RAdditionalSkillManageItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RAdditionalSkillManageItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params here. The row is added to the parent only when
    // attachToParent is true, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.r_additional_skill_manage_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RAdditionalSkillManageItemViewBinding bind(@NonNull View rootView) {
    int id;
    // delete is looked up first, so when both views are absent the message names delete.
    missingId: {
      id = R.id.delete;
      CheckBox delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.skillName;
      TextView skillName = ViewBindings.findChildViewById(rootView, id);
      if (skillName == null) {
        break missingId;
      }

      // Throws ClassCastException if the row root is not a LinearLayout.
      return new RAdditionalSkillManageItemViewBinding((LinearLayout) rootView, delete, skillName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
