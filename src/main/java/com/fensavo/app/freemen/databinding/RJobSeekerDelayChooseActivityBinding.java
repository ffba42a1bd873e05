/*
 * Binds the r_job_seeker_delay_choose_activity layout, rooted in a LinearLayout, to four typed
 * view fields. Both inflate overloads inflate the layout and hand its root to bind. bind resolves
 * each view by id in a fixed order and builds the binding, or throws a NullPointerException naming
 * the first id that is missing.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;

public final class RJobSeekerDelayChooseActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allChecked;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final RecyclerView jobSeekerRv;

  /**
   * Looked up by id like the TextViews, so bind needs a RelativeLayout with id toolbar somewhere
   * under the root.
   */
  @NonNull
  public final RelativeLayout toolbar;

  private RJobSeekerDelayChooseActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView allChecked, @NonNull TextView confirm, @NonNull RecyclerView jobSeekerRv,
      @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.allChecked = allChecked;
    this.confirm = confirm;
    this.jobSeekerRv = jobSeekerRv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RJobSeekerDelayChooseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, which leaves the root detached and without
    // parent-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RJobSeekerDelayChooseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.r_job_seeker_delay_choose_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RJobSeekerDelayChooseActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Breaking out of this block skips the return, so control reaches the throw below only with id
    // set to the lookup that failed. For example, a missing confirm view reports the resource name
    // of R.id.confirm.
    missingId: {
      id = R.id.allChecked;
      TextView allChecked = ViewBindings.findChildViewById(rootView, id);
      if (allChecked == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.jobSeekerRv;
      RecyclerView jobSeekerRv = ViewBindings.findChildViewById(rootView, id);
      if (jobSeekerRv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new RJobSeekerDelayChooseActivityBinding((LinearLayout) rootView, allChecked, confirm,
          jobSeekerRv, toolbar);
    }
    // Turns the numeric id back into its resource name so the exception message can be read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
