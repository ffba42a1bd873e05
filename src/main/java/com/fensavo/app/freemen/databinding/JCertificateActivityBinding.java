/*
 * Binds the five views of R.layout.j_certificate_activity, which sit under a LinearLayout root.
 * inflate inflates the layout and passes the root to bind. bind looks each id up in a fixed order
 * and constructs the binding only after every lookup succeeded. A failed lookup ends in a
 * NullPointerException naming the resource, so a returned binding holds no null view field.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;

public final class JCertificateActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as androidx CardView, so the element with id addImage must be that class; another type
   * fails at the assignment in bind.
   */
  @NonNull
  public final CardView addImage;

  @NonNull
  public final ImageView certificateImage;

  @NonNull
  public final EditText certificateName;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView submit;

  private JCertificateActivityBinding(@NonNull LinearLayout rootView, @NonNull CardView addImage,
      @NonNull ImageView certificateImage, @NonNull EditText certificateName,
      @NonNull TextView delete, @NonNull TextView submit) {
    this.rootView = rootView;
    this.addImage = addImage;
    this.certificateImage = certificateImage;
    this.certificateName = certificateName;
    this.delete = delete;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JCertificateActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JCertificateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root itself. Attaching, when requested,
    // is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.j_certificate_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JCertificateActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Stops at the first null. The ids are tried in the order addImage, certificateImage,
    // certificateName, delete, submit, so a layout lacking both delete and submit reports delete.
    missingId: {
      id = R.id.addImage;
      CardView addImage = ViewBindings.findChildViewById(rootView, id);
      if (addImage == null) {
        break missingId;
      }

      id = R.id.certificateImage;
      ImageView certificateImage = ViewBindings.findChildViewById(rootView, id);
      if (certificateImage == null) {
        break missingId;
      }

      id = R.id.certificateName;
      EditText certificateName = ViewBindings.findChildViewById(rootView, id);
      if (certificateName == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a LinearLayout.
      return new JCertificateActivityBinding((LinearLayout) rootView, addImage, certificateImage,
          certificateName, delete, submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
