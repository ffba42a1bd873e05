/*
 * Binds R.layout.r_job_label_choosed_item_view, whose root is a single TextView with no child
 * lookups, so bind only checks and casts the root.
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

public final class RJobLabelChoosedItemViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private RJobLabelChoosedItemViewBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RJobLabelChoosedItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RJobLabelChoosedItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.r_job_label_choosed_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RJobLabelChoosedItemViewBinding bind(@NonNull View rootView) {
    // The null check is explicit because no child lookup runs that would otherwise fail first; the
    // message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a TextView.
    return new RJobLabelChoosedItemViewBinding((TextView) rootView);
  }
}
