/*
 * Binds the j_feedback_activity layout: a LinearLayout root holding six views, two of them
 * RecyclerView instances. inflate loads the tree and passes the root to bind, which resolves all
 * six by ID and constructs the binding only when none is missing. The binding only finds the
 * views; it sets no adapter, layout manager or text, so those are left to whoever receives it.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;

public final class JFeedbackActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView educationTitle;

  @NonNull
  public final EditText feedbackContent;

  @NonNull
  public final RecyclerView feedbackTypeRv;

  @NonNull
  public final TextView inputLength;

  @NonNull
  public final RecyclerView mediaImageRv;

  @NonNull
  public final TextView submit;

  /**
   * Private, so an instance exists only after bind has found all six views.
   */
  private JFeedbackActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView educationTitle,
      @NonNull EditText feedbackContent, @NonNull RecyclerView feedbackTypeRv,
      @NonNull TextView inputLength, @NonNull RecyclerView mediaImageRv,
      @NonNull TextView submit) {
    this.rootView = rootView;
    this.educationTitle = educationTitle;
    this.feedbackContent = feedbackContent;
    this.feedbackTypeRv = feedbackTypeRv;
    this.inputLength = inputLength;
    this.mediaImageRv = mediaImageRv;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JFeedbackActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a container until one adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JFeedbackActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value; attaching happens in the next step.
    View root = inflater.inflate(R.layout.j_feedback_activity, parent, false);
    // With attachToParent true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JFeedbackActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run in field order, and id always holds the one in progress. If feedbackTypeRv and
    // mediaImageRv were both absent, the message would name feedbackTypeRv.
    missingId: {
      id = R.id.educationTitle;
      TextView educationTitle = ViewBindings.findChildViewById(rootView, id);
      if (educationTitle == null) {
        break missingId;
      }

      id = R.id.feedbackContent;
      EditText feedbackContent = ViewBindings.findChildViewById(rootView, id);
      if (feedbackContent == null) {
        break missingId;
      }

      id = R.id.feedbackTypeRv;
      // findChildViewById returns the view typed as the variable it is assigned to. A view with
      // this ID that is not a RecyclerView fails with ClassCastException rather than the
      // missing-view error.
      RecyclerView feedbackTypeRv = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTypeRv == null) {
        break missingId;
      }

      id = R.id.inputLength;
      TextView inputLength = ViewBindings.findChildViewById(rootView, id);
      if (inputLength == null) {
        break missingId;
      }

      id = R.id.mediaImageRv;
      RecyclerView mediaImageRv = ViewBindings.findChildViewById(rootView, id);
      if (mediaImageRv == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new JFeedbackActivityBinding((LinearLayout) rootView, educationTitle, feedbackContent,
          feedbackTypeRv, inputLength, mediaImageRv, submit);
    }
    // getResourceName converts the failing int ID into its package:type/entry name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
