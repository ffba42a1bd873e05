/*
 * Gives typed access to the views of the layout R.layout.r_job_detail_activity through final
 * fields, so callers avoid repeated id lookups. Either inflate method builds the tree and passes
 * its root to bind. bind finds twenty-five child views by id and hands them, with the root, to the
 * private constructor. A binding therefore exists only once every lookup has succeeded; otherwise
 * bind throws before any object is made. Instances hold no other state, and nothing in them
 * changes after construction.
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
import com.fensavo.app.freemen.widget.roundview.RoundImageView;

/**
 * All public fields are final and point into the tree returned by getRoot, so they stay valid for
 * as long as that tree is kept.
 */
public final class RJobDetailActivityBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind fills it by casting the given view to LinearLayout, so a root
   * of any other type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressDetail;

  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final TextView city;

  @NonNull
  public final TextView companyAddress;

  /**
   * Typed as the app's RoundImageView: the view under this id must be that class or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundImageView companyAvatar;

  /**
   * Typed as plain View, like timeLine, so only View methods can be called on it without a cast.
   */
  @NonNull
  public final View companyLine;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final LinearLayout companyView;

  @NonNull
  public final TextView deleteJob;

  @NonNull
  public final TextView editJob;

  @NonNull
  public final TextView education;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final TextView jobDesc;

  @NonNull
  public final TextView jobName;

  @NonNull
  public final TextView jobType;

  @NonNull
  public final TextView operateJob;

  @NonNull
  public final TextView salary;

  /**
   * The view found under R.id.skillTagTfl must be a TagFlowLayout or a subclass for bind to
   * succeed.
   */
  @NonNull
  public final TagFlowLayout skillTagTfl;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView surplusRecruit;

  @NonNull
  public final View timeLine;

  @NonNull
  public final TextView timeTitle;

  @NonNull
  public final LinearLayout timeView;

  @NonNull
  public final LinearLayout workAddressView;

  @NonNull
  public final TextView yearLength;

  /**
   * Private and called only from bind, after all twenty-five values have been checked for null, so
   * no field of an instance is ever null. The arguments are stored as given, with no further
   * checks.
   */
  private RJobDetailActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView addressDetail,
      @NonNull TextView addressTitle, @NonNull TextView city, @NonNull TextView companyAddress,
      @NonNull RoundImageView companyAvatar, @NonNull View companyLine,
      @NonNull TextView companyName, @NonNull LinearLayout companyView,
      @NonNull TextView deleteJob, @NonNull TextView editJob, @NonNull TextView education,
      @NonNull TextView endTime, @NonNull TextView jobDesc, @NonNull TextView jobName,
      @NonNull TextView jobType, @NonNull TextView operateJob, @NonNull TextView salary,
      @NonNull TagFlowLayout skillTagTfl, @NonNull TextView startTime,
      @NonNull TextView surplusRecruit, @NonNull View timeLine, @NonNull TextView timeTitle,
      @NonNull LinearLayout timeView, @NonNull LinearLayout workAddressView,
      @NonNull TextView yearLength) {
    this.rootView = rootView;
    this.addressDetail = addressDetail;
    this.addressTitle = addressTitle;
    this.city = city;
    this.companyAddress = companyAddress;
    this.companyAvatar = companyAvatar;
    this.companyLine = companyLine;
    this.companyName = companyName;
    this.companyView = companyView;
    this.deleteJob = deleteJob;
    this.editJob = editJob;
    this.education = education;
    this.endTime = endTime;
    this.jobDesc = jobDesc;
    this.jobName = jobName;
    this.jobType = jobType;
    this.operateJob = operateJob;
    this.salary = salary;
    this.skillTagTfl = skillTagTfl;
    this.startTime = startTime;
    this.surplusRecruit = surplusRecruit;
    this.timeLine = timeLine;
    this.timeTitle = timeTitle;
    this.timeView = timeView;
    this.workAddressView = workAddressView;
    this.yearLength = yearLength;
  }

  /**
   * Returns the same LinearLayout on every call; the return type narrows the View declared by
   * ViewBinding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build LayoutParams from, so the layout_
   * attributes on the root element are not applied until the caller attaches it.
   */
  @NonNull
  public static RJobDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater only so it can build matching LayoutParams, always with
   * attachToRoot false. Attaching then happens here through addView, so bind always receives the
   * layout root rather than the parent. When attachToParent is true, parent must not be null, or
   * addView throws NullPointerException.
   */
  @NonNull
  public static RJobDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.r_job_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere. Each result of ViewBindings.findChildViewById is cast
   * to the local's declared type on assignment, so a view of the wrong class under a known id
   * throws ClassCastException rather than being reported as missing.
   */
  @NonNull
  public static RJobDetailActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the constructor call, with id
    // still holding the id that failed. Checks run in field order, so a tree lacking both city and
    // salary reports only city.
    missingId: {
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

      id = R.id.companyAvatar;
      RoundImageView companyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (companyAvatar == null) {
        break missingId;
      }

      id = R.id.companyLine;
      View companyLine = ViewBindings.findChildViewById(rootView, id);
      if (companyLine == null) {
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

      id = R.id.deleteJob;
      TextView deleteJob = ViewBindings.findChildViewById(rootView, id);
      if (deleteJob == null) {
        break missingId;
      }

      id = R.id.editJob;
      TextView editJob = ViewBindings.findChildViewById(rootView, id);
      if (editJob == null) {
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
      TextView jobType = ViewBindings.findChildViewById(rootView, id);
      if (jobType == null) {
        break missingId;
      }

      id = R.id.operateJob;
      TextView operateJob = ViewBindings.findChildViewById(rootView, id);
      if (operateJob == null) {
        break missingId;
      }

      id = R.id.salary;
      TextView salary = ViewBindings.findChildViewById(rootView, id);
      if (salary == null) {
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

      // Reached only when all twenty-five lookups have found a view. It also requires the root
      // itself to be a LinearLayout.
      return new RJobDetailActivityBinding((LinearLayout) rootView, addressDetail, addressTitle,
          city, companyAddress, companyAvatar, companyLine, companyName, companyView, deleteJob,
          editJob, education, endTime, jobDesc, jobName, jobType, operateJob, salary, skillTagTfl,
          startTime, surplusRecruit, timeLine, timeTitle, timeView, workAddressView, yearLength);
    }
    // getResourceName turns the failed id into its full package:type/entry name, for example one
    // ending in id/companyAvatar when that lookup failed. The local String may share the label's
    // name because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so the compiler never makes callers handle a layout that
    // lacks a required view; nothing is returned in that case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
