/*
 * Binds layout j_update_password_activity, a LinearLayout root holding three TextViews and three
 * EditTexts. inflate creates the tree and passes it to bind, which resolves account, confirm,
 * getCode, password, repeatPassword and verifyCode in that order. The first id not found stops the
 * search and is reported in a NullPointerException, so a binding that is returned always has all
 * six views.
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

public final class JUpdatePasswordActivityBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView account;

  @NonNull
  public final TextView confirm;

  /**
   * Declared as TextView, so the layout may supply any TextView subclass, such as a Button, at
   * this id.
   */
  @NonNull
  public final TextView getCode;

  @NonNull
  public final EditText password;

  @NonNull
  public final EditText repeatPassword;

  @NonNull
  public final EditText verifyCode;

  private JUpdatePasswordActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView account, @NonNull TextView confirm, @NonNull TextView getCode,
      @NonNull EditText password, @NonNull EditText repeatPassword,
      @NonNull EditText verifyCode) {
    this.rootView = rootView;
    this.account = account;
    this.confirm = confirm;
    this.getCode = getCode;
    this.password = password;
    this.repeatPassword = repeatPassword;
    this.verifyCode = verifyCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JUpdatePasswordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root stays detached and no layout params from a parent are built
    // for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JUpdatePasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below; with attachToParent true and parent null, it throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.j_update_password_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JUpdatePasswordActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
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

      id = R.id.password;
      // An EditText is required here; a plain TextView at this id would make the inferred cast
      // throw ClassCastException.
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.repeatPassword;
      EditText repeatPassword = ViewBindings.findChildViewById(rootView, id);
      if (repeatPassword == null) {
        break missingId;
      }

      id = R.id.verifyCode;
      EditText verifyCode = ViewBindings.findChildViewById(rootView, id);
      if (verifyCode == null) {
        break missingId;
      }

      // Reached only when all six lookups found views; the root must be a LinearLayout or the cast
      // throws.
      return new JUpdatePasswordActivityBinding((LinearLayout) rootView, account, confirm, getCode,
          password, repeatPassword, verifyCode);
    }
    // With only repeatPassword absent, the message ends in
    // "com.fensavo.app.freemen:id/repeatPassword". With several absent, only the earliest in
    // lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
