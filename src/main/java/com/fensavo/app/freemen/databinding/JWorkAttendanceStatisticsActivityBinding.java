/*
 * Wraps one inflated attendance statistics layout, whose root is a LinearLayout, and exposes 40 of
 * its views as typed public fields. The inflate methods build the view tree and hand it to bind;
 * callers holding an existing root call bind directly. bind resolves each required id in a fixed
 * order and throws on the first one absent. When all are present it creates the object through the
 * private constructor, which only stores the references.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.widget.roundview.RoundImageView;

/**
 * bind is the only way to get an instance because the constructor is private. Each field is set
 * once, to a view already found under the root.
 */
public final class JWorkAttendanceStatisticsActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three fields before the date controls (attendanceMonth, avatar, companyName) and the
   * jobName and nickname fields are single views with no related group.
   */
  @NonNull
  public final LinearLayout attendanceMonth;

  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView dateAdd;

  @NonNull
  public final ImageView dateLess;

  @NonNull
  public final RadioGroup dateType;

  @NonNull
  public final TextView jobName;

  /**
   * lateDay and the fields named lateDayDirect, lateDayLine, lateDayRv, lateDayTitleView and
   * lateDayView share one prefix. The workDay, leaveEarly and missCard fields follow the same set
   * of text, image, list, title row and card, except that missCard has no line view.
   */
  @NonNull
  public final TextView lateDay;

  @NonNull
  public final ImageView lateDayDirect;

  /**
   * Typed only as View, so beyond the base View API nothing is available without a cast. The same
   * holds for leaveEarlyLine, totalWorkLine and workDayLine.
   */
  @NonNull
  public final View lateDayLine;

  @NonNull
  public final RecyclerView lateDayRv;

  @NonNull
  public final LinearLayout lateDayTitleView;

  @NonNull
  public final CardView lateDayView;

  @NonNull
  public final TextView leaveEarly;

  @NonNull
  public final ImageView leaveEarlyDirect;

  @NonNull
  public final View leaveEarlyLine;

  @NonNull
  public final RecyclerView leaveEarlyRv;

  @NonNull
  public final LinearLayout leaveEarlyTitleView;

  @NonNull
  public final CardView leaveEarlyView;

  @NonNull
  public final TextView missCard;

  @NonNull
  public final ImageView missCardDirect;

  @NonNull
  public final RecyclerView missCardRv;

  @NonNull
  public final LinearLayout missCardTitleView;

  @NonNull
  public final CardView missCardView;

  /**
   * month and week are bound as their own RadioButton fields, separate from the dateType
   * RadioGroup. bind looks each of the three up by id on its own.
   */
  @NonNull
  public final RadioButton month;

  @NonNull
  public final TextView nickname;

  /**
   * These three ids use the totalWork prefix, while workTotal, workTotalDirect and
   * workTotalTitleView use the reversed order. A search for either prefix alone finds only part of
   * that set.
   */
  @NonNull
  public final View totalWorkLine;

  @NonNull
  public final RecyclerView totalWorkRv;

  @NonNull
  public final CardView totalWorkView;

  @NonNull
  public final RadioButton week;

  @NonNull
  public final TextView workDay;

  @NonNull
  public final ImageView workDayDirect;

  @NonNull
  public final View workDayLine;

  @NonNull
  public final RecyclerView workDayRv;

  @NonNull
  public final LinearLayout workDayTitleView;

  @NonNull
  public final CardView workDayView;

  @NonNull
  public final TextView workTotal;

  @NonNull
  public final ImageView workTotalDirect;

  @NonNull
  public final LinearLayout workTotalTitleView;

  /**
   * Stores the 40 views in the order bind passes them. Many parameters share a type (TextView,
   * ImageView, View, RecyclerView, LinearLayout, CardView), so a swapped argument still compiles;
   * any change must keep this list and the call in bind in the same order.
   */
  private JWorkAttendanceStatisticsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout attendanceMonth, @NonNull RoundImageView avatar,
      @NonNull TextView companyName, @NonNull TextView date, @NonNull ImageView dateAdd,
      @NonNull ImageView dateLess, @NonNull RadioGroup dateType, @NonNull TextView jobName,
      @NonNull TextView lateDay, @NonNull ImageView lateDayDirect, @NonNull View lateDayLine,
      @NonNull RecyclerView lateDayRv, @NonNull LinearLayout lateDayTitleView,
      @NonNull CardView lateDayView, @NonNull TextView leaveEarly,
      @NonNull ImageView leaveEarlyDirect, @NonNull View leaveEarlyLine,
      @NonNull RecyclerView leaveEarlyRv, @NonNull LinearLayout leaveEarlyTitleView,
      @NonNull CardView leaveEarlyView, @NonNull TextView missCard,
      @NonNull ImageView missCardDirect, @NonNull RecyclerView missCardRv,
      @NonNull LinearLayout missCardTitleView, @NonNull CardView missCardView,
      @NonNull RadioButton month, @NonNull TextView nickname, @NonNull View totalWorkLine,
      @NonNull RecyclerView totalWorkRv, @NonNull CardView totalWorkView,
      @NonNull RadioButton week, @NonNull TextView workDay, @NonNull ImageView workDayDirect,
      @NonNull View workDayLine, @NonNull RecyclerView workDayRv,
      @NonNull LinearLayout workDayTitleView, @NonNull CardView workDayView,
      @NonNull TextView workTotal, @NonNull ImageView workTotalDirect,
      @NonNull LinearLayout workTotalTitleView) {
    this.rootView = rootView;
    this.attendanceMonth = attendanceMonth;
    this.avatar = avatar;
    this.companyName = companyName;
    this.date = date;
    this.dateAdd = dateAdd;
    this.dateLess = dateLess;
    this.dateType = dateType;
    this.jobName = jobName;
    this.lateDay = lateDay;
    this.lateDayDirect = lateDayDirect;
    this.lateDayLine = lateDayLine;
    this.lateDayRv = lateDayRv;
    this.lateDayTitleView = lateDayTitleView;
    this.lateDayView = lateDayView;
    this.leaveEarly = leaveEarly;
    this.leaveEarlyDirect = leaveEarlyDirect;
    this.leaveEarlyLine = leaveEarlyLine;
    this.leaveEarlyRv = leaveEarlyRv;
    this.leaveEarlyTitleView = leaveEarlyTitleView;
    this.leaveEarlyView = leaveEarlyView;
    this.missCard = missCard;
    this.missCardDirect = missCardDirect;
    this.missCardRv = missCardRv;
    this.missCardTitleView = missCardTitleView;
    this.missCardView = missCardView;
    this.month = month;
    this.nickname = nickname;
    this.totalWorkLine = totalWorkLine;
    this.totalWorkRv = totalWorkRv;
    this.totalWorkView = totalWorkView;
    this.week = week;
    this.workDay = workDay;
    this.workDayDirect = workDayDirect;
    this.workDayLine = workDayLine;
    this.workDayRv = workDayRv;
    this.workDayTitleView = workDayTitleView;
    this.workDayView = workDayView;
    this.workTotal = workTotal;
    this.workTotalDirect = workTotalDirect;
    this.workTotalTitleView = workTotalTitleView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JWorkAttendanceStatisticsActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with false means the root gets no layout parameters from a container and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JWorkAttendanceStatisticsActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only to generate layout parameters for the root. Attaching is always
    // deferred and done by hand, so the value returned here is the layout's own LinearLayout root,
    // not the parent.
    View root = inflater.inflate(R.layout.j_work_attendance_statistics_activity, parent, false);
    // A true attachToParent needs a non-null parent, since addView is then called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. If an id is missing, the root is already in the parent when the
    // exception is thrown.
    return bind(root);
  }

  @NonNull
  public static JWorkAttendanceStatisticsActivityBinding bind(@NonNull View rootView) {
    // The first lookup that finds no view breaks out with its id left in "id".
    int id;
    // Example: with every view present through dateType but no jobName, id holds R.id.jobName at
    // the break. The remaining 32 lookups are skipped, and the error names jobName.
    missingId: {
      id = R.id.attendanceMonth;
      // ViewBindings.findChildViewById searches the children of rootView, not the root itself. Its
      // generic result is cast to LinearLayout here, so a view with this id but a different class
      // throws ClassCastException instead of taking the null branch.
      LinearLayout attendanceMonth = ViewBindings.findChildViewById(rootView, id);
      if (attendanceMonth == null) {
        break missingId;
      }

      id = R.id.avatar;
      RoundImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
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

      id = R.id.dateAdd;
      ImageView dateAdd = ViewBindings.findChildViewById(rootView, id);
      if (dateAdd == null) {
        break missingId;
      }

      id = R.id.dateLess;
      ImageView dateLess = ViewBindings.findChildViewById(rootView, id);
      if (dateLess == null) {
        break missingId;
      }

      id = R.id.dateType;
      RadioGroup dateType = ViewBindings.findChildViewById(rootView, id);
      if (dateType == null) {
        break missingId;
      }

      id = R.id.jobName;
      TextView jobName = ViewBindings.findChildViewById(rootView, id);
      if (jobName == null) {
        break missingId;
      }

      id = R.id.lateDay;
      TextView lateDay = ViewBindings.findChildViewById(rootView, id);
      if (lateDay == null) {
        break missingId;
      }

      id = R.id.lateDayDirect;
      ImageView lateDayDirect = ViewBindings.findChildViewById(rootView, id);
      if (lateDayDirect == null) {
        break missingId;
      }

      id = R.id.lateDayLine;
      // The result is assigned to plain View, so a widget of any class with this id passes. For
      // the four line fields, bind checks only that the id exists.
      View lateDayLine = ViewBindings.findChildViewById(rootView, id);
      if (lateDayLine == null) {
        break missingId;
      }

      id = R.id.lateDayRv;
      // The four RecyclerView lookups come back without any adapter or layout manager attached by
      // this class. Whatever list setup they need happens on the returned fields.
      RecyclerView lateDayRv = ViewBindings.findChildViewById(rootView, id);
      if (lateDayRv == null) {
        break missingId;
      }

      id = R.id.lateDayTitleView;
      LinearLayout lateDayTitleView = ViewBindings.findChildViewById(rootView, id);
      if (lateDayTitleView == null) {
        break missingId;
      }

      id = R.id.lateDayView;
      CardView lateDayView = ViewBindings.findChildViewById(rootView, id);
      if (lateDayView == null) {
        break missingId;
      }

      id = R.id.leaveEarly;
      TextView leaveEarly = ViewBindings.findChildViewById(rootView, id);
      if (leaveEarly == null) {
        break missingId;
      }

      id = R.id.leaveEarlyDirect;
      ImageView leaveEarlyDirect = ViewBindings.findChildViewById(rootView, id);
      if (leaveEarlyDirect == null) {
        break missingId;
      }

      id = R.id.leaveEarlyLine;
      View leaveEarlyLine = ViewBindings.findChildViewById(rootView, id);
      if (leaveEarlyLine == null) {
        break missingId;
      }

      id = R.id.leaveEarlyRv;
      RecyclerView leaveEarlyRv = ViewBindings.findChildViewById(rootView, id);
      if (leaveEarlyRv == null) {
        break missingId;
      }

      id = R.id.leaveEarlyTitleView;
      LinearLayout leaveEarlyTitleView = ViewBindings.findChildViewById(rootView, id);
      if (leaveEarlyTitleView == null) {
        break missingId;
      }

      id = R.id.leaveEarlyView;
      CardView leaveEarlyView = ViewBindings.findChildViewById(rootView, id);
      if (leaveEarlyView == null) {
        break missingId;
      }

      id = R.id.missCard;
      TextView missCard = ViewBindings.findChildViewById(rootView, id);
      if (missCard == null) {
        break missingId;
      }

      id = R.id.missCardDirect;
      ImageView missCardDirect = ViewBindings.findChildViewById(rootView, id);
      if (missCardDirect == null) {
        break missingId;
      }

      id = R.id.missCardRv;
      RecyclerView missCardRv = ViewBindings.findChildViewById(rootView, id);
      if (missCardRv == null) {
        break missingId;
      }

      id = R.id.missCardTitleView;
      LinearLayout missCardTitleView = ViewBindings.findChildViewById(rootView, id);
      if (missCardTitleView == null) {
        break missingId;
      }

      id = R.id.missCardView;
      CardView missCardView = ViewBindings.findChildViewById(rootView, id);
      if (missCardView == null) {
        break missingId;
      }

      id = R.id.month;
      RadioButton month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.totalWorkLine;
      View totalWorkLine = ViewBindings.findChildViewById(rootView, id);
      if (totalWorkLine == null) {
        break missingId;
      }

      id = R.id.totalWorkRv;
      RecyclerView totalWorkRv = ViewBindings.findChildViewById(rootView, id);
      if (totalWorkRv == null) {
        break missingId;
      }

      id = R.id.totalWorkView;
      CardView totalWorkView = ViewBindings.findChildViewById(rootView, id);
      if (totalWorkView == null) {
        break missingId;
      }

      id = R.id.week;
      // Matching the type here only means the view is a RadioButton. bind does not check that week
      // or month sits inside dateType.
      RadioButton week = ViewBindings.findChildViewById(rootView, id);
      if (week == null) {
        break missingId;
      }

      id = R.id.workDay;
      TextView workDay = ViewBindings.findChildViewById(rootView, id);
      if (workDay == null) {
        break missingId;
      }

      id = R.id.workDayDirect;
      ImageView workDayDirect = ViewBindings.findChildViewById(rootView, id);
      if (workDayDirect == null) {
        break missingId;
      }

      id = R.id.workDayLine;
      View workDayLine = ViewBindings.findChildViewById(rootView, id);
      if (workDayLine == null) {
        break missingId;
      }

      id = R.id.workDayRv;
      RecyclerView workDayRv = ViewBindings.findChildViewById(rootView, id);
      if (workDayRv == null) {
        break missingId;
      }

      id = R.id.workDayTitleView;
      LinearLayout workDayTitleView = ViewBindings.findChildViewById(rootView, id);
      if (workDayTitleView == null) {
        break missingId;
      }

      id = R.id.workDayView;
      CardView workDayView = ViewBindings.findChildViewById(rootView, id);
      if (workDayView == null) {
        break missingId;
      }

      id = R.id.workTotal;
      TextView workTotal = ViewBindings.findChildViewById(rootView, id);
      if (workTotal == null) {
        break missingId;
      }

      id = R.id.workTotalDirect;
      ImageView workTotalDirect = ViewBindings.findChildViewById(rootView, id);
      if (workTotalDirect == null) {
        break missingId;
      }

      id = R.id.workTotalTitleView;
      LinearLayout workTotalTitleView = ViewBindings.findChildViewById(rootView, id);
      if (workTotalTitleView == null) {
        break missingId;
      }

      // The root cast runs only after all 40 ids are found. A root that is not a LinearLayout
      // throws ClassCastException here instead of the missing-id error below.
      return new JWorkAttendanceStatisticsActivityBinding((LinearLayout) rootView, attendanceMonth,
          avatar, companyName, date, dateAdd, dateLess, dateType, jobName, lateDay, lateDayDirect,
          lateDayLine, lateDayRv, lateDayTitleView, lateDayView, leaveEarly, leaveEarlyDirect,
          leaveEarlyLine, leaveEarlyRv, leaveEarlyTitleView, leaveEarlyView, missCard,
          missCardDirect, missCardRv, missCardTitleView, missCardView, month, nickname,
          totalWorkLine, totalWorkRv, totalWorkView, week, workDay, workDayDirect, workDayLine,
          workDayRv, workDayTitleView, workDayView, workTotal, workTotalDirect, workTotalTitleView);
    }
    // Reached only through a break, with id left at the first missing view. getResourceName gives
    // its full name, for example one ending in id/jobName, and that name goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
