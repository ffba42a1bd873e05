/*
 * Wraps the r_additional_skill_manage_footer_view layout, whose root is itself a TextView. The
 * binding therefore holds just that view, and bind looks up no children.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fensavo.app.freemen.R;

public final class RAdditionalSkillManageFooterViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private RAdditionalSkillManageFooterViewBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RAdditionalSkillManageFooterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RAdditionalSkillManageFooterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the TextView itself, which bind needs for its cast.
    // addView attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.r_additional_skill_manage_footer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RAdditionalSkillManageFooterViewBinding bind(@NonNull View rootView) {
    // This is the only check here, since no child views are required.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView makes this cast throw ClassCastException.
    return new RAdditionalSkillManageFooterViewBinding((TextView) rootView);
  }
}
