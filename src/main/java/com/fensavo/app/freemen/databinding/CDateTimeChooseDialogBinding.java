/*
 * Binds the date and time picking dialog layout: a confirm check box, a wheel date picker and a
 * wheel time picker inside a LinearLayout root. Both inflate overloads end in bind, which resolves
 * the three children by ID. A missing child raises an exception naming its resource.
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
import com.fensavo.app.freemen.widget.wheelpicker.widget.WheelDatePicker;
import com.fensavo.app.freemen.widget.wheelpicker.widget.WheelTimePicker;

/**
 * 日期时间选择对话框
 */
public final class CDateTimeChooseDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox confirm;

  @NonNull
  public final WheelDatePicker datePicker;

  @NonNull
  public final WheelTimePicker timePicker;

  /**
   * Private; only bind creates instances, after all three views are found.
   */
  private CDateTimeChooseDialogBinding(@NonNull LinearLayout rootView, @NonNull CheckBox confirm,
      @NonNull WheelDatePicker datePicker, @NonNull WheelTimePicker timePicker) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.datePicker = datePicker;
    this.timePicker = timePicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CDateTimeChooseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CDateTimeChooseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so the parent's layout parameters apply; the
    // addView below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.c_date_time_choose_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CDateTimeChooseDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Views are looked up as confirm, datePicker, then timePicker, each below rootView; a failed
    // lookup breaks out with id still holding its ID.
    missingId: {
      id = R.id.confirm;
      CheckBox confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.datePicker;
      WheelDatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.timePicker;
      WheelTimePicker timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new CDateTimeChooseDialogBinding((LinearLayout) rootView, confirm, datePicker,
          timePicker);
    }
    // For example, a layout with confirm and datePicker but no timePicker yields a message ending
    // in the full resource name of R.id.timePicker.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
