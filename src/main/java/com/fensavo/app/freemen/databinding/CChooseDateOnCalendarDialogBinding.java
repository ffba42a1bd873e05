/*
 * Binds a calendar dialog layout rooted in a RoundLinearLayout, exposing a month TextView, the
 * RelativeLayout holding the calendar, the library CalendarView itself and a CheckBox named
 * confirm. inflate produces the view tree and passes its root to bind. bind fetches the four
 * children by ID and returns the binding only if all are found. A missing child ends binding with
 * a NullPointerException that names its resource, so a layout edit that drops or renames an ID
 * shows up at the first bind.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.CalendarView;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.widget.roundview.RoundLinearLayout;

public final class CChooseDateOnCalendarDialogBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView calendarMonth;

  @NonNull
  public final RelativeLayout calendarParentView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final CheckBox confirm;

  private CChooseDateOnCalendarDialogBinding(@NonNull RoundLinearLayout rootView,
      @NonNull TextView calendarMonth, @NonNull RelativeLayout calendarParentView,
      @NonNull CalendarView calendarView, @NonNull CheckBox confirm) {
    this.rootView = rootView;
    this.calendarMonth = calendarMonth;
    this.calendarParentView = calendarParentView;
    this.calendarView = calendarView;
    this.confirm = confirm;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CChooseDateOnCalendarDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CChooseDateOnCalendarDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflate so that the root passed to bind is the layout root;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.c_choose_date_on_calendar_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CChooseDateOnCalendarDialogBinding bind(@NonNull View rootView) {
    // Lookups run calendarMonth, calendarParentView, calendarView, confirm; id keeps the last one
    // tried, so with only confirm missing the error names the confirm ID.
    int id;
    missingId: {
      id = R.id.calendarMonth;
      TextView calendarMonth = ViewBindings.findChildViewById(rootView, id);
      if (calendarMonth == null) {
        break missingId;
      }

      id = R.id.calendarParentView;
      RelativeLayout calendarParentView = ViewBindings.findChildViewById(rootView, id);
      if (calendarParentView == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.confirm;
      CheckBox confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a RoundLinearLayout.
      return new CChooseDateOnCalendarDialogBinding((RoundLinearLayout) rootView, calendarMonth,
          calendarParentView, calendarView, confirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
