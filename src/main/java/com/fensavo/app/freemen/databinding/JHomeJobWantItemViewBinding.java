/*
 * Binds the j_home_job_want_item_view layout, whose RelativeLayout root holds one required
 * TextView exposed as jobWant; inflate creates the tree, and bind checks for that view before it
 * builds the object.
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

public final class JHomeJobWantItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView jobWant;

  private JHomeJobWantItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView jobWant) {
    this.rootView = rootView;
    this.jobWant = jobWant;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JHomeJobWantItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JHomeJobWantItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the RelativeLayout root that bind casts; when attaching is
    // requested it happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.j_home_job_want_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JHomeJobWantItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // This layout uses the id job_want, which is a different id from the jobWant id that
      // JInterviewInviteActivityBinding looks up, so the two bindings do not share this lookup.
      id = R.id.job_want;
      TextView jobWant = ViewBindings.findChildViewById(rootView, id);
      if (jobWant == null) {
        break missingId;
      }

      // The cast needs rootView itself to be a RelativeLayout; a different root type throws
      // ClassCastException even after job_want was found.
      return new JHomeJobWantItemViewBinding((RelativeLayout) rootView, jobWant);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
