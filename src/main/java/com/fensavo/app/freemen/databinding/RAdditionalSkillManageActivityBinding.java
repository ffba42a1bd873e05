/*
 * Binds the r_additional_skill_manage_activity layout to a confirm TextView and the labelRv
 * RecyclerView under a LinearLayout root. Either inflate overload leads into bind, which looks up
 * both views by id. bind builds the binding only when both exist; otherwise it throws with the
 * name of the missing id.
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

public final class RAdditionalSkillManageActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final RecyclerView labelRv;

  private RAdditionalSkillManageActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView confirm, @NonNull RecyclerView labelRv) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.labelRv = labelRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RAdditionalSkillManageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RAdditionalSkillManageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout itself, and addView does the
    // attaching. addView throws NullPointerException if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.r_additional_skill_manage_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RAdditionalSkillManageActivityBinding bind(@NonNull View rootView) {
    int id;
    // confirm is checked before labelRv, so if both are missing only confirm is named.
    missingId: {
      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.labelRv;
      RecyclerView labelRv = ViewBindings.findChildViewById(rootView, id);
      if (labelRv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new RAdditionalSkillManageActivityBinding((LinearLayout) rootView, confirm, labelRv);
    }
    // Reached only after a break, so id still holds the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
