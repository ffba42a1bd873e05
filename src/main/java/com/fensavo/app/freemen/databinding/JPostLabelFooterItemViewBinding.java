/*
 * Exposes the single TextView labelName inside the RelativeLayout root of
 * R.layout.j_post_label_footer_item_view. Both inflate overloads lead to bind, which is the only
 * path to the private constructor, so a binding exists only if labelName was found under the root.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;

public final class JPostLabelFooterItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView labelName;

  private JPostLabelFooterItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView labelName) {
    this.rootView = rootView;
    this.labelName = labelName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout params from the XML are not applied, so whoever adds
   * getRoot() to a container supplies layout params at that point.
   */
  @NonNull
  public static JPostLabelFooterItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JPostLabelFooterItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the explicit addView below does it instead,
    // and it needs a non-null parent.
    View root = inflater.inflate(R.layout.j_post_label_footer_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JPostLabelFooterItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.labelName;
      TextView labelName = ViewBindings.findChildViewById(rootView, id);
      if (labelName == null) {
        break missingId;
      }

      // The id check does not cover the root's class: a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new JPostLabelFooterItemViewBinding((RelativeLayout) rootView, labelName);
    }
    // On a missing labelName the message carries its full resource name, e.g. one ending in
    // id/labelName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
