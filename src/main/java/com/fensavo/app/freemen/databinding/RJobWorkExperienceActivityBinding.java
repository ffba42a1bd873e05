/*
 * Binds the r_job_work_experience_activity layout, rooted in a RelativeLayout, to twelve typed
 * fields, including two TagFlowLayout instances from the app's flow layout package. Callers go
 * through inflate, which builds the tree and calls bind, or call bind themselves on an existing
 * root. bind checks each required ID in turn and constructs the binding only after all twelve are
 * found, so no public field is ever null. The first ID that is not found stops the checks and
 * becomes the subject of the thrown exception.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.widget.flowlayout.TagFlowLayout;

public final class RJobWorkExperienceActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * TagFlowLayout is the app's own flow layout widget; this field and skillTagTfl are separate
   * instances found under different IDs.
   */
  @NonNull
  public final TagFlowLayout additionalSkillTfl;

  @NonNull
  public final TextView additionalSkillTip;

  @NonNull
  public final LinearLayout additionalSkillView;

  /**
   * A CheckBox, so it holds a checked state, unlike the TextView and LinearLayout fields around
   * it.
   */
  @NonNull
  public final CheckBox manage;

  @NonNull
  public final TagFlowLayout skillTagTfl;

  @NonNull
  public final TextView skillTipTv;

  @NonNull
  public final TextView skillTypeTxt;

  @NonNull
  public final LinearLayout skillTypesView;

  /**
   * Typed as a TextView, not a Button, so only TextView methods are available on it without a
   * cast.
   */
  @NonNull
  public final TextView submit;

  @NonNull
  public final LinearLayout workLengthView;

  @NonNull
  public final LinearLayout workSkillView;

  @NonNull
  public final TextView yearLength;

  private RJobWorkExperienceActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull TagFlowLayout additionalSkillTfl, @NonNull TextView additionalSkillTip,
      @NonNull LinearLayout additionalSkillView, @NonNull CheckBox manage,
      @NonNull TagFlowLayout skillTagTfl, @NonNull TextView skillTipTv,
      @NonNull TextView skillTypeTxt, @NonNull LinearLayout skillTypesView,
      @NonNull TextView submit, @NonNull LinearLayout workLengthView,
      @NonNull LinearLayout workSkillView, @NonNull TextView yearLength) {
    this.rootView = rootView;
    this.additionalSkillTfl = additionalSkillTfl;
    this.additionalSkillTip = additionalSkillTip;
    this.additionalSkillView = additionalSkillView;
    this.manage = manage;
    this.skillTagTfl = skillTagTfl;
    this.skillTipTv = skillTipTv;
    this.skillTypeTxt = skillTypeTxt;
    this.skillTypesView = skillTypesView;
    this.submit = submit;
    this.workLengthView = workLengthView;
    this.workSkillView = workSkillView;
    this.yearLength = yearLength;
  }

  /**
   * Covariant override: callers get the RelativeLayout root directly, for example to pass it to
   * setContentView, without casting from View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RJobWorkExperienceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the result is a standalone tree whose root LayoutParams are not
    // derived from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RJobWorkExperienceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, since that would make it return the parent; the parent
    // argument is used only to create matching LayoutParams, and attaching happens explicitly
    // below, so bind always gets the layout root.
    View root = inflater.inflate(R.layout.r_job_work_experience_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RJobWorkExperienceActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets every failed lookup share one exit: a break skips the constructor
    // call and lands on the throw with id still set to the ID just searched. The order of lookups
    // therefore decides which ID is reported when several are missing; with both submit and
    // yearLength absent, submit is named.
    missingId: {
      id = R.id.additionalSkillTfl;
      TagFlowLayout additionalSkillTfl = ViewBindings.findChildViewById(rootView, id);
      if (additionalSkillTfl == null) {
        break missingId;
      }

      id = R.id.additionalSkillTip;
      TextView additionalSkillTip = ViewBindings.findChildViewById(rootView, id);
      if (additionalSkillTip == null) {
        break missingId;
      }

      id = R.id.additionalSkillView;
      LinearLayout additionalSkillView = ViewBindings.findChildViewById(rootView, id);
      if (additionalSkillView == null) {
        break missingId;
      }

      id = R.id.manage;
      CheckBox manage = ViewBindings.findChildViewById(rootView, id);
      if (manage == null) {
        break missingId;
      }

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

      id = R.id.workLengthView;
      LinearLayout workLengthView = ViewBindings.findChildViewById(rootView, id);
      if (workLengthView == null) {
        break missingId;
      }

      id = R.id.workSkillView;
      LinearLayout workSkillView = ViewBindings.findChildViewById(rootView, id);
      if (workSkillView == null) {
        break missingId;
      }

      id = R.id.yearLength;
      TextView yearLength = ViewBindings.findChildViewById(rootView, id);
      if (yearLength == null) {
        break missingId;
      }

      // All twelve views are non-null at this point; the cast to RelativeLayout is the one
      // remaining check and throws ClassCastException if the layout root has another type.
      return new RJobWorkExperienceActivityBinding((RelativeLayout) rootView, additionalSkillTfl,
          additionalSkillTip, additionalSkillView, manage, skillTagTfl, skillTipTv, skillTypeTxt,
          skillTypesView, submit, workLengthView, workSkillView, yearLength);
    }
    // Converts the int ID to a package:id/entry resource name so the NullPointerException message
    // names the view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
