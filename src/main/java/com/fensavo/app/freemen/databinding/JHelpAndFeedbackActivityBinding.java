/*
 * Binds the j_help_and_feedback_activity layout, holding the commonProblemRv list and the feedback
 * container as final fields on a LinearLayout root. Both inflate overloads end in bind, which
 * looks up the two children in order and throws, naming the first one missing, so an instance
 * never holds a null view.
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

public final class JHelpAndFeedbackActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView commonProblemRv;

  @NonNull
  public final LinearLayout feedback;

  private JHelpAndFeedbackActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView commonProblemRv, @NonNull LinearLayout feedback) {
    this.rootView = rootView;
    this.commonProblemRv = commonProblemRv;
    this.feedback = feedback;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JHelpAndFeedbackActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params only; it is added to only when attachToParent is true, and
   * must then be non-null.
   */
  @NonNull
  public static JHelpAndFeedbackActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.j_help_and_feedback_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JHelpAndFeedbackActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id naming that view; getting past both checks means the
    // constructor receives two non-null children.
    missingId: {
      id = R.id.commonProblemRv;
      RecyclerView commonProblemRv = ViewBindings.findChildViewById(rootView, id);
      if (commonProblemRv == null) {
        break missingId;
      }

      id = R.id.feedback;
      LinearLayout feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, otherwise ClassCastException is thrown.
      return new JHelpAndFeedbackActivityBinding((LinearLayout) rootView, commonProblemRv,
          feedback);
    }
    // The resource name rather than the raw number goes into the message, e.g. the name of
    // feedback when only commonProblemRv was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
