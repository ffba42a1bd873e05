/*
 * Binds the views of the j_forget_password_activity layout to typed, final fields, so callers
 * reach the account, verification code and password inputs, their clear icons and the action texts
 * without repeated lookups. Callers either inflate the layout, which hands the new root to bind,
 * or call bind on a root they already have. bind looks up each required child by id and stops at
 * the first one it cannot find, so an instance exists only when all fourteen children were found.
 * None of the fields can change after construction.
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

public final class JForgetPasswordActivityBinding implements ViewBinding {
  /**
   * Root of the layout, private and reached only through getRoot; bind casts the view it is given
   * to LinearLayout, so the layout's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText account;

  @NonNull
  public final ImageView accountClear;

  @NonNull
  public final TextView getCode;

  @NonNull
  public final TextView goBack;

  @NonNull
  public final EditText password;

  @NonNull
  public final ImageView passwordClear;

  @NonNull
  public final LinearLayout passwordView;

  @NonNull
  public final EditText repeatPassword;

  @NonNull
  public final ImageView repeatPasswordClear;

  @NonNull
  public final TextView resetPassword;

  @NonNull
  public final EditText verifyCode;

  @NonNull
  public final ImageView verifyCodeClear;

  @NonNull
  public final TextView verifyCodeLogin;

  @NonNull
  public final LinearLayout verifyCodeView;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after every lookup
   * returned a non-null view.
   */
  private JForgetPasswordActivityBinding(@NonNull LinearLayout rootView, @NonNull EditText account,
      @NonNull ImageView accountClear, @NonNull TextView getCode, @NonNull TextView goBack,
      @NonNull EditText password, @NonNull ImageView passwordClear,
      @NonNull LinearLayout passwordView, @NonNull EditText repeatPassword,
      @NonNull ImageView repeatPasswordClear, @NonNull TextView resetPassword,
      @NonNull EditText verifyCode, @NonNull ImageView verifyCodeClear,
      @NonNull TextView verifyCodeLogin, @NonNull LinearLayout verifyCodeView) {
    this.rootView = rootView;
    this.account = account;
    this.accountClear = accountClear;
    this.getCode = getCode;
    this.goBack = goBack;
    this.password = password;
    this.passwordClear = passwordClear;
    this.passwordView = passwordView;
    this.repeatPassword = repeatPassword;
    this.repeatPasswordClear = repeatPasswordClear;
    this.resetPassword = resetPassword;
    this.verifyCode = verifyCode;
    this.verifyCodeClear = verifyCodeClear;
    this.verifyCodeLogin = verifyCodeLogin;
    this.verifyCodeView = verifyCodeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static JForgetPasswordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so it can build layout params for the root;
   * attachment is always false there and is handled separately.
   */
  @NonNull
  public static JForgetPasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.j_forget_password_activity, parent, false);
    // Attaches by hand after inflation; if attachToParent is true and parent is null, addView
    // throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JForgetPasswordActivityBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the error path after the block still knows which
    // lookup came up empty.
    int id;
    // Each break skips the constructor and jumps to the error path below, so reaching the return
    // means every lookup succeeded.
    missingId: {
      // Setting id before each lookup lets the error name the view that failed: if account is
      // found but account_clear is not, id still holds R.id.account_clear when the block is left.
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

      id = R.id.getCode;
      TextView getCode = ViewBindings.findChildViewById(rootView, id);
      if (getCode == null) {
        break missingId;
      }

      id = R.id.goBack;
      TextView goBack = ViewBindings.findChildViewById(rootView, id);
      if (goBack == null) {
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

      id = R.id.resetPassword;
      TextView resetPassword = ViewBindings.findChildViewById(rootView, id);
      if (resetPassword == null) {
        break missingId;
      }

      id = R.id.verify_code;
      EditText verifyCode = ViewBindings.findChildViewById(rootView, id);
      if (verifyCode == null) {
        break missingId;
      }

      id = R.id.verify_code_clear;
      ImageView verifyCodeClear = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeClear == null) {
        break missingId;
      }

      id = R.id.verify_code_login;
      TextView verifyCodeLogin = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeLogin == null) {
        break missingId;
      }

      id = R.id.verify_code_view;
      LinearLayout verifyCodeView = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayout.
      return new JForgetPasswordActivityBinding((LinearLayout) rootView, account, accountClear,
          getCode, goBack, password, passwordClear, passwordView, repeatPassword,
          repeatPasswordClear, resetPassword, verifyCode, verifyCodeClear, verifyCodeLogin,
          verifyCodeView);
    }
    // Turns the numeric id into its resource name for the message; only the first missing view is
    // reported, even when later ones are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
