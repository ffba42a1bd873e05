/*
 * Gives typed access to the six required child views of the j_offer_activity layout, among them a
 * RecyclerView and a RelativeLayout, with a LinearLayout as root. inflate creates the tree and
 * hands its root to bind, which finds each child by id and throws on the first one missing.
 * Otherwise bind returns a binding whose final fields stay fixed.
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

public final class JOfferActivityBinding implements ViewBinding {
  /**
   * Set from bind's argument after a cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView jobWant;

  @NonNull
  public final LinearLayout jobWantView;

  @NonNull
  public final RecyclerView offerRv;

  @NonNull
  public final TextView status;

  @NonNull
  public final LinearLayout statusView;

  @NonNull
  public final RelativeLayout toolbar;

  private JOfferActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView jobWant,
      @NonNull LinearLayout jobWantView, @NonNull RecyclerView offerRv, @NonNull TextView status,
      @NonNull LinearLayout statusView, @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.jobWant = jobWant;
    this.jobWantView = jobWantView;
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
  public static JOfferActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent to get layout params but returns the layout root, then attaches it
   * only when asked. A true flag with a null parent throws NullPointerException.
   */
  @NonNull
  public static JOfferActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.j_offer_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JOfferActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Runs six lookups in the order jobWant, jobWantView, offerRv, status, statusView, toolbar. If
    // offerRv were absent, id would be R.id.offerRv at the break, and status and the later views
    // would not be checked.
    missingId: {
      id = R.id.jobWant;
      TextView jobWant = ViewBindings.findChildViewById(rootView, id);
      if (jobWant == null) {
        break missingId;
      }

      id = R.id.jobWantView;
      LinearLayout jobWantView = ViewBindings.findChildViewById(rootView, id);
      if (jobWantView == null) {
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

      return new JOfferActivityBinding((LinearLayout) rootView, jobWant, jobWantView, offerRv,
          status, statusView, toolbar);
    }
    // Only reached through a break, so id always names a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
