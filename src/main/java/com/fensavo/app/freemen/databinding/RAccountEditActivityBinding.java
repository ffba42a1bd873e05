/*
 * Gives typed access to the account edit layout: a linear root with eleven required children,
 * among them email, jobName, name, password and telephone inputs, their tip text views, a gender
 * text view, a genderView row, and delete and save text views. Both inflate overloads delegate to
 * bind, which looks up the children one by one in a fixed order and stops at the first that is
 * missing. A binding is created only when all eleven are found, so callers can use any field
 * without null checks.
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

/**
 * A view binding class for the layout r_account_edit_activity.xml.
 */
public final class RAccountEditActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView delete;

  @NonNull
  public final EditText email;

  @NonNull
  public final TextView emailUpdateTip;

  @NonNull
  public final TextView gender;

  @NonNull
  public final LinearLayout genderView;

  @NonNull
  public final EditText jobName;

  @NonNull
  public final EditText name;

  @NonNull
  public final EditText password;

  @NonNull
  public final TextView save;

  @NonNull
  public final EditText telephone;

  @NonNull
  public final TextView telephoneUpdateTip;

  /**
   * Parameter order matches the lookup order in bind; the constructor is private, so each argument
   * has already been checked for null.
   */
  private RAccountEditActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView delete,
      @NonNull EditText email, @NonNull TextView emailUpdateTip, @NonNull TextView gender,
      @NonNull LinearLayout genderView, @NonNull EditText jobName, @NonNull EditText name,
      @NonNull EditText password, @NonNull TextView save, @NonNull EditText telephone,
      @NonNull TextView telephoneUpdateTip) {
    this.rootView = rootView;
    this.delete = delete;
    this.email = email;
    this.emailUpdateTip = emailUpdateTip;
    this.gender = gender;
    this.genderView = genderView;
    this.jobName = jobName;
    this.name = name;
    this.password = password;
    this.save = save;
    this.telephone = telephone;
    this.telephoneUpdateTip = telephoneUpdateTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RAccountEditActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RAccountEditActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; when attachToParent is true the root is added
    // explicitly, and parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.r_account_edit_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RAccountEditActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Checks run delete, email, emailUpdateTip, gender, genderView, jobName, name, password, save,
    // telephone, telephoneUpdateTip; e.g. if password and save are both missing, id holds password
    // when the break happens.
    missingId: {
      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.emailUpdateTip;
      TextView emailUpdateTip = ViewBindings.findChildViewById(rootView, id);
      if (emailUpdateTip == null) {
        break missingId;
      }

      // gender is looked up as a TextView and genderView as a LinearLayout, two separate ids.
      id = R.id.gender;
      TextView gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.genderView;
      LinearLayout genderView = ViewBindings.findChildViewById(rootView, id);
      if (genderView == null) {
        break missingId;
      }

      id = R.id.jobName;
      EditText jobName = ViewBindings.findChildViewById(rootView, id);
      if (jobName == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.telephone;
      EditText telephone = ViewBindings.findChildViewById(rootView, id);
      if (telephone == null) {
        break missingId;
      }

      id = R.id.telephoneUpdateTip;
      TextView telephoneUpdateTip = ViewBindings.findChildViewById(rootView, id);
      if (telephoneUpdateTip == null) {
        break missingId;
      }

      // The LinearLayout cast of the root comes after all eleven lookups, so a wrong root type
      // throws ClassCastException only when every child is present.
      return new RAccountEditActivityBinding((LinearLayout) rootView, delete, email, emailUpdateTip,
          gender, genderView, jobName, name, password, save, telephone, telephoneUpdateTip);
    }
    // Resolves the id left by the failed check into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
