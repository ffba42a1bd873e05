/*
 * View binding for the time picker dialog: a LinearLayout root with a confirm CheckBox and a
 * WheelTimePicker. inflate inflates the layout and hands the root to bind, which finds the check
 * box, then the picker, and returns a binding only when both exist.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.widget.wheelpicker.widget.WheelTimePicker;

/**
 * 时间选择对话框
 */
public final class CTimeChooseDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox confirm;

  @NonNull
  public final WheelTimePicker timePicker;

  private CTimeChooseDialogBinding(@NonNull LinearLayout rootView, @NonNull CheckBox confirm,
      @NonNull WheelTimePicker timePicker) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.timePicker = timePicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CTimeChooseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CTimeChooseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but the root is not attached to it yet; attaching is left
    // to the explicit addView below.
    View root = inflater.inflate(R.layout.c_time_choose_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CTimeChooseDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.confirm;
      // The confirm control here is a CheckBox, not a TextView as in the card dialogs, so its
      // lookup is typed to match.
      CheckBox confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.timePicker;
      // A null result breaks out with id set to R.id.timePicker, so the exception names the
      // picker.
      WheelTimePicker timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      return new CTimeChooseDialogBinding((LinearLayout) rootView, confirm, timePicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
