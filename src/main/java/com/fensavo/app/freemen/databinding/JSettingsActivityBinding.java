/*
 * Wraps a settings screen whose root must be a LinearLayout. The binding holds seven row layouts
 * and two text views: cacheSize and logout. Every path, inflating or binding an existing root,
 * goes through bind. bind looks up the nine children in a fixed order and builds the binding only
 * when all of them exist. Otherwise it throws a NullPointerException naming the first missing ID,
 * so callers never see a partly filled binding.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;

public final class JSettingsActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout aboutUs;

  /**
   * Typed as TextView, so a view with this ID of another class fails at the assignment in bind.
   */
  @NonNull
  public final TextView cacheSize;

  @NonNull
  public final LinearLayout clearCache;

  @NonNull
  public final LinearLayout destroyAccount;

  @NonNull
  public final TextView logout;

  @NonNull
  public final LinearLayout privateAgreement;

  @NonNull
  public final LinearLayout updatePassword;

  @NonNull
  public final LinearLayout updateTelephone;

  @NonNull
  public final LinearLayout userAgreement;

  private JSettingsActivityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout aboutUs,
      @NonNull TextView cacheSize, @NonNull LinearLayout clearCache,
      @NonNull LinearLayout destroyAccount, @NonNull TextView logout,
      @NonNull LinearLayout privateAgreement, @NonNull LinearLayout updatePassword,
      @NonNull LinearLayout updateTelephone, @NonNull LinearLayout userAgreement) {
    this.rootView = rootView;
    this.aboutUs = aboutUs;
    this.cacheSize = cacheSize;
    this.clearCache = clearCache;
    this.destroyAccount = destroyAccount;
    this.logout = logout;
    this.privateAgreement = privateAgreement;
    this.updatePassword = updatePassword;
    this.updateTelephone = updateTelephone;
    this.userAgreement = userAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JSettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no LayoutParams until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JSettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses parent to build LayoutParams; attaching happens below so that the
    // inflated root, not parent, is bound.
    View root = inflater.inflate(R.layout.j_settings_activity, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JSettingsActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Order matters for the error message. Example: if updatePassword and userAgreement are both
    // missing, updatePassword comes earlier, so the exception names updatePassword.
    missingId: {
      id = R.id.aboutUs;
      LinearLayout aboutUs = ViewBindings.findChildViewById(rootView, id);
      if (aboutUs == null) {
        break missingId;
      }

      id = R.id.cacheSize;
      TextView cacheSize = ViewBindings.findChildViewById(rootView, id);
      if (cacheSize == null) {
        break missingId;
      }

      id = R.id.clearCache;
      LinearLayout clearCache = ViewBindings.findChildViewById(rootView, id);
      if (clearCache == null) {
        break missingId;
      }

      id = R.id.destroyAccount;
      LinearLayout destroyAccount = ViewBindings.findChildViewById(rootView, id);
      if (destroyAccount == null) {
        break missingId;
      }

      id = R.id.logout;
      TextView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.privateAgreement;
      LinearLayout privateAgreement = ViewBindings.findChildViewById(rootView, id);
      if (privateAgreement == null) {
        break missingId;
      }

      id = R.id.updatePassword;
      LinearLayout updatePassword = ViewBindings.findChildViewById(rootView, id);
      if (updatePassword == null) {
        break missingId;
      }

      id = R.id.updateTelephone;
      LinearLayout updateTelephone = ViewBindings.findChildViewById(rootView, id);
      if (updateTelephone == null) {
        break missingId;
      }

      id = R.id.userAgreement;
      LinearLayout userAgreement = ViewBindings.findChildViewById(rootView, id);
      if (userAgreement == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new JSettingsActivityBinding((LinearLayout) rootView, aboutUs, cacheSize, clearCache,
          destroyAccount, logout, privateAgreement, updatePassword, updateTelephone, userAgreement);
    }
    // id still holds the ID of the lookup that failed. getResourceName turns it into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
