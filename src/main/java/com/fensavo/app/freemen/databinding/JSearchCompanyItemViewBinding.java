/*
 * Holds typed references to the checkbox ImageView and the company name TextView of the
 * j_search_company_item_view layout, under a LinearLayout root. inflate builds the view tree, and
 * bind checks both ids before calling the private constructor. The three-argument inflate accepts
 * a parent for layout params without attaching the view, and bind can also be applied to a view
 * inflated elsewhere.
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

public final class JSearchCompanyItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final TextView companyName;

  private JSearchCompanyItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkbox, @NonNull TextView companyName) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.companyName = companyName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JSearchCompanyItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JSearchCompanyItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false gives the view that parent's layout
    // params but leaves it detached, and the returned view is the item's own root.
    View root = inflater.inflate(R.layout.j_search_company_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JSearchCompanyItemViewBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.companyName;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      // The cast succeeds only when the inflated root is a LinearLayout; bind called on any other
      // view throws ClassCastException.
      return new JSearchCompanyItemViewBinding((LinearLayout) rootView, checkbox, companyName);
    }
    // If checkbox is missing, companyName is not checked, so the message names only id/checkbox.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
