/*
 * Gives typed access to the eleven views of R.layout.j_project_experience_activity under a
 * LinearLayout root, among them three EditText fields and a TagFlowLayout. inflate creates the
 * tree, and bind resolves each view by id before it calls the private constructor, so a caller
 * holds either a complete binding or an exception. The binding keeps no state beyond these final
 * references. Reading input, wiring clicks and filling the tag layout are all done by whoever
 * holds it.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.widget.flowlayout.TagFlowLayout;

public final class JProjectExperienceActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView delete;

  /**
   * endDate and startDate are TextViews, not EditTexts, so through this type they are not typed
   * into; any value shown there is set by code.
   */
  @NonNull
  public final TextView endDate;

  @NonNull
  public final TextView inputLength;

  /**
   * projectDesc, projectLink and projectName are the only EditText fields, so they are where text
   * entered by the user is read back from the binding.
   */
  @NonNull
  public final EditText projectDesc;

  @NonNull
  public final EditText projectLink;

  @NonNull
  public final EditText projectName;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final TextView submit;

  /**
   * bind requires both technologyTagTfl and technologyView to exist beneath the root, but it does
   * not check how they are nested relative to each other.
   */
  @NonNull
  public final TagFlowLayout technologyTagTfl;

  @NonNull
  public final TextView technologyTipTv;

  @NonNull
  public final LinearLayout technologyView;

  /**
   * Private; bind is the only caller, and it passes views that were all found non-null.
   */
  private JProjectExperienceActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView delete,
      @NonNull TextView endDate, @NonNull TextView inputLength, @NonNull EditText projectDesc,
      @NonNull EditText projectLink, @NonNull EditText projectName, @NonNull TextView startDate,
      @NonNull TextView submit, @NonNull TagFlowLayout technologyTagTfl,
      @NonNull TextView technologyTipTv, @NonNull LinearLayout technologyView) {
    this.rootView = rootView;
    this.delete = delete;
    this.endDate = endDate;
    this.inputLength = inputLength;
    this.projectDesc = projectDesc;
    this.projectLink = projectLink;
    this.projectName = projectName;
    this.startDate = startDate;
    this.submit = submit;
    this.technologyTagTfl = technologyTagTfl;
    this.technologyTipTv = technologyTipTv;
    this.technologyView = technologyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the view detached with no parent layout params; the caller attaches getRoot() itself.
   */
  @NonNull
  public static JProjectExperienceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JProjectExperienceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The branch below does that with addView, which throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.j_project_experience_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JProjectExperienceActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id name. If delete is found and endDate is absent, id
      // stays R.id.endDate and that name goes into the exception even if later ids are also
      // missing.
      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.endDate;
      TextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.inputLength;
      TextView inputLength = ViewBindings.findChildViewById(rootView, id);
      if (inputLength == null) {
        break missingId;
      }

      id = R.id.projectDesc;
      // If a view with this id exists but is a plain TextView, the generic cast into EditText
      // throws ClassCastException instead of taking the missing-view path.
      EditText projectDesc = ViewBindings.findChildViewById(rootView, id);
      if (projectDesc == null) {
        break missingId;
      }

      id = R.id.projectLink;
      EditText projectLink = ViewBindings.findChildViewById(rootView, id);
      if (projectLink == null) {
        break missingId;
      }

      id = R.id.projectName;
      EditText projectName = ViewBindings.findChildViewById(rootView, id);
      if (projectName == null) {
        break missingId;
      }

      id = R.id.startDate;
      TextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.technologyTagTfl;
      TagFlowLayout technologyTagTfl = ViewBindings.findChildViewById(rootView, id);
      if (technologyTagTfl == null) {
        break missingId;
      }

      id = R.id.technologyTipTv;
      TextView technologyTipTv = ViewBindings.findChildViewById(rootView, id);
      if (technologyTipTv == null) {
        break missingId;
      }

      id = R.id.technologyView;
      LinearLayout technologyView = ViewBindings.findChildViewById(rootView, id);
      if (technologyView == null) {
        break missingId;
      }

      // Cast to LinearLayout only after all eleven lookups pass; a root of another type throws
      // ClassCastException at this point.
      return new JProjectExperienceActivityBinding((LinearLayout) rootView, delete, endDate,
          inputLength, projectDesc, projectLink, projectName, startDate, submit, technologyTagTfl,
          technologyTipTv, technologyView);
    }
    // Reached only through a break from the block above, so id always holds the first id whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
