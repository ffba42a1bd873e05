/*
 * Gives typed access to the r_choose_job_type_dialog layout: a RoundLinearLayout root with two
 * ImageViews, freemen and regular. The inflate overloads inflate the layout, optionally attach it,
 * and pass the root to bind. bind looks up both children and builds the object only if both exist.
 * Otherwise it throws a NullPointerException naming the missing id.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.widget.roundview.RoundLinearLayout;

public final class RChooseJobTypeDialogBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final ImageView freemen;

  @NonNull
  public final ImageView regular;

  private RChooseJobTypeDialogBinding(@NonNull RoundLinearLayout rootView,
      @NonNull ImageView freemen, @NonNull ImageView regular) {
    this.rootView = rootView;
    this.freemen = freemen;
    this.regular = regular;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RChooseJobTypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RChooseJobTypeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return this layout's root rather than the parent. A true attachToParent
    // requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.r_choose_job_type_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RChooseJobTypeDialogBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Searches the root's descendants only. freemen is checked first, so it is the one reported
      // if both are missing.
      id = R.id.freemen;
      ImageView freemen = ViewBindings.findChildViewById(rootView, id);
      if (freemen == null) {
        break missingId;
      }

      id = R.id.regular;
      ImageView regular = ViewBindings.findChildViewById(rootView, id);
      if (regular == null) {
        break missingId;
      }

      // The root must be the app's RoundLinearLayout or a subclass, or this cast throws
      // ClassCastException.
      return new RChooseJobTypeDialogBinding((RoundLinearLayout) rootView, freemen, regular);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
