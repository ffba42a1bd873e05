/*
 * Binds the j_job_want_activity layout's two child views, a TextView and a RecyclerView, plus its
 * LinearLayout root, to typed fields. inflate builds the tree and calls bind, which returns a full
 * binding or throws a NullPointerException naming the first missing ID.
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

public final class JJobWantActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addJobWant;

  @NonNull
  public final RecyclerView jobWantRv;

  private JJobWantActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView addJobWant,
      @NonNull RecyclerView jobWantRv) {
    this.rootView = rootView;
    this.addJobWant = addJobWant;
    this.jobWantRv = jobWantRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JJobWantActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JJobWantActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same pattern as the other bindings: attachToRoot false returns the root itself, and a
    // non-null parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.j_job_want_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JJobWantActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addJobWant;
      TextView addJobWant = ViewBindings.findChildViewById(rootView, id);
      if (addJobWant == null) {
        break missingId;
      }

      id = R.id.jobWantRv;
      // The layout's view with this ID must be a RecyclerView or subclass, or this assignment
      // fails with a ClassCastException.
      RecyclerView jobWantRv = ViewBindings.findChildViewById(rootView, id);
      if (jobWantRv == null) {
        break missingId;
      }

      return new JJobWantActivityBinding((LinearLayout) rootView, addJobWant, jobWantRv);
    }
    // Reached only via a break; id then holds addJobWant's or jobWantRv's ID, whichever lookup
    // failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
