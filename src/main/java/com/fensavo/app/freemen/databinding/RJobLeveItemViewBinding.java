/*
 * Binds R.layout.r_job_leve_item_view, whose whole tree is one TextView, and exposes it both
 * through getRoot and through dictName.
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

public final class RJobLeveItemViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Holds the very same object as rootView, so changing its text or state changes the root.
   */
  @NonNull
  public final TextView dictName;

  private RJobLeveItemViewBinding(@NonNull TextView rootView, @NonNull TextView dictName) {
    this.rootView = rootView;
    this.dictName = dictName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RJobLeveItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RJobLeveItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.r_job_leve_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RJobLeveItemViewBinding bind(@NonNull View rootView) {
    // Null is rejected up front with the message rootView, since no child lookup runs that could
    // fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No search is done: the root is cast and reused as dictName, and a root that is not a
    // TextView throws ClassCastException here.
    TextView dictName = (TextView) rootView;

    return new RJobLeveItemViewBinding((TextView) rootView, dictName);
  }
}
