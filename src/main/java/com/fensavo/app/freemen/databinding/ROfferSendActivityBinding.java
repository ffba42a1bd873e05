/*
 * Binds r_offer_send_activity, whose root is a LinearLayout, to ten typed child views. The inflate
 * overloads inflate the tree detached, optionally add it to a parent, and pass the root to bind.
 * bind checks each id in turn and calls the private constructor only when all ten are found;
 * otherwise it throws, naming the first missing one.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;

public final class ROfferSendActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found through R.id.add_address; the snake_case id maps to this camelCase field, so renaming
   * the id in the layout changes the R.id name used in bind.
   */
  @NonNull
  public final LinearLayout addAddress;

  @NonNull
  public final TextView addressDetail;

  @NonNull
  public final LinearLayout addressView;

  @NonNull
  public final TextView buildingName;

  @NonNull
  public final TextView confirm;

  /**
   * Found through R.id.edit_address, another snake_case id behind a camelCase field.
   */
  @NonNull
  public final ImageView editAddress;

  @NonNull
  public final TextView jobLevelName;

  @NonNull
  public final LinearLayout jobLevelView;

  @NonNull
  public final TextView time;

  @NonNull
  public final LinearLayout timeView;

  /**
   * Only bind calls this, and only with references it has already checked for null.
   */
  private ROfferSendActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addAddress, @NonNull TextView addressDetail,
      @NonNull LinearLayout addressView, @NonNull TextView buildingName,
      @NonNull TextView confirm, @NonNull ImageView editAddress, @NonNull TextView jobLevelName,
      @NonNull LinearLayout jobLevelView, @NonNull TextView time,
      @NonNull LinearLayout timeView) {
    this.rootView = rootView;
    this.addAddress = addAddress;
    this.addressDetail = addressDetail;
    this.addressView = addressView;
    this.buildingName = buildingName;
    this.confirm = confirm;
    this.editAddress = editAddress;
    this.jobLevelName = jobLevelName;
    this.jobLevelView = jobLevelView;
    this.time = time;
    this.timeView = timeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ROfferSendActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes are not turned into LayoutParams and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ROfferSendActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so root is the layout's LinearLayout even when a parent
    // is given.
    View root = inflater.inflate(R.layout.r_offer_send_activity, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every child is searched below rootView only; a single absent id makes the whole call throw.
   */
  @NonNull
  public static ROfferSendActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If add_address is absent, the checks stop at once, so only R.id.add_address is reported
      // even when later views such as timeView are also missing.
      id = R.id.add_address;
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

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.edit_address;
      ImageView editAddress = ViewBindings.findChildViewById(rootView, id);
      if (editAddress == null) {
        break missingId;
      }

      id = R.id.jobLevelName;
      TextView jobLevelName = ViewBindings.findChildViewById(rootView, id);
      if (jobLevelName == null) {
        break missingId;
      }

      id = R.id.jobLevelView;
      LinearLayout jobLevelView = ViewBindings.findChildViewById(rootView, id);
      if (jobLevelView == null) {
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

      // The cast to LinearLayout runs only after all ten lookups pass, so a wrong root type throws
      // ClassCastException last.
      return new ROfferSendActivityBinding((LinearLayout) rootView, addAddress, addressDetail,
          addressView, buildingName, confirm, editAddress, jobLevelName, jobLevelView, time,
          timeView);
    }
    // Converts the failing id to its package:type/entry name for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
