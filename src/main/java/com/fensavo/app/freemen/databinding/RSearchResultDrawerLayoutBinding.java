/*
 * Binds the views of the r_search_result_drawer_layout resource to typed final fields, so callers
 * reach them without repeated lookups. Either inflate overload builds the view tree and hands its
 * root to bind, which looks up twelve child ids in a fixed order and passes them all to the
 * private constructor. A tree built elsewhere can go straight to bind. The first id that cannot be
 * found ends binding with a NullPointerException naming that resource, so no partly filled
 * instance is ever returned.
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

public final class RSearchResultDrawerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirm;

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

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each field is non-null
   * once an instance exists.
   */
  private RSearchResultDrawerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView confirm, @NonNull View drawerLayoutStatusBar,
      @NonNull RecyclerView educationRv, @NonNull TextView educationTitle, @NonNull TextView endTime,
      @NonNull LinearLayout endTimeView, @NonNull TextView reset,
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
  public static RSearchResultDrawerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RSearchResultDrawerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters for the root, but
    // attachment stays false here. With attachment on, inflate would return the parent instead of
    // this layout's own root, and bind would then look in the wrong tree.
    View root = inflater.inflate(R.layout.r_search_result_drawer_layout, parent, false);
    // Callers that ask for attachment must supply a non-null parent, because addView is called on
    // it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RSearchResultDrawerLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the code after the block can report which view
    // was absent.
    int id;
    // Any null lookup breaks out of this labelled block, skipping the return and falling through
    // to the throw. Lookups run in the order written, so if both drawerLayoutStatusBar and reset
    // are absent, the message names drawerLayoutStatusBar.
    missingId: {
      id = R.id.confirm;
      // findChildViewById yields null when no view with this id exists under rootView, and that
      // null is the only failure checked.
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
      // The declared type of the local sets the expected view class; a view of another class under
      // this id fails the assignment with ClassCastException.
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

      // rootView is cast to LinearLayout; a root of any other type throws ClassCastException
      // instead of binding.
      return new RSearchResultDrawerLayoutBinding((LinearLayout) rootView, confirm,
          drawerLayoutStatusBar, educationRv, educationTitle, endTime, endTimeView, reset,
          salaryRange, startTime, startTimeView, workLength, yearLengthTitle);
    }
    // Reached only through a break, so id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
