/*
 * Binds the r_contact_job_seeker_activity layout, exposing its LinearLayout root and a single
 * required RecyclerView. inflate creates the tree and bind looks up the one child id. bind throws
 * if that id is absent, so any binding it returns holds a non-null jobSeekerRv.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;

public final class RContactJobSeekerActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming view to LinearLayout without checking its type
   * first.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView jobSeekerRv;

  private RContactJobSeekerActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView jobSeekerRv) {
    this.rootView = rootView;
    this.jobSeekerRv = jobSeekerRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RContactJobSeekerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RContactJobSeekerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is always the layout root; addView attaches it
    // when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.r_contact_job_seeker_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RContactJobSeekerActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The only lookup, so when the error path runs, id is always this one.
      id = R.id.jobSeekerRv;
      RecyclerView jobSeekerRv = ViewBindings.findChildViewById(rootView, id);
      if (jobSeekerRv == null) {
        break missingId;
      }

      return new RContactJobSeekerActivityBinding((LinearLayout) rootView, jobSeekerRv);
    }
    // Turns the missing jobSeekerRv id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
