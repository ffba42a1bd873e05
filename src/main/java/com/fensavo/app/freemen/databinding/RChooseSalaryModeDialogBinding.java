/*
 * Binds the r_choose_salary_mode_dialog layout: a LinearLayout root with four TextViews, cancel,
 * oneDayMoney, oneHourMoney and oneMonthMoney. Each inflate overload builds the tree and delegates
 * to bind, which can also wrap a root view that is already inflated. bind checks the four ids in a
 * fixed order and calls the private constructor only when every one resolves, so a returned
 * instance never holds a null field. A missing id raises a NullPointerException that carries its
 * resource name.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;

public final class RChooseSalaryModeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView oneDayMoney;

  @NonNull
  public final TextView oneHourMoney;

  @NonNull
  public final TextView oneMonthMoney;

  private RChooseSalaryModeDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView oneDayMoney, @NonNull TextView oneHourMoney,
      @NonNull TextView oneMonthMoney) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.oneDayMoney = oneDayMoney;
    this.oneHourMoney = oneHourMoney;
    this.oneMonthMoney = oneMonthMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RChooseSalaryModeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent with no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RChooseSalaryModeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled separately so that inflate returns the LinearLayout root itself.
    // parent must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.r_choose_salary_mode_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RChooseSalaryModeDialogBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run cancel, oneDayMoney, oneHourMoney, oneMonthMoney. If oneHourMoney and
    // oneMonthMoney are both missing, only oneHourMoney is named.
    missingId: {
      id = R.id.cancel;
      // The generic result is cast to TextView on assignment, so a view of another class with this
      // id throws ClassCastException instead of being reported as missing.
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.oneDayMoney;
      TextView oneDayMoney = ViewBindings.findChildViewById(rootView, id);
      if (oneDayMoney == null) {
        break missingId;
      }

      id = R.id.oneHourMoney;
      TextView oneHourMoney = ViewBindings.findChildViewById(rootView, id);
      if (oneHourMoney == null) {
        break missingId;
      }

      id = R.id.oneMonthMoney;
      TextView oneMonthMoney = ViewBindings.findChildViewById(rootView, id);
      if (oneMonthMoney == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all four
      // children were found.
      return new RChooseSalaryModeDialogBinding((LinearLayout) rootView, cancel, oneDayMoney,
          oneHourMoney, oneMonthMoney);
    }
    // getResourceName turns the failing id into package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
