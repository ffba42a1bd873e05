/*
 * Binds the account transfer success layout: a relative layout root holding a goMain text view and
 * an icon image view. The inflate overloads create the root and pass it to bind, which looks up
 * goMain and then icon and throws naming the first one missing. Both fields are therefore non-null
 * on any binding returned.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;

/**
 * A view binding class for the layout r_account_transfer_success_activity.xml.
 */
public final class RAccountTransferSuccessActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView goMain;

  @NonNull
  public final ImageView icon;

  /**
   * Private; bind is the only caller, and it has already checked both views.
   */
  private RAccountTransferSuccessActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView goMain, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.goMain = goMain;
    this.icon = icon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RAccountTransferSuccessActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RAccountTransferSuccessActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches explicitly if asked, so bind gets the layout root; a null parent
    // with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.r_account_transfer_success_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RAccountTransferSuccessActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If icon alone is missing, goMain passes and the break leaves id at icon.
    missingId: {
      id = R.id.goMain;
      TextView goMain = ViewBindings.findChildViewById(rootView, id);
      if (goMain == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The cast to RelativeLayout comes after both lookups, so a root of another type throws
      // ClassCastException only when both children exist.
      return new RAccountTransferSuccessActivityBinding((RelativeLayout) rootView, goMain, icon);
    }
    // Resolves the failing id to its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
