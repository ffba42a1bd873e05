/*
 * Binds R.layout.j_build_fund_proportion_item_view, whose root is itself a TextView. There are no
 * child lookups, and the root and the dictName field refer to the same view object.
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

public final class JBuildFundProportionItemViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView dictName;

  private JBuildFundProportionItemViewBinding(@NonNull TextView rootView,
      @NonNull TextView dictName) {
    this.rootView = rootView;
    this.dictName = dictName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static JBuildFundProportionItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JBuildFundProportionItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.j_build_fund_proportion_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JBuildFundProportionItemViewBinding bind(@NonNull View rootView) {
    // A null root is one of only two ways bind can fail here, the other being a root that is not a
    // TextView. Neither reaches an id lookup.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as the root, so changing dictName's text changes what getRoot() shows. A root of
    // another type throws ClassCastException here.
    TextView dictName = (TextView) rootView;

    return new JBuildFundProportionItemViewBinding((TextView) rootView, dictName);
  }
}
