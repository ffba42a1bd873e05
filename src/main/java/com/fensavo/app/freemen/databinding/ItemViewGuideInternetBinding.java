/*
 * Wraps the item_view_guide_internet layout, whose root is a single ImageView with no bound
 * children; inflate loads it and bind checks and casts that root.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fensavo.app.freemen.R;

public final class ItemViewGuideInternetBinding implements ViewBinding {
  /**
   * The ImageView is both the root and the only view this binding exposes, through getRoot.
   */
  @NonNull
  private final ImageView rootView;

  private ItemViewGuideInternetBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewGuideInternetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewGuideInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_guide_internet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewGuideInternetBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit null check is the only validation bind performs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException unless rootView is an ImageView.
    return new ItemViewGuideInternetBinding((ImageView) rootView);
  }
}
