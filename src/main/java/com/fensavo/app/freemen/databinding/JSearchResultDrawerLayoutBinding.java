/*
 * Wraps a drawer panel layout whose root must be a LinearLayout. The binding exposes twelve
 * children: confirm and reset text views, an education list, two range seek bars, start and end
 * time rows, titles and a status bar view. bind is used on its own and is also called by
 * JSearchResultActivityBinding and JSendRecordActivityBinding on their included drawer view. Any
 * exception thrown here therefore surfaces from their bind as well. The constructor runs only
 * after every child has been found.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.widget.rangeseekbar.RangeSeekBar;

public final class JSearchResultDrawerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirm;

  /**
   * Held as a plain View, so bind checks only that some view carries this ID, not its class.
   */
  @NonNull
  public final View drawerLayoutStatusBar;

  @NonNull
  public final RecyclerView educationRv;

  @NonNull
  public final TextView educationTitle;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final LinearLayout endTimeView;

  @NonNull
  public final TextView reset;

  /**
   * Typed as the app's RangeSeekBar. A view with this ID of any other class fails at the
   * assignment in bind rather than at a later use.
   */
  @NonNull
  public final RangeSeekBar salaryRange;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final LinearLayout startTimeView;

  @NonNull
  public final RangeSeekBar workLength;

  @NonNull
  public final TextView yearLengthTitle;

  private JSearchResultDrawerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView confirm, @NonNull View drawerLayoutStatusBar,
      @NonNull RecyclerView educationRv, @NonNull TextView educationTitle,
      @NonNull TextView endTime, @NonNull LinearLayout endTimeView, @NonNull TextView reset,
      @NonNull RangeSeekBar salaryRange, @NonNull TextView startTime,
      @NonNull LinearLayout startTimeView, @NonNull RangeSeekBar workLength,
      @NonNull TextView yearLengthTitle) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.drawerLayoutStatusBar = drawerLayoutStatusBar;
    this.educationRv = educationRv;
    this.educationTitle = educationTitle;
    this.endTime = endTime;
    this.endTimeView = endTimeView;
    this.reset = reset;
    this.salaryRange = salaryRange;
    this.startTime = startTime;
    this.startTimeView = startTimeView;
    this.workLength = workLength;
    this.yearLengthTitle = yearLengthTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JSearchResultDrawerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JSearchResultDrawerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other inflate paths, parent only shapes the root's LayoutParams until the explicit
    // addView below.
    View root = inflater.inflate(R.layout.j_search_result_drawer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JSearchResultDrawerLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The order below fixes which ID is reported. Example: with endTime and reset both missing,
    // endTime is looked up first, so the exception names endTime and reset is never checked.
    missingId: {
      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.drawerLayoutStatusBar;
      View drawerLayoutStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayoutStatusBar == null) {
        break missingId;
      }

      id = R.id.educationRv;
      RecyclerView educationRv = ViewBindings.findChildViewById(rootView, id);
      if (educationRv == null) {
        break missingId;
      }

      id = R.id.educationTitle;
      TextView educationTitle = ViewBindings.findChildViewById(rootView, id);
      if (educationTitle == null) {
        break missingId;
      }

      id = R.id.endTime;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.endTimeView;
      LinearLayout endTimeView = ViewBindings.findChildViewById(rootView, id);
      if (endTimeView == null) {
        break missingId;
      }

      id = R.id.reset;
      TextView reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.salaryRange;
      // findChildViewById is generic, so this assignment casts the found view. A view with this ID
      // that is not a RangeSeekBar throws ClassCastException instead of reaching the missing-ID
      // path.
      RangeSeekBar salaryRange = ViewBindings.findChildViewById(rootView, id);
      if (salaryRange == null) {
        break missingId;
      }

      id = R.id.startTime;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.startTimeView;
      LinearLayout startTimeView = ViewBindings.findChildViewById(rootView, id);
      if (startTimeView == null) {
        break missingId;
      }

      id = R.id.workLength;
      RangeSeekBar workLength = ViewBindings.findChildViewById(rootView, id);
      if (workLength == null) {
        break missingId;
      }

      id = R.id.yearLengthTitle;
      TextView yearLengthTitle = ViewBindings.findChildViewById(rootView, id);
      if (yearLengthTitle == null) {
        break missingId;
      }

      // Reached only with all twelve children non-null. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new JSearchResultDrawerLayoutBinding((LinearLayout) rootView, confirm,
          drawerLayoutStatusBar, educationRv, educationTitle, endTime, endTimeView, reset,
          salaryRange, startTime, startTimeView, workLength, yearLengthTitle);
    }
    // The resource name is looked up through the root's Resources. When an including screen's bind
    // calls this method, the message names the drawer's child, not the include.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
