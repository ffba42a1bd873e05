/*
 * Wraps the j_education_experience_activity layout as typed view references. inflate builds the
 * view tree from a LayoutInflater and passes its root to bind, which looks up ten child views by
 * ID and calls the private constructor only once all ten are found. A finished binding therefore
 * holds every view non-null, and its references never change after construction. Callers can
 * inflate a new tree or bind one that already exists; either way the root must be a LinearLayout.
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

public final class JEducationExperienceActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView education;

  @NonNull
  public final EditText educationDesc;

  @NonNull
  public final LinearLayout educationView;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final TextView inputLength;

  @NonNull
  public final EditText major;

  @NonNull
  public final EditText schoolName;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final TextView submit;

  /**
   * Private, so every instance comes from bind and has already passed all ten null checks.
   */
  private JEducationExperienceActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView delete, @NonNull TextView education, @NonNull EditText educationDesc,
      @NonNull LinearLayout educationView, @NonNull TextView endDate,
      @NonNull TextView inputLength, @NonNull EditText major, @NonNull EditText schoolName,
      @NonNull TextView startDate, @NonNull TextView submit) {
    this.rootView = rootView;
    this.delete = delete;
    this.education = education;
    this.educationDesc = educationDesc;
    this.educationView = educationView;
    this.endDate = endDate;
    this.inputLength = inputLength;
    this.major = major;
    this.schoolName = schoolName;
    this.startDate = startDate;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JEducationExperienceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no layout parameters for the root, so its XML
    // layout_ attributes take effect only once some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JEducationExperienceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false. A given parent only supplies layout parameters, and
    // attaching happens below, so bind receives the inflated root rather than the parent that
    // inflate(..., true) would return.
    View root = inflater.inflate(R.layout.j_education_experience_activity, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JEducationExperienceActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is set before each lookup, so after a break it holds the ID that failed. Lookups run in
    // field order: if delete and submit were both absent, only delete would be named.
    missingId: {
      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.education;
      TextView education = ViewBindings.findChildViewById(rootView, id);
      if (education == null) {
        break missingId;
      }

      id = R.id.educationDesc;
      EditText educationDesc = ViewBindings.findChildViewById(rootView, id);
      if (educationDesc == null) {
        break missingId;
      }

      id = R.id.educationView;
      LinearLayout educationView = ViewBindings.findChildViewById(rootView, id);
      if (educationView == null) {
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

      id = R.id.major;
      EditText major = ViewBindings.findChildViewById(rootView, id);
      if (major == null) {
        break missingId;
      }

      id = R.id.schoolName;
      EditText schoolName = ViewBindings.findChildViewById(rootView, id);
      if (schoolName == null) {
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

      // The cast requires the layout's root to be a LinearLayout. Any other root type fails here
      // with ClassCastException instead of the missing-view message.
      return new JEducationExperienceActivityBinding((LinearLayout) rootView, delete, education,
          educationDesc, educationView, endDate, inputLength, major, schoolName, startDate, submit);
    }
    // getResourceName turns the int into a package:type/entry string ending in, for example,
    // id/delete, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, not as a layout inflation exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
