/*
 * Binds the j_attendance_clock_success_dialog layout, whose root is a CardView containing one
 * required TextView, clockTip. inflate loads the layout and passes it to bind, which finds
 * clockTip and wraps both views.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;

public final class JAttendanceClockSuccessDialogBinding implements ViewBinding {
  /**
   * The root is a CardView; bind casts the passed view to CardView, so any other root type throws
   * ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView clockTip;

  private JAttendanceClockSuccessDialogBinding(@NonNull CardView rootView,
      @NonNull TextView clockTip) {
    this.rootView = rootView;
    this.clockTip = clockTip;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static JAttendanceClockSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the card gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JAttendanceClockSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.j_attendance_clock_success_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JAttendanceClockSuccessDialogBinding bind(@NonNull View rootView) {
    // Leaves the block when the view is missing; its id is reported below.
    int id;
    missingId: {
      id = R.id.clockTip;
      TextView clockTip = ViewBindings.findChildViewById(rootView, id);
      if (clockTip == null) {
        break missingId;
      }

      // Only reached when clockTip was found.
      return new JAttendanceClockSuccessDialogBinding((CardView) rootView, clockTip);
    }
    // clockTip is the only id checked, so any failure here names
    // "com.fensavo.app.freemen:id/clockTip".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
