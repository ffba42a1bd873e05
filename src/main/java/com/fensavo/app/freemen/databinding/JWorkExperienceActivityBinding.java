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

/**
 * Holds the eight required views of j_work_experience_activity, the form for one work experience of
 * the resume.
 */
public final class JWorkExperienceActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText companyName;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final TextView inputLength;

  @NonNull
  public final EditText jobDesc;

  @NonNull
  public final EditText jobName;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final TextView submit;

  private JWorkExperienceActivityBinding(@NonNull LinearLayout rootView,
      @NonNull EditText companyName, @NonNull TextView delete, @NonNull TextView endDate,
      @NonNull TextView inputLength, @NonNull EditText jobDesc, @NonNull EditText jobName,
      @NonNull TextView startDate, @NonNull TextView submit) {
    this.rootView = rootView;
    this.companyName = companyName;
    this.delete = delete;
    this.endDate = endDate;
    this.inputLength = inputLength;
    this.jobDesc = jobDesc;
    this.jobName = jobName;
    this.startDate = startDate;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JWorkExperienceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JWorkExperienceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.j_work_experience_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JWorkExperienceActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.companyName;
      EditText companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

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

      id = R.id.jobDesc;
      EditText jobDesc = ViewBindings.findChildViewById(rootView, id);
      if (jobDesc == null) {
        break missingId;
      }

      id = R.id.jobName;
      EditText jobName = ViewBindings.findChildViewById(rootView, id);
      if (jobName == null) {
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

      return new JWorkExperienceActivityBinding((LinearLayout) rootView, companyName, delete,
          endDate, inputLength, jobDesc, jobName, startDate, submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
