/*
 * Binds the views of the r_job_seeker_delay_activity layout, whose root is a NestedScrollView, to
 * typed final fields. Callers either inflate the layout through one of the two inflate overloads
 * or pass an existing root to bind, and both paths end in bind. bind looks up five child views by
 * id, then either returns a binding holding them or throws, naming the first id it could not find.
 * An instance keeps no state beyond these view references.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;

public final class RJobSeekerDelayActivityBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the passed view to NestedScrollView, so a root of any other
   * type fails there with a ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView delayDate;

  @NonNull
  public final EditText feedbackContent;

  @NonNull
  public final TextView inputLength;

  @NonNull
  public final RecyclerView reasonRv;

  @NonNull
  public final TextView submit;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after every lookup
   * returned a non-null view.
   */
  private RJobSeekerDelayActivityBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView delayDate, @NonNull EditText feedbackContent,
      @NonNull TextView inputLength, @NonNull RecyclerView reasonRv, @NonNull TextView submit) {
    this.rootView = rootView;
    this.delayDate = delayDate;
    this.feedbackContent = feedbackContent;
    this.inputLength = inputLength;
    this.reasonRv = reasonRv;
    this.submit = submit;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RJobSeekerDelayActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RJobSeekerDelayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so parent can still supply layout params;
    // attaching happens in addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.r_job_seeker_delay_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RJobSeekerDelayActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Lookups run in field order and stop at the first miss: if feedbackContent is absent, id
    // still holds R.id.feedbackContent, the block is left, and inputLength, reasonRv and submit
    // are never searched.
    missingId: {
      id = R.id.delayDate;
      TextView delayDate = ViewBindings.findChildViewById(rootView, id);
      if (delayDate == null) {
        break missingId;
      }

      id = R.id.feedbackContent;
      EditText feedbackContent = ViewBindings.findChildViewById(rootView, id);
      if (feedbackContent == null) {
        break missingId;
      }

      id = R.id.inputLength;
      TextView inputLength = ViewBindings.findChildViewById(rootView, id);
      if (inputLength == null) {
        break missingId;
      }

      id = R.id.reasonRv;
      RecyclerView reasonRv = ViewBindings.findChildViewById(rootView, id);
      if (reasonRv == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      return new RJobSeekerDelayActivityBinding((NestedScrollView) rootView, delayDate,
          feedbackContent, inputLength, reasonRv, submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
