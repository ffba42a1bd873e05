/*
 * Binds the j_work_attendance_activity layout, rooted at a NestedScrollView, to 35 typed child
 * views: TextViews, LinearLayouts, CardViews, two CheckBoxes and a RoundImageView. An inflate
 * overload creates the tree and passes it to bind, which looks up each view by id in alphabetical
 * order. Only when all 35 are found does it call the private constructor, which copies them into
 * final public fields. bind only stores references and sets no text, checked state or listener, so
 * all screen state is left to the caller.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.widget.roundview.RoundImageView;

public final class JWorkAttendanceActivityBinding implements ViewBinding {
  /**
   * The scroll container passed to bind; getRoot returns it under this exact type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout attendanceHistory;

  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final LinearLayout chooseDate;

  /**
   * clockIn through clockInTime form a group of six views, and clockOff through clockOffTime
   * mirror it with the same six view types in the same order; each is looked up by its own id.
   */
  @NonNull
  public final LinearLayout clockIn;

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
  public final LinearLayout clockOff;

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

  /**
   * The numbered pairs currentAddress1/2 and currentTime1/2 are separate ids, each bound and
   * checked on its own.
   */
  @NonNull
  public final TextView currentAddress1;

  @NonNull
  public final TextView currentAddress2;

  @NonNull
  public final TextView currentTime1;

  @NonNull
  public final TextView currentTime2;

  /**
   * footerView and middleView are CardViews, while headerView and statisticsView are
   * LinearLayouts. If the layout changes one of these classes, the field, the constructor
   * parameter and the lookup in bind must all change to match.
   */
  @NonNull
  public final CardView footerView;

  @NonNull
  public final LinearLayout headerView;

  @NonNull
  public final TextView jobName;

  @NonNull
  public final TextView lateTimes;

  @NonNull
  public final TextView line;

  /**
   * location1 and location2 are CheckBoxes; the layout must supply a CheckBox or a subclass under
   * each id.
   */
  @NonNull
  public final CheckBox location1;

  @NonNull
  public final CheckBox location2;

  @NonNull
  public final CardView middleView;

  @NonNull
  public final TextView missCardTimes;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView overTime;

  @NonNull
  public final TextView showDate;

  @NonNull
  public final LinearLayout statisticsView;

  @NonNull
  public final TextView totalDay;

  @NonNull
  public final TextView totalHour;

  /**
   * Takes 35 views in the same alphabetical order as the fields and lookups. Most share the
   * TextView type, so two swapped arguments compile but bind the wrong views; keep this order in
   * step with bind when adding or removing an id.
   */
  private JWorkAttendanceActivityBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout attendanceHistory, @NonNull RoundImageView avatar,
      @NonNull LinearLayout chooseDate, @NonNull LinearLayout clockIn,
      @NonNull TextView clockInAddress, @NonNull LinearLayout clockInAddressView,
      @NonNull TextView clockInCarTime, @NonNull TextView clockInMissCard,
      @NonNull TextView clockInTime, @NonNull LinearLayout clockOff,
      @NonNull TextView clockOffAddress, @NonNull LinearLayout clockOffAddressView,
      @NonNull TextView clockOffCarTime, @NonNull TextView clockOffMissCard,
      @NonNull TextView clockOffTime, @NonNull TextView companyName,
      @NonNull TextView currentAddress1, @NonNull TextView currentAddress2,
      @NonNull TextView currentTime1, @NonNull TextView currentTime2, @NonNull CardView footerView,
      @NonNull LinearLayout headerView, @NonNull TextView jobName, @NonNull TextView lateTimes,
      @NonNull TextView line, @NonNull CheckBox location1, @NonNull CheckBox location2,
      @NonNull CardView middleView, @NonNull TextView missCardTimes, @NonNull TextView nickname,
      @NonNull TextView overTime, @NonNull TextView showDate,
      @NonNull LinearLayout statisticsView, @NonNull TextView totalDay,
      @NonNull TextView totalHour) {
    this.rootView = rootView;
    this.attendanceHistory = attendanceHistory;
    this.avatar = avatar;
    this.chooseDate = chooseDate;
    this.clockIn = clockIn;
    this.clockInAddress = clockInAddress;
    this.clockInAddressView = clockInAddressView;
    this.clockInCarTime = clockInCarTime;
    this.clockInMissCard = clockInMissCard;
    this.clockInTime = clockInTime;
    this.clockOff = clockOff;
    this.clockOffAddress = clockOffAddress;
    this.clockOffAddressView = clockOffAddressView;
    this.clockOffCarTime = clockOffCarTime;
    this.clockOffMissCard = clockOffMissCard;
    this.clockOffTime = clockOffTime;
    this.companyName = companyName;
    this.currentAddress1 = currentAddress1;
    this.currentAddress2 = currentAddress2;
    this.currentTime1 = currentTime1;
    this.currentTime2 = currentTime2;
    this.footerView = footerView;
    this.headerView = headerView;
    this.jobName = jobName;
    this.lateTimes = lateTimes;
    this.line = line;
    this.location1 = location1;
    this.location2 = location2;
    this.middleView = middleView;
    this.missCardTimes = missCardTimes;
    this.nickname = nickname;
    this.overTime = overTime;
    this.showDate = showDate;
    this.statisticsView = statisticsView;
    this.totalDay = totalDay;
    this.totalHour = totalHour;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static JWorkAttendanceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes are not turned into layout params and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JWorkAttendanceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; when attachToParent is true the view is added below,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.j_work_attendance_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JWorkAttendanceActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // 35 lookups run in this order, and the first failure decides the message. If both clockOff
    // (tenth) and totalDay (thirty-fourth) are absent, id holds R.id.clockOff at the break, so
    // only clockOff is reported.
    missingId: {
      id = R.id.attendanceHistory;
      // findChildViewById is generic, so a view of the wrong class under this id throws
      // ClassCastException on assignment instead of reaching the missing-view message.
      LinearLayout attendanceHistory = ViewBindings.findChildViewById(rootView, id);
      if (attendanceHistory == null) {
        break missingId;
      }

      id = R.id.avatar;
      RoundImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.chooseDate;
      LinearLayout chooseDate = ViewBindings.findChildViewById(rootView, id);
      if (chooseDate == null) {
        break missingId;
      }

      id = R.id.clockIn;
      LinearLayout clockIn = ViewBindings.findChildViewById(rootView, id);
      if (clockIn == null) {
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

      id = R.id.clockOff;
      LinearLayout clockOff = ViewBindings.findChildViewById(rootView, id);
      if (clockOff == null) {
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

      id = R.id.currentAddress1;
      TextView currentAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (currentAddress1 == null) {
        break missingId;
      }

      id = R.id.currentAddress2;
      TextView currentAddress2 = ViewBindings.findChildViewById(rootView, id);
      if (currentAddress2 == null) {
        break missingId;
      }

      id = R.id.currentTime1;
      TextView currentTime1 = ViewBindings.findChildViewById(rootView, id);
      if (currentTime1 == null) {
        break missingId;
      }

      id = R.id.currentTime2;
      TextView currentTime2 = ViewBindings.findChildViewById(rootView, id);
      if (currentTime2 == null) {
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

      id = R.id.lateTimes;
      TextView lateTimes = ViewBindings.findChildViewById(rootView, id);
      if (lateTimes == null) {
        break missingId;
      }

      // Bound as a TextView; the lookup type must match the element in the layout.
      id = R.id.line;
      TextView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.location1;
      CheckBox location1 = ViewBindings.findChildViewById(rootView, id);
      if (location1 == null) {
        break missingId;
      }

      id = R.id.location2;
      CheckBox location2 = ViewBindings.findChildViewById(rootView, id);
      if (location2 == null) {
        break missingId;
      }

      id = R.id.middleView;
      CardView middleView = ViewBindings.findChildViewById(rootView, id);
      if (middleView == null) {
        break missingId;
      }

      id = R.id.missCardTimes;
      TextView missCardTimes = ViewBindings.findChildViewById(rootView, id);
      if (missCardTimes == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.overTime;
      TextView overTime = ViewBindings.findChildViewById(rootView, id);
      if (overTime == null) {
        break missingId;
      }

      id = R.id.showDate;
      TextView showDate = ViewBindings.findChildViewById(rootView, id);
      if (showDate == null) {
        break missingId;
      }

      id = R.id.statisticsView;
      LinearLayout statisticsView = ViewBindings.findChildViewById(rootView, id);
      if (statisticsView == null) {
        break missingId;
      }

      id = R.id.totalDay;
      TextView totalDay = ViewBindings.findChildViewById(rootView, id);
      if (totalDay == null) {
        break missingId;
      }

      id = R.id.totalHour;
      TextView totalHour = ViewBindings.findChildViewById(rootView, id);
      if (totalHour == null) {
        break missingId;
      }

      // Reached only after all 35 lookups succeed; the cast requires the layout's root to be a
      // NestedScrollView.
      return new JWorkAttendanceActivityBinding((NestedScrollView) rootView, attendanceHistory,
          avatar, chooseDate, clockIn, clockInAddress, clockInAddressView, clockInCarTime,
          clockInMissCard, clockInTime, clockOff, clockOffAddress, clockOffAddressView,
          clockOffCarTime, clockOffMissCard, clockOffTime, companyName, currentAddress1,
          currentAddress2, currentTime1, currentTime2, footerView, headerView, jobName, lateTimes,
          line, location1, location2, middleView, missCardTimes, nickname, overTime, showDate,
          statisticsView, totalDay, totalHour);
    }
    // getResourceName gives the id's package:type/name form; the exception is a
    // NullPointerException even though the cause is a layout mismatch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
