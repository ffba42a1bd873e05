/*
 * Holds the view tree of the r_collect_job_seeker_activity layout and gives typed access to its
 * four required child views. Both inflate overloads build the tree and pass its root to bind. bind
 * looks up each id in turn and either returns a filled binding or throws, naming the first id it
 * could not find. The fields are final, so a binding stays tied to the one tree it was built from.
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

public final class RCollectJobSeekerActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it is given to LinearLayout, so a layout with any
   * other root type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView jobName;

  @NonNull
  public final RecyclerView jobSeekerRv;

  @NonNull
  public final LinearLayout jobView;

  @NonNull
  public final RelativeLayout toolbar;

  private RCollectJobSeekerActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView jobName, @NonNull RecyclerView jobSeekerRv,
      @NonNull LinearLayout jobView, @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.jobName = jobName;
    this.jobSeekerRv = jobSeekerRv;
    this.jobView = jobView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RCollectJobSeekerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RCollectJobSeekerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root from parent without
    // adding it; the add happens below only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.r_collect_job_seeker_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RCollectJobSeekerActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Each step stores its id before searching, so when a lookup returns null the break leaves
      // id naming that view; checks run in field order and stop at the first miss.
      id = R.id.jobName;
      TextView jobName = ViewBindings.findChildViewById(rootView, id);
      if (jobName == null) {
        break missingId;
      }

      id = R.id.jobSeekerRv;
      RecyclerView jobSeekerRv = ViewBindings.findChildViewById(rootView, id);
      if (jobSeekerRv == null) {
        break missingId;
      }

      id = R.id.jobView;
      LinearLayout jobView = ViewBindings.findChildViewById(rootView, id);
      if (jobView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new RCollectJobSeekerActivityBinding((LinearLayout) rootView, jobName, jobSeekerRv,
          jobView, toolbar);
    }
    // Reached only through a break: a missing jobSeekerRv, for example, yields its full resource
    // name, which is appended to the message of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
