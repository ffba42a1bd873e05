/*
 * Binds one row view from layout j_shield_company_item_view and exposes its root LinearLayout, a
 * TextView and an ImageView as final fields. inflate builds the tree and hands it to bind, which
 * resolves both children by id and throws, naming the first one absent, if either cannot be found.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;

public final class JShieldCompanyItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final ImageView delete;

  private JShieldCompanyItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView companyName, @NonNull ImageView delete) {
    this.rootView = rootView;
    this.companyName = companyName;
    this.delete = delete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JShieldCompanyItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JShieldCompanyItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; with attachToParent true the root is added by addView,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.j_shield_company_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JShieldCompanyItemViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.companyName;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the LinearLayout cast fails with
      // ClassCastException for any other root type.
      return new JShieldCompanyItemViewBinding((LinearLayout) rootView, companyName, delete);
    }
    // Here id still holds the last id tried, which is the one that was not found, e.g. R.id.delete
    // when only the image view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
