/*
 * Binds the layout r_my_fragment to an object holding its LinearLayout root and thirty required
 * children: fourteen LinearLayouts, nine TextViews, two ImageViews, a RoundImageView, a
 * SwipeRefreshLayout, a RelativeLayout and two plain Views. The inflate methods load the layout
 * and hand its root to bind, and bind can also take a root inflated elsewhere. bind looks up all
 * thirty children in one fixed order and calls the private constructor only when every lookup
 * succeeds, so an instance never has a null field; the first failed lookup ends the search with a
 * NullPointerException naming that view's resource.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.widget.roundview.RoundImageView;

public final class RMyFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, the one accessor the ViewBinding interface
   * requires.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * RoundImageView comes from the app's own widget package, so bind accepts only a view of that
   * class, or a subclass, at R.id.avatar.
   */
  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final LinearLayout companyBasicInfo;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final LinearLayout feedback;

  @NonNull
  public final ImageView gender;

  @NonNull
  public final LinearLayout greetings;

  @NonNull
  public final TextView haveContact;

  /**
   * Text fields and the LinearLayouts named after them with a View suffix, such as haveContact and
   * haveContactView, are separate views with separate ids, and each one must be present.
   */
  @NonNull
  public final LinearLayout haveContactView;

  @NonNull
  public final LinearLayout identitySwitch;

  @NonNull
  public final TextView inJob;

  @NonNull
  public final LinearLayout inJobView;

  @NonNull
  public final TextView interviewNumber;

  @NonNull
  public final LinearLayout interviewNumberView;

  @NonNull
  public final TextView isBankVerify;

  @NonNull
  public final TextView isRealName;

  @NonNull
  public final LinearLayout jobManage;

  @NonNull
  public final TextView jobName;

  @NonNull
  public final LinearLayout linkAccount;

  /**
   * Declared as plain View, so any view class with id linkAccountLine passes; the same holds for
   * statusBarView.
   */
  @NonNull
  public final View linkAccountLine;

  @NonNull
  public final LinearLayout myCollect;

  @NonNull
  public final LinearLayout myProp;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView offerPeopleNumber;

  @NonNull
  public final LinearLayout offerPeopleNumberView;

  /**
   * Bound like any other child; the binding attaches no listeners to it or to any other view.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout settings;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final ImageView sweep;

  /**
   * Looked up by R.id.toolbar_content, so the field name and the id differ.
   */
  @NonNull
  public final RelativeLayout toolbarContent;

  @NonNull
  public final LinearLayout userinfo;

  /**
   * Parameters follow the order of the lookups in bind; adding a view means adding it to the
   * fields, here and to the constructor call in bind, all in the same position.
   */
  private RMyFragmentBinding(@NonNull LinearLayout rootView, @NonNull RoundImageView avatar,
      @NonNull LinearLayout companyBasicInfo, @NonNull TextView companyName,
      @NonNull LinearLayout feedback, @NonNull ImageView gender, @NonNull LinearLayout greetings,
      @NonNull TextView haveContact, @NonNull LinearLayout haveContactView,
      @NonNull LinearLayout identitySwitch, @NonNull TextView inJob,
      @NonNull LinearLayout inJobView, @NonNull TextView interviewNumber,
      @NonNull LinearLayout interviewNumberView, @NonNull TextView isBankVerify,
      @NonNull TextView isRealName, @NonNull LinearLayout jobManage, @NonNull TextView jobName,
      @NonNull LinearLayout linkAccount, @NonNull View linkAccountLine,
      @NonNull LinearLayout myCollect, @NonNull LinearLayout myProp, @NonNull TextView nickname,
      @NonNull TextView offerPeopleNumber, @NonNull LinearLayout offerPeopleNumberView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull LinearLayout settings,
      @NonNull View statusBarView, @NonNull ImageView sweep,
      @NonNull RelativeLayout toolbarContent, @NonNull LinearLayout userinfo) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.companyBasicInfo = companyBasicInfo;
    this.companyName = companyName;
    this.feedback = feedback;
    this.gender = gender;
    this.greetings = greetings;
    this.haveContact = haveContact;
    this.haveContactView = haveContactView;
    this.identitySwitch = identitySwitch;
    this.inJob = inJob;
    this.inJobView = inJobView;
    this.interviewNumber = interviewNumber;
    this.interviewNumberView = interviewNumberView;
    this.isBankVerify = isBankVerify;
    this.isRealName = isRealName;
    this.jobManage = jobManage;
    this.jobName = jobName;
    this.linkAccount = linkAccount;
    this.linkAccountLine = linkAccountLine;
    this.myCollect = myCollect;
    this.myProp = myProp;
    this.nickname = nickname;
    this.offerPeopleNumber = offerPeopleNumber;
    this.offerPeopleNumberView = offerPeopleNumberView;
    this.refreshLayout = refreshLayout;
    this.settings = settings;
    this.statusBarView = statusBarView;
    this.sweep = sweep;
    this.toolbarContent = toolbarContent;
    this.userinfo = userinfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received.
    return rootView;
  }

  @NonNull
  public static RMyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated detached and without container layout params; the caller
    // must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RMyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because true would make the inflater return the parent
    // instead of the new root and bind would look in the wrong view; parent is still used to build
    // the root's layout params.
    View root = inflater.inflate(R.layout.r_my_fragment, parent, false);
    // A null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view, not only one produced by inflate, as long as its tree holds all thirty ids
   * and the root is a LinearLayout.
   */
  @NonNull
  public static RMyFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Thirty lookups run on every call, in the same order as the fields; for example, if both
    // nickname and sweep are missing, the break comes at nickname, the 22nd check, and sweep is
    // never searched for.
    missingId: {
      id = R.id.avatar;
      // The generic lookup casts its result to the declared type, so a view with the right id but
      // the wrong class throws a ClassCastException here rather than reaching the missing-view
      // message; the same holds for every lookup below.
      RoundImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.companyBasicInfo;
      LinearLayout companyBasicInfo = ViewBindings.findChildViewById(rootView, id);
      if (companyBasicInfo == null) {
        break missingId;
      }

      id = R.id.companyName;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.feedback;
      LinearLayout feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.gender;
      ImageView gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.greetings;
      LinearLayout greetings = ViewBindings.findChildViewById(rootView, id);
      if (greetings == null) {
        break missingId;
      }

      id = R.id.haveContact;
      TextView haveContact = ViewBindings.findChildViewById(rootView, id);
      if (haveContact == null) {
        break missingId;
      }

      id = R.id.haveContactView;
      LinearLayout haveContactView = ViewBindings.findChildViewById(rootView, id);
      if (haveContactView == null) {
        break missingId;
      }

      id = R.id.identitySwitch;
      LinearLayout identitySwitch = ViewBindings.findChildViewById(rootView, id);
      if (identitySwitch == null) {
        break missingId;
      }

      id = R.id.inJob;
      TextView inJob = ViewBindings.findChildViewById(rootView, id);
      if (inJob == null) {
        break missingId;
      }

      id = R.id.inJobView;
      LinearLayout inJobView = ViewBindings.findChildViewById(rootView, id);
      if (inJobView == null) {
        break missingId;
      }

      id = R.id.interviewNumber;
      TextView interviewNumber = ViewBindings.findChildViewById(rootView, id);
      if (interviewNumber == null) {
        break missingId;
      }

      id = R.id.interviewNumberView;
      LinearLayout interviewNumberView = ViewBindings.findChildViewById(rootView, id);
      if (interviewNumberView == null) {
        break missingId;
      }

      id = R.id.isBankVerify;
      TextView isBankVerify = ViewBindings.findChildViewById(rootView, id);
      if (isBankVerify == null) {
        break missingId;
      }

      id = R.id.isRealName;
      TextView isRealName = ViewBindings.findChildViewById(rootView, id);
      if (isRealName == null) {
        break missingId;
      }

      id = R.id.jobManage;
      LinearLayout jobManage = ViewBindings.findChildViewById(rootView, id);
      if (jobManage == null) {
        break missingId;
      }

      id = R.id.jobName;
      TextView jobName = ViewBindings.findChildViewById(rootView, id);
      if (jobName == null) {
        break missingId;
      }

      id = R.id.linkAccount;
      LinearLayout linkAccount = ViewBindings.findChildViewById(rootView, id);
      if (linkAccount == null) {
        break missingId;
      }

      id = R.id.linkAccountLine;
      View linkAccountLine = ViewBindings.findChildViewById(rootView, id);
      if (linkAccountLine == null) {
        break missingId;
      }

      id = R.id.myCollect;
      LinearLayout myCollect = ViewBindings.findChildViewById(rootView, id);
      if (myCollect == null) {
        break missingId;
      }

      id = R.id.myProp;
      LinearLayout myProp = ViewBindings.findChildViewById(rootView, id);
      if (myProp == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.offerPeopleNumber;
      TextView offerPeopleNumber = ViewBindings.findChildViewById(rootView, id);
      if (offerPeopleNumber == null) {
        break missingId;
      }

      id = R.id.offerPeopleNumberView;
      LinearLayout offerPeopleNumberView = ViewBindings.findChildViewById(rootView, id);
      if (offerPeopleNumberView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.settings;
      LinearLayout settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      // R.id.statusBarView is the same constant the message screen binding uses; that works
      // because each lookup searches only under the rootView it is given.
      id = R.id.statusBarView;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.sweep;
      ImageView sweep = ViewBindings.findChildViewById(rootView, id);
      if (sweep == null) {
        break missingId;
      }

      id = R.id.toolbar_content;
      RelativeLayout toolbarContent = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContent == null) {
        break missingId;
      }

      id = R.id.userinfo;
      LinearLayout userinfo = ViewBindings.findChildViewById(rootView, id);
      if (userinfo == null) {
        break missingId;
      }

      // Reached only when all thirty lookups returned non-null; the cast then requires the
      // layout's root to be a LinearLayout.
      return new RMyFragmentBinding((LinearLayout) rootView, avatar, companyBasicInfo, companyName,
          feedback, gender, greetings, haveContact, haveContactView, identitySwitch, inJob,
          inJobView, interviewNumber, interviewNumberView, isBankVerify, isRealName, jobManage,
          jobName, linkAccount, linkAccountLine, myCollect, myProp, nickname, offerPeopleNumber,
          offerPeopleNumberView, refreshLayout, settings, statusBarView, sweep, toolbarContent,
          userinfo);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message,
    // and it runs only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
