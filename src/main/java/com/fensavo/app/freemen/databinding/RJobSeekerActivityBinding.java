/*
 * Wraps the r_job_seeker_activity layout so callers can reach its forty required descendant views
 * through typed final fields. Callers get an instance in one of two ways. They can use either
 * inflate method, and both end in bind, or they can call bind on a view tree they already hold.
 * bind looks up every ID in a fixed order and calls the private constructor only after all of them
 * are found, so a returned binding never holds a null field. A failed lookup stops bind at that
 * first gap, and it throws with that ID's resource name instead.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.widget.flowlayout.TagFlowLayout;
import com.fensavo.app.freemen.widget.roundview.RoundImageView;

public final class RJobSeekerActivityBinding implements ViewBinding {
  /**
   * The bound root itself, kept private and handed out only through getRoot, while every other
   * view is a public field.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lookup in bind casts to this app widget type on assignment, so a different widget class
   * under this ID fails with ClassCastException rather than with the missing-view exception.
   */
  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final RelativeLayout avatarView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView basicInfo;

  @NonNull
  public final RecyclerView certificateRv;

  @NonNull
  public final LinearLayout certificateView;

  @NonNull
  public final TextView cityAndSalary;

  @NonNull
  public final ImageView collection;

  @NonNull
  public final RecyclerView educationExperienceRv;

  @NonNull
  public final LinearLayout educationExperienceView;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final RecyclerView foreignLanguageRv;

  @NonNull
  public final LinearLayout foreignLanguageView;

  @NonNull
  public final ImageView gender;

  @NonNull
  public final TextView inappropriate;

  @NonNull
  public final TextView interviewCheck;

  @NonNull
  public final LinearLayout interviewInvite;

  @NonNull
  public final ImageView ivCloseNotice;

  @NonNull
  public final TextView jobName;

  @NonNull
  public final LinearLayout layoutNotice;

  @NonNull
  public final LinearLayout matchView;

  @NonNull
  public final TextView name;

  @NonNull
  public final RecyclerView projectExperienceRv;

  @NonNull
  public final LinearLayout projectExperienceView;

  @NonNull
  public final ImageView report;

  @NonNull
  public final TextView score;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TagFlowLayout skillTagTfl;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final RelativeLayout timeView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvHandStatus;

  /**
   * Declared as a plain View rather than a TextView, so callers get only View methods on it, and
   * the lookup in bind applies no TextView cast to whatever widget the layout holds under this ID.
   */
  @NonNull
  public final View tvLineTime;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final CardView videoContentView;

  @NonNull
  public final ImageView videoImage;

  @NonNull
  public final ImageView videoResume;

  @NonNull
  public final LinearLayout videoResumeView;

  @NonNull
  public final RecyclerView workExperienceRv;

  @NonNull
  public final LinearLayout workExperienceView;

  private RJobSeekerActivityBinding(@NonNull LinearLayout rootView, @NonNull RoundImageView avatar,
      @NonNull RelativeLayout avatarView, @NonNull ImageView backIcon, @NonNull TextView basicInfo,
      @NonNull RecyclerView certificateRv, @NonNull LinearLayout certificateView,
      @NonNull TextView cityAndSalary, @NonNull ImageView collection,
      @NonNull RecyclerView educationExperienceRv, @NonNull LinearLayout educationExperienceView,
      @NonNull TextView endDate, @NonNull RecyclerView foreignLanguageRv,
      @NonNull LinearLayout foreignLanguageView, @NonNull ImageView gender,
      @NonNull TextView inappropriate, @NonNull TextView interviewCheck,
      @NonNull LinearLayout interviewInvite, @NonNull ImageView ivCloseNotice,
      @NonNull TextView jobName, @NonNull LinearLayout layoutNotice,
      @NonNull LinearLayout matchView, @NonNull TextView name,
      @NonNull RecyclerView projectExperienceRv, @NonNull LinearLayout projectExperienceView,
      @NonNull ImageView report, @NonNull TextView score, @NonNull ImageView share,
      @NonNull TagFlowLayout skillTagTfl, @NonNull TextView startDate,
      @NonNull RelativeLayout timeView, @NonNull TextView titleText, @NonNull TextView tvHandStatus,
      @NonNull View tvLineTime, @NonNull TextView tvNotice, @NonNull CardView videoContentView,
      @NonNull ImageView videoImage, @NonNull ImageView videoResume,
      @NonNull LinearLayout videoResumeView, @NonNull RecyclerView workExperienceRv,
      @NonNull LinearLayout workExperienceView) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarView = avatarView;
    this.backIcon = backIcon;
    this.basicInfo = basicInfo;
    this.certificateRv = certificateRv;
    this.certificateView = certificateView;
    this.cityAndSalary = cityAndSalary;
    this.collection = collection;
    this.educationExperienceRv = educationExperienceRv;
    this.educationExperienceView = educationExperienceView;
    this.endDate = endDate;
    this.foreignLanguageRv = foreignLanguageRv;
    this.foreignLanguageView = foreignLanguageView;
    this.gender = gender;
    this.inappropriate = inappropriate;
    this.interviewCheck = interviewCheck;
    this.interviewInvite = interviewInvite;
    this.ivCloseNotice = ivCloseNotice;
    this.jobName = jobName;
    this.layoutNotice = layoutNotice;
    this.matchView = matchView;
    this.name = name;
    this.projectExperienceRv = projectExperienceRv;
    this.projectExperienceView = projectExperienceView;
    this.report = report;
    this.score = score;
    this.share = share;
    this.skillTagTfl = skillTagTfl;
    this.startDate = startDate;
    this.timeView = timeView;
    this.titleText = titleText;
    this.tvHandStatus = tvHandStatus;
    this.tvLineTime = tvLineTime;
    this.tvNotice = tvNotice;
    this.videoContentView = videoContentView;
    this.videoImage = videoImage;
    this.videoResume = videoResume;
    this.videoResumeView = videoResumeView;
    this.workExperienceRv = workExperienceRv;
    this.workExperienceView = workExperienceView;
  }

  /**
   * Returns the exact LinearLayout that was passed to bind. When the binding came from inflate
   * without attaching, this is the view still to be placed in a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent there is nothing to generate LayoutParams from, so the layout attributes
   * declared on the root element are not turned into params until the view is added somewhere.
   */
  @NonNull
  public static RJobSeekerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. When it is true, parent.addView is
   * called on it, so a null parent throws there.
   */
  @NonNull
  public static RJobSeekerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflater returns the layout's own root and not
    // parent. A non-null parent is still used to build the root's LayoutParams during inflation.
    View root = inflater.inflate(R.layout.r_job_seeker_activity, parent, false);
    // The view is added by hand after inflation because attachToRoot true would make the inflater
    // return parent, and the LinearLayout cast in bind would then act on the container.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends here, so a freshly inflated tree goes through the same checks as one
    // passed to bind directly.
    return bind(root);
  }

  /**
   * rootView must be the top LinearLayout of r_job_seeker_activity, because it is cast to that
   * type once all lookups succeed.
   */
  @NonNull
  public static RJobSeekerActivityBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. After a break it still names the view that was not
    // found, which is how the error message identifies it.
    int id;
    // Labeled block. Any failed lookup breaks out to the throw below and skips the constructor.
    // The block never completes normally, because its last statement returns.
    missingId: {
      id = R.id.avatar;
      // findChildViewById searches the descendants of rootView, not rootView itself, and yields
      // null when no view has the ID. The result is cast to the declared type on assignment.
      RoundImageView avatar = ViewBindings.findChildViewById(rootView, id);
      // Stops at the first missing view and checks no later IDs. For example, a layout missing
      // both avatar and name reports only avatar.
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatarView;
      RelativeLayout avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.back_icon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.basicInfo;
      TextView basicInfo = ViewBindings.findChildViewById(rootView, id);
      if (basicInfo == null) {
        break missingId;
      }

      id = R.id.certificateRv;
      RecyclerView certificateRv = ViewBindings.findChildViewById(rootView, id);
      if (certificateRv == null) {
        break missingId;
      }

      id = R.id.certificateView;
      LinearLayout certificateView = ViewBindings.findChildViewById(rootView, id);
      if (certificateView == null) {
        break missingId;
      }

      id = R.id.cityAndSalary;
      TextView cityAndSalary = ViewBindings.findChildViewById(rootView, id);
      if (cityAndSalary == null) {
        break missingId;
      }

      id = R.id.collection;
      ImageView collection = ViewBindings.findChildViewById(rootView, id);
      if (collection == null) {
        break missingId;
      }

      id = R.id.educationExperienceRv;
      RecyclerView educationExperienceRv = ViewBindings.findChildViewById(rootView, id);
      if (educationExperienceRv == null) {
        break missingId;
      }

      id = R.id.educationExperienceView;
      LinearLayout educationExperienceView = ViewBindings.findChildViewById(rootView, id);
      if (educationExperienceView == null) {
        break missingId;
      }

      id = R.id.endDate;
      TextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.foreignLanguageRv;
      RecyclerView foreignLanguageRv = ViewBindings.findChildViewById(rootView, id);
      if (foreignLanguageRv == null) {
        break missingId;
      }

      id = R.id.foreignLanguageView;
      LinearLayout foreignLanguageView = ViewBindings.findChildViewById(rootView, id);
      if (foreignLanguageView == null) {
        break missingId;
      }

      id = R.id.gender;
      ImageView gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.inappropriate;
      TextView inappropriate = ViewBindings.findChildViewById(rootView, id);
      if (inappropriate == null) {
        break missingId;
      }

      id = R.id.interviewCheck;
      TextView interviewCheck = ViewBindings.findChildViewById(rootView, id);
      if (interviewCheck == null) {
        break missingId;
      }

      id = R.id.interviewInvite;
      LinearLayout interviewInvite = ViewBindings.findChildViewById(rootView, id);
      if (interviewInvite == null) {
        break missingId;
      }

      id = R.id.iv_close_notice;
      ImageView ivCloseNotice = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseNotice == null) {
        break missingId;
      }

      id = R.id.jobName;
      TextView jobName = ViewBindings.findChildViewById(rootView, id);
      if (jobName == null) {
        break missingId;
      }

      id = R.id.layout_notice;
      LinearLayout layoutNotice = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotice == null) {
        break missingId;
      }

      id = R.id.matchView;
      LinearLayout matchView = ViewBindings.findChildViewById(rootView, id);
      if (matchView == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.projectExperienceRv;
      RecyclerView projectExperienceRv = ViewBindings.findChildViewById(rootView, id);
      if (projectExperienceRv == null) {
        break missingId;
      }

      id = R.id.projectExperienceView;
      LinearLayout projectExperienceView = ViewBindings.findChildViewById(rootView, id);
      if (projectExperienceView == null) {
        break missingId;
      }

      id = R.id.report;
      ImageView report = ViewBindings.findChildViewById(rootView, id);
      if (report == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.skillTagTfl;
      TagFlowLayout skillTagTfl = ViewBindings.findChildViewById(rootView, id);
      if (skillTagTfl == null) {
        break missingId;
      }

      id = R.id.startDate;
      TextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.timeView;
      RelativeLayout timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_hand_status;
      TextView tvHandStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvHandStatus == null) {
        break missingId;
      }

      // Looked up as plain View to match its field, so the widget behind tv_line_time may be of
      // any View class.
      id = R.id.tv_line_time;
      View tvLineTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLineTime == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.videoContentView;
      CardView videoContentView = ViewBindings.findChildViewById(rootView, id);
      if (videoContentView == null) {
        break missingId;
      }

      id = R.id.videoImage;
      ImageView videoImage = ViewBindings.findChildViewById(rootView, id);
      if (videoImage == null) {
        break missingId;
      }

      id = R.id.videoResume;
      ImageView videoResume = ViewBindings.findChildViewById(rootView, id);
      if (videoResume == null) {
        break missingId;
      }

      id = R.id.videoResumeView;
      LinearLayout videoResumeView = ViewBindings.findChildViewById(rootView, id);
      if (videoResumeView == null) {
        break missingId;
      }

      id = R.id.workExperienceRv;
      RecyclerView workExperienceRv = ViewBindings.findChildViewById(rootView, id);
      if (workExperienceRv == null) {
        break missingId;
      }

      // The last lookup. Reaching the return below means all forty IDs resolved to non-null views.
      id = R.id.workExperienceView;
      LinearLayout workExperienceView = ViewBindings.findChildViewById(rootView, id);
      if (workExperienceView == null) {
        break missingId;
      }

      // Casts rootView to LinearLayout. A root of any other type throws ClassCastException here,
      // even though every lookup has succeeded.
      return new RJobSeekerActivityBinding((LinearLayout) rootView, avatar, avatarView, backIcon,
          basicInfo, certificateRv, certificateView, cityAndSalary, collection, educationExperienceRv,
          educationExperienceView, endDate, foreignLanguageRv, foreignLanguageView, gender,
          inappropriate, interviewCheck, interviewInvite, ivCloseNotice, jobName, layoutNotice,
          matchView, name, projectExperienceRv, projectExperienceView, report, score, share,
          skillTagTfl, startDate, timeView, titleText, tvHandStatus, tvLineTime, tvNotice,
          videoContentView, videoImage, videoResume, videoResumeView, workExperienceRv,
          workExperienceView);
    }
    // Runs only after a break. getResourceName turns the numeric ID into its full
    // package:type/entry name, so the message names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers of bind and inflate need no throws clause, and a failed bind yields no
    // partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
