/*
 * Gives typed access to the 28 required child views of the r_interview_multiple_item_view layout,
 * including two views of app-defined round widget classes. As in the other bindings, the inflate
 * methods produce a root view and hand it to bind. bind looks up every id in order and aborts on
 * the first gap with the missing resource name; if all are found, it passes the views to the
 * private constructor. A successfully built instance therefore never holds a null field.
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
import com.fensavo.app.freemen.widget.roundview.RoundImageView;
import com.fensavo.app.freemen.widget.roundview.RoundLinearLayout;

/**
 * All fields are final and filled once by the private constructor. Each instance wraps exactly one
 * inflated tree, so every copy of this layout needs its own instance.
 */
public final class RInterviewMultipleItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Plain TextView references to the items in the layout; the binding sets no text or listeners on
   * them.
   */
  @NonNull
  public final TextView acceptJob;

  @NonNull
  public final TextView addressDetail;

  @NonNull
  public final TextView addressTitle;

  /**
   * Typed as RoundImageView, so the view under the avatar id must be that class or a subclass. A
   * plain ImageView there would make the lookup in bind throw ClassCastException.
   */
  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final RelativeLayout avatarView;

  @NonNull
  public final TextView basicInfo;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final TextView contact;

  /**
   * Unlike the activity binding, contactWay here is a TextView and cannot be typed in. It sits
   * next to the editContactWay, editContactPeople and editAddress ImageViews, which are separate
   * views from the text they accompany.
   */
  @NonNull
  public final TextView contactWay;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView directIcon;

  @NonNull
  public final ImageView editAddress;

  @NonNull
  public final ImageView editContactPeople;

  @NonNull
  public final ImageView editContactWay;

  @NonNull
  public final ImageView gender;

  /**
   * interviewAddressLine and line are typed only as View, so the layout may use any view class for
   * them.
   */
  @NonNull
  public final View interviewAddressLine;

  @NonNull
  public final LinearLayout interviewAddressView;

  /**
   * Typed as RoundLinearLayout, so, like avatar, it must be that class or a subclass for bind to
   * succeed.
   */
  @NonNull
  public final RoundLinearLayout interviewInfoView;

  @NonNull
  public final TextView interviewType;

  @NonNull
  public final TextView jobName;

  @NonNull
  public final View line;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView salary;

  @NonNull
  public final TextView score;

  @NonNull
  public final LinearLayout showInterviewInfo;

  @NonNull
  public final TextView timeDate;

  @NonNull
  public final ImageView videoResume;

  @NonNull
  public final LinearLayout workExperienceView;

  /**
   * Private, so callers can obtain an instance only through bind or inflate, which call it only
   * after all 28 lookups succeeded.
   */
  private RInterviewMultipleItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView acceptJob, @NonNull TextView addressDetail, @NonNull TextView addressTitle,
      @NonNull RoundImageView avatar, @NonNull RelativeLayout avatarView,
      @NonNull TextView basicInfo, @NonNull TextView companyName, @NonNull TextView contact,
      @NonNull TextView contactWay, @NonNull TextView date, @NonNull ImageView directIcon,
      @NonNull ImageView editAddress, @NonNull ImageView editContactPeople,
      @NonNull ImageView editContactWay, @NonNull ImageView gender,
      @NonNull View interviewAddressLine, @NonNull LinearLayout interviewAddressView,
      @NonNull RoundLinearLayout interviewInfoView, @NonNull TextView interviewType,
      @NonNull TextView jobName, @NonNull View line, @NonNull TextView name,
      @NonNull TextView salary, @NonNull TextView score, @NonNull LinearLayout showInterviewInfo,
      @NonNull TextView timeDate, @NonNull ImageView videoResume,
      @NonNull LinearLayout workExperienceView) {
    this.rootView = rootView;
    this.acceptJob = acceptJob;
    this.addressDetail = addressDetail;
    this.addressTitle = addressTitle;
    this.avatar = avatar;
    this.avatarView = avatarView;
    this.basicInfo = basicInfo;
    this.companyName = companyName;
    this.contact = contact;
    this.contactWay = contactWay;
    this.date = date;
    this.directIcon = directIcon;
    this.editAddress = editAddress;
    this.editContactPeople = editContactPeople;
    this.editContactWay = editContactWay;
    this.gender = gender;
    this.interviewAddressLine = interviewAddressLine;
    this.interviewAddressView = interviewAddressView;
    this.interviewInfoView = interviewInfoView;
    this.interviewType = interviewType;
    this.jobName = jobName;
    this.line = line;
    this.name = name;
    this.salary = salary;
    this.score = score;
    this.showInterviewInfo = showInterviewInfo;
    this.timeDate = timeDate;
    this.videoResume = videoResume;
    this.workExperienceView = workExperienceView;
  }

  /**
   * Hands back the LinearLayout stored by bind; this is the view to insert into a container or
   * return from a holder.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the root's XML layout_width and layout_height
   * are not turned into LayoutParams at this point.
   */
  @NonNull
  public static RInterviewMultipleItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RInterviewMultipleItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's root rather than the parent,
    // which bind requires. A non-null parent still lets the inflater create matching LayoutParams.
    View root = inflater.inflate(R.layout.r_interview_multiple_item_view, parent, false);
    // Passing true with a null parent fails at addView with a NullPointerException. When a
    // container such as RecyclerView adds the view itself, pass false so the view is not added
    // twice.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast of rootView to LinearLayout happens in the return statement, after all lookups. Any
   * root type other than LinearLayout throws ClassCastException only once every id has been found.
   */
  @NonNull
  public static RInterviewMultipleItemViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // Breaking out of this block jumps to the throw after it, with id still holding the id that
    // failed; the block's only normal exit is the return at its end.
    missingId: {
      // Ids are checked in this order, so with both acceptJob and workExperienceView absent, the
      // error names acceptJob.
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

      id = R.id.avatar;
      // The generic lookup result is cast to RoundImageView on assignment. A view of another class
      // under this id throws ClassCastException here rather than reaching the missing-view
      // message.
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

      id = R.id.directIcon;
      ImageView directIcon = ViewBindings.findChildViewById(rootView, id);
      if (directIcon == null) {
        break missingId;
      }

      id = R.id.editAddress;
      ImageView editAddress = ViewBindings.findChildViewById(rootView, id);
      if (editAddress == null) {
        break missingId;
      }

      id = R.id.editContactPeople;
      ImageView editContactPeople = ViewBindings.findChildViewById(rootView, id);
      if (editContactPeople == null) {
        break missingId;
      }

      id = R.id.editContactWay;
      ImageView editContactWay = ViewBindings.findChildViewById(rootView, id);
      if (editContactWay == null) {
        break missingId;
      }

      id = R.id.gender;
      ImageView gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.interviewAddressLine;
      View interviewAddressLine = ViewBindings.findChildViewById(rootView, id);
      if (interviewAddressLine == null) {
        break missingId;
      }

      id = R.id.interviewAddressView;
      LinearLayout interviewAddressView = ViewBindings.findChildViewById(rootView, id);
      if (interviewAddressView == null) {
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

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.salary;
      TextView salary = ViewBindings.findChildViewById(rootView, id);
      if (salary == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.showInterviewInfo;
      LinearLayout showInterviewInfo = ViewBindings.findChildViewById(rootView, id);
      if (showInterviewInfo == null) {
        break missingId;
      }

      id = R.id.timeDate;
      TextView timeDate = ViewBindings.findChildViewById(rootView, id);
      if (timeDate == null) {
        break missingId;
      }

      id = R.id.videoResume;
      ImageView videoResume = ViewBindings.findChildViewById(rootView, id);
      if (videoResume == null) {
        break missingId;
      }

      id = R.id.workExperienceView;
      LinearLayout workExperienceView = ViewBindings.findChildViewById(rootView, id);
      if (workExperienceView == null) {
        break missingId;
      }

      return new RInterviewMultipleItemViewBinding((LinearLayout) rootView, acceptJob, addressDetail,
          addressTitle, avatar, avatarView, basicInfo, companyName, contact, contactWay, date,
          directIcon, editAddress, editContactPeople, editContactWay, gender, interviewAddressLine,
          interviewAddressView, interviewInfoView, interviewType, jobName, line, name, salary,
          score, showInterviewInfo, timeDate, videoResume, workExperienceView);
    }
    // Converts the failing numeric id into its package:type/entry name, for example
    // com.fensavo.app.freemen:id/score when the score view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null or a partial object. Callers see a NullPointerException
    // whose message names the absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
