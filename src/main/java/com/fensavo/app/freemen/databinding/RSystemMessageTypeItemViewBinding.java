/*
 * Wraps a layout whose root is a single TextView and gives typed access to it. Either inflate
 * overload builds the view tree and passes its root to bind, which rejects null, casts the root
 * and returns the holder.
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

/**
 * @noinspection ALL
 */
public final class RSystemMessageTypeItemViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView messageType;

  private RSystemMessageTypeItemViewBinding(@NonNull TextView rootView,
      @NonNull TextView messageType) {
    this.rootView = rootView;
    this.messageType = messageType;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RSystemMessageTypeItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RSystemMessageTypeItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the inflated view rather than parent.
    // Attaching here means parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.r_system_message_type_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RSystemMessageTypeItemViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the only view, so messageType and rootView end up pointing at the same TextView.
    // A root of any other type fails this cast with ClassCastException.
    TextView messageType = (TextView) rootView;

    return new RSystemMessageTypeItemViewBinding((TextView) rootView, messageType);
  }
}
