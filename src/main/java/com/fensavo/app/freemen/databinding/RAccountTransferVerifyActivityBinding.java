/*
 * Connects the views of the r_account_transfer_verify_activity layout to typed fields, so callers
 * avoid repeated id lookups. Control runs from either inflate overload into bind, which finds five
 * child views and hands them, with the root, to the private constructor. bind can also be called
 * directly on a view inflated elsewhere. Every field is final and set once, so a returned binding
 * always holds all five views.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.widget.PasswordInputView;

public final class RAccountTransferVerifyActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PasswordInputView childVerifyCode;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final CheckBox getChildCode;

  @NonNull
  public final CheckBox getMainCode;

  @NonNull
  public final PasswordInputView mainVerifyCode;

  /**
   * Only bind calls this, after each view has been found, which is how the fields are kept
   * non-null.
   */
  private RAccountTransferVerifyActivityBinding(@NonNull LinearLayout rootView,
      @NonNull PasswordInputView childVerifyCode, @NonNull TextView confirm,
      @NonNull CheckBox getChildCode, @NonNull CheckBox getMainCode,
      @NonNull PasswordInputView mainVerifyCode) {
    this.rootView = rootView;
    this.childVerifyCode = childVerifyCode;
    this.confirm = confirm;
    this.getChildCode = getChildCode;
    this.getMainCode = getMainCode;
    this.mainVerifyCode = mainVerifyCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root, which narrows the View return type declared by the
    // ViewBinding interface.
    return rootView;
  }

  @NonNull
  public static RAccountTransferVerifyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the three-argument form with no parent, so the root gets no parent layout
    // params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RAccountTransferVerifyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so inflate returns the layout's own
    // root rather than the parent. A given parent still supplies layout params, and addView does
    // the attaching. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.r_account_transfer_verify_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RAccountTransferVerifyActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so after a break id names the missing view. For
    // example, if childVerifyCode and confirm are found but getChildCode is not, the exception
    // names getChildCode and the last two ids are never checked.
    missingId: {
      id = R.id.childVerifyCode;
      PasswordInputView childVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (childVerifyCode == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.getChildCode;
      CheckBox getChildCode = ViewBindings.findChildViewById(rootView, id);
      if (getChildCode == null) {
        break missingId;
      }

      id = R.id.getMainCode;
      CheckBox getMainCode = ViewBindings.findChildViewById(rootView, id);
      if (getMainCode == null) {
        break missingId;
      }

      id = R.id.mainVerifyCode;
      PasswordInputView mainVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (mainVerifyCode == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new RAccountTransferVerifyActivityBinding((LinearLayout) rootView, childVerifyCode,
          confirm, getChildCode, getMainCode, mainVerifyCode);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
