/*
 * Binds a MagicIndicator and a ViewPager from R.layout.j_recycle_bin_activity beneath a
 * LinearLayout root. inflate produces the tree, and bind looks up the indicator first and then the
 * pager, throwing for whichever is missing first. The binding neither connects the indicator to
 * the pager nor gives the pager an adapter, so both steps fall to the code that holds it.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.widget.magicindicator.MagicIndicator;

public final class JRecycleBinActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private; bind is the only caller, and it passes both children only after finding them
   * non-null.
   */
  private JRecycleBinActivityBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator magicIndicator, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JRecycleBinActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not apply the root's layout params, and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JRecycleBinActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false; the addView below attaches it instead, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.j_recycle_bin_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JRecycleBinActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The indicator is checked before the pager, so if both are missing the message names
      // magicIndicator.
      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Both lookups have passed at this point, but a root that is not a LinearLayout still throws
      // ClassCastException.
      return new JRecycleBinActivityBinding((LinearLayout) rootView, magicIndicator, viewPager);
    }
    // id names the first of the two ids whose lookup returned null, turned into its
    // package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
