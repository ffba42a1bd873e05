/*
 * Gives typed access to the six views of the j_resume_attachment_image_activity layout, whose root
 * is a RelativeLayout. The inflate overloads create the view tree and delegate to bind, which
 * resolves each child by id in a fixed order, from add through tipView. Only when all six resolve
 * does bind call the private constructor, so a returned binding never holds a null field. The
 * class keeps no other state, and its fields cannot be reassigned after construction.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;

public final class JResumeAttachmentImageActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView add;

  @NonNull
  public final TextView docName;

  @NonNull
  public final LinearLayout docView;

  @NonNull
  public final ImageView imageResume;

  /**
   * Typed as the androidx CardView, so the layout must use that class, or a subclass of it, under
   * the parentView id.
   */
  @NonNull
  public final CardView parentView;

  @NonNull
  public final LinearLayout tipView;

  private JResumeAttachmentImageActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView add, @NonNull TextView docName, @NonNull LinearLayout docView,
      @NonNull ImageView imageResume, @NonNull CardView parentView, @NonNull LinearLayout tipView) {
    this.rootView = rootView;
    this.add = add;
    this.docName = docName;
    this.docView = docView;
    this.imageResume = imageResume;
    this.parentView = parentView;
    this.tipView = tipView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JResumeAttachmentImageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if given, lets the inflater build layout params suited to it. The view is added to
   * the parent only when attachToParent is true.
   */
  @NonNull
  public static JResumeAttachmentImageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root even when a parent is given;
    // attaching is done by the addView call that follows.
    View root = inflater.inflate(R.layout.j_resume_attachment_image_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JResumeAttachmentImageActivityBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.add;
      TextView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.docName;
      TextView docName = ViewBindings.findChildViewById(rootView, id);
      if (docName == null) {
        break missingId;
      }

      id = R.id.docView;
      LinearLayout docView = ViewBindings.findChildViewById(rootView, id);
      if (docView == null) {
        break missingId;
      }

      id = R.id.imageResume;
      // findChildViewById is generic, so the check against ImageView happens on assignment. A view
      // of another type under this id throws ClassCastException instead of taking the break path.
      ImageView imageResume = ViewBindings.findChildViewById(rootView, id);
      if (imageResume == null) {
        break missingId;
      }

      id = R.id.parentView;
      CardView parentView = ViewBindings.findChildViewById(rootView, id);
      if (parentView == null) {
        break missingId;
      }

      id = R.id.tipView;
      LinearLayout tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      // The root of the layout itself must be a RelativeLayout for this cast to succeed, and the
      // constructor arguments follow the order of the field declarations.
      return new JResumeAttachmentImageActivityBinding((RelativeLayout) rootView, add, docName,
          docView, imageResume, parentView, tipView);
    }
    // id is left at the lookup that failed. If docView is absent, for example, add and docName
    // succeed and the message names id/docView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
