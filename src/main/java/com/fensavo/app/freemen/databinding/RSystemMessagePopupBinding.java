/*
 * Binds the r_system_message_popup layout, whose root is itself a RecyclerView. bind performs no
 * child lookup: it casts the root and stores the same object as both rootView and
 * systemMessageTypeRv.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fensavo.app.freemen.R;

public final class RSystemMessagePopupBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Refers to the same RecyclerView object as rootView.
   */
  @NonNull
  public final RecyclerView systemMessageTypeRv;

  private RSystemMessagePopupBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView systemMessageTypeRv) {
    this.rootView = rootView;
    this.systemMessageTypeRv = systemMessageTypeRv;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static RSystemMessagePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RSystemMessagePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.r_system_message_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RSystemMessagePopupBinding bind(@NonNull View rootView) {
    // Rejects a null root with a NullPointerException whose message is just rootView, since there
    // is no id lookup to report.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    RecyclerView systemMessageTypeRv = (RecyclerView) rootView;

    return new RSystemMessagePopupBinding((RecyclerView) rootView, systemMessageTypeRv);
  }
}
