/*
 * Binds the r_job_certificate_activity layout to typed fields: a LinearLayout root holding a
 * RecyclerView and a TextView. inflate creates the views and calls bind. bind finds certificateRv
 * and then save, and throws a NullPointerException naming the first id it cannot find.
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

public final class RJobCertificateActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nothing in this class sets an adapter or a layout manager on the RecyclerView, so the caller
   * must supply both before any rows appear.
   */
  @NonNull
  public final RecyclerView certificateRv;

  @NonNull
  public final TextView save;

  private RJobCertificateActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView certificateRv, @NonNull TextView save) {
    this.rootView = rootView;
    this.certificateRv = certificateRv;
    this.save = save;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RJobCertificateActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RJobCertificateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind receives the layout root rather than parent; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.r_job_certificate_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RJobCertificateActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.certificateRv;
      RecyclerView certificateRv = ViewBindings.findChildViewById(rootView, id);
      if (certificateRv == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // Built only when both lookups succeeded; the cast requires a LinearLayout root.
      return new RJobCertificateActivityBinding((LinearLayout) rootView, certificateRv, save);
    }
    // If only save is missing, id equals R.id.save here, and the message names save rather than
    // certificateRv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
