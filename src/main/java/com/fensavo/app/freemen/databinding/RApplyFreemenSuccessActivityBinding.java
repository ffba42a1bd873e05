/*
 * Binds the r_apply_freemen_success_activity layout, whose only required child is the telBlank
 * TextView under a LinearLayout root. inflate creates the layout and hands it to bind. bind either
 * finds telBlank and returns a binding, or throws NullPointerException naming its id.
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

public final class RApplyFreemenSuccessActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView telBlank;

  private RApplyFreemenSuccessActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView telBlank) {
    this.rootView = rootView;
    this.telBlank = telBlank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RApplyFreemenSuccessActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RApplyFreemenSuccessActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the layout root. If attachToParent is true and parent is
    // null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.r_apply_freemen_success_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RApplyFreemenSuccessActivityBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, any break leaves id at R.id.telBlank.
    missingId: {
      id = R.id.telBlank;
      TextView telBlank = ViewBindings.findChildViewById(rootView, id);
      if (telBlank == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new RApplyFreemenSuccessActivityBinding((LinearLayout) rootView, telBlank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
