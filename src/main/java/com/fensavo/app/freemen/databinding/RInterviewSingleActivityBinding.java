/*
 * Binds the views of the r_interview_single_activity layout to typed final fields, so callers
 * reach them without their own lookups. Either inflate overload inflates the layout and passes the
 * new root to bind. bind looks up the twenty child ids one after another and builds the instance
 * only once all of them are found. The first id it cannot find stops the lookups and raises a
 * NullPointerException that names that id. Every field is set once in the private constructor, so
 * an instance stays tied to the one view tree it was bound from.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;

public final class RInterviewSingleActivityBinding implements ViewBinding {
  /**
   * The layout's outermost view; bind casts the view it is given to LinearLayout, so the layout
   * root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressDetail;

  @NonNull
  public final TextView addressTip;

  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final LinearLayout addressView;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View chooseAddressLine;

  @NonNull
  public final TextView chooseAddressTitle;

  @NonNull
  public final LinearLayout chooseAddressView;

  /**
   * contactPeople and contactWay are the only EditText fields here, the two views in this layout
   * that accept typed input.
   */
  @NonNull
  public final EditText contactPeople;

  @NonNull
  public final EditText contactWay;

  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout dateView;

  /**
   * Held as an ImageView, which has no checked state of its own; the same is true of
   * interviewUnderlineCheckbox, so any on or off look comes from what is drawn into it.
   */
  @NonNull
  public final ImageView interviewOnlineCheckbox;

  @NonNull
  public final TextView interviewOnlineText;

  @NonNull
  public final ImageView interviewUnderlineCheckbox;

  @NonNull
  public final TextView interviewUnderlineText;

  @NonNull
  public final TextView jobName;

  @NonNull
  public final LinearLayout jobNameView;

  @NonNull
  public final TextView sendInterview;

  @NonNull
  public final TextView time;

  @NonNull
  public final LinearLayout timeView;

  /**
   * Takes the views by position, and many share a type, with several TextView parameters side by
   * side; a misordered argument in bind still compiles and binds a field to the wrong view, so the
   * order must match the single call in bind.
   */
  private RInterviewSingleActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressDetail, @NonNull TextView addressTip, @NonNull TextView addressTitle,
      @NonNull LinearLayout addressView, @NonNull View chooseAddressLine,
      @NonNull TextView chooseAddressTitle, @NonNull LinearLayout chooseAddressView,
      @NonNull EditText contactPeople, @NonNull EditText contactWay, @NonNull TextView date,
      @NonNull LinearLayout dateView, @NonNull ImageView interviewOnlineCheckbox,
      @NonNull TextView interviewOnlineText, @NonNull ImageView interviewUnderlineCheckbox,
      @NonNull TextView interviewUnderlineText, @NonNull TextView jobName,
      @NonNull LinearLayout jobNameView, @NonNull TextView sendInterview, @NonNull TextView time,
      @NonNull LinearLayout timeView) {
    this.rootView = rootView;
    this.addressDetail = addressDetail;
    this.addressTip = addressTip;
    this.addressTitle = addressTitle;
    this.addressView = addressView;
    this.chooseAddressLine = chooseAddressLine;
    this.chooseAddressTitle = chooseAddressTitle;
    this.chooseAddressView = chooseAddressView;
    this.contactPeople = contactPeople;
    this.contactWay = contactWay;
    this.date = date;
    this.dateView = dateView;
    this.interviewOnlineCheckbox = interviewOnlineCheckbox;
    this.interviewOnlineText = interviewOnlineText;
    this.interviewUnderlineCheckbox = interviewUnderlineCheckbox;
    this.interviewUnderlineText = interviewUnderlineText;
    this.jobName = jobName;
    this.jobNameView = jobNameView;
    this.sendInterview = sendInterview;
    this.time = time;
    this.timeView = timeView;
  }

  /**
   * Returns the same view that bind received, not any parent it may have been added to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left detached and gets no layout parameters from a
   * container.
   */
  @NonNull
  public static RInterviewSingleActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RInterviewSingleActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout parameters from parent
    // while still returning the layout root itself; with true it would return parent, and bind
    // would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.r_interview_single_activity, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RInterviewSingleActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the resource id of the lookup just made, so after a break it names the view
    // that was not found.
    missingId: {
      // Lookups run in field order and stop at the first null, so when several views are absent
      // only the first one in this order is reported.
      id = R.id.addressDetail;
      TextView addressDetail = ViewBindings.findChildViewById(rootView, id);
      if (addressDetail == null) {
        break missingId;
      }

      id = R.id.addressTip;
      TextView addressTip = ViewBindings.findChildViewById(rootView, id);
      if (addressTip == null) {
        break missingId;
      }

      id = R.id.addressTitle;
      TextView addressTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressTitle == null) {
        break missingId;
      }

      id = R.id.addressView;
      LinearLayout addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.chooseAddressLine;
      View chooseAddressLine = ViewBindings.findChildViewById(rootView, id);
      if (chooseAddressLine == null) {
        break missingId;
      }

      id = R.id.chooseAddressTitle;
      TextView chooseAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (chooseAddressTitle == null) {
        break missingId;
      }

      id = R.id.chooseAddressView;
      LinearLayout chooseAddressView = ViewBindings.findChildViewById(rootView, id);
      if (chooseAddressView == null) {
        break missingId;
      }

      id = R.id.contactPeople;
      EditText contactPeople = ViewBindings.findChildViewById(rootView, id);
      if (contactPeople == null) {
        break missingId;
      }

      id = R.id.contactWay;
      EditText contactWay = ViewBindings.findChildViewById(rootView, id);
      if (contactWay == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.dateView;
      LinearLayout dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.interviewOnlineCheckbox;
      ImageView interviewOnlineCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (interviewOnlineCheckbox == null) {
        break missingId;
      }

      id = R.id.interviewOnlineText;
      TextView interviewOnlineText = ViewBindings.findChildViewById(rootView, id);
      if (interviewOnlineText == null) {
        break missingId;
      }

      id = R.id.interviewUnderlineCheckbox;
      ImageView interviewUnderlineCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (interviewUnderlineCheckbox == null) {
        break missingId;
      }

      id = R.id.interviewUnderlineText;
      TextView interviewUnderlineText = ViewBindings.findChildViewById(rootView, id);
      if (interviewUnderlineText == null) {
        break missingId;
      }

      id = R.id.jobName;
      TextView jobName = ViewBindings.findChildViewById(rootView, id);
      if (jobName == null) {
        break missingId;
      }

      id = R.id.jobNameView;
      LinearLayout jobNameView = ViewBindings.findChildViewById(rootView, id);
      if (jobNameView == null) {
        break missingId;
      }

      id = R.id.sendInterview;
      TextView sendInterview = ViewBindings.findChildViewById(rootView, id);
      if (sendInterview == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.timeView;
      LinearLayout timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed; the cast throws ClassCastException if the
      // view passed in is not a LinearLayout, even though every id was found.
      return new RInterviewSingleActivityBinding((LinearLayout) rootView, addressDetail, addressTip,
          addressTitle, addressView, chooseAddressLine, chooseAddressTitle, chooseAddressView,
          contactPeople, contactWay, date, dateView, interviewOnlineCheckbox, interviewOnlineText,
          interviewUnderlineCheckbox, interviewUnderlineText, jobName, jobNameView, sendInterview,
          time, timeView);
    }
    // Example: if the layout has every view before time but lacks time, id was set to R.id.time
    // before the failed lookup, so the resource name has the form package:id/time and the message
    // ends with it.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so a caller that wants to catch a missing
    // view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
