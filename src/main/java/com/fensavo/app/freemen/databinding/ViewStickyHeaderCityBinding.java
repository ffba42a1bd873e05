/*
 * Inflates view_sticky_header_city, a layout that is a single TextView. It binds that TextView
 * both as the root and as letter. No child lookup is involved, so bind can only fail on a null
 * root or a root that is not a TextView.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fensavo.app.freemen.R;

public final class ViewStickyHeaderCityBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Refers to the same object as the root.
   */
  @NonNull
  public final TextView letter;

  private ViewStickyHeaderCityBinding(@NonNull TextView rootView, @NonNull TextView letter) {
    this.rootView = rootView;
    this.letter = letter;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStickyHeaderCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStickyHeaderCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach forced to false so that the TextView itself is returned, then attaches
    // it with addView when asked.
    View root = inflater.inflate(R.layout.view_sticky_header_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStickyHeaderCityBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the casts below, because casting null succeeds,
    // and would yield a binding with null fields. The check fails early instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // letter and the root are the same TextView, so setting text through either one changes the
    // single view.
    TextView letter = (TextView) rootView;
    return new ViewStickyHeaderCityBinding((TextView) rootView, letter);
  }
}
