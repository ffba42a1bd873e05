/*
 * Gives typed access to the 22 required child views of the r_interview_multiple_activity layout,
 * so callers need no id lookups of their own. Both inflate methods build the view tree and pass
 * its root to bind. bind finds each child by id in a fixed order, stops at the first one that is
 * absent and throws with that id's resource name. Only when every lookup succeeds does it call the
 * private constructor, so every public field of an existing instance is non-null.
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

/**
 * Instances are immutable: every field is final and set once in the private constructor, which
 * only bind calls. The fields point at the live views of the inflated tree, so anything done
 * through them acts directly on those views.
 */
public final class RInterviewMultipleActivityBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot; bind fills it by casting the view it was given to
   * LinearLayout.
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

  @NonNull
  public final TextView afternoonEndTime;

  @NonNull
  public final TextView afternoonStartTime;

  /**
   * Declared as a plain View, so the layout may put any view class under this id without breaking
   * the typed lookup in bind.
   */
  @NonNull
  public final View chooseAddressLine;

  @NonNull
  public final TextView chooseAddressTitle;

  @NonNull
  public final LinearLayout chooseAddressView;

  /**
   * contactPeople and contactWay are EditText fields, so these two are the views here whose text
   * the user types in and callers read back with getText.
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
   * An ImageView, not a CheckBox, so it keeps no checked state of its own; any selected or
   * unselected state for the online and underline options must be tracked outside this binding.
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
  public final TextView morningEndTime;

  @NonNull
  public final TextView morningStartTime;

  @NonNull
  public final TextView previewSchedule;

  @NonNull
  public final TextView timeSpace;

  @NonNull
  public final LinearLayout timeSpaceView;

  /**
   * Private, so an instance can only come from bind, either directly or through inflate, and only
   * after all 22 lookups have returned non-null views.
   */
  private RInterviewMultipleActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressDetail, @NonNull TextView addressTip, @NonNull TextView addressTitle,
      @NonNull LinearLayout addressView, @NonNull TextView afternoonEndTime,
      @NonNull TextView afternoonStartTime, @NonNull View chooseAddressLine,
      @NonNull TextView chooseAddressTitle, @NonNull LinearLayout chooseAddressView,
      @NonNull EditText contactPeople, @NonNull EditText contactWay, @NonNull TextView date,
      @NonNull LinearLayout dateView, @NonNull ImageView interviewOnlineCheckbox,
      @NonNull TextView interviewOnlineText, @NonNull ImageView interviewUnderlineCheckbox,
      @NonNull TextView interviewUnderlineText, @NonNull TextView morningEndTime,
      @NonNull TextView morningStartTime, @NonNull TextView previewSchedule,
      @NonNull TextView timeSpace, @NonNull LinearLayout timeSpaceView) {
    this.rootView = rootView;
    this.addressDetail = addressDetail;
    this.addressTip = addressTip;
    this.addressTitle = addressTitle;
    this.addressView = addressView;
    this.afternoonEndTime = afternoonEndTime;
    this.afternoonStartTime = afternoonStartTime;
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
    this.morningEndTime = morningEndTime;
    this.morningStartTime = morningStartTime;
    this.previewSchedule = previewSchedule;
    this.timeSpace = timeSpace;
    this.timeSpaceView = timeSpaceView;
  }

  /**
   * Returns the LinearLayout that bind cast and stored. Its type is narrower than the View
   * declared by ViewBinding, so callers get layout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the layout root gets no LayoutParams
   * from its XML width and height attributes until something adds it to a container.
   */
  @NonNull
  public static RInterviewMultipleActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RInterviewMultipleActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams from the root's XML
    // attributes. attachToRoot is always false because inflating with true would return the
    // parent, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.r_interview_multiple_activity, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException. Pass false when the container adds the view itself, or the view would
    // be added twice.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so an attached view that fails a lookup stays in the parent
    // while the exception propagates.
    return bind(root);
  }

  /**
   * Works on any already-inflated view whose tree has these ids. The root is cast to LinearLayout
   * only after every lookup has passed, so a wrong root type surfaces as a ClassCastException, not
   * as a missing id.
   */
  @NonNull
  public static RInterviewMultipleActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // A break from this labeled block skips the return and lands on the throw below, with id still
    // holding the failing lookup. The String local declared after it may reuse the name missingId
    // because labels and variables live in separate namespaces.
    missingId: {
      // Lookups run in this order, which decides the reported id: if both addressTip and timeSpace
      // are absent, the message names addressTip because it is checked first.
      id = R.id.addressDetail;
      // findChildViewById searches the views under rootView. The result is cast to the declared
      // type, so a view of an incompatible class under this id throws ClassCastException instead
      // of being reported as missing.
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

      id = R.id.afternoonEndTime;
      TextView afternoonEndTime = ViewBindings.findChildViewById(rootView, id);
      if (afternoonEndTime == null) {
        break missingId;
      }

      id = R.id.afternoonStartTime;
      TextView afternoonStartTime = ViewBindings.findChildViewById(rootView, id);
      if (afternoonStartTime == null) {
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

      id = R.id.morningEndTime;
      TextView morningEndTime = ViewBindings.findChildViewById(rootView, id);
      if (morningEndTime == null) {
        break missingId;
      }

      id = R.id.morningStartTime;
      TextView morningStartTime = ViewBindings.findChildViewById(rootView, id);
      if (morningStartTime == null) {
        break missingId;
      }

      id = R.id.previewSchedule;
      TextView previewSchedule = ViewBindings.findChildViewById(rootView, id);
      if (previewSchedule == null) {
        break missingId;
      }

      id = R.id.timeSpace;
      TextView timeSpace = ViewBindings.findChildViewById(rootView, id);
      if (timeSpace == null) {
        break missingId;
      }

      id = R.id.timeSpaceView;
      LinearLayout timeSpaceView = ViewBindings.findChildViewById(rootView, id);
      if (timeSpaceView == null) {
        break missingId;
      }

      return new RInterviewMultipleActivityBinding((LinearLayout) rootView, addressDetail,
          addressTip, addressTitle, addressView, afternoonEndTime, afternoonStartTime,
          chooseAddressLine, chooseAddressTitle, chooseAddressView, contactPeople, contactWay, date,
          dateView, interviewOnlineCheckbox, interviewOnlineText, interviewUnderlineCheckbox,
          interviewUnderlineText, morningEndTime, morningStartTime, previewSchedule, timeSpace,
          timeSpaceView);
    }
    // getResourceName turns the int id into the readable package:type/entry form, for example
    // com.fensavo.app.freemen:id/date when the date view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a partial binding, so no instance ever holds a null field. The
    // type is NullPointerException even though nothing was dereferenced; callers catching it
    // should expect that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
