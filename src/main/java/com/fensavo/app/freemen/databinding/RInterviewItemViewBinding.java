/*
 * Gives typed access to the r_interview_item_view layout, a RelativeLayout root with 25 named
 * children. They include TextViews, ImageViews, LinearLayouts, plain Views and the app's
 * RoundImageView, RoundLinearLayout and LabelView. Callers reach each child through a final public
 * field rather than looking it up again. inflate builds the tree and passes it to bind, which
 * looks up every child in alphabetical id order, throws on the first gap and otherwise fills the
 * private constructor's 26 arguments in that same order.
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

public final class RInterviewItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView acceptJob;

  @NonNull
  public final TextView address;

  /**
   * RoundImageView is an app widget class, so bind demands that class or a subclass for the avatar
   * id.
   */
  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final RelativeLayout avatarView;

  @NonNull
  public final TextView basicInfo;

  @NonNull
  public final TextView contact;

  @NonNull
  public final TextView contactWay;

  @NonNull
  public final ImageView directIcon;

  @NonNull
  public final ImageView gender;

  /**
   * Typed only as View, so any view class carrying the interviewAddressLine id satisfies the
   * lookup, and callers get no widget-specific methods from it.
   */
  @NonNull
  public final View interviewAddressLine;

  @NonNull
  public final RoundLinearLayout interviewInfoView;

  @NonNull
  public final TextView interviewPass;

  @NonNull
  public final TextView interviewTime;

  @NonNull
  public final TextView interviewType;

  @NonNull
  public final TextView jobType;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout operateView;

  /**
   * Also a plain View, so whatever class the layout uses under readPoint is accepted.
   */
  @NonNull
  public final View readPoint;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView sendAgain;

  @NonNull
  public final LinearLayout showInterviewInfo;

  /**
   * Typed as the app's LabelView, so the layout element with id status must be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final LabelView status;

  @NonNull
  public final TextView unpass;

  @NonNull
  public final LinearLayout userinfo;

  @NonNull
  public final ImageView videoResume;

  /**
   * Private, so bind is the sole caller. Many parameters share the TextView type and arguments are
   * matched only by position, so reordering them would compile while wiring fields to the wrong
   * views.
   */
  private RInterviewItemViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView acceptJob,
      @NonNull TextView address, @NonNull RoundImageView avatar,
      @NonNull RelativeLayout avatarView, @NonNull TextView basicInfo, @NonNull TextView contact,
      @NonNull TextView contactWay, @NonNull ImageView directIcon, @NonNull ImageView gender,
      @NonNull View interviewAddressLine, @NonNull RoundLinearLayout interviewInfoView,
      @NonNull TextView interviewPass, @NonNull TextView interviewTime,
      @NonNull TextView interviewType, @NonNull TextView jobType, @NonNull TextView name,
      @NonNull LinearLayout operateView, @NonNull View readPoint, @NonNull TextView score,
      @NonNull TextView sendAgain, @NonNull LinearLayout showInterviewInfo,
      @NonNull LabelView status, @NonNull TextView unpass, @NonNull LinearLayout userinfo,
      @NonNull ImageView videoResume) {
    this.rootView = rootView;
    this.acceptJob = acceptJob;
    this.address = address;
    this.avatar = avatar;
    this.avatarView = avatarView;
    this.basicInfo = basicInfo;
    this.contact = contact;
    this.contactWay = contactWay;
    this.directIcon = directIcon;
    this.gender = gender;
    this.interviewAddressLine = interviewAddressLine;
    this.interviewInfoView = interviewInfoView;
    this.interviewPass = interviewPass;
    this.interviewTime = interviewTime;
    this.interviewType = interviewType;
    this.jobType = jobType;
    this.name = name;
    this.operateView = operateView;
    this.readPoint = readPoint;
    this.score = score;
    this.sendAgain = sendAgain;
    this.showInterviewInfo = showInterviewInfo;
    this.status = status;
    this.unpass = unpass;
    this.userinfo = userinfo;
    this.videoResume = videoResume;
  }

  /**
   * Returns the exact root passed to bind, cast to RelativeLayout, so callers place this view, not
   * a child, into their hierarchy.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RInterviewItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root is neither attached nor given layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RInterviewItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true, so a parent only
    // supplies layout params here. The explicit addView below then attaches, and it needs parent
    // non-null when the flag is set.
    View root = inflater.inflate(R.layout.r_interview_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RInterviewItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is overwritten before each of the 25 searches, so at a break it holds exactly the id
      // that came back null. Views found earlier are dropped with the block's locals.
      id = R.id.acceptJob;
      TextView acceptJob = ViewBindings.findChildViewById(rootView, id);
      if (acceptJob == null) {
        break missingId;
      }

      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.avatar;
      // If the element with id avatar is some other class, the assignment throws
      // ClassCastException before the null check, since the lookup's generic result is cast to
      // RoundImageView.
      RoundImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatarView;
      RelativeLayout avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.basicInfo;
      TextView basicInfo = ViewBindings.findChildViewById(rootView, id);
      if (basicInfo == null) {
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

      id = R.id.directIcon;
      ImageView directIcon = ViewBindings.findChildViewById(rootView, id);
      if (directIcon == null) {
        break missingId;
      }

      id = R.id.gender;
      ImageView gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.interviewAddressLine;
      // Declared as View, this lookup can fail only by the view being absent, never by a class
      // mismatch.
      View interviewAddressLine = ViewBindings.findChildViewById(rootView, id);
      if (interviewAddressLine == null) {
        break missingId;
      }

      id = R.id.interviewInfoView;
      RoundLinearLayout interviewInfoView = ViewBindings.findChildViewById(rootView, id);
      if (interviewInfoView == null) {
        break missingId;
      }

      id = R.id.interviewPass;
      TextView interviewPass = ViewBindings.findChildViewById(rootView, id);
      if (interviewPass == null) {
        break missingId;
      }

      id = R.id.interviewTime;
      TextView interviewTime = ViewBindings.findChildViewById(rootView, id);
      if (interviewTime == null) {
        break missingId;
      }

      id = R.id.interviewType;
      TextView interviewType = ViewBindings.findChildViewById(rootView, id);
      if (interviewType == null) {
        break missingId;
      }

      id = R.id.jobType;
      TextView jobType = ViewBindings.findChildViewById(rootView, id);
      if (jobType == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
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

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.sendAgain;
      TextView sendAgain = ViewBindings.findChildViewById(rootView, id);
      if (sendAgain == null) {
        break missingId;
      }

      id = R.id.showInterviewInfo;
      LinearLayout showInterviewInfo = ViewBindings.findChildViewById(rootView, id);
      if (showInterviewInfo == null) {
        break missingId;
      }

      id = R.id.status;
      // When several views are missing, for example status and videoResume, the checks stop here
      // and the message names status alone.
      LabelView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.unpass;
      TextView unpass = ViewBindings.findChildViewById(rootView, id);
      if (unpass == null) {
        break missingId;
      }

      id = R.id.userinfo;
      LinearLayout userinfo = ViewBindings.findChildViewById(rootView, id);
      if (userinfo == null) {
        break missingId;
      }

      id = R.id.videoResume;
      ImageView videoResume = ViewBindings.findChildViewById(rootView, id);
      if (videoResume == null) {
        break missingId;
      }

      // Reached only when all 25 lookups returned non-null. The cast assumes the inflated root is
      // a RelativeLayout and throws ClassCastException otherwise.
      return new RInterviewItemViewBinding((RelativeLayout) rootView, acceptJob, address, avatar,
          avatarView, basicInfo, contact, contactWay, directIcon, gender, interviewAddressLine,
          interviewInfoView, interviewPass, interviewTime, interviewType, jobType, name,
          operateView, readPoint, score, sendAgain, showInterviewInfo, status, unpass, userinfo,
          videoResume);
    }
    // getResourceName expands the stored id into its package:type/entry text, so the
    // NullPointerException message identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
