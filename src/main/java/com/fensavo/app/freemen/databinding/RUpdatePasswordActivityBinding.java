/*
 * Binds a form layout: a LinearLayout root, three EditText inputs for password, repeatPassword and
 * verifyCode, and three TextViews for account, confirm and getCode. inflate creates the tree and
 * calls bind. bind finds all six children by ID and either returns a holder with every field set
 * or throws. The holder only passes these views on, and reading or checking the entered text is
 * left to whoever uses it.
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
 * @noinspection ALL
 */
public final class RUpdatePasswordActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView account;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView getCode;

  /**
   * Typed as EditText so callers can read and change the entered text directly.
   */
  @NonNull
  public final EditText password;

  @NonNull
  public final EditText repeatPassword;

  @NonNull
  public final EditText verifyCode;

  private RUpdatePasswordActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView account,
      @NonNull TextView confirm, @NonNull TextView getCode, @NonNull EditText password,
      @NonNull EditText repeatPassword, @NonNull EditText verifyCode) {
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
  public static RUpdatePasswordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RUpdatePasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as this layout's root. The manual
    // addView that follows needs parent to be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.r_update_password_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RUpdatePasswordActivityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The lookups go in alphabetical order of ID name, and id is set before each one. If, say,
    // password and verifyCode are both missing, the exception reports password.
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
      // A view with this ID that is not an EditText makes this assignment throw ClassCastException
      // instead of breaking out.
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

      // Reached only when all six lookups found a view. The root cast requires a LinearLayout at
      // the top of the layout.
      return new RUpdatePasswordActivityBinding((LinearLayout) rootView, account, confirm, getCode,
          password, repeatPassword, verifyCode);
    }
    // The numeric ID is resolved to its resource name so the message points at the ID used in the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
