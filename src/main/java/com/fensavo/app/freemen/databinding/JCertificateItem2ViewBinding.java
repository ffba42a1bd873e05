/*
 * Binds R.layout.j_certificate_item2_view, a LinearLayout holding an ImageView and a TextView, to
 * two fields. It matches JCertificateItemViewBinding field for field but inflates a different
 * layout resource. Each binding is tied to its own resource ids, so the two are not
 * interchangeable.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;

public final class JCertificateItem2ViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView certificateImage;

  @NonNull
  public final TextView certificateName;

  private JCertificateItem2ViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView certificateImage, @NonNull TextView certificateName) {
    this.rootView = rootView;
    this.certificateImage = certificateImage;
    this.certificateName = certificateName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JCertificateItem2ViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JCertificateItem2ViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a container as parent, its layout params are applied to the item root. Attaching is
    // left to the caller or to the addView below.
    View root = inflater.inflate(R.layout.j_certificate_item2_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JCertificateItem2ViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Two lookups, certificateImage first and then certificateName. If the image is missing, the
    // name is never searched for.
    missingId: {
      id = R.id.certificateImage;
      ImageView certificateImage = ViewBindings.findChildViewById(rootView, id);
      if (certificateImage == null) {
        break missingId;
      }

      id = R.id.certificateName;
      TextView certificateName = ViewBindings.findChildViewById(rootView, id);
      if (certificateName == null) {
        break missingId;
      }

      // Only reached with both views non-null; the root cast needs a LinearLayout.
      return new JCertificateItem2ViewBinding((LinearLayout) rootView, certificateImage,
          certificateName);
    }
    // For a layout without the name view, the message reads "Missing required view with ID: "
    // followed by the package:id/certificateName string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
