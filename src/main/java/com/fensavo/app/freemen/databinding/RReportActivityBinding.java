/*
 * Wraps the report screen layout, exposing an EditText, two TextViews and a RecyclerView as fields
 * of a LinearLayout root. inflate creates the layout and passes its root to bind. bind looks up
 * the four views in order and throws on the first absent one, so a returned binding never holds a
 * null field.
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

public final class RReportActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText feedbackContent;

  @NonNull
  public final TextView inputLength;

  @NonNull
  public final RecyclerView mediaImageRv;

  @NonNull
  public final TextView submit;

  private RReportActivityBinding(@NonNull LinearLayout rootView,
      @NonNull EditText feedbackContent, @NonNull TextView inputLength,
      @NonNull RecyclerView mediaImageRv, @NonNull TextView submit) {
    this.rootView = rootView;
    this.feedbackContent = feedbackContent;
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
  public static RReportActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RReportActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself; attaching, if
    // requested, is done by addView next, which needs a non-null parent.
    View root = inflater.inflate(R.layout.r_report_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RReportActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so a break leaves it naming the missing view; e.g. if
    // submit is absent after the first three were found, the message names submit's id.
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

      // The root is cast to LinearLayout, so bind accepts only a view of that type as the layout
      // root.
      return new RReportActivityBinding((LinearLayout) rootView, feedbackContent, inputLength,
          mediaImageRv, submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that bind a view lacking one of these children get this exception rather than a
    // binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
