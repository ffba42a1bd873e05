/*
 * Binds r_job_seeker_comment_activity to its LinearLayout root, a RecyclerView under
 * commentProjectRv and a TextView under submit. Both inflate paths end in bind. bind checks
 * commentProjectRv first and submit second, so when both are absent the error names
 * commentProjectRv.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;

public final class RJobSeekerCommentActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView commentProjectRv;

  @NonNull
  public final TextView submit;

  private RJobSeekerCommentActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView commentProjectRv, @NonNull TextView submit) {
    this.rootView = rootView;
    this.commentProjectRv = commentProjectRv;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RJobSeekerCommentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RJobSeekerCommentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the returned view is the layout root. Attaching happens by hand
    // afterward and requires a non-null parent.
    View root = inflater.inflate(R.layout.r_job_seeker_comment_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RJobSeekerCommentActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.commentProjectRv;
      RecyclerView commentProjectRv = ViewBindings.findChildViewById(rootView, id);
      if (commentProjectRv == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The cast requires the root to be a LinearLayout.
      return new RJobSeekerCommentActivityBinding((LinearLayout) rootView, commentProjectRv, submit);
    }
    // id names whichever lookup broke out, and getResourceName turns it into readable text for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
