/*
 * Binds the views of the j_job_detail_activity layout to typed final fields so callers reach each
 * one without their own lookups. A caller starts from either inflate method, which builds the view
 * tree and hands it to bind, or calls bind directly on a tree inflated elsewhere. bind finds
 * thirty-two child views by resource ID in a fixed order and passes them, with the root, to the
 * private constructor. The result is either a fully populated binding or a NullPointerException
 * naming the first missing ID, so no partly filled binding is ever returned.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.widget.flowlayout.TagFlowLayout;

/**
 * Its only ViewBinding duty is getRoot; every other member is a public final view reference or a
 * static factory, and the class is final so it cannot be subclassed.
 */
public final class JJobDetailActivityBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; typed LinearLayout because bind casts the root it
   * receives to that class.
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
  public final TextView jobCertificate;

  @NonNull
  public final TextView jobChangeTime;

  @NonNull
  public final TextView jobDesc;

  @NonNull
  public final TextView jobLanguage;

  @NonNull
  public final TextView jobName;

  @NonNull
  public final TextView jobSecondLanguage;

  @NonNull
  public final TextView jobType;

  @NonNull
  public final LinearLayout layoutCertificateRequireDesc;

  @NonNull
  public final LinearLayout layoutForeignLanguageDesc;

  @NonNull
  public final LinearLayout layoutSecondForeignLanguageDesc;

  @NonNull
  public final TextView recycleBinAcceptHand;

  @NonNull
  public final TextView salary;

  @NonNull
  public final TextView sendResume;

  /**
   * Typed as the app's TagFlowLayout, so the view carrying this ID in the layout must be of that
   * class or a subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final TagFlowLayout skillTagTfl;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView surplusRecruit;

  /**
   * Declared as a plain View, so only View methods are available on it without a further cast.
   */
  @NonNull
  public final View timeLine;

  @NonNull
  public final TextView timeTitle;

  @NonNull
  public final LinearLayout timeView;

  @NonNull
  public final TextView wait;

  @NonNull
  public final LinearLayout workAddressView;

  @NonNull
  public final TextView yearLength;

  private JJobDetailActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView accept,
      @NonNull TextView addressDetail, @NonNull TextView addressTitle, @NonNull TextView city,
      @NonNull TextView companyAddress, @NonNull TextView companyName,
      @NonNull LinearLayout companyView, @NonNull TextView education, @NonNull TextView endTime,
      @NonNull LinearLayout homePageView, @NonNull TextView jobCertificate,
      @NonNull TextView jobChangeTime, @NonNull TextView jobDesc, @NonNull TextView jobLanguage,
      @NonNull TextView jobName, @NonNull TextView jobSecondLanguage, @NonNull TextView jobType,
      @NonNull LinearLayout layoutCertificateRequireDesc,
      @NonNull LinearLayout layoutForeignLanguageDesc,
      @NonNull LinearLayout layoutSecondForeignLanguageDesc,
      @NonNull TextView recycleBinAcceptHand, @NonNull TextView salary, @NonNull TextView sendResume,
      @NonNull TagFlowLayout skillTagTfl, @NonNull TextView startTime,
      @NonNull TextView surplusRecruit, @NonNull View timeLine, @NonNull TextView timeTitle,
      @NonNull LinearLayout timeView, @NonNull TextView wait,
      @NonNull LinearLayout workAddressView, @NonNull TextView yearLength) {
    this.rootView = rootView;
    this.accept = accept;
    this.addressDetail = addressDetail;
    this.addressTitle = addressTitle;
    this.city = city;
    this.companyAddress = companyAddress;
    this.companyName = companyName;
    this.companyView = companyView;
    this.education = education;
    this.endTime = endTime;
    this.homePageView = homePageView;
    this.jobCertificate = jobCertificate;
    this.jobChangeTime = jobChangeTime;
    this.jobDesc = jobDesc;
    this.jobLanguage = jobLanguage;
    this.jobName = jobName;
    this.jobSecondLanguage = jobSecondLanguage;
    this.jobType = jobType;
    this.layoutCertificateRequireDesc = layoutCertificateRequireDesc;
    this.layoutForeignLanguageDesc = layoutForeignLanguageDesc;
    this.layoutSecondForeignLanguageDesc = layoutSecondForeignLanguageDesc;
    this.recycleBinAcceptHand = recycleBinAcceptHand;
    this.salary = salary;
    this.sendResume = sendResume;
    this.skillTagTfl = skillTagTfl;
    this.startTime = startTime;
    this.surplusRecruit = surplusRecruit;
    this.timeLine = timeLine;
    this.timeTitle = timeTitle;
    this.timeView = timeView;
    this.wait = wait;
    this.workAddressView = workAddressView;
    this.yearLength = yearLength;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view bind received, the top of the bound tree; callers display or attach
    // this view, not the individual fields.
    return rootView;
  }

  @NonNull
  public static JJobDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-derived LayoutParams and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JJobDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: a given parent only supplies LayoutParams for the root,
    // and LayoutInflater then returns the inflated root itself, whereas attaching during inflation
    // would return the parent, which bind could not use.
    View root = inflater.inflate(R.layout.j_job_detail_activity, parent, false);
    // Attaching happens by hand after inflation, so a parent must be supplied whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root already added to parent on the line above stays attached.
    return bind(root);
  }

  @NonNull
  public static JJobDetailActivityBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break out of the labelled block it still holds the
    // ID whose view was not found.
    int id;
    // Labelled block: any null lookup breaks out to the throw after the block, and reaching the
    // return at its end is the only way to succeed.
    missingId: {
      id = R.id.accept;
      // findChildViewById searches the views below rootView for the ID; its generic result takes
      // the declared type, so a view of another class fails at this assignment with a
      // ClassCastException rather than with the missing-ID error.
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

      // Example: if the layout had no view with R.id.city, the first three lookups succeed, this
      // one returns null, and the break leaves id equal to R.id.city, so the message names city
      // even if later IDs are missing too.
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

      id = R.id.jobCertificate;
      TextView jobCertificate = ViewBindings.findChildViewById(rootView, id);
      if (jobCertificate == null) {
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

      id = R.id.jobLanguage;
      TextView jobLanguage = ViewBindings.findChildViewById(rootView, id);
      if (jobLanguage == null) {
        break missingId;
      }

      id = R.id.jobName;
      TextView jobName = ViewBindings.findChildViewById(rootView, id);
      if (jobName == null) {
        break missingId;
      }

      id = R.id.jobSecondLanguage;
      TextView jobSecondLanguage = ViewBindings.findChildViewById(rootView, id);
      if (jobSecondLanguage == null) {
        break missingId;
      }

      id = R.id.jobType;
      TextView jobType = ViewBindings.findChildViewById(rootView, id);
      if (jobType == null) {
        break missingId;
      }

      // The resource name uses underscores while the local and the field use camelCase; both
      // denote the same view.
      id = R.id.layout_certificate_require_desc;
      LinearLayout layoutCertificateRequireDesc = ViewBindings.findChildViewById(rootView, id);
      if (layoutCertificateRequireDesc == null) {
        break missingId;
      }

      id = R.id.layout_foreign_language_desc;
      LinearLayout layoutForeignLanguageDesc = ViewBindings.findChildViewById(rootView, id);
      if (layoutForeignLanguageDesc == null) {
        break missingId;
      }

      id = R.id.layout_second_foreign_language_desc;
      LinearLayout layoutSecondForeignLanguageDesc = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecondForeignLanguageDesc == null) {
        break missingId;
      }

      id = R.id.recycleBinAcceptHand;
      TextView recycleBinAcceptHand = ViewBindings.findChildViewById(rootView, id);
      if (recycleBinAcceptHand == null) {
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

      id = R.id.skillTagTfl;
      TagFlowLayout skillTagTfl = ViewBindings.findChildViewById(rootView, id);
      if (skillTagTfl == null) {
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

      id = R.id.timeLine;
      View timeLine = ViewBindings.findChildViewById(rootView, id);
      if (timeLine == null) {
        break missingId;
      }

      id = R.id.timeTitle;
      TextView timeTitle = ViewBindings.findChildViewById(rootView, id);
      if (timeTitle == null) {
        break missingId;
      }

      id = R.id.timeView;
      LinearLayout timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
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

      // Last lookup; only after it succeeds is every constructor argument known to be non-null.
      id = R.id.yearLength;
      TextView yearLength = ViewBindings.findChildViewById(rootView, id);
      if (yearLength == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; a different root class
      // throws a ClassCastException here, after all child lookups have already passed.
      return new JJobDetailActivityBinding((LinearLayout) rootView, accept, addressDetail,
          addressTitle, city, companyAddress, companyName, companyView, education, endTime,
          homePageView, jobCertificate, jobChangeTime, jobDesc, jobLanguage, jobName,
          jobSecondLanguage, jobType, layoutCertificateRequireDesc, layoutForeignLanguageDesc,
          layoutSecondForeignLanguageDesc, recycleBinAcceptHand, salary, sendResume, skillTagTfl,
          startTime, surplusRecruit, timeLine, timeTitle, timeView, wait, workAddressView,
          yearLength);
    }
    // getResourceName turns the integer ID into its package:type/entry form so the message is
    // readable rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers need no try block; only the first missing view
    // in lookup order is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
