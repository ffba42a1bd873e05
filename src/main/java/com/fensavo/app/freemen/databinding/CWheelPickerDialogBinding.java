/*
 * View binding for the general wheel picker dialog: a LinearLayout root holding a confirm
 * CheckBox, a title text view and a WheelPicker. bind looks them up in that order and builds the
 * binding once all three are found. inflate loads the layout, attaches it only on request and then
 * calls bind.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.widget.wheelpicker.WheelPicker;

/**
 * 通用滚轮选择对话框
 */
public final class CWheelPickerDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox confirm;

  @NonNull
  public final TextView title;

  @NonNull
  public final WheelPicker wheelPicker;

  private CWheelPickerDialogBinding(@NonNull LinearLayout rootView, @NonNull CheckBox confirm,
      @NonNull TextView title, @NonNull WheelPicker wheelPicker) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.title = title;
    this.wheelPicker = wheelPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CWheelPickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CWheelPickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root its layout params without attaching it; a true
    // attachToParent then requires a non-null parent.
    View root = inflater.inflate(R.layout.c_wheel_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CWheelPickerDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order fixes which missing id is reported: without a title view, id is R.id.title when
    // the block is left, even if the wheel picker is absent too.
    missingId: {
      id = R.id.confirm;
      CheckBox confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.wheelPicker;
      WheelPicker wheelPicker = ViewBindings.findChildViewById(rootView, id);
      if (wheelPicker == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout at the top of the layout, or it throws ClassCastException.
      return new CWheelPickerDialogBinding((LinearLayout) rootView, confirm, title, wheelPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
