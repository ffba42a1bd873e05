/*
 * Gives typed access to the six required children of the r_interview_multiple_publish_activity
 * layout, including a RecyclerView. The inflate methods create the tree and pass its root to bind.
 * bind checks the ids in order, throws with the first absent one's name, and otherwise builds an
 * instance whose fields are all non-null.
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

public final class RInterviewMultiplePublishActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView interviewInvite;

  @NonNull
  public final TextView interviewNumber;

  @NonNull
  public final LinearLayout matchView;

  /**
   * The binding only locates this RecyclerView; it sets no adapter or layout manager, so the list
   * shows rows only after a caller supplies them.
   */
  @NonNull
  public final RecyclerView multipleInterviewRv;

  /**
   * Private; instances come only from bind once all six lookups have succeeded.
   */
  private RInterviewMultiplePublishActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView back, @NonNull TextView date, @NonNull TextView interviewInvite,
      @NonNull TextView interviewNumber, @NonNull LinearLayout matchView,
      @NonNull RecyclerView multipleInterviewRv) {
    this.rootView = rootView;
    this.back = back;
    this.date = date;
    this.interviewInvite = interviewInvite;
    this.interviewNumber = interviewNumber;
    this.matchView = matchView;
    this.multipleInterviewRv = multipleInterviewRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RInterviewMultiplePublishActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RInterviewMultiplePublishActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout's root, not the parent. The
    // parent, when given, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.r_interview_multiple_publish_activity, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RInterviewMultiplePublishActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // A break jumps past the return to the throw, with id naming the failed lookup. For example,
    // if matchView and multipleInterviewRv are both absent, matchView is reported because it is
    // checked first.
    missingId: {
      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.interviewInvite;
      TextView interviewInvite = ViewBindings.findChildViewById(rootView, id);
      if (interviewInvite == null) {
        break missingId;
      }

      id = R.id.interviewNumber;
      TextView interviewNumber = ViewBindings.findChildViewById(rootView, id);
      if (interviewNumber == null) {
        break missingId;
      }

      id = R.id.matchView;
      LinearLayout matchView = ViewBindings.findChildViewById(rootView, id);
      if (matchView == null) {
        break missingId;
      }

      id = R.id.multipleInterviewRv;
      RecyclerView multipleInterviewRv = ViewBindings.findChildViewById(rootView, id);
      if (multipleInterviewRv == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the bound root is another view type.
      return new RInterviewMultiplePublishActivityBinding((LinearLayout) rootView, back, date,
          interviewInvite, interviewNumber, matchView, multipleInterviewRv);
    }
    // getResourceName turns the id into the readable package:type/entry form used in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
