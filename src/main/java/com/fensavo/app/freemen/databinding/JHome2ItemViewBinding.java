/*
 * Holds typed references to the views of the j_home2_item_view layout, whose root is a
 * SwipeItemLayout. Instances come only from inflate or bind. inflate builds the tree and passes
 * its root to bind, which finds each required child by id in a fixed order and throws on the first
 * one absent. The root is cast to SwipeItemLayout and serves both as getRoot and as the
 * layoutSwipe field, so that view is never looked up.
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
import com.fensavo.app.freemen.widget.recyclerview.SwipeItemLayout;
import com.fensavo.app.freemen.widget.roundview.RoundImageView;

public final class JHome2ItemViewBinding implements ViewBinding {
  @NonNull
  private final SwipeItemLayout rootView;

  /**
   * Typed as RoundImageView, so bind's lookup throws ClassCastException if the view with this id
   * is of another class.
   */
  @NonNull
  public final RoundImageView ivIcon;

  @NonNull
  public final ImageView ivJobType;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutDate;

  /**
   * Same object as the root returned by getRoot, not a separate child view.
   */
  @NonNull
  public final SwipeItemLayout layoutSwipe;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvCompanySize;

  @NonNull
  public final TextView tvCompanyType;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEnter;

  @NonNull
  public final TextView tvHr;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSalary;

  @NonNull
  public final TextView tvSurplusEcruit;

  /**
   * Receives the root twice, as rootView and as layoutSwipe, because bind passes the cast root for
   * both.
   */
  private JHome2ItemViewBinding(@NonNull SwipeItemLayout rootView, @NonNull RoundImageView ivIcon,
      @NonNull ImageView ivJobType, @NonNull LinearLayout layoutContent,
      @NonNull LinearLayout layoutDate, @NonNull SwipeItemLayout layoutSwipe,
      @NonNull TextView tvCancel, @NonNull TextView tvCompany, @NonNull TextView tvCompanySize,
      @NonNull TextView tvCompanyType, @NonNull TextView tvDate, @NonNull TextView tvEnter,
      @NonNull TextView tvHr, @NonNull TextView tvName, @NonNull TextView tvSalary,
      @NonNull TextView tvSurplusEcruit) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivJobType = ivJobType;
    this.layoutContent = layoutContent;
    this.layoutDate = layoutDate;
    this.layoutSwipe = layoutSwipe;
    this.tvCancel = tvCancel;
    this.tvCompany = tvCompany;
    this.tvCompanySize = tvCompanySize;
    this.tvCompanyType = tvCompanyType;
    this.tvDate = tvDate;
    this.tvEnter = tvEnter;
    this.tvHr = tvHr;
    this.tvName = tvName;
    this.tvSalary = tvSalary;
    this.tvSurplusEcruit = tvSurplusEcruit;
  }

  @Override
  @NonNull
  public SwipeItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JHome2ItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JHome2ItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the SwipeItemLayout itself, not the parent. Attaching,
    // when asked, happens afterwards through addView and then needs a non-null parent.
    View root = inflater.inflate(R.layout.j_home2_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JHome2ItemViewBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still in `id`.
    int id;
    missingId: {
      // The order decides which id is reported. With iv_icon present and iv_job_type missing, id
      // holds R.id.iv_job_type when the block is left, and later views are never searched.
      id = R.id.iv_icon;
      RoundImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_job_type;
      ImageView ivJobType = ViewBindings.findChildViewById(rootView, id);
      if (ivJobType == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutDate;
      LinearLayout layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
        break missingId;
      }

      // The swipe layout is the root, so it is taken by cast with no lookup or null check. A root
      // of another class throws ClassCastException here, after the four lookups above have already
      // run.
      SwipeItemLayout layoutSwipe = (SwipeItemLayout) rootView;

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_company_size;
      TextView tvCompanySize = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanySize == null) {
        break missingId;
      }

      id = R.id.tv_company_type;
      TextView tvCompanyType = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyType == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_enter;
      TextView tvEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvEnter == null) {
        break missingId;
      }

      id = R.id.tv_hr;
      TextView tvHr = ViewBindings.findChildViewById(rootView, id);
      if (tvHr == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_salary;
      TextView tvSalary = ViewBindings.findChildViewById(rootView, id);
      if (tvSalary == null) {
        break missingId;
      }

      id = R.id.tv_surplus_ecruit;
      TextView tvSurplusEcruit = ViewBindings.findChildViewById(rootView, id);
      if (tvSurplusEcruit == null) {
        break missingId;
      }

      return new JHome2ItemViewBinding((SwipeItemLayout) rootView, ivIcon, ivJobType, layoutContent,
          layoutDate, layoutSwipe, tvCancel, tvCompany, tvCompanySize, tvCompanyType, tvDate,
          tvEnter, tvHr, tvName, tvSalary, tvSurplusEcruit);
    }
    // Turns the id of the first missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
