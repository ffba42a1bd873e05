/*
 * Binds r_payment_verify_failed_activity, rooted in a LinearLayout, to three TextViews. inflate
 * inflates the tree detached, optionally adds it to a parent, and passes it to bind. bind finds
 * each view by id and constructs the binding only when all three exist; otherwise it throws,
 * naming the first missing id.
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

public final class RPaymentVerifyFailedActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView reason;

  @NonNull
  public final TextView reasonTitle;

  @NonNull
  public final TextView repayment;

  /**
   * Private; reached only from bind after its three lookups succeed.
   */
  private RPaymentVerifyFailedActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView reason, @NonNull TextView reasonTitle, @NonNull TextView repayment) {
    this.rootView = rootView;
    this.reason = reason;
    this.reasonTitle = reasonTitle;
    this.repayment = repayment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RPaymentVerifyFailedActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: no LayoutParams come from the root's layout_* attributes, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RPaymentVerifyFailedActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root pointing at the layout's own LinearLayout.
    View root = inflater.inflate(R.layout.r_payment_verify_failed_activity, parent, false);
    // attachToParent true with a null parent throws NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RPaymentVerifyFailedActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked in the order reason, reasonTitle, repayment; with reason present and both others
      // absent, the message names reasonTitle.
      id = R.id.reason;
      TextView reason = ViewBindings.findChildViewById(rootView, id);
      if (reason == null) {
        break missingId;
      }

      id = R.id.reasonTitle;
      TextView reasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (reasonTitle == null) {
        break missingId;
      }

      id = R.id.repayment;
      TextView repayment = ViewBindings.findChildViewById(rootView, id);
      if (repayment == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all three views are found.
      return new RPaymentVerifyFailedActivityBinding((LinearLayout) rootView, reason, reasonTitle,
          repayment);
    }
    // Resolves the numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
