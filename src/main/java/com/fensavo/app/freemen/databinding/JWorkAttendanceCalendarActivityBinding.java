/*
 * Wraps one inflated attendance calendar layout and exposes its views as typed public fields. A
 * caller either inflates the layout through one of the inflate methods or passes an existing root
 * to bind. Both paths end in bind, which looks up each required id below the root and stops at the
 * first one that is absent. When one is absent bind throws; otherwise it builds the object through
 * the private constructor. Once built, the object holds only these view references and does no
 * further lookups.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.CalendarView;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.widget.roundview.RoundImageView;

/**
 * The constructor is private, so bind is the only way to get an instance. Each of the 21 view
 * fields is assigned once and holds a non-null view found under the same root.
 */
public final class JWorkAttendanceCalendarActivityBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final TextView classesTip;

  @NonNull
  public final TextView clockInAddress;

  @NonNull
  public final LinearLayout clockInAddressView;

  @NonNull
  public final TextView clockInCarTime;

  @NonNull
  public final TextView clockInMissCard;

  @NonNull
  public final TextView clockInTime;

  @NonNull
  public final TextView clockOffAddress;

  @NonNull
  public final LinearLayout clockOffAddressView;

  @NonNull
  public final TextView clockOffCarTime;

  @NonNull
  public final TextView clockOffMissCard;

  @NonNull
  public final TextView clockOffTime;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final TextView date;

  @NonNull
  public final CardView footerView;

  @NonNull
  public final LinearLayout headerView;

  @NonNull
  public final TextView jobName;

  @NonNull
  public final CardView middleView;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView week;

  /**
   * Takes views that bind has already checked for null and only stores them. Several parameters
   * share a type, so swapped arguments would still compile; a new field must go into this list and
   * into the call at the end of bind in the same position.
   */
  private JWorkAttendanceCalendarActivityBinding(@NonNull NestedScrollView rootView,
      @NonNull RoundImageView avatar, @NonNull CalendarView calendarView,
      @NonNull TextView classesTip, @NonNull TextView clockInAddress,
      @NonNull LinearLayout clockInAddressView, @NonNull TextView clockInCarTime,
      @NonNull TextView clockInMissCard, @NonNull TextView clockInTime,
      @NonNull TextView clockOffAddress, @NonNull LinearLayout clockOffAddressView,
      @NonNull TextView clockOffCarTime, @NonNull TextView clockOffMissCard,
      @NonNull TextView clockOffTime, @NonNull TextView companyName, @NonNull TextView date,
      @NonNull CardView footerView, @NonNull LinearLayout headerView, @NonNull TextView jobName,
      @NonNull CardView middleView, @NonNull TextView nickname, @NonNull TextView week) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.calendarView = calendarView;
    this.classesTip = classesTip;
    this.clockInAddress = clockInAddress;
    this.clockInAddressView = clockInAddressView;
    this.clockInCarTime = clockInCarTime;
    this.clockInMissCard = clockInMissCard;
    this.clockInTime = clockInTime;
    this.clockOffAddress = clockOffAddress;
    this.clockOffAddressView = clockOffAddressView;
    this.clockOffCarTime = clockOffCarTime;
    this.clockOffMissCard = clockOffMissCard;
    this.clockOffTime = clockOffTime;
    this.companyName = companyName;
    this.date = date;
    this.footerView = footerView;
    this.headerView = headerView;
    this.jobName = jobName;
    this.middleView = middleView;
    this.nickname = nickname;
    this.week = week;
  }

  @NonNull
  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static JWorkAttendanceCalendarActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means no layout parameters are generated for the root from a
    // container, and the root is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JWorkAttendanceCalendarActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching is always deferred and done by hand below, so the inflater returns the layout's
    // own root, not the parent.
    View root = inflater.inflate(R.layout.j_work_attendance_calendar_activity, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if an id is missing the exception comes after the root has
    // already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static JWorkAttendanceCalendarActivityBinding bind(@NonNull View rootView) {
    // The first lookup that finds no view breaks out with its id left in "id".
    int id;
    // Example: if avatar is found but calendarView is not, id holds R.id.calendarView at the break
    // and the code after the block reports it. Lookups for classesTip onward never run.
    missingId: {
      id = R.id.avatar;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself. Its
      // generic result is cast to the declared type here, so a view with this id but another class
      // throws ClassCastException instead of taking the null branch.
      RoundImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.classesTip;
      TextView classesTip = ViewBindings.findChildViewById(rootView, id);
      if (classesTip == null) {
        break missingId;
      }

      id = R.id.clockInAddress;
      TextView clockInAddress = ViewBindings.findChildViewById(rootView, id);
      if (clockInAddress == null) {
        break missingId;
      }

      id = R.id.clockInAddressView;
      LinearLayout clockInAddressView = ViewBindings.findChildViewById(rootView, id);
      if (clockInAddressView == null) {
        break missingId;
      }

      id = R.id.clockInCarTime;
      TextView clockInCarTime = ViewBindings.findChildViewById(rootView, id);
      if (clockInCarTime == null) {
        break missingId;
      }

      id = R.id.clockInMissCard;
      TextView clockInMissCard = ViewBindings.findChildViewById(rootView, id);
      if (clockInMissCard == null) {
        break missingId;
      }

      id = R.id.clockInTime;
      TextView clockInTime = ViewBindings.findChildViewById(rootView, id);
      if (clockInTime == null) {
        break missingId;
      }

      id = R.id.clockOffAddress;
      TextView clockOffAddress = ViewBindings.findChildViewById(rootView, id);
      if (clockOffAddress == null) {
        break missingId;
      }

      id = R.id.clockOffAddressView;
      LinearLayout clockOffAddressView = ViewBindings.findChildViewById(rootView, id);
      if (clockOffAddressView == null) {
        break missingId;
      }

      id = R.id.clockOffCarTime;
      TextView clockOffCarTime = ViewBindings.findChildViewById(rootView, id);
      if (clockOffCarTime == null) {
        break missingId;
      }

      id = R.id.clockOffMissCard;
      TextView clockOffMissCard = ViewBindings.findChildViewById(rootView, id);
      if (clockOffMissCard == null) {
        break missingId;
      }

      id = R.id.clockOffTime;
      TextView clockOffTime = ViewBindings.findChildViewById(rootView, id);
      if (clockOffTime == null) {
        break missingId;
      }

      id = R.id.companyName;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.footerView;
      CardView footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.headerView;
      LinearLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.jobName;
      TextView jobName = ViewBindings.findChildViewById(rootView, id);
      if (jobName == null) {
        break missingId;
      }

      id = R.id.middleView;
      CardView middleView = ViewBindings.findChildViewById(rootView, id);
      if (middleView == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.week;
      TextView week = ViewBindings.findChildViewById(rootView, id);
      if (week == null) {
        break missingId;
      }

      // The root cast is checked only at runtime. A root that is not a NestedScrollView throws
      // ClassCastException here, after every id has already been found.
      return new JWorkAttendanceCalendarActivityBinding((NestedScrollView) rootView, avatar,
          calendarView, classesTip, clockInAddress, clockInAddressView, clockInCarTime,
          clockInMissCard, clockInTime, clockOffAddress, clockOffAddressView, clockOffCarTime,
          clockOffMissCard, clockOffTime, companyName, date, footerView, headerView, jobName,
          middleView, nickname, week);
    }
    // Reached only through a break. getResourceName returns the full resource name, so a missing
    // calendarView produces a message ending in id/calendarView, carried by the
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
