/*
 * Binds the view tree of R.layout.j_bind_phone_activity, which has a LinearLayout root, to nine
 * final fields by resolving each id once under that root. inflate builds the tree and delegates to
 * bind. bind either returns a fully populated binding or throws, so callers never get a partially
 * found set of views. The instance holds view references and keeps no other state.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;

public final class JBindPhoneActivityBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a LinearLayout, the same type bind casts the incoming root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText account;

  @NonNull
  public final ImageView accountClear;

  @NonNull
  public final TextView confirmBind;

  @NonNull
  public final TextView getCode;

  @NonNull
  public final TextView goBack;

  @NonNull
  public final EditText verifyCode;

  @NonNull
  public final ImageView verifyCodeClear;

  @NonNull
  public final CheckBox verifyCodeLogin;

  @NonNull
  public final LinearLayout verifyCodeView;

  private JBindPhoneActivityBinding(@NonNull LinearLayout rootView, @NonNull EditText account,
      @NonNull ImageView accountClear, @NonNull TextView confirmBind, @NonNull TextView getCode,
      @NonNull TextView goBack, @NonNull EditText verifyCode, @NonNull ImageView verifyCodeClear,
      @NonNull CheckBox verifyCodeLogin, @NonNull LinearLayout verifyCodeView) {
    this.rootView = rootView;
    this.account = account;
    this.accountClear = accountClear;
    this.confirmBind = confirmBind;
    this.getCode = getCode;
    this.goBack = goBack;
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

  @NonNull
  public static JBindPhoneActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment; the returned root has no container layout params
    // until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JBindPhoneActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply. Attaching is done by addView, so bind
    // always receives the inflated root and not the parent. When attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.j_bind_phone_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JBindPhoneActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Nine lookups run in field order. A null at any step skips the remaining lookups and falls
    // through to the throw below, with id set to that step's resource.
    missingId: {
      id = R.id.account;
      EditText account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.accountClear;
      ImageView accountClear = ViewBindings.findChildViewById(rootView, id);
      if (accountClear == null) {
        break missingId;
      }

      id = R.id.confirmBind;
      TextView confirmBind = ViewBindings.findChildViewById(rootView, id);
      if (confirmBind == null) {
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

      id = R.id.verifyCode;
      EditText verifyCode = ViewBindings.findChildViewById(rootView, id);
      if (verifyCode == null) {
        break missingId;
      }

      id = R.id.verifyCodeClear;
      ImageView verifyCodeClear = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeClear == null) {
        break missingId;
      }

      // These two resource ids use underscores while the fields are camelCase. A failure therefore
      // reports the resource name, such as id/verify_code_login, not the field name
      // verifyCodeLogin.
      id = R.id.verify_code_login;
      CheckBox verifyCodeLogin = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeLogin == null) {
        break missingId;
      }

      id = R.id.verify_code_view;
      LinearLayout verifyCodeView = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeView == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views; the cast requires rootView to be a
      // LinearLayout.
      return new JBindPhoneActivityBinding((LinearLayout) rootView, account, accountClear,
          confirmBind, getCode, goBack, verifyCode, verifyCodeClear, verifyCodeLogin,
          verifyCodeView);
    }
    // The failure is a NullPointerException carrying the resource name, so code that catches a
    // failed bind must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
