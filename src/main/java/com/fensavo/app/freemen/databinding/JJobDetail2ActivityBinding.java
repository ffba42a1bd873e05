/*
 * Turns the layout R.layout.j_job_detail2_activity into an object with one final, typed field for
 * each of thirty-three required child views, plus the root LinearLayout returned by getRoot. Both
 * inflate overloads funnel into bind. bind looks up every child id under the root and hands the
 * results to the private constructor, so every instance comes from bind and every field is
 * non-null once it exists. The fields are set once in the constructor and never reassigned. If any
 * id is absent from the tree, no binding is built and bind throws instead.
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
import com.fensavo.app.freemen.widget.AutoItemLayout;
import com.fensavo.app.freemen.widget.roundview.RoundImageView;

public final class JJobDetail2ActivityBinding implements ViewBinding {
  /**
   * Top-level view of the layout; bind casts the view it receives to LinearLayout, so a root of
   * any other type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accept;

  @NonNull
  public final TextView addressDetail;

  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView city;

  @NonNull
  public final TextView companyAddress;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final LinearLayout companyView;

  @NonNull
  public final TextView education;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final LinearLayout homePageView;

  @NonNull
  public final RelativeLayout homeSearchView;

  /**
   * RoundImageView comes from the app's own widget package; bind assigns the lookup for ivCompany
   * to this type, so the layout must declare that class or a subclass of it.
   */
  @NonNull
  public final RoundImageView ivCompany;

  @NonNull
  public final TextView jobChangeTime;

  @NonNull
  public final TextView jobDesc;

  @NonNull
  public final TextView jobName;

  @NonNull
  public final ImageView jobType;

  @NonNull
  public final AutoItemLayout layoutJobLabel;

  @NonNull
  public final AutoItemLayout layoutLanguageLabel;

  @NonNull
  public final TextView recycleBinAcceptHand;

  @NonNull
  public final ImageView report;

  @NonNull
  public final TextView salary;

  @NonNull
  public final TextView sendResume;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView surplusRecruit;

  @NonNull
  public final TextView timeTitle;

  @NonNull
  public final RelativeLayout timeView;

  @NonNull
  public final TextView tvLanguageTitle;

  /**
   * Declared as plain View, so any widget class carrying the tv_line_time id satisfies bind, and
   * callers get no type-specific methods on it.
   */
  @NonNull
  public final View tvLineTime;

  @NonNull
  public final TextView wait;

  @NonNull
  public final LinearLayout workAddressView;

  @NonNull
  public final TextView yearLength;

  /**
   * Private, so bind is the only way in; it just stores each reference. Its parameter order must
   * match the argument order in bind's call, because many parameters share the TextView type and a
   * swap would compile but wire the wrong view to a field.
   */
  private JJobDetail2ActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView accept,
      @NonNull TextView addressDetail, @NonNull TextView addressTitle, @NonNull ImageView back,
      @NonNull TextView city, @NonNull TextView companyAddress, @NonNull TextView companyName,
      @NonNull LinearLayout companyView, @NonNull TextView education, @NonNull TextView endTime,
      @NonNull LinearLayout homePageView, @NonNull RelativeLayout homeSearchView,
      @NonNull RoundImageView ivCompany, @NonNull TextView jobChangeTime,
      @NonNull TextView jobDesc, @NonNull TextView jobName, @NonNull ImageView jobType,
      @NonNull AutoItemLayout layoutJobLabel, @NonNull AutoItemLayout layoutLanguageLabel,
      @NonNull TextView recycleBinAcceptHand, @NonNull ImageView report, @NonNull TextView salary,
      @NonNull TextView sendResume, @NonNull ImageView share, @NonNull TextView startTime,
      @NonNull TextView surplusRecruit, @NonNull TextView timeTitle,
      @NonNull RelativeLayout timeView, @NonNull TextView tvLanguageTitle,
      @NonNull View tvLineTime, @NonNull TextView wait, @NonNull LinearLayout workAddressView,
      @NonNull TextView yearLength) {
    this.rootView = rootView;
    this.accept = accept;
    this.addressDetail = addressDetail;
    this.addressTitle = addressTitle;
    this.back = back;
    this.city = city;
    this.companyAddress = companyAddress;
    this.companyName = companyName;
    this.companyView = companyView;
    this.education = education;
    this.endTime = endTime;
    this.homePageView = homePageView;
    this.homeSearchView = homeSearchView;
    this.ivCompany = ivCompany;
    this.jobChangeTime = jobChangeTime;
    this.jobDesc = jobDesc;
    this.jobName = jobName;
    this.jobType = jobType;
    this.layoutJobLabel = layoutJobLabel;
    this.layoutLanguageLabel = layoutLanguageLabel;
    this.recycleBinAcceptHand = recycleBinAcceptHand;
    this.report = report;
    this.salary = salary;
    this.sendResume = sendResume;
    this.share = share;
    this.startTime = startTime;
    this.surplusRecruit = surplusRecruit;
    this.timeTitle = timeTitle;
    this.timeView = timeView;
    this.tvLanguageTitle = tvLanguageTitle;
    this.tvLineTime = tvLineTime;
    this.wait = wait;
    this.workAddressView = workAddressView;
    this.yearLength = yearLength;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JJobDetail2ActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JJobDetail2ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.j_job_detail2_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing child id throws only once the root has already
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static JJobDetail2ActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the latest lookup, so when a lookup returns null and the break
    // leaves this block, the code after it knows which view was missing. Lookups run in the order
    // below, so if several ids are missing, only the first one is reported: R.id.accept before
    // R.id.addressDetail, and so on.
    missingId: {
      id = R.id.accept;
      // The generic return is cast to the variable's type on assignment, so a view with the right
      // id but the wrong class fails here with ClassCastException, not later.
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

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.companyAddress;
      TextView companyAddress = ViewBindings.findChildViewById(rootView, id);
      if (companyAddress == null) {
        break missingId;
      }

      id = R.id.companyName;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.companyView;
      LinearLayout companyView = ViewBindings.findChildViewById(rootView, id);
      if (companyView == null) {
        break missingId;
      }

      id = R.id.education;
      TextView education = ViewBindings.findChildViewById(rootView, id);
      if (education == null) {
        break missingId;
      }

      id = R.id.endTime;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.homePageView;
      LinearLayout homePageView = ViewBindings.findChildViewById(rootView, id);
      if (homePageView == null) {
        break missingId;
      }

      id = R.id.homeSearchView;
      RelativeLayout homeSearchView = ViewBindings.findChildViewById(rootView, id);
      if (homeSearchView == null) {
        break missingId;
      }

      id = R.id.ivCompany;
      RoundImageView ivCompany = ViewBindings.findChildViewById(rootView, id);
      if (ivCompany == null) {
        break missingId;
      }

      id = R.id.jobChangeTime;
      TextView jobChangeTime = ViewBindings.findChildViewById(rootView, id);
      if (jobChangeTime == null) {
        break missingId;
      }

      id = R.id.jobDesc;
      TextView jobDesc = ViewBindings.findChildViewById(rootView, id);
      if (jobDesc == null) {
        break missingId;
      }

      id = R.id.jobName;
      TextView jobName = ViewBindings.findChildViewById(rootView, id);
      if (jobName == null) {
        break missingId;
      }

      id = R.id.jobType;
      ImageView jobType = ViewBindings.findChildViewById(rootView, id);
      if (jobType == null) {
        break missingId;
      }

      // This lookup uses R.id.layout_job_label, and the field name layoutJobLabel does not match
      // that id text, so searching the layout XML for the field name will not find the view.
      id = R.id.layout_job_label;
      AutoItemLayout layoutJobLabel = ViewBindings.findChildViewById(rootView, id);
      if (layoutJobLabel == null) {
        break missingId;
      }

      id = R.id.layout_language_label;
      AutoItemLayout layoutLanguageLabel = ViewBindings.findChildViewById(rootView, id);
      if (layoutLanguageLabel == null) {
        break missingId;
      }

      id = R.id.recycleBinAcceptHand;
      TextView recycleBinAcceptHand = ViewBindings.findChildViewById(rootView, id);
      if (recycleBinAcceptHand == null) {
        break missingId;
      }

      id = R.id.report;
      ImageView report = ViewBindings.findChildViewById(rootView, id);
      if (report == null) {
        break missingId;
      }

      id = R.id.salary;
      TextView salary = ViewBindings.findChildViewById(rootView, id);
      if (salary == null) {
        break missingId;
      }

      id = R.id.sendResume;
      TextView sendResume = ViewBindings.findChildViewById(rootView, id);
      if (sendResume == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.startTime;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.surplusRecruit;
      TextView surplusRecruit = ViewBindings.findChildViewById(rootView, id);
      if (surplusRecruit == null) {
        break missingId;
      }

      id = R.id.timeTitle;
      TextView timeTitle = ViewBindings.findChildViewById(rootView, id);
      if (timeTitle == null) {
        break missingId;
      }

      id = R.id.timeView;
      RelativeLayout timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.tv_language_title;
      TextView tvLanguageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageTitle == null) {
        break missingId;
      }

      // Looked up as plain View, matching the field's declared type.
      id = R.id.tv_line_time;
      View tvLineTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLineTime == null) {
        break missingId;
      }

      id = R.id.wait;
      TextView wait = ViewBindings.findChildViewById(rootView, id);
      if (wait == null) {
        break missingId;
      }

      id = R.id.workAddressView;
      LinearLayout workAddressView = ViewBindings.findChildViewById(rootView, id);
      if (workAddressView == null) {
        break missingId;
      }

      id = R.id.yearLength;
      TextView yearLength = ViewBindings.findChildViewById(rootView, id);
      if (yearLength == null) {
        break missingId;
      }

      // Reached only when all thirty-three lookups succeed; the root cast happens last, so a
      // missing child is reported before a wrong root type would be.
      return new JJobDetail2ActivityBinding((LinearLayout) rootView, accept, addressDetail,
          addressTitle, back, city, companyAddress, companyName, companyView, education, endTime,
          homePageView, homeSearchView, ivCompany, jobChangeTime, jobDesc, jobName, jobType,
          layoutJobLabel, layoutLanguageLabel, recycleBinAcceptHand, report, salary, sendResume,
          share, startTime, surplusRecruit, timeTitle, timeView, tvLanguageTitle, tvLineTime, wait,
          workAddressView, yearLength);
    }
    // Turns the numeric id left from the failed lookup into its package:type/name form for the
    // message; this runs only on the failure path after the break.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and of both inflate overloads
    // always get a non-null binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
