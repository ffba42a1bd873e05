/*
 * Binds the r_share_education_experince_item_view layout, exposing four TextViews and a FlowLayout
 * from under a LinearLayout root. Both inflate overloads end in bind. bind looks up desc,
 * education, major, schoolName and schoolNameView in that order and builds the binding only when
 * all five exist. The first missing id is named in a NullPointerException.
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
import com.fensavo.app.freemen.widget.flowlayout.FlowLayout;

public final class RShareEducationExperinceItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView education;

  @NonNull
  public final TextView major;

  @NonNull
  public final TextView schoolName;

  @NonNull
  public final FlowLayout schoolNameView;

  private RShareEducationExperinceItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView desc, @NonNull TextView education, @NonNull TextView major,
      @NonNull TextView schoolName, @NonNull FlowLayout schoolNameView) {
    this.rootView = rootView;
    this.desc = desc;
    this.education = education;
    this.major = major;
    this.schoolName = schoolName;
    this.schoolNameView = schoolNameView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RShareEducationExperinceItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RShareEducationExperinceItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; the root is attached by hand below so that bind
    // sees this layout's root. Passing attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.r_share_education_experince_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RShareEducationExperinceItemViewBinding bind(@NonNull View rootView) {
    int id;
    // A null result breaks out of this block and skips the constructor, leaving id set to the
    // missing view's id. For example, a missing major is reported even when schoolName is also
    // absent, since major is checked first.
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.education;
      TextView education = ViewBindings.findChildViewById(rootView, id);
      if (education == null) {
        break missingId;
      }

      id = R.id.major;
      TextView major = ViewBindings.findChildViewById(rootView, id);
      if (major == null) {
        break missingId;
      }

      id = R.id.schoolName;
      TextView schoolName = ViewBindings.findChildViewById(rootView, id);
      if (schoolName == null) {
        break missingId;
      }

      id = R.id.schoolNameView;
      // The FlowLayout type comes from the local's declared type; a different view class under
      // schoolNameView fails with ClassCastException.
      FlowLayout schoolNameView = ViewBindings.findChildViewById(rootView, id);
      if (schoolNameView == null) {
        break missingId;
      }

      // Casting rootView requires a LinearLayout root; any other root type throws
      // ClassCastException.
      return new RShareEducationExperinceItemViewBinding((LinearLayout) rootView, desc, education,
          major, schoolName, schoolNameView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
