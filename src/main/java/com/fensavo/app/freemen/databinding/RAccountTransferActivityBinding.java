/*
 * Holds typed references to the account transfer layout: a linear root with an account recycler
 * view and a nextStep text view. Both inflate overloads end in bind, which checks accountRv and
 * then nextStep and throws NullPointerException naming the first one absent. A binding is only
 * created when both exist.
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

/**
 * A view binding class for the layout r_account_transfer_activity.xml.
 */
public final class RAccountTransferActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView accountRv;

  @NonNull
  public final TextView nextStep;

  /**
   * Private, so instances come only from bind after both children have been found.
   */
  private RAccountTransferActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView accountRv, @NonNull TextView nextStep) {
    this.rootView = rootView;
    this.accountRv = accountRv;
    this.nextStep = nextStep;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RAccountTransferActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RAccountTransferActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; attachment is done afterwards with addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.r_account_transfer_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RAccountTransferActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // With both children missing, the break happens while id still holds accountRv, because
    // accountRv is looked up first.
    missingId: {
      id = R.id.accountRv;
      RecyclerView accountRv = ViewBindings.findChildViewById(rootView, id);
      if (accountRv == null) {
        break missingId;
      }

      id = R.id.nextStep;
      TextView nextStep = ViewBindings.findChildViewById(rootView, id);
      if (nextStep == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here; a different root type throws ClassCastException
      // once both lookups have passed.
      return new RAccountTransferActivityBinding((LinearLayout) rootView, accountRv, nextStep);
    }
    // Builds the exception text from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
