/*
 * Holds direct references to the sixteen child views of the offer item layout
 * R.layout.j_offer_item_view, so callers can fill and toggle them without repeated id lookups.
 * Both inflate overloads build the view tree and pass it to bind, and bind resolves every child by
 * id before it calls the private constructor. bind can also be called on its own when the item
 * view already exists. Every field is final and set once, so an instance always points at views
 * that were present when bind ran. getRoot returns the RelativeLayout that bind was given.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.widget.LabelView;
import com.fensavo.app.freemen.widget.roundview.RoundImageView;

public final class JOfferItemViewBinding implements ViewBinding {
  /**
   * Kept private so callers reach the root only through getRoot, which the ViewBinding interface
   * requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView accept;

  @NonNull
  public final TextView arrivalTime;

  @NonNull
  public final RoundImageView companyAvatar;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final TextView inappropriate;

  @NonNull
  public final TextView inappropriateAgain;

  @NonNull
  public final TextView jobName;

  @NonNull
  public final TextView jobType;

  @NonNull
  public final TextView offerSalary;

  @NonNull
  public final LinearLayout operateView;

  @NonNull
  public final TextView preTaxSalary;

  /**
   * Typed as a plain View rather than a widget subclass, so only general View operations such as
   * visibility changes are available through it without a cast.
   */
  @NonNull
  public final View readPoint;

  @NonNull
  public final TextView refuseReason;

  @NonNull
  public final LinearLayout refuseReasonView;

  @NonNull
  public final CheckBox socialSecuritySet;

  @NonNull
  public final LabelView status;

  private JOfferItemViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView accept,
      @NonNull TextView arrivalTime, @NonNull RoundImageView companyAvatar,
      @NonNull TextView companyName, @NonNull TextView inappropriate,
      @NonNull TextView inappropriateAgain, @NonNull TextView jobName, @NonNull TextView jobType,
      @NonNull TextView offerSalary, @NonNull LinearLayout operateView,
      @NonNull TextView preTaxSalary, @NonNull View readPoint, @NonNull TextView refuseReason,
      @NonNull LinearLayout refuseReasonView, @NonNull CheckBox socialSecuritySet,
      @NonNull LabelView status) {
    this.rootView = rootView;
    this.accept = accept;
    this.arrivalTime = arrivalTime;
    this.companyAvatar = companyAvatar;
    this.companyName = companyName;
    this.inappropriate = inappropriate;
    this.inappropriateAgain = inappropriateAgain;
    this.jobName = jobName;
    this.jobType = jobType;
    this.offerSalary = offerSalary;
    this.operateView = operateView;
    this.preTaxSalary = preTaxSalary;
    this.readPoint = readPoint;
    this.refuseReason = refuseReason;
    this.refuseReasonView = refuseReasonView;
    this.socialSecuritySet = socialSecuritySet;
    this.status = status;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater ignores the root's layout_width and layout_height
   * from the XML and the view is left detached; the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static JOfferItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so that it can derive layout params, and inflation
   * itself never attaches the view; attaching is done afterwards by addView. When attachToParent
   * is true, parent must be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static JOfferItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.j_offer_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and stops at the first lookup that returns null.
   * findChildViewById is generic, so each result is cast to the declared local type. A view that
   * exists under the right id but has a different class therefore fails with ClassCastException
   * instead of the missing-view error.
   */
  @NonNull
  public static JOfferItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is reassigned before each lookup so that an early exit reports exactly the view that
      // failed: if accept and arrivalTime resolve but companyAvatar does not, id holds
      // R.id.companyAvatar.
      id = R.id.accept;
      TextView accept = ViewBindings.findChildViewById(rootView, id);
      if (accept == null) {
        break missingId;
      }

      id = R.id.arrivalTime;
      TextView arrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (arrivalTime == null) {
        break missingId;
      }

      id = R.id.companyAvatar;
      RoundImageView companyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (companyAvatar == null) {
        break missingId;
      }

      id = R.id.companyName;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.inappropriate;
      TextView inappropriate = ViewBindings.findChildViewById(rootView, id);
      if (inappropriate == null) {
        break missingId;
      }

      id = R.id.inappropriateAgain;
      TextView inappropriateAgain = ViewBindings.findChildViewById(rootView, id);
      if (inappropriateAgain == null) {
        break missingId;
      }

      id = R.id.jobName;
      TextView jobName = ViewBindings.findChildViewById(rootView, id);
      if (jobName == null) {
        break missingId;
      }

      id = R.id.jobType;
      TextView jobType = ViewBindings.findChildViewById(rootView, id);
      if (jobType == null) {
        break missingId;
      }

      id = R.id.offerSalary;
      TextView offerSalary = ViewBindings.findChildViewById(rootView, id);
      if (offerSalary == null) {
        break missingId;
      }

      id = R.id.operateView;
      LinearLayout operateView = ViewBindings.findChildViewById(rootView, id);
      if (operateView == null) {
        break missingId;
      }

      id = R.id.preTaxSalary;
      TextView preTaxSalary = ViewBindings.findChildViewById(rootView, id);
      if (preTaxSalary == null) {
        break missingId;
      }

      id = R.id.readPoint;
      View readPoint = ViewBindings.findChildViewById(rootView, id);
      if (readPoint == null) {
        break missingId;
      }

      id = R.id.refuseReason;
      TextView refuseReason = ViewBindings.findChildViewById(rootView, id);
      if (refuseReason == null) {
        break missingId;
      }

      id = R.id.refuseReasonView;
      LinearLayout refuseReasonView = ViewBindings.findChildViewById(rootView, id);
      if (refuseReasonView == null) {
        break missingId;
      }

      id = R.id.socialSecuritySet;
      CheckBox socialSecuritySet = ViewBindings.findChildViewById(rootView, id);
      if (socialSecuritySet == null) {
        break missingId;
      }

      id = R.id.status;
      LabelView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all sixteen lookups succeed; a layout whose
      // root is another type throws ClassCastException here.
      return new JOfferItemViewBinding((RelativeLayout) rootView, accept, arrivalTime, companyAvatar,
          companyName, inappropriate, inappropriateAgain, jobName, jobType, offerSalary,
          operateView, preTaxSalary, readPoint, refuseReason, refuseReasonView, socialSecuritySet,
          status);
    }
    // Reached only through a break. getResourceName returns the package:type/entry form, so a
    // missing status view yields a message ending in id/status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
