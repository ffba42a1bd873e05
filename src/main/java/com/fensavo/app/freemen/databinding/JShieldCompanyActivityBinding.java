/*
 * Wraps the root LinearLayout of layout j_shield_company_activity and four required child views in
 * one object whose fields are all final. Callers get an instance from inflate, which creates the
 * view tree and passes it to bind, or from bind directly on a tree that is already inflated. bind
 * resolves every child by id and throws if any is missing, so a binding that is returned never
 * holds a null view. getRoot returns the same root on every call.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;

public final class JShieldCompanyActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addShield;

  @NonNull
  public final CheckBox manage;

  @NonNull
  public final RecyclerView shieldCompanyRv;

  @NonNull
  public final TextView shieldTotal;

  private JShieldCompanyActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView addShield,
      @NonNull CheckBox manage, @NonNull RecyclerView shieldCompanyRv,
      @NonNull TextView shieldTotal) {
    this.rootView = rootView;
    this.addShield = addShield;
    this.manage = manage;
    this.shieldCompanyRv = shieldCompanyRv;
    this.shieldTotal = shieldTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JShieldCompanyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a parent and is left
    // detached, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JShieldCompanyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it uses parent only for layout params and the
    // next step does the attaching; attachToParent true with a null parent therefore throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.j_shield_company_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JShieldCompanyActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.addShield;
      TextView addShield = ViewBindings.findChildViewById(rootView, id);
      if (addShield == null) {
        break missingId;
      }

      id = R.id.manage;
      CheckBox manage = ViewBindings.findChildViewById(rootView, id);
      if (manage == null) {
        break missingId;
      }

      id = R.id.shieldCompanyRv;
      RecyclerView shieldCompanyRv = ViewBindings.findChildViewById(rootView, id);
      if (shieldCompanyRv == null) {
        break missingId;
      }

      id = R.id.shieldTotal;
      TextView shieldTotal = ViewBindings.findChildViewById(rootView, id);
      if (shieldTotal == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when all four
      // children were found.
      return new JShieldCompanyActivityBinding((LinearLayout) rootView, addShield, manage,
          shieldCompanyRv, shieldTotal);
    }
    // The full resource name is reported, e.g. "com.fensavo.app.freemen:id/shieldTotal" when
    // only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
