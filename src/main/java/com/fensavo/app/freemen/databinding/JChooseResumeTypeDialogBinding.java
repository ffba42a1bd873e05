/*
 * Binds the choose-resume-type dialog, a LinearLayout root with four TextView children: cancel,
 * lagou, lpDoc and wyJob. inflate builds the tree without attaching it, optionally adds it to the
 * given parent, then passes it to bind. bind finds the four children by id and either returns a
 * fully populated binding or throws an exception naming the absent id.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;

public final class JChooseResumeTypeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView lagou;

  @NonNull
  public final TextView lpDoc;

  @NonNull
  public final TextView wyJob;

  private JChooseResumeTypeDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView lagou, @NonNull TextView lpDoc, @NonNull TextView wyJob) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.lagou = lagou;
    this.lpDoc = lpDoc;
    this.wyJob = wyJob;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JChooseResumeTypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root keeps whatever layout params the inflater gives a
    // parentless view, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JChooseResumeTypeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. When attachToParent is true, the view is added by addView on
    // the next lines, which needs a non-null parent.
    View root = inflater.inflate(R.layout.j_choose_resume_type_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JChooseResumeTypeDialogBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.cancel;
      // The four ids are checked in the order cancel, lagou, lpDoc, wyJob. The first null stops
      // the search, and its id becomes the one reported.
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.lagou;
      TextView lagou = ViewBindings.findChildViewById(rootView, id);
      if (lagou == null) {
        break missingId;
      }

      id = R.id.lpDoc;
      TextView lpDoc = ViewBindings.findChildViewById(rootView, id);
      if (lpDoc == null) {
        break missingId;
      }

      id = R.id.wyJob;
      TextView wyJob = ViewBindings.findChildViewById(rootView, id);
      if (wyJob == null) {
        break missingId;
      }

      return new JChooseResumeTypeDialogBinding((LinearLayout) rootView, cancel, lagou, lpDoc,
          wyJob);
    }
    // Reached only through break, when id holds the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
