/*
 * Inflates web_login_activity and binds a CheckBox, cancelLogin, and a TextView, confirm, under a
 * LinearLayout root. The inflate overloads create the tree and pass its root to bind. bind checks
 * cancelLogin and then confirm, and throws a NullPointerException naming the first one missing. A
 * returned binding always has both fields set.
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

public final class WebLoginActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A CheckBox, so besides receiving clicks it keeps a checked state.
   */
  @NonNull
  public final CheckBox cancelLogin;

  @NonNull
  public final TextView confirm;

  private WebLoginActivityBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cancelLogin,
      @NonNull TextView confirm) {
    this.rootView = rootView;
    this.cancelLogin = cancelLogin;
    this.confirm = confirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebLoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebLoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned instead of a parent because attach is false; addView attaches it when
    // requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.web_login_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebLoginActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // cancelLogin is checked first, so if both views are absent the exception names cancelLogin.
      id = R.id.cancelLogin;
      CheckBox cancelLogin = ViewBindings.findChildViewById(rootView, id);
      if (cancelLogin == null) {
        break missingId;
      }

      // The confirm id is also used by the token dialog layout, but this lookup searches only
      // under this rootView.
      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new WebLoginActivityBinding((LinearLayout) rootView, cancelLogin, confirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
