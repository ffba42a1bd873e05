/*
 * Binds a month cell for a date range layout: a check image, two month text views, a title view
 * and left and right vertical line views, all under a FrameLayout root. Cells are created through
 * inflate or by calling bind on an existing view. bind resolves all six children by ID and throws
 * on the first one it cannot find.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;

public final class CDateRangeMonthItemViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as an ImageView, not a CheckBox, so it exposes no checked state of its own.
   */
  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final TextView month;

  @NonNull
  public final TextView monthText;

  /**
   * title, verticalLineLeft and verticalLineRight are plain View fields, so only View methods such
   * as visibility or background are available without a cast.
   */
  @NonNull
  public final View title;

  @NonNull
  public final View verticalLineLeft;

  @NonNull
  public final View verticalLineRight;

  /**
   * Private; instances are built only in bind after all six lookups pass.
   */
  private CDateRangeMonthItemViewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView checkbox, @NonNull TextView month, @NonNull TextView monthText,
      @NonNull View title, @NonNull View verticalLineLeft, @NonNull View verticalLineRight) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.month = month;
    this.monthText = monthText;
    this.title = title;
    this.verticalLineLeft = verticalLineLeft;
    this.verticalLineRight = verticalLineRight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CDateRangeMonthItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CDateRangeMonthItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout parameters; attaching with a null
    // parent would fail at addView.
    View root = inflater.inflate(R.layout.c_date_range_month_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CDateRangeMonthItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookup order is checkbox, month, monthText, title, verticalLineLeft, verticalLineRight; id
    // is set before each lookup so the failing one is known after a break.
    missingId: {
      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.month;
      TextView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.monthText;
      TextView monthText = ViewBindings.findChildViewById(rootView, id);
      if (monthText == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.verticalLineLeft;
      View verticalLineLeft = ViewBindings.findChildViewById(rootView, id);
      if (verticalLineLeft == null) {
        break missingId;
      }

      id = R.id.verticalLineRight;
      View verticalLineRight = ViewBindings.findChildViewById(rootView, id);
      if (verticalLineRight == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise this cast throws ClassCastException.
      return new CDateRangeMonthItemViewBinding((FrameLayout) rootView, checkbox, month, monthText,
          title, verticalLineLeft, verticalLineRight);
    }
    // For example, if only verticalLineRight is missing, five lookups pass and the message names
    // R.id.verticalLineRight.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
