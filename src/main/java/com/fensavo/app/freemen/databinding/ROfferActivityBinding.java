/*
 * Binds the layout r_offer_activity to an object holding its LinearLayout root and six required
 * children: two TextViews, two LinearLayouts, a RecyclerView and a RelativeLayout. The inflate
 * methods load the layout and pass the root to bind, which finds the six children in a fixed order
 * and builds the object only when all are present, otherwise throwing a NullPointerException
 * naming the first one missing.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;

public final class ROfferActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView jobName;

  @NonNull
  public final LinearLayout jobNameView;

  @NonNull
  public final RecyclerView offerRv;

  @NonNull
  public final TextView status;

  @NonNull
  public final LinearLayout statusView;

  @NonNull
  public final RelativeLayout toolbar;

  /**
   * Stores the views exactly as bind passes them, with no checks; its arguments are non-null only
   * because bind tests each one first.
   */
  private ROfferActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView jobName,
      @NonNull LinearLayout jobNameView, @NonNull RecyclerView offerRv, @NonNull TextView status,
      @NonNull LinearLayout statusView, @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.jobName = jobName;
    this.jobNameView = jobNameView;
    this.offerRv = offerRv;
    this.status = status;
    this.statusView = statusView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ROfferActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the caller attaches the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ROfferActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays out of the inflater so that this call returns the new root and not parent;
    // with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.r_offer_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ROfferActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Example: if only statusView and toolbar are missing, the statusView check breaks with id set
    // to R.id.statusView, and toolbar is never searched for.
    missingId: {
      id = R.id.jobName;
      TextView jobName = ViewBindings.findChildViewById(rootView, id);
      if (jobName == null) {
        break missingId;
      }

      id = R.id.jobNameView;
      LinearLayout jobNameView = ViewBindings.findChildViewById(rootView, id);
      if (jobNameView == null) {
        break missingId;
      }

      id = R.id.offerRv;
      RecyclerView offerRv = ViewBindings.findChildViewById(rootView, id);
      if (offerRv == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.statusView;
      LinearLayout statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with a ClassCastException.
      return new ROfferActivityBinding((LinearLayout) rootView, jobName, jobNameView, offerRv,
          status, statusView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
