/*
 * Binds the j_interview_invite_item_view layout, a RelativeLayout root with twenty-five required
 * child views, and exposes each view as a typed, final, public field. Callers use inflate to build
 * a fresh tree, or bind to wrap a tree that already exists. In both cases bind looks up every id
 * in alphabetical order of the fields. Only when all twenty-five are present does it pass them to
 * the private constructor. The first missing id stops the process with a NullPointerException that
 * carries its resource name, so no partly filled binding is ever returned.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.fensavo.app.freemen.widget.roundview.RoundLinearLayout;

public final class JInterviewInviteItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A TextView here, while JHomeJobMatchItemViewBinding binds the same R.id.accept as an
   * ImageView; each binding checks the type against its own layout, so the two layouts may use
   * different view classes for this id.
   */
  @NonNull
  public final TextView accept;

  @NonNull
  public final TextView addressDetail;

  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final TextView appliedJob;

  /**
   * RoundImageView comes from the app's roundview package; the layout element with this id must be
   * that class or a subclass of it, or bind's assignment throws ClassCastException.
   */
  @NonNull
  public final RoundImageView companyAvatar;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final TextView contact;

  @NonNull
  public final TextView contactWay;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView dateIcon;

  @NonNull
  public final ImageView directIcon;

  @NonNull
  public final LinearLayout expandView;

  @NonNull
  public final TextView inappropriate;

  /**
   * Typed as a plain View, so only View methods such as setVisibility are available on it without
   * a cast.
   */
  @NonNull
  public final View interviewAddressLine;

  @NonNull
  public final LinearLayout interviewAddressView;

  @NonNull
  public final TextView interviewDate;

  /**
   * RoundLinearLayout comes from the app's roundview package, so the layout must declare that
   * class or a subclass for this field to bind.
   */
  @NonNull
  public final RoundLinearLayout interviewInfoView;

  @NonNull
  public final TextView interviewType;

  @NonNull
  public final TextView jobName;

  @NonNull
  public final TextView jobType;

  @NonNull
  public final LinearLayout operateView;

  /**
   * Also a plain View; bind can fail for it only when the id is absent, never on its type.
   */
  @NonNull
  public final View readPoint;

  @NonNull
  public final TextView salary;

  /**
   * A LabelView from the app's widget package, not a TextView, even though it sits among the text
   * fields.
   */
  @NonNull
  public final LabelView status;

  @NonNull
  public final TextView surplusRecruit;

  /**
   * Takes the root and the twenty-five views in the same alphabetical order that bind finds them.
   */
  private JInterviewInviteItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView accept, @NonNull TextView addressDetail, @NonNull TextView addressTitle,
      @NonNull TextView appliedJob, @NonNull RoundImageView companyAvatar,
      @NonNull TextView companyName, @NonNull TextView contact, @NonNull TextView contactWay,
      @NonNull TextView date, @NonNull ImageView dateIcon, @NonNull ImageView directIcon,
      @NonNull LinearLayout expandView, @NonNull TextView inappropriate,
      @NonNull View interviewAddressLine, @NonNull LinearLayout interviewAddressView,
      @NonNull TextView interviewDate, @NonNull RoundLinearLayout interviewInfoView,
      @NonNull TextView interviewType, @NonNull TextView jobName, @NonNull TextView jobType,
      @NonNull LinearLayout operateView, @NonNull View readPoint, @NonNull TextView salary,
      @NonNull LabelView status, @NonNull TextView surplusRecruit) {
    this.rootView = rootView;
    this.accept = accept;
    this.addressDetail = addressDetail;
    this.addressTitle = addressTitle;
    this.appliedJob = appliedJob;
    this.companyAvatar = companyAvatar;
    this.companyName = companyName;
    this.contact = contact;
    this.contactWay = contactWay;
    this.date = date;
    this.dateIcon = dateIcon;
    this.directIcon = directIcon;
    this.expandView = expandView;
    this.inappropriate = inappropriate;
    this.interviewAddressLine = interviewAddressLine;
    this.interviewAddressView = interviewAddressView;
    this.interviewDate = interviewDate;
    this.interviewInfoView = interviewInfoView;
    this.interviewType = interviewType;
    this.jobName = jobName;
    this.jobType = jobType;
    this.operateView = operateView;
    this.readPoint = readPoint;
    this.salary = salary;
    this.status = status;
    this.surplusRecruit = surplusRecruit;
  }

  /**
   * Returns the same RelativeLayout that bind received, typed so that callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JInterviewInviteItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JInterviewInviteItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the item's RelativeLayout root, the view bind needs, while
    // parent still supplies its layout params.
    View root = inflater.inflate(R.layout.j_interview_invite_item_view, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's RelativeLayout root; passing a container that only wraps it
   * makes every lookup succeed and then fails the final cast.
   */
  @NonNull
  public static JInterviewInviteItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // With twenty-five checks in alphabetical order, the reported id is the earliest missing one;
    // for example, if accept and status are both absent, only accept appears in the message.
    missingId: {
      id = R.id.accept;
      TextView accept = ViewBindings.findChildViewById(rootView, id);
      if (accept == null) {
        break missingId;
      }

      id = R.id.addressDetail;
      TextView addressDetail = ViewBindings.findChildViewById(rootView, id);
      if (addressDetail == null) {
        break missingId;
      }

      id = R.id.addressTitle;
      TextView addressTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressTitle == null) {
        break missingId;
      }

      id = R.id.appliedJob;
      TextView appliedJob = ViewBindings.findChildViewById(rootView, id);
      if (appliedJob == null) {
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

      id = R.id.contact;
      TextView contact = ViewBindings.findChildViewById(rootView, id);
      if (contact == null) {
        break missingId;
      }

      id = R.id.contactWay;
      TextView contactWay = ViewBindings.findChildViewById(rootView, id);
      if (contactWay == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.dateIcon;
      ImageView dateIcon = ViewBindings.findChildViewById(rootView, id);
      if (dateIcon == null) {
        break missingId;
      }

      id = R.id.directIcon;
      ImageView directIcon = ViewBindings.findChildViewById(rootView, id);
      if (directIcon == null) {
        break missingId;
      }

      id = R.id.expandView;
      LinearLayout expandView = ViewBindings.findChildViewById(rootView, id);
      if (expandView == null) {
        break missingId;
      }

      id = R.id.inappropriate;
      TextView inappropriate = ViewBindings.findChildViewById(rootView, id);
      if (inappropriate == null) {
        break missingId;
      }

      id = R.id.interviewAddressLine;
      // Declared as View, so any view type under this id is accepted; only a missing id breaks
      // out.
      View interviewAddressLine = ViewBindings.findChildViewById(rootView, id);
      if (interviewAddressLine == null) {
        break missingId;
      }

      id = R.id.interviewAddressView;
      LinearLayout interviewAddressView = ViewBindings.findChildViewById(rootView, id);
      if (interviewAddressView == null) {
        break missingId;
      }

      id = R.id.interviewDate;
      TextView interviewDate = ViewBindings.findChildViewById(rootView, id);
      if (interviewDate == null) {
        break missingId;
      }

      id = R.id.interviewInfoView;
      RoundLinearLayout interviewInfoView = ViewBindings.findChildViewById(rootView, id);
      if (interviewInfoView == null) {
        break missingId;
      }

      id = R.id.interviewType;
      TextView interviewType = ViewBindings.findChildViewById(rootView, id);
      if (interviewType == null) {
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

      id = R.id.operateView;
      LinearLayout operateView = ViewBindings.findChildViewById(rootView, id);
      if (operateView == null) {
        break missingId;
      }

      id = R.id.readPoint;
      View readPoint = ViewBindings.findChildViewById(rootView, id);
      if (readPoint == null) {
        break missingId;
      }

      id = R.id.salary;
      TextView salary = ViewBindings.findChildViewById(rootView, id);
      if (salary == null) {
        break missingId;
      }

      id = R.id.status;
      // The layout's view for R.id.status must be a LabelView or a subclass, or this assignment
      // throws ClassCastException.
      LabelView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.surplusRecruit;
      TextView surplusRecruit = ViewBindings.findChildViewById(rootView, id);
      if (surplusRecruit == null) {
        break missingId;
      }

      // Arguments are positional and many share the TextView type, so two of them swapped would
      // still compile but bind fields to the wrong views; this order has to match the
      // constructor's parameter list.
      return new JInterviewInviteItemViewBinding((RelativeLayout) rootView, accept, addressDetail,
          addressTitle, appliedJob, companyAvatar, companyName, contact, contactWay, date, dateIcon,
          directIcon, expandView, inappropriate, interviewAddressLine, interviewAddressView,
          interviewDate, interviewInfoView, interviewType, jobName, jobType, operateView, readPoint,
          salary, status, surplusRecruit);
    }
    // Reached only by a break, when id holds the first missing id; getResourceName gives its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
