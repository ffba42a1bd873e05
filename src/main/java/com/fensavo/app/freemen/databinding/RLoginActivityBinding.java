/*
 * Binds the r_login_activity layout, whose root is a RelativeLayout, to eighteen typed view
 * fields. Both inflate overloads create the view tree and delegate to bind, which looks up every
 * child by ID and builds the binding only after all eighteen are found. Each field is therefore
 * non-null for the life of the binding. When any ID is not found, bind throws with the resource
 * name of the first missing view rather than returning a partial binding.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;

/**
 * Field names are camelCase even where the layout IDs use underscores, such as accountClear read
 * from R.id.account_clear, so the lookups in bind, not the field names, show the exact IDs in the
 * layout.
 */
public final class RLoginActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText account;

  @NonNull
  public final ImageView accountClear;

  /**
   * Six of the fields, accountLogin, forgetPassword, privateAgreement, toRegister, userAgreement
   * and verifyCodeLogin, are CheckBox widgets, so each keeps a checked state and can toggle when
   * clicked.
   */
  @NonNull
  public final CheckBox accountLogin;

  /**
   * Despite its name this is an ImageView, not a CheckBox, so it has no checked state and any
   * checked look must come from its image.
   */
  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final CheckBox forgetPassword;

  @NonNull
  public final TextView getCode;

  @NonNull
  public final TextView login;

  @NonNull
  public final EditText password;

  @NonNull
  public final ImageView passwordClear;

  @NonNull
  public final LinearLayout passwordView;

  @NonNull
  public final CheckBox privateAgreement;

  @NonNull
  public final CheckBox toRegister;

  @NonNull
  public final CheckBox userAgreement;

  /**
   * verifyCode is found under the camelCase ID R.id.verifyCode, while verifyCodeClear,
   * verifyCodeLogin and verifyCodeView use underscore IDs, so the two spellings name different
   * views in the layout.
   */
  @NonNull
  public final EditText verifyCode;

  @NonNull
  public final ImageView verifyCodeClear;

  @NonNull
  public final CheckBox verifyCodeLogin;

  @NonNull
  public final LinearLayout verifyCodeView;

  @NonNull
  public final ImageView wechatLogin;

  private RLoginActivityBinding(@NonNull RelativeLayout rootView, @NonNull EditText account,
      @NonNull ImageView accountClear, @NonNull CheckBox accountLogin, @NonNull ImageView checkbox,
      @NonNull CheckBox forgetPassword, @NonNull TextView getCode, @NonNull TextView login,
      @NonNull EditText password, @NonNull ImageView passwordClear,
      @NonNull LinearLayout passwordView, @NonNull CheckBox privateAgreement,
      @NonNull CheckBox toRegister, @NonNull CheckBox userAgreement, @NonNull EditText verifyCode,
      @NonNull ImageView verifyCodeClear, @NonNull CheckBox verifyCodeLogin,
      @NonNull LinearLayout verifyCodeView, @NonNull ImageView wechatLogin) {
    this.rootView = rootView;
    this.account = account;
    this.accountClear = accountClear;
    this.accountLogin = accountLogin;
    this.checkbox = checkbox;
    this.forgetPassword = forgetPassword;
    this.getCode = getCode;
    this.login = login;
    this.password = password;
    this.passwordClear = passwordClear;
    this.passwordView = passwordView;
    this.privateAgreement = privateAgreement;
    this.toRegister = toRegister;
    this.userAgreement = userAgreement;
    this.verifyCode = verifyCode;
    this.verifyCodeClear = verifyCodeClear;
    this.verifyCodeLogin = verifyCodeLogin;
    this.verifyCodeView = verifyCodeView;
    this.wechatLogin = wechatLogin;
  }

  /**
   * Returns the root as a RelativeLayout, a covariant override of ViewBinding.getRoot, so no cast
   * is needed to use layout-specific methods.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RLoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree without a parent, so the root's LayoutParams stay unset until it is placed
    // in a container, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RLoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root rather than the parent,
    // which bind needs; the parent still supplies LayoutParams, and the addView below attaches
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.r_login_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RLoginActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each search, id is set to the ID being searched, so a break leaves id naming the
    // first absent view. For example, if only wechat_login is missing, seventeen lookups succeed
    // and id is R.id.wechat_login when control reaches the throw.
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

      id = R.id.account_login;
      CheckBox accountLogin = ViewBindings.findChildViewById(rootView, id);
      if (accountLogin == null) {
        break missingId;
      }

      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.forget_password;
      CheckBox forgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgetPassword == null) {
        break missingId;
      }

      id = R.id.get_code;
      TextView getCode = ViewBindings.findChildViewById(rootView, id);
      if (getCode == null) {
        break missingId;
      }

      id = R.id.login;
      TextView login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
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

      // This lookup uses the camelCase ID privateAgreement, while user_agreement below uses
      // underscores; changing either ID in the layout without changing it here makes bind throw.
      id = R.id.privateAgreement;
      CheckBox privateAgreement = ViewBindings.findChildViewById(rootView, id);
      if (privateAgreement == null) {
        break missingId;
      }

      id = R.id.to_register;
      CheckBox toRegister = ViewBindings.findChildViewById(rootView, id);
      if (toRegister == null) {
        break missingId;
      }

      id = R.id.user_agreement;
      CheckBox userAgreement = ViewBindings.findChildViewById(rootView, id);
      if (userAgreement == null) {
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

      id = R.id.wechat_login;
      ImageView wechatLogin = ViewBindings.findChildViewById(rootView, id);
      if (wechatLogin == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed; the cast additionally requires the layout
      // root to be a RelativeLayout and throws ClassCastException otherwise.
      return new RLoginActivityBinding((RelativeLayout) rootView, account, accountClear,
          accountLogin, checkbox, forgetPassword, getCode, login, password, passwordClear,
          passwordView, privateAgreement, toRegister, userAgreement, verifyCode, verifyCodeClear,
          verifyCodeLogin, verifyCodeView, wechatLogin);
    }
    // Resolves the failing int ID to its package:id/entry resource name for the message; the
    // failure is thrown as a NullPointerException, which is the type callers must catch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
