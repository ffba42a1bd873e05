/*
 * Holds typed references to the two children of the j_resume_attachment_online_activity layout, a
 * TextView and an EditText, under a LinearLayout root. inflate builds the views and passes the
 * root to bind. bind looks up add and then resumeLink, and builds the binding only when both are
 * present. A caller keeps the returned object and reads the EditText's text through its resumeLink
 * field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;

public final class JResumeAttachmentOnlineActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView add;

  @NonNull
  public final EditText resumeLink;

  private JResumeAttachmentOnlineActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView add, @NonNull EditText resumeLink) {
    this.rootView = rootView;
    this.add = add;
    this.resumeLink = resumeLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JResumeAttachmentOnlineActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JResumeAttachmentOnlineActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the inflated LinearLayout, not the parent, which is
    // what bind must receive.
    View root = inflater.inflate(R.layout.j_resume_attachment_online_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JResumeAttachmentOnlineActivityBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.add;
      TextView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.resumeLink;
      EditText resumeLink = ViewBindings.findChildViewById(rootView, id);
      if (resumeLink == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the layout's root element is a LinearLayout.
      return new JResumeAttachmentOnlineActivityBinding((LinearLayout) rootView, add, resumeLink);
    }
    // If add is missing, resumeLink is never looked up, so the message names only id/add even when
    // both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
