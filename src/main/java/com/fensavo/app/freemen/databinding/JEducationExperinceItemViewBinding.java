/*
 * Turns an inflated j_education_experince_item_view tree into one object holding its LinearLayout
 * root and six typed children. Construction goes through inflate, then bind, then the private
 * constructor, and bind throws before construction if any required child is absent. The view IDs
 * and their order match JEducationExperinceItem2ViewBinding; the two classes differ only in which
 * layout inflate loads.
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

public final class JEducationExperinceItemViewBinding implements ViewBinding {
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
   * Reachable only from bind, so no instance can hold a null view.
   */
  private JEducationExperinceItemViewBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull TextView desc, @NonNull ImageView editMode,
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
  public static JEducationExperinceItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with no parent and no attaching; the caller decides later where the
    // root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JEducationExperinceItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is done separately so that bind
    // is given the root and not the parent.
    View root = inflater.inflate(R.layout.j_education_experince_item_view, parent, false);
    // attachToParent true is valid only with a non-null parent; addView dereferences it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JEducationExperinceItemViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code, with id still
    // naming that lookup. For example, a missing desc stops the search before editMode is even
    // tried.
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

      // Casting requires the layout root to be a LinearLayout.
      return new JEducationExperinceItemViewBinding((LinearLayout) rootView, date, desc, editMode,
          majorAndEducationType, schoolName, schoolNameView);
    }
    // getResourceName maps the int ID to its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
