/*
 * Binds the r_job_certificate_item_view layout to typed fields: a LinearLayout root holding an
 * EditText and a CheckBox. inflate creates the views and hands the root to bind. bind finds
 * certificateName and then delete, and throws a NullPointerException naming the first id it cannot
 * find.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;

public final class RJobCertificateItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText certificateName;

  /**
   * A CheckBox, so unlike a plain image it holds a checked state and reports changes to it as well
   * as clicks.
   */
  @NonNull
  public final CheckBox delete;

  private RJobCertificateItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull EditText certificateName, @NonNull CheckBox delete) {
    this.rootView = rootView;
    this.certificateName = certificateName;
    this.delete = delete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RJobCertificateItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RJobCertificateItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is this layout's root and parent only
    // supplies layout parameters; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.r_job_certificate_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RJobCertificateItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.certificateName;
      EditText certificateName = ViewBindings.findChildViewById(rootView, id);
      if (certificateName == null) {
        break missingId;
      }

      id = R.id.delete;
      CheckBox delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the cast requires the layout root to be a
      // LinearLayout.
      return new RJobCertificateItemViewBinding((LinearLayout) rootView, certificateName, delete);
    }
    // id keeps the value of the lookup that failed; if only delete is absent, the message names
    // delete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
