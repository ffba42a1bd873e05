/*
 * Binds the salary range dialog layout to typed fields: a confirm check box, a title and two wheel
 * pickers for the low and high ends of the range. Both inflate overloads end in bind, which can
 * also be given an already inflated view. bind looks up every child by ID and fails fast if any
 * one is absent.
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
 * 选择工资范围对话框
 */
public final class CChooseSalaryRangeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox confirm;

  @NonNull
  public final WheelPicker salaryHigh;

  @NonNull
  public final WheelPicker salaryLow;

  @NonNull
  public final TextView title;

  /**
   * Private, so every instance comes from bind and all four child views are known to exist.
   */
  private CChooseSalaryRangeDialogBinding(@NonNull LinearLayout rootView, @NonNull CheckBox confirm,
      @NonNull WheelPicker salaryHigh, @NonNull WheelPicker salaryLow, @NonNull TextView title) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.salaryHigh = salaryHigh;
    this.salaryLow = salaryLow;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CChooseSalaryRangeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CChooseSalaryRangeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout parameters without attaching; attaching happens
    // below, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.c_choose_salary_range_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CChooseSalaryRangeDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Children are checked in the order confirm, salaryHigh, salaryLow, title, among rootView's
    // descendants; the first one not found breaks out with id still holding its ID.
    missingId: {
      id = R.id.confirm;
      CheckBox confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.salaryHigh;
      WheelPicker salaryHigh = ViewBindings.findChildViewById(rootView, id);
      if (salaryHigh == null) {
        break missingId;
      }

      id = R.id.salaryLow;
      WheelPicker salaryLow = ViewBindings.findChildViewById(rootView, id);
      if (salaryLow == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new CChooseSalaryRangeDialogBinding((LinearLayout) rootView, confirm, salaryHigh,
          salaryLow, title);
    }
    // Reached only after a failed lookup; for example, a missing salaryLow gives a message ending
    // in the full resource name of R.id.salaryLow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
