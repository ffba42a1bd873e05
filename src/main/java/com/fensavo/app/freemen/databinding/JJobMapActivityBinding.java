/*
 * Binds the views of the j_job_map_activity layout, among them a map view, a toolbar, an indicator
 * and a set of text and image views, to typed final fields. Either inflate method builds the tree
 * and forwards it to bind; bind looks up fifteen child views by ID in a fixed order and passes
 * them with the root to the private constructor. A missing ID stops the lookups and raises a
 * NullPointerException naming it, so a returned binding always has every field set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.widget.magicindicator.MagicIndicator;
import com.fensavo.app.freemen.widget.roundview.RoundImageView;
import com.fensavo.app.freemen.widget.roundview.RoundLinearLayout;

public final class JJobMapActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView close;

  /**
   * Typed as the app's own RoundImageView; like jobView below, the layout must use that class or a
   * subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final RoundImageView companyAvatar;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView dateIcon;

  @NonNull
  public final TextView jobName;

  @NonNull
  public final TextView jobType;

  @NonNull
  public final RoundLinearLayout jobView;

  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * The MapView from com.amap.api.maps is only looked up and stored; nothing in this class calls a
   * method on it.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView salary;

  @NonNull
  public final TextView surplusRecruit;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolbar;

  /**
   * Private; only bind calls it, after every lookup succeeded, so each argument is non-null.
   */
  private JJobMapActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull ImageView close, @NonNull RoundImageView companyAvatar,
      @NonNull TextView companyName, @NonNull TextView date, @NonNull ImageView dateIcon,
      @NonNull TextView jobName, @NonNull TextView jobType, @NonNull RoundLinearLayout jobView,
      @NonNull MagicIndicator magicIndicator, @NonNull MapView mapView, @NonNull TextView salary,
      @NonNull TextView surplusRecruit, @NonNull TextView title, @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.back = back;
    this.close = close;
    this.companyAvatar = companyAvatar;
    this.companyName = companyName;
    this.date = date;
    this.dateIcon = dateIcon;
    this.jobName = jobName;
    this.jobType = jobType;
    this.jobView = jobView;
    this.magicIndicator = magicIndicator;
    this.mapView = mapView;
    this.salary = salary;
    this.surplusRecruit = surplusRecruit;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JJobMapActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JJobMapActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the inflated root rather than parent; parent, if
    // any, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.j_job_map_activity, parent, false);
    // Manual attach after inflation; parent must be non-null on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JJobMapActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the ID just tried;
    // the constructor call at the end runs only when all fifteen succeed.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.companyAvatar;
      RoundImageView companyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (companyAvatar == null) {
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

      id = R.id.dateIcon;
      ImageView dateIcon = ViewBindings.findChildViewById(rootView, id);
      if (dateIcon == null) {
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

      id = R.id.jobView;
      RoundLinearLayout jobView = ViewBindings.findChildViewById(rootView, id);
      if (jobView == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      // Example: if mapView alone were absent, the ten lookups before it succeed, this one breaks
      // out, and the exception reports the mapView resource name.
      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.salary;
      TextView salary = ViewBindings.findChildViewById(rootView, id);
      if (salary == null) {
        break missingId;
      }

      id = R.id.surplusRecruit;
      TextView surplusRecruit = ViewBindings.findChildViewById(rootView, id);
      if (surplusRecruit == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; another root class fails here with a
      // ClassCastException.
      return new JJobMapActivityBinding((LinearLayout) rootView, back, close, companyAvatar,
          companyName, date, dateIcon, jobName, jobType, jobView, magicIndicator, mapView, salary,
          surplusRecruit, title, toolbar);
    }
    // Converts the integer ID into its full resource name for the message; only the first missing
    // view in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
