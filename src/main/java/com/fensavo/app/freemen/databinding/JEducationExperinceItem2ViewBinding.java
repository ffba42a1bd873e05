/*
 * Binds the j_education_experince_item2_view layout to final typed fields: a LinearLayout root
 * with six child views found by ID. inflate creates the tree and hands its root to bind. bind
 * resolves each ID beneath that root and constructs the binding only when all six are present;
 * otherwise it throws. The fields and lookup order match JEducationExperinceItemViewBinding; only
 * the inflated layout resource differs.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;

public final class JEducationExperinceItem2ViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView editMode;

  @NonNull
  public final TextView majorAndEducationType;

  @NonNull
  public final TextView schoolName;

  @NonNull
  public final LinearLayout schoolNameView;

  /**
   * Private; the only caller is bind, after every lookup has succeeded.
   */
  private JEducationExperinceItem2ViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView date, @NonNull TextView desc, @NonNull ImageView editMode,
      @NonNull TextView majorAndEducationType, @NonNull TextView schoolName,
      @NonNull LinearLayout schoolNameView) {
    this.rootView = rootView;
    this.date = date;
    this.desc = desc;
    this.editMode = editMode;
    this.majorAndEducationType = majorAndEducationType;
    this.schoolName = schoolName;
    this.schoolNameView = schoolNameView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JEducationExperinceItem2ViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root with no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JEducationExperinceItem2ViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the returned view the inflated root; attaching, when requested, is done by
    // addView below.
    View root = inflater.inflate(R.layout.j_education_experince_item2_view, parent, false);
    // Passing true with a null parent throws from addView before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JEducationExperinceItem2ViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each ID is stored in id before its lookup, so the error path names the first failure. With
    // date and schoolNameView both absent, the message reports date.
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

      id = R.id.editMode;
      ImageView editMode = ViewBindings.findChildViewById(rootView, id);
      if (editMode == null) {
        break missingId;
      }

      id = R.id.majorAndEducationType;
      TextView majorAndEducationType = ViewBindings.findChildViewById(rootView, id);
      if (majorAndEducationType == null) {
        break missingId;
      }

      id = R.id.schoolName;
      TextView schoolName = ViewBindings.findChildViewById(rootView, id);
      if (schoolName == null) {
        break missingId;
      }

      id = R.id.schoolNameView;
      LinearLayout schoolNameView = ViewBindings.findChildViewById(rootView, id);
      if (schoolNameView == null) {
        break missingId;
      }

      // rootView is cast unchecked; a layout whose root is not a LinearLayout throws
      // ClassCastException at this point.
      return new JEducationExperinceItem2ViewBinding((LinearLayout) rootView, date, desc, editMode,
          majorAndEducationType, schoolName, schoolNameView);
    }
    // The numeric ID becomes a readable package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
