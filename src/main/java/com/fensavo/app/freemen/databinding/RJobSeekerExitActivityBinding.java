/*
 * Binds the r_job_seeker_exit_activity layout, whose root is a NestedScrollView, to four typed
 * view fields: an EditText, two TextViews and a RecyclerView. Either inflate overload produces a
 * root view and passes it to bind. bind finds each child by id in order, then either constructs
 * the binding or throws on the first missing id.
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

public final class RJobSeekerExitActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot as a NestedScrollView; bind casts the incoming view to that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText feedbackContent;

  @NonNull
  public final TextView inputLength;

  @NonNull
  public final RecyclerView reasonRv;

  @NonNull
  public final TextView submit;

  private RJobSeekerExitActivityBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText feedbackContent, @NonNull TextView inputLength,
      @NonNull RecyclerView reasonRv, @NonNull TextView submit) {
    this.rootView = rootView;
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
  public static RJobSeekerExitActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent fixed to false and adds the root itself only when asked. When
   * attachToParent is true, parent must be non-null or addView throws.
   */
  @NonNull
  public static RJobSeekerExitActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.r_job_seeker_exit_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RJobSeekerExitActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Each of the four lookups stores its id first. A missing reasonRv leaves id equal to
    // R.id.reasonRv, skips the lookup for submit and the constructor, and falls through to the
    // throw.
    missingId: {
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

      // The root is cast only after every child was found, so a missing child is reported before a
      // wrong root type would be.
      return new RJobSeekerExitActivityBinding((NestedScrollView) rootView, feedbackContent,
          inputLength, reasonRv, submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
