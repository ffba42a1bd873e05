/*
 * Inflates switch_view and exposes its two TextViews plus a RelativeLayout reference to the root
 * itself. Inflation always goes through bind. bind looks up findJob and then inWork, and it throws
 * with the resource name of the first id it cannot find. getRoot() and genderBack return the same
 * object, so changes made through either one apply to the single root view.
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

public final class SwitchViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView findJob;

  /**
   * Refers to the root layout, not to a separate child.
   */
  @NonNull
  public final RelativeLayout genderBack;

  @NonNull
  public final TextView inWork;

  private SwitchViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView findJob,
      @NonNull RelativeLayout genderBack, @NonNull TextView inWork) {
    this.rootView = rootView;
    this.findJob = findJob;
    this.genderBack = genderBack;
    this.inWork = inWork;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone, with no parent layout params and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout root is what bind receives; attaching is done afterwards with
    // addView, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.switch_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // findJob is checked first, so if both text views are missing the exception names findJob.
      id = R.id.findJob;
      TextView findJob = ViewBindings.findChildViewById(rootView, id);
      if (findJob == null) {
        break missingId;
      }

      // genderBack needs no lookup because it is the root. It can never be missing, and id is left
      // unchanged here.
      RelativeLayout genderBack = (RelativeLayout) rootView;

      id = R.id.inWork;
      TextView inWork = ViewBindings.findChildViewById(rootView, id);
      if (inWork == null) {
        break missingId;
      }

      // The root is cast twice, for getRoot() and genderBack; both casts fail together if the root
      // is not a RelativeLayout.
      return new SwitchViewBinding((RelativeLayout) rootView, findJob, genderBack, inWork);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
