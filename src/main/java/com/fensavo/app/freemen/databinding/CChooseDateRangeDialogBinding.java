/*
 * Binds a date range dialog layout rooted in a RoundLinearLayout with eleven child views: a month
 * label and CalendarView, start and end CheckBoxes, a month RecyclerView, a year TextView with add
 * and less ImageViews, a current-choice TextView, and cancel and confirm CheckBoxes. inflate
 * creates the tree and calls bind. bind resolves the children one by one by ID, in the order the
 * fields are declared, and builds the binding only after all eleven succeed. Otherwise it throws a
 * NullPointerException naming the first absent ID and leaves no partly filled binding.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.CalendarView;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.widget.roundview.RoundLinearLayout;

public final class CChooseDateRangeDialogBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView calendarMonth;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final CheckBox cancel;

  @NonNull
  public final CheckBox confirm;

  @NonNull
  public final TextView currentChoose;

  @NonNull
  public final CheckBox endView;

  @NonNull
  public final RecyclerView monthRv;

  @NonNull
  public final CheckBox startView;

  @NonNull
  public final TextView year;

  @NonNull
  public final ImageView yearAdd;

  @NonNull
  public final ImageView yearLess;

  /**
   * Private, so bind is the only way to obtain an instance, and every field receives a view that
   * bind has already checked for null.
   */
  private CChooseDateRangeDialogBinding(@NonNull RoundLinearLayout rootView,
      @NonNull TextView calendarMonth, @NonNull CalendarView calendarView,
      @NonNull CheckBox cancel, @NonNull CheckBox confirm, @NonNull TextView currentChoose,
      @NonNull CheckBox endView, @NonNull RecyclerView monthRv, @NonNull CheckBox startView,
      @NonNull TextView year, @NonNull ImageView yearAdd, @NonNull ImageView yearLess) {
    this.rootView = rootView;
    this.calendarMonth = calendarMonth;
    this.calendarView = calendarView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.currentChoose = currentChoose;
    this.endView = endView;
    this.monthRv = monthRv;
    this.startView = startView;
    this.year = year;
    this.yearAdd = yearAdd;
    this.yearLess = yearLess;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CChooseDateRangeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CChooseDateRangeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives the layout root; the root is added
    // afterwards, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.c_choose_date_range_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CChooseDateRangeDialogBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup; if the first ten resolve and yearLess does not, the
    // break leaves id at yearLess and the error names it.
    int id;
    missingId: {
      id = R.id.calendarMonth;
      TextView calendarMonth = ViewBindings.findChildViewById(rootView, id);
      if (calendarMonth == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.cancel;
      CheckBox cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      CheckBox confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.currentChoose;
      TextView currentChoose = ViewBindings.findChildViewById(rootView, id);
      if (currentChoose == null) {
        break missingId;
      }

      id = R.id.endView;
      CheckBox endView = ViewBindings.findChildViewById(rootView, id);
      if (endView == null) {
        break missingId;
      }

      id = R.id.monthRv;
      RecyclerView monthRv = ViewBindings.findChildViewById(rootView, id);
      if (monthRv == null) {
        break missingId;
      }

      id = R.id.startView;
      CheckBox startView = ViewBindings.findChildViewById(rootView, id);
      if (startView == null) {
        break missingId;
      }

      id = R.id.year;
      TextView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      id = R.id.yearAdd;
      ImageView yearAdd = ViewBindings.findChildViewById(rootView, id);
      if (yearAdd == null) {
        break missingId;
      }

      id = R.id.yearLess;
      ImageView yearLess = ViewBindings.findChildViewById(rootView, id);
      if (yearLess == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null; the cast requires a
      // RoundLinearLayout root.
      return new CChooseDateRangeDialogBinding((RoundLinearLayout) rootView, calendarMonth,
          calendarView, cancel, confirm, currentChoose, endView, monthRv, startView, year, yearAdd,
          yearLess);
    }
    // getResourceName turns the numeric ID back into its name, so the message shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
