/*
 * Binds the r_job_choose_item_view layout to typed fields: a LinearLayout root holding an
 * ImageView and two TextViews. inflate creates the views and hands the root to bind. bind looks up
 * checkbox, jobInfo and jobName in that order, and throws a NullPointerException naming the first
 * one it cannot find.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;

public final class RJobChooseItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An ImageView rather than a CheckBox, so it holds no checked state; any on or off look comes
   * from the image set on it.
   */
  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final TextView jobInfo;

  @NonNull
  public final TextView jobName;

  private RJobChooseItemViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkbox,
      @NonNull TextView jobInfo, @NonNull TextView jobName) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.jobInfo = jobInfo;
    this.jobName = jobName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RJobChooseItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RJobChooseItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root and parent only shapes
    // its layout parameters; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.r_job_choose_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RJobChooseItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.jobInfo;
      TextView jobInfo = ViewBindings.findChildViewById(rootView, id);
      if (jobInfo == null) {
        break missingId;
      }

      id = R.id.jobName;
      TextView jobName = ViewBindings.findChildViewById(rootView, id);
      if (jobName == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast requires the layout root to be a
      // LinearLayout.
      return new RJobChooseItemViewBinding((LinearLayout) rootView, checkbox, jobInfo, jobName);
    }
    // If jobInfo is absent, id holds R.id.jobInfo here, so the message names jobInfo and jobName
    // is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
