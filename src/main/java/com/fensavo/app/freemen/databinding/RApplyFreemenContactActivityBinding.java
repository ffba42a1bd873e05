/*
 * Binds the r_apply_freemen_contact_activity layout, exposing submit, telBlank, the telephone
 * EditText, the telephoneClear ImageView and timeTitle under a LinearLayout root. Both inflate
 * overloads lead into bind, which checks the five ids one after another and only then calls the
 * private constructor. A binding therefore exists only when all five views are present. The fields
 * are final public references that callers read directly.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;

public final class RApplyFreemenContactActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView telBlank;

  @NonNull
  public final EditText telephone;

  @NonNull
  public final ImageView telephoneClear;

  @NonNull
  public final TextView timeTitle;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private RApplyFreemenContactActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView submit, @NonNull TextView telBlank, @NonNull EditText telephone,
      @NonNull ImageView telephoneClear, @NonNull TextView timeTitle) {
    this.rootView = rootView;
    this.submit = submit;
    this.telBlank = telBlank;
    this.telephone = telephone;
    this.telephoneClear = telephoneClear;
    this.timeTitle = timeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RApplyFreemenContactActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RApplyFreemenContactActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // root is the layout's top view because attachToRoot is false, and addView attaches it
    // afterwards. addView throws NullPointerException when attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.r_apply_freemen_contact_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RApplyFreemenContactActivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order submit, telBlank, telephone, telephoneClear, timeTitle. If only
    // telephone is missing, submit and telBlank are found, id is left at R.id.telephone, and the
    // last two are skipped.
    missingId: {
      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.telBlank;
      TextView telBlank = ViewBindings.findChildViewById(rootView, id);
      if (telBlank == null) {
        break missingId;
      }

      id = R.id.telephone;
      EditText telephone = ViewBindings.findChildViewById(rootView, id);
      if (telephone == null) {
        break missingId;
      }

      id = R.id.telephoneClear;
      ImageView telephoneClear = ViewBindings.findChildViewById(rootView, id);
      if (telephoneClear == null) {
        break missingId;
      }

      id = R.id.timeTitle;
      TextView timeTitle = ViewBindings.findChildViewById(rootView, id);
      if (timeTitle == null) {
        break missingId;
      }

      return new RApplyFreemenContactActivityBinding((LinearLayout) rootView, submit, telBlank,
          telephone, telephoneClear, timeTitle);
    }
    // id is the first missing view's id, and its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
