/*
 * Holds typed references to the twenty-five required child views of one inflated layout whose root
 * is a LinearLayout. inflate creates the view tree from R.layout.j_my_fragment and passes its root
 * to bind. bind looks up every child by id in a fixed order and constructs the binding only when
 * all are present; otherwise it throws with the resource name of the first missing id. The
 * constructor is private and every field is final, so callers can read any view without null
 * checks and the references never change after binding.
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
import com.fensavo.app.freemen.widget.SwitchView;
import com.fensavo.app.freemen.widget.roundview.RoundImageView;

public final class JMyFragmentBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts its argument to LinearLayout before it is stored here.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as the app's RoundImageView. The generic lookup result is cast on assignment, so the
   * view with id avatar must be that class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final LinearLayout bankInfo;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final LinearLayout feedback;

  @NonNull
  public final LinearLayout greetings;

  @NonNull
  public final LinearLayout identitySwitch;

  @NonNull
  public final LinearLayout interview;

  @NonNull
  public final TextView interviewCount;

  @NonNull
  public final TextView jobWantName;

  @NonNull
  public final LinearLayout jobWantTime;

  @NonNull
  public final LinearLayout myResume;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView offerCount;

  @NonNull
  public final LinearLayout offerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView sendCount;

  @NonNull
  public final LinearLayout sendView;

  @NonNull
  public final LinearLayout settings;

  @NonNull
  public final LinearLayout shieldCompany;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final ImageView sweep;

  /**
   * Looked up under R.id.toolbar_content; the field takes the camel-case form of that id.
   */
  @NonNull
  public final RelativeLayout toolbarContent;

  @NonNull
  public final LinearLayout workAttendance;

  @NonNull
  public final SwitchView workStatusSv;

  /**
   * Parameters follow the same order as the lookups in bind. Adding or removing a view means
   * changing the field, this parameter list, the lookup and the constructor call together.
   */
  private JMyFragmentBinding(@NonNull LinearLayout rootView, @NonNull RoundImageView avatar,
      @NonNull LinearLayout bankInfo, @NonNull TextView endDate, @NonNull LinearLayout feedback,
      @NonNull LinearLayout greetings, @NonNull LinearLayout identitySwitch,
      @NonNull LinearLayout interview, @NonNull TextView interviewCount,
      @NonNull TextView jobWantName, @NonNull LinearLayout jobWantTime,
      @NonNull LinearLayout myResume, @NonNull TextView nickname, @NonNull TextView offerCount,
      @NonNull LinearLayout offerView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull TextView sendCount, @NonNull LinearLayout sendView, @NonNull LinearLayout settings,
      @NonNull LinearLayout shieldCompany, @NonNull TextView startDate,
      @NonNull View statusBarView, @NonNull ImageView sweep, @NonNull RelativeLayout toolbarContent,
      @NonNull LinearLayout workAttendance, @NonNull SwitchView workStatusSv) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.bankInfo = bankInfo;
    this.endDate = endDate;
    this.feedback = feedback;
    this.greetings = greetings;
    this.identitySwitch = identitySwitch;
    this.interview = interview;
    this.interviewCount = interviewCount;
    this.jobWantName = jobWantName;
    this.jobWantTime = jobWantTime;
    this.myResume = myResume;
    this.nickname = nickname;
    this.offerCount = offerCount;
    this.offerView = offerView;
    this.refreshLayout = refreshLayout;
    this.sendCount = sendCount;
    this.sendView = sendView;
    this.settings = settings;
    this.shieldCompany = shieldCompany;
    this.startDate = startDate;
    this.statusBarView = statusBarView;
    this.sweep = sweep;
    this.toolbarContent = toolbarContent;
    this.workAttendance = workAttendance;
    this.workStatusSv = workStatusSv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JMyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with parent only to get matching layout params. With attachToParent
   * false the call returns the layout root, which addView then attaches. A true flag needs a
   * non-null parent, since addView is called on it directly.
   */
  @NonNull
  public static JMyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.j_my_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the twenty-five children in declaration order and stops at the first absent one. For
   * example, if avatar, bankInfo and endDate are found but feedback is not, id still holds
   * R.id.feedback when the block is left. The exception then reports that id, and no later view is
   * looked up.
   */
  @NonNull
  public static JMyFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break jumps past the return to the throw below, carrying the id of the failed lookup.
    missingId: {
      id = R.id.avatar;
      RoundImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.bankInfo;
      LinearLayout bankInfo = ViewBindings.findChildViewById(rootView, id);
      if (bankInfo == null) {
        break missingId;
      }

      id = R.id.endDate;
      TextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.feedback;
      LinearLayout feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.greetings;
      LinearLayout greetings = ViewBindings.findChildViewById(rootView, id);
      if (greetings == null) {
        break missingId;
      }

      id = R.id.identitySwitch;
      LinearLayout identitySwitch = ViewBindings.findChildViewById(rootView, id);
      if (identitySwitch == null) {
        break missingId;
      }

      id = R.id.interview;
      LinearLayout interview = ViewBindings.findChildViewById(rootView, id);
      if (interview == null) {
        break missingId;
      }

      id = R.id.interviewCount;
      TextView interviewCount = ViewBindings.findChildViewById(rootView, id);
      if (interviewCount == null) {
        break missingId;
      }

      id = R.id.jobWantName;
      TextView jobWantName = ViewBindings.findChildViewById(rootView, id);
      if (jobWantName == null) {
        break missingId;
      }

      id = R.id.jobWantTime;
      LinearLayout jobWantTime = ViewBindings.findChildViewById(rootView, id);
      if (jobWantTime == null) {
        break missingId;
      }

      id = R.id.myResume;
      LinearLayout myResume = ViewBindings.findChildViewById(rootView, id);
      if (myResume == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.offerCount;
      TextView offerCount = ViewBindings.findChildViewById(rootView, id);
      if (offerCount == null) {
        break missingId;
      }

      id = R.id.offerView;
      LinearLayout offerView = ViewBindings.findChildViewById(rootView, id);
      if (offerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.sendCount;
      TextView sendCount = ViewBindings.findChildViewById(rootView, id);
      if (sendCount == null) {
        break missingId;
      }

      id = R.id.sendView;
      LinearLayout sendView = ViewBindings.findChildViewById(rootView, id);
      if (sendView == null) {
        break missingId;
      }

      id = R.id.settings;
      LinearLayout settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.shieldCompany;
      LinearLayout shieldCompany = ViewBindings.findChildViewById(rootView, id);
      if (shieldCompany == null) {
        break missingId;
      }

      id = R.id.startDate;
      TextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      // Typed as plain View, so a view of any class with this id passes the lookup.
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

      id = R.id.workAttendance;
      LinearLayout workAttendance = ViewBindings.findChildViewById(rootView, id);
      if (workAttendance == null) {
        break missingId;
      }

      id = R.id.workStatusSv;
      // SwitchView is the app's own widget class, so the same cast-on-assignment rule applies here
      // as for avatar.
      SwitchView workStatusSv = ViewBindings.findChildViewById(rootView, id);
      if (workStatusSv == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new JMyFragmentBinding((LinearLayout) rootView, avatar, bankInfo, endDate, feedback,
          greetings, identitySwitch, interview, interviewCount, jobWantName, jobWantTime, myResume,
          nickname, offerCount, offerView, refreshLayout, sendCount, sendView, settings,
          shieldCompany, startDate, statusBarView, sweep, toolbarContent, workAttendance,
          workStatusSv);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, such as
    // package:id/feedback in the example above, so the message is readable. It throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
