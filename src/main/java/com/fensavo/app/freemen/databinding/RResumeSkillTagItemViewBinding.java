/*
 * Wraps a layout whose root is a single TextView, so the same view serves as both the root and the
 * skillName field. No child lookup is needed, so bind never reports a missing id; its only checks
 * are for null and, through the cast, for the TextView type.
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

public final class RResumeSkillTagItemViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView skillName;

  private RResumeSkillTagItemViewBinding(@NonNull TextView rootView, @NonNull TextView skillName) {
    this.rootView = rootView;
    this.skillName = skillName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RResumeSkillTagItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RResumeSkillTagItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.r_resume_skill_tag_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RResumeSkillTagItemViewBinding bind(@NonNull View rootView) {
    // Checked explicitly despite the annotation, so a null from a caller that ignores it fails
    // here with a message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // skillName and rootView refer to the same object, so a change made through either affects the
    // one TextView.
    TextView skillName = (TextView) rootView;

    return new RResumeSkillTagItemViewBinding((TextView) rootView, skillName);
  }
}
