/*
 * Holds typed references to the views of the registration screen layout, so callers can reach the
 * account, email, verify-code and password fields and their clear icons without repeated id
 * lookups. A binding comes from either inflate overload, which creates the layout and hands the
 * new root to bind, or from bind alone on a view that was already inflated. bind resolves every
 * required child by id in a fixed order and stops at the first absent one with an exception naming
 * that id, so a returned instance has all fourteen child fields set. The instance keeps only these
 * references and no other state.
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

public final class RRegisterActivityBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts the incoming view to LinearLayout, so the
   * layout root must be that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText account;

  @NonNull
  public final ImageView accountClear;

  @NonNull
  public final EditText email;

  @NonNull
  public final ImageView emailClear;

  @NonNull
  public final TextView getCode;

  @NonNull
  public final EditText password;

  @NonNull
  public final ImageView passwordClear;

  @NonNull
  public final LinearLayout passwordView;

  @NonNull
  public final TextView register;

  @NonNull
  public final EditText repeatPassword;

  @NonNull
  public final ImageView repeatPasswordClear;

  @NonNull
  public final EditText verifyCode;

  @NonNull
  public final ImageView verifyCodeClear;

  @NonNull
  public final LinearLayout verifyCodeView;

  /**
   * Private so that instances are made only by bind, after every view was found; it stores the
   * references as given and checks nothing itself.
   */
  private RRegisterActivityBinding(@NonNull LinearLayout rootView, @NonNull EditText account,
      @NonNull ImageView accountClear, @NonNull EditText email, @NonNull ImageView emailClear,
      @NonNull TextView getCode, @NonNull EditText password, @NonNull ImageView passwordClear,
      @NonNull LinearLayout passwordView, @NonNull TextView register,
      @NonNull EditText repeatPassword, @NonNull ImageView repeatPasswordClear,
      @NonNull EditText verifyCode, @NonNull ImageView verifyCodeClear,
      @NonNull LinearLayout verifyCodeView) {
    this.rootView = rootView;
    this.account = account;
    this.accountClear = accountClear;
    this.email = email;
    this.emailClear = emailClear;
    this.getCode = getCode;
    this.password = password;
    this.passwordClear = passwordClear;
    this.passwordView = passwordView;
    this.register = register;
    this.repeatPassword = repeatPassword;
    this.repeatPasswordClear = repeatPasswordClear;
    this.verifyCode = verifyCode;
    this.verifyCodeClear = verifyCodeClear;
    this.verifyCodeView = verifyCodeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RRegisterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RRegisterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because LayoutInflater returns the parent
    // rather than the new root when it attaches itself, and bind needs the layout root; passing
    // parent still lets the inflater build matching layout parameters.
    View root = inflater.inflate(R.layout.r_register_activity, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RRegisterActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so on a break id names exactly the view that was
    // not found, and the later lookups do not run.
    missingId: {
      id = R.id.account;
      EditText account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.account_clear;
      ImageView accountClear = ViewBindings.findChildViewById(rootView, id);
      if (accountClear == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_clear;
      ImageView emailClear = ViewBindings.findChildViewById(rootView, id);
      if (emailClear == null) {
        break missingId;
      }

      id = R.id.getCode;
      TextView getCode = ViewBindings.findChildViewById(rootView, id);
      if (getCode == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.password_clear;
      ImageView passwordClear = ViewBindings.findChildViewById(rootView, id);
      if (passwordClear == null) {
        break missingId;
      }

      id = R.id.password_view;
      LinearLayout passwordView = ViewBindings.findChildViewById(rootView, id);
      if (passwordView == null) {
        break missingId;
      }

      id = R.id.register;
      TextView register = ViewBindings.findChildViewById(rootView, id);
      if (register == null) {
        break missingId;
      }

      id = R.id.repeatPassword;
      EditText repeatPassword = ViewBindings.findChildViewById(rootView, id);
      if (repeatPassword == null) {
        break missingId;
      }

      id = R.id.repeatPasswordClear;
      ImageView repeatPasswordClear = ViewBindings.findChildViewById(rootView, id);
      if (repeatPasswordClear == null) {
        break missingId;
      }

      id = R.id.verifyCode;
      EditText verifyCode = ViewBindings.findChildViewById(rootView, id);
      if (verifyCode == null) {
        break missingId;
      }

      id = R.id.verify_code_clear;
      ImageView verifyCodeClear = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeClear == null) {
        break missingId;
      }

      id = R.id.verify_code_view;
      LinearLayout verifyCodeView = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeView == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new RRegisterActivityBinding((LinearLayout) rootView, account, accountClear, email,
          emailClear, getCode, password, passwordClear, passwordView, register, repeatPassword,
          repeatPasswordClear, verifyCode, verifyCodeClear, verifyCodeView);
    }
    // getResourceName turns the numeric id into its package:type/entry form, e.g. an absent email
    // field gives a message ending in com.fensavo.app.freemen:id/email.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
