/*
 * Binds the r_settings_activity layout: seven LinearLayouts and two TextViews become public final
 * fields under a LinearLayout root. inflate builds the tree and passes its root to bind. bind
 * looks up the nine ids in a fixed order and builds the binding only when all are found. Otherwise
 * it throws a NullPointerException carrying the resource name of the first id that came back null.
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

public final class RSettingsActivityBinding implements ViewBinding {
  /**
   * The root handed to bind; getRoot returns it with the narrower LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout aboutUs;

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

  /**
   * Private so that instances come only from bind, which guarantees every argument is a found,
   * non-null view.
   */
  private RSettingsActivityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout aboutUs,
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
  public static RSettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent, the root has no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RSettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so root is this layout's top view; with attachment on, inflate
    // would return the parent and bind would be handed the wrong view.
    View root = inflater.inflate(R.layout.r_settings_activity, parent, false);
    // addView dereferences parent, so passing attachToParent as true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RSettingsActivityBinding bind(@NonNull View rootView) {
    // Tracks which id is being looked up, for the error message.
    int id;
    // Each failed lookup breaks out of this block. The lookup order (aboutUs, then cacheSize, then
    // clearCache and onward) decides which id is reported when several are absent.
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

      // The cast requires the root to be a LinearLayout; otherwise it throws ClassCastException.
      return new RSettingsActivityBinding((LinearLayout) rootView, aboutUs, cacheSize, clearCache,
          destroyAccount, logout, privateAgreement, updatePassword, updateTelephone, userAgreement);
    }
    // Reached only via break, so id names the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
