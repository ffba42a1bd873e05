/*
 * Holds the views of layout j_social_security_city_activity: an ImageView, a RecyclerView and an
 * EditText under a LinearLayout root. Both inflate overloads end in bind, which looks up the three
 * children in the order back, cityRv, keyword. It either returns a binding with all three set or
 * throws, naming the first id it could not find.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;

public final class JSocialSecurityCityActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView cityRv;

  @NonNull
  public final EditText keyword;

  private JSocialSecurityCityActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView back, @NonNull RecyclerView cityRv, @NonNull EditText keyword) {
    this.rootView = rootView;
    this.back = back;
    this.cityRv = cityRv;
    this.keyword = keyword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JSocialSecurityCityActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new root detached and without layout params from a parent, since parent is null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JSocialSecurityCityActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.j_social_security_city_activity, parent, false);
    // attachToParent true requires a non-null parent; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JSocialSecurityCityActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cityRv;
      RecyclerView cityRv = ViewBindings.findChildViewById(rootView, id);
      if (cityRv == null) {
        break missingId;
      }

      id = R.id.keyword;
      EditText keyword = ViewBindings.findChildViewById(rootView, id);
      if (keyword == null) {
        break missingId;
      }

      // Only reached after all three lookups found a view, so every public field of the result is
      // non-null.
      return new JSocialSecurityCityActivityBinding((LinearLayout) rootView, back, cityRv, keyword);
    }
    // If back and keyword are both absent, the message names back, because lookup stops at the
    // first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
