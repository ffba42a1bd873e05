/*
 * Wraps the LinearLayout root of R.layout.j_picker_history_attendance together with its single
 * RecyclerView child, companyRv. inflate builds the view tree and hands it to bind, which finds
 * companyRv by id and either returns a binding or throws, naming the missing id. Nothing here
 * gives companyRv an adapter or a layout manager, so the holder of the binding has to set both.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;

public final class JPickerHistoryAttendanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView companyRv;

  private JPickerHistoryAttendanceBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView companyRv) {
    this.rootView = rootView;
    this.companyRv = companyRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JPickerHistoryAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JPickerHistoryAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, with attaching done by addView below; that call needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.j_picker_history_attendance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JPickerHistoryAttendanceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.companyRv;
      RecyclerView companyRv = ViewBindings.findChildViewById(rootView, id);
      if (companyRv == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast with
      // ClassCastException even though the companyRv lookup succeeded.
      return new JPickerHistoryAttendanceBinding((LinearLayout) rootView, companyRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
