/*
 * Binds the resume download-type dialog, a LinearLayout root with three TextView children: cancel,
 * downloadExcel and downloadPDF. inflate creates the view tree and hands it to bind. bind resolves
 * the three children in order and throws if one is absent, so callers either get a binding with
 * all fields set or an exception.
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

public final class JChooseResumeDownloadTypeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView downloadExcel;

  @NonNull
  public final TextView downloadPDF;

  /**
   * Only bind calls this, once all three lookups have returned non-null views.
   */
  private JChooseResumeDownloadTypeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancel, @NonNull TextView downloadExcel, @NonNull TextView downloadPDF) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.downloadExcel = downloadExcel;
    this.downloadPDF = downloadPDF;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JChooseResumeDownloadTypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JChooseResumeDownloadTypeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only shapes layout params. The optional
    // attach happens in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.j_choose_resume_download_type_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JChooseResumeDownloadTypeDialogBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.cancel;
      // If cancel is present but downloadExcel is missing, the block is left with id still at
      // downloadExcel. downloadPDF is then never looked up, and the error names downloadExcel.
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.downloadExcel;
      TextView downloadExcel = ViewBindings.findChildViewById(rootView, id);
      if (downloadExcel == null) {
        break missingId;
      }

      id = R.id.downloadPDF;
      TextView downloadPDF = ViewBindings.findChildViewById(rootView, id);
      if (downloadPDF == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException instead of the
      // missing-view error.
      return new JChooseResumeDownloadTypeDialogBinding((LinearLayout) rootView, cancel,
          downloadExcel, downloadPDF);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
