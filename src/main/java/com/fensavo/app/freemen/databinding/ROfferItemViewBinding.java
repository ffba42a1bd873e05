/*
 * Ties the r_offer_item_view layout to typed references for 27 child views under a RelativeLayout
 * root. Both inflate overloads build the view tree detached from any parent and pass its root to
 * bind. bind looks up every child by id in a fixed order. It calls the private constructor only
 * after all 27 are found, so no binding exists with a missing view. Callers then read the views
 * through the public final fields and getRoot; these references are set once and never reassigned.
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

public final class ROfferItemViewBinding implements ViewBinding {
  /**
   * bind casts the view it receives to RelativeLayout, so a root of any other type fails with
   * ClassCastException, and only after every child lookup has passed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView acceptJob;

  @NonNull
  public final TextView addressDetail;

  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final TextView agree;

  @NonNull
  public final TextView arrivalTime;

  /**
   * findChildViewById returns a generic type. If the view with this id is not a RoundImageView,
   * the assignment in bind throws ClassCastException rather than the missing-view
   * NullPointerException; the same holds for every typed field here.
   */
  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final RelativeLayout avatarView;

  @NonNull
  public final TextView basicInfo;

  @NonNull
  public final ImageView directIcon;

  @NonNull
  public final TextView disagree;

  @NonNull
  public final ImageView gender;

  @NonNull
  public final RoundLinearLayout interviewInfoView;

  @NonNull
  public final TextView jobLevelName;

  @NonNull
  public final TextView jobType;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout operateView;

  @NonNull
  public final TextView reEditOffer;

  /**
   * Typed as plain View, so a view of any class carrying R.id.readPoint satisfies the lookup.
   */
  @NonNull
  public final View readPoint;

  @NonNull
  public final TextView refuseReason;

  @NonNull
  public final LinearLayout refuseReasonView;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView sendAgain;

  @NonNull
  public final TextView sendDate;

  @NonNull
  public final LinearLayout showInterviewInfo;

  @NonNull
  public final LabelView status;

  @NonNull
  public final LinearLayout userinfo;

  @NonNull
  public final ImageView videoResume;

  /**
   * Private, so bind is the only caller; it stores the arguments unchecked because bind has
   * already rejected every null.
   */
  private ROfferItemViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView acceptJob,
      @NonNull TextView addressDetail, @NonNull TextView addressTitle, @NonNull TextView agree,
      @NonNull TextView arrivalTime, @NonNull RoundImageView avatar,
      @NonNull RelativeLayout avatarView, @NonNull TextView basicInfo,
      @NonNull ImageView directIcon, @NonNull TextView disagree, @NonNull ImageView gender,
      @NonNull RoundLinearLayout interviewInfoView, @NonNull TextView jobLevelName,
      @NonNull TextView jobType, @NonNull TextView name, @NonNull LinearLayout operateView,
      @NonNull TextView reEditOffer, @NonNull View readPoint, @NonNull TextView refuseReason,
      @NonNull LinearLayout refuseReasonView, @NonNull TextView score, @NonNull TextView sendAgain,
      @NonNull TextView sendDate, @NonNull LinearLayout showInterviewInfo,
      @NonNull LabelView status, @NonNull LinearLayout userinfo, @NonNull ImageView videoResume) {
    this.rootView = rootView;
    this.acceptJob = acceptJob;
    this.addressDetail = addressDetail;
    this.addressTitle = addressTitle;
    this.agree = agree;
    this.arrivalTime = arrivalTime;
    this.avatar = avatar;
    this.avatarView = avatarView;
    this.basicInfo = basicInfo;
    this.directIcon = directIcon;
    this.disagree = disagree;
    this.gender = gender;
    this.interviewInfoView = interviewInfoView;
    this.jobLevelName = jobLevelName;
    this.jobType = jobType;
    this.name = name;
    this.operateView = operateView;
    this.reEditOffer = reEditOffer;
    this.readPoint = readPoint;
    this.refuseReason = refuseReason;
    this.refuseReasonView = refuseReasonView;
    this.score = score;
    this.sendAgain = sendAgain;
    this.sendDate = sendDate;
    this.showInterviewInfo = showInterviewInfo;
    this.status = status;
    this.userinfo = userinfo;
    this.videoResume = videoResume;
  }

  /**
   * Returns the exact view handed to bind; after inflate with attachToParent true, it is already a
   * child of that parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the layout_* attributes on the layout's root element get no
   * LayoutParams, and the root stays unattached.
   */
  @NonNull
  public static ROfferItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ROfferItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot false, so the returned View is the layout's own root rather than
    // parent, which is what bind needs; parent still supplies LayoutParams when it is non-null.
    View root = inflater.inflate(R.layout.r_offer_item_view, parent, false);
    // Attaching is done by hand after inflation; with attachToParent true and parent null,
    // parent.addView throws NullPointerException, so that combination requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so when a child is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Each lookup uses ViewBindings.findChildViewById, which searches the views below rootView and
   * skips rootView itself; all 27 ids must resolve or the method throws.
   */
  @NonNull
  public static ROfferItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of these checks decides which id is reported. If acceptJob is found but
      // addressDetail is not, id holds R.id.addressDetail when the break runs, and later ids are
      // never checked.
      id = R.id.acceptJob;
      TextView acceptJob = ViewBindings.findChildViewById(rootView, id);
      if (acceptJob == null) {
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

      id = R.id.agree;
      TextView agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.arrivalTime;
      TextView arrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (arrivalTime == null) {
        break missingId;
      }

      id = R.id.avatar;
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

      id = R.id.directIcon;
      ImageView directIcon = ViewBindings.findChildViewById(rootView, id);
      if (directIcon == null) {
        break missingId;
      }

      id = R.id.disagree;
      TextView disagree = ViewBindings.findChildViewById(rootView, id);
      if (disagree == null) {
        break missingId;
      }

      id = R.id.gender;
      ImageView gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.interviewInfoView;
      RoundLinearLayout interviewInfoView = ViewBindings.findChildViewById(rootView, id);
      if (interviewInfoView == null) {
        break missingId;
      }

      id = R.id.jobLevelName;
      TextView jobLevelName = ViewBindings.findChildViewById(rootView, id);
      if (jobLevelName == null) {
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

      id = R.id.reEditOffer;
      TextView reEditOffer = ViewBindings.findChildViewById(rootView, id);
      if (reEditOffer == null) {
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

      id = R.id.sendDate;
      TextView sendDate = ViewBindings.findChildViewById(rootView, id);
      if (sendDate == null) {
        break missingId;
      }

      id = R.id.showInterviewInfo;
      LinearLayout showInterviewInfo = ViewBindings.findChildViewById(rootView, id);
      if (showInterviewInfo == null) {
        break missingId;
      }

      id = R.id.status;
      LabelView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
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

      // Reached only when every lookup above has succeeded; the root cast happens here, after all
      // the child checks.
      return new ROfferItemViewBinding((RelativeLayout) rootView, acceptJob, addressDetail,
          addressTitle, agree, arrivalTime, avatar, avatarView, basicInfo, directIcon, disagree,
          gender, interviewInfoView, jobLevelName, jobType, name, operateView, reEditOffer,
          readPoint, refuseReason, refuseReasonView, score, sendAgain, sendDate, showInterviewInfo,
          status, userinfo, videoResume);
    }
    // getResourceName turns the numeric id into its package:type/entry name, ending in
    // id/addressDetail for the example above, so the message names the view rather than a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces here, at bind or inflate time, instead of later when a field is
    // first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
