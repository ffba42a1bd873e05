/*
 * Binds layout j_update_telephone_activity, a LinearLayout root with three TextViews and two
 * EditTexts. inflate builds the tree and always hands it to bind. bind resolves account, confirm,
 * getCode, newTelephone and verifyCode in that order and throws NullPointerException naming the
 * first absent id, so any binding it returns has every field non-null.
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

public final class JUpdateTelephoneActivityBinding implements ViewBinding {
  /**
   * getRoot returns this same object on every call.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView account;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView getCode;

  /**
   * An EditText field, so bind rejects a view of another class at newTelephone with
   * ClassCastException.
   */
  @NonNull
  public final EditText newTelephone;

  @NonNull
  public final EditText verifyCode;

  private JUpdateTelephoneActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView account, @NonNull TextView confirm, @NonNull TextView getCode,
      @NonNull EditText newTelephone, @NonNull EditText verifyCode) {
    this.rootView = rootView;
    this.account = account;
    this.confirm = confirm;
    this.getCode = getCode;
    this.newTelephone = newTelephone;
    this.verifyCode = verifyCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JUpdateTelephoneActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JUpdateTelephoneActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only used for layout params; attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.j_update_telephone_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JUpdateTelephoneActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      // Looked up first, so a layout missing account is reported as account no matter which other
      // views are missing.
      id = R.id.account;
      TextView account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.getCode;
      TextView getCode = ViewBindings.findChildViewById(rootView, id);
      if (getCode == null) {
        break missingId;
      }

      id = R.id.newTelephone;
      EditText newTelephone = ViewBindings.findChildViewById(rootView, id);
      if (newTelephone == null) {
        break missingId;
      }

      id = R.id.verifyCode;
      EditText verifyCode = ViewBindings.findChildViewById(rootView, id);
      if (verifyCode == null) {
        break missingId;
      }

      // All five views were found; the cast to LinearLayout throws ClassCastException for any
      // other root type.
      return new JUpdateTelephoneActivityBinding((LinearLayout) rootView, account, confirm, getCode,
          newTelephone, verifyCode);
    }
    // With getCode and verifyCode both absent, only "com.fensavo.app.freemen:id/getCode" is
    // named, since it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
