/*
 * Binds the year length range dialog layout to a confirm check box, a title and two wheel pickers
 * holding the upper and lower year lengths. Either inflate overload creates the view tree and
 * passes it to bind, which resolves each child by ID. A missing child stops binding with an
 * exception instead of leaving a null field.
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
 * 选择年限范围对话框
 */
public final class CChooseYearLengthRangeDialogBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as a LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox confirm;

  @NonNull
  public final TextView title;

  @NonNull
  public final WheelPicker yearLengthHigh;

  @NonNull
  public final WheelPicker yearLengthLow;

  private CChooseYearLengthRangeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox confirm, @NonNull TextView title, @NonNull WheelPicker yearLengthHigh,
      @NonNull WheelPicker yearLengthLow) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.title = title;
    this.yearLengthHigh = yearLengthHigh;
    this.yearLengthLow = yearLengthLow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CChooseYearLengthRangeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CChooseYearLengthRangeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand afterwards; with attachToParent true the
    // parent must not be null.
    View root = inflater.inflate(R.layout.c_choose_year_length_range_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CChooseYearLengthRangeDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookup order here is confirm, title, yearLengthHigh, yearLengthLow; id is reassigned
    // before each lookup so that a break leaves the failing ID in it.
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

      id = R.id.yearLengthHigh;
      WheelPicker yearLengthHigh = ViewBindings.findChildViewById(rootView, id);
      if (yearLengthHigh == null) {
        break missingId;
      }

      id = R.id.yearLengthLow;
      WheelPicker yearLengthLow = ViewBindings.findChildViewById(rootView, id);
      if (yearLengthLow == null) {
        break missingId;
      }

      return new CChooseYearLengthRangeDialogBinding((LinearLayout) rootView, confirm, title,
          yearLengthHigh, yearLengthLow);
    }
    // For example, if only yearLengthLow is absent, the first three lookups pass and the exception
    // names R.id.yearLengthLow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
