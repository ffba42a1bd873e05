/*
 * Binds R.layout.j_certificate_item_view to its LinearLayout root plus one ImageView and one
 * TextView. Callers either inflate the layout through inflate or wrap an existing root with bind.
 * bind fails with a NullPointerException naming the first missing id, so a returned binding always
 * holds both views.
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

public final class JCertificateItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up before certificateName, so it is the one reported when both are absent.
   */
  @NonNull
  public final ImageView certificateImage;

  @NonNull
  public final TextView certificateName;

  private JCertificateItemViewBinding(@NonNull LinearLayout rootView,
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
  public static JCertificateItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JCertificateItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the return value stays the item root. Calling with attachToParent
    // true and a null parent throws at addView.
    View root = inflater.inflate(R.layout.j_certificate_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JCertificateItemViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Leaving this block by break means a lookup failed. The success path returns from inside, so
    // control never reaches the throw after a full match.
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

      // Because the cast comes after the lookups, a root that is not a LinearLayout throws
      // ClassCastException only after both children were found.
      return new JCertificateItemViewBinding((LinearLayout) rootView, certificateImage,
          certificateName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
