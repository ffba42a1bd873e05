/*
 * Binds the r_attendance_activity layout to seventeen typed child views under a LinearLayout root.
 * These are the address controls, three ImageView and LinearLayout pairs for level, noPay and
 * customPay, the start and end time texts, the range and remark inputs, the remarkView card and
 * save. Both inflate overloads lead to bind, which checks the ids one by one and builds the
 * binding only when every view is found, so all fields are non-null afterwards. The only state is
 * these final references, which callers read directly.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;

public final class RAttendanceActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addAddress;

  @NonNull
  public final TextView addressDetail;

  @NonNull
  public final LinearLayout addressView;

  @NonNull
  public final TextView buildingName;

  /**
   * customPayCheckbox, levelCheckbox and noPayCheckbox are declared as ImageView, so they carry no
   * checked state of their own, and callers must handle them as images.
   */
  @NonNull
  public final ImageView customPayCheckbox;

  @NonNull
  public final LinearLayout customPayView;

  @NonNull
  public final ImageView editAddress;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final ImageView levelCheckbox;

  @NonNull
  public final LinearLayout levelView;

  @NonNull
  public final ImageView noPayCheckbox;

  @NonNull
  public final LinearLayout noPayView;

  /**
   * range is an EditText, so its content arrives as text and any numeric reading is left to the
   * caller.
   */
  @NonNull
  public final EditText range;

  @NonNull
  public final EditText remark;

  /**
   * remarkView is an androidx CardView, held separately from the remark EditText.
   */
  @NonNull
  public final CardView remarkView;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView startTime;

  /**
   * Takes the seventeen views in the same alphabetical order in which bind finds them; only bind
   * calls it.
   */
  private RAttendanceActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addAddress, @NonNull TextView addressDetail,
      @NonNull LinearLayout addressView, @NonNull TextView buildingName,
      @NonNull ImageView customPayCheckbox, @NonNull LinearLayout customPayView,
      @NonNull ImageView editAddress, @NonNull TextView endTime, @NonNull ImageView levelCheckbox,
      @NonNull LinearLayout levelView, @NonNull ImageView noPayCheckbox,
      @NonNull LinearLayout noPayView, @NonNull EditText range, @NonNull EditText remark,
      @NonNull CardView remarkView, @NonNull TextView save, @NonNull TextView startTime) {
    this.rootView = rootView;
    this.addAddress = addAddress;
    this.addressDetail = addressDetail;
    this.addressView = addressView;
    this.buildingName = buildingName;
    this.customPayCheckbox = customPayCheckbox;
    this.customPayView = customPayView;
    this.editAddress = editAddress;
    this.endTime = endTime;
    this.levelCheckbox = levelCheckbox;
    this.levelView = levelView;
    this.noPayCheckbox = noPayCheckbox;
    this.noPayView = noPayView;
    this.range = range;
    this.remark = remark;
    this.remarkView = remarkView;
    this.save = save;
    this.startTime = startTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root, narrowing the View type declared by ViewBinding.
    return rootView;
  }

  @NonNull
  public static RAttendanceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RAttendanceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the layout's own top view, which bind casts. addView
    // attaches it when attachToParent is true, and throws NullPointerException if parent is null
    // then.
    View root = inflater.inflate(R.layout.r_attendance_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RAttendanceActivityBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked alphabetically, and the first miss ends the search. For example, if
    // addAddress through editAddress are found but endTime is not, id is R.id.endTime and the nine
    // lookups after it never run.
    missingId: {
      id = R.id.addAddress;
      LinearLayout addAddress = ViewBindings.findChildViewById(rootView, id);
      if (addAddress == null) {
        break missingId;
      }

      id = R.id.addressDetail;
      TextView addressDetail = ViewBindings.findChildViewById(rootView, id);
      if (addressDetail == null) {
        break missingId;
      }

      id = R.id.addressView;
      LinearLayout addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.buildingName;
      TextView buildingName = ViewBindings.findChildViewById(rootView, id);
      if (buildingName == null) {
        break missingId;
      }

      id = R.id.customPayCheckbox;
      ImageView customPayCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (customPayCheckbox == null) {
        break missingId;
      }

      id = R.id.customPayView;
      LinearLayout customPayView = ViewBindings.findChildViewById(rootView, id);
      if (customPayView == null) {
        break missingId;
      }

      id = R.id.editAddress;
      ImageView editAddress = ViewBindings.findChildViewById(rootView, id);
      if (editAddress == null) {
        break missingId;
      }

      id = R.id.endTime;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.levelCheckbox;
      ImageView levelCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (levelCheckbox == null) {
        break missingId;
      }

      id = R.id.levelView;
      LinearLayout levelView = ViewBindings.findChildViewById(rootView, id);
      if (levelView == null) {
        break missingId;
      }

      id = R.id.noPayCheckbox;
      ImageView noPayCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (noPayCheckbox == null) {
        break missingId;
      }

      id = R.id.noPayView;
      LinearLayout noPayView = ViewBindings.findChildViewById(rootView, id);
      if (noPayView == null) {
        break missingId;
      }

      id = R.id.range;
      EditText range = ViewBindings.findChildViewById(rootView, id);
      if (range == null) {
        break missingId;
      }

      id = R.id.remark;
      EditText remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.remarkView;
      CardView remarkView = ViewBindings.findChildViewById(rootView, id);
      if (remarkView == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.startTime;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new RAttendanceActivityBinding((LinearLayout) rootView, addAddress, addressDetail,
          addressView, buildingName, customPayCheckbox, customPayView, editAddress, endTime,
          levelCheckbox, levelView, noPayCheckbox, noPayView, range, remark, remarkView, save,
          startTime);
    }
    // id is the missing view's id, and getResourceName turns it into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
