/*
 * Gives typed access to the r_home_page_job_item_view layout, which has a RelativeLayout root and
 * a TextView with id job_name. Both inflate overloads end in bind. bind finds the child, throws if
 * it is absent, and only then builds the holder, so a returned instance never holds a null view.
 * bind can also wrap a view inflated some other way.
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

public final class RHomePageJobItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView jobName;

  private RHomePageJobItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView jobName) {
    this.rootView = rootView;
    this.jobName = jobName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RHomePageJobItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RHomePageJobItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here while still handing over parent lets a non-null parent supply layout
    // params without attaching the view. Attaching is done below, and a true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.r_home_page_job_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RHomePageJobItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.job_name;
      TextView jobName = ViewBindings.findChildViewById(rootView, id);
      if (jobName == null) {
        break missingId;
      }

      return new RHomePageJobItemViewBinding((RelativeLayout) rootView, jobName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
