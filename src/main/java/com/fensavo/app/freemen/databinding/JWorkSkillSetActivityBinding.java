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
import com.fensavo.app.freemen.widget.flowlayout.TagFlowLayout;

/**
 * Holds the required views of j_work_skill_set_activity: working years, skill type and the chosen
 * skill labels.
 */
public final class JWorkSkillSetActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TagFlowLayout skillTagTfl;

  @NonNull
  public final TextView skillTipTv;

  @NonNull
  public final TextView skillTypeTxt;

  @NonNull
  public final LinearLayout skillTypesView;

  @NonNull
  public final TextView submit;

  @NonNull
  public final LinearLayout workExperienceView;

  @NonNull
  public final TextView yearLength;

  @NonNull
  public final LinearLayout yearLengthView;

  private JWorkSkillSetActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TagFlowLayout skillTagTfl, @NonNull TextView skillTipTv,
      @NonNull TextView skillTypeTxt, @NonNull LinearLayout skillTypesView,
      @NonNull TextView submit, @NonNull LinearLayout workExperienceView,
      @NonNull TextView yearLength, @NonNull LinearLayout yearLengthView) {
    this.rootView = rootView;
    this.skillTagTfl = skillTagTfl;
    this.skillTipTv = skillTipTv;
    this.skillTypeTxt = skillTypeTxt;
    this.skillTypesView = skillTypesView;
    this.submit = submit;
    this.workExperienceView = workExperienceView;
    this.yearLength = yearLength;
    this.yearLengthView = yearLengthView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JWorkSkillSetActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JWorkSkillSetActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.j_work_skill_set_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JWorkSkillSetActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.skillTagTfl;
      TagFlowLayout skillTagTfl = ViewBindings.findChildViewById(rootView, id);
      if (skillTagTfl == null) {
        break missingId;
      }

      id = R.id.skillTipTv;
      TextView skillTipTv = ViewBindings.findChildViewById(rootView, id);
      if (skillTipTv == null) {
        break missingId;
      }

      id = R.id.skillTypeTxt;
      TextView skillTypeTxt = ViewBindings.findChildViewById(rootView, id);
      if (skillTypeTxt == null) {
        break missingId;
      }

      id = R.id.skillTypesView;
      LinearLayout skillTypesView = ViewBindings.findChildViewById(rootView, id);
      if (skillTypesView == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.workExperienceView;
      LinearLayout workExperienceView = ViewBindings.findChildViewById(rootView, id);
      if (workExperienceView == null) {
        break missingId;
      }

      id = R.id.yearLength;
      TextView yearLength = ViewBindings.findChildViewById(rootView, id);
      if (yearLength == null) {
        break missingId;
      }

      id = R.id.yearLengthView;
      LinearLayout yearLengthView = ViewBindings.findChildViewById(rootView, id);
      if (yearLengthView == null) {
        break missingId;
      }

      return new JWorkSkillSetActivityBinding((LinearLayout) rootView, skillTagTfl, skillTipTv,
          skillTypeTxt, skillTypesView, submit, workExperienceView, yearLength, yearLengthView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
