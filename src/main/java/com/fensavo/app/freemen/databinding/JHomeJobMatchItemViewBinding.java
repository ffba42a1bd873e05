/*
 * Wraps the j_home_job_match_item_view layout, a card with eleven required child views, and gives
 * callers each view as a typed public field so they need no lookups of their own. Both inflate
 * overloads build the view tree from that layout and pass its root to bind, and bind can also be
 * used on a tree that was inflated elsewhere. bind resolves every view before the private
 * constructor runs. As a result, a binding object exists only when all eleven views were found,
 * and a missing view ends in a NullPointerException that names its resource.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.widget.roundview.RoundImageView;

public final class JHomeJobMatchItemViewBinding implements ViewBinding {
  /**
   * Kept private and typed as CardView; callers reach it through getRoot, which returns this same
   * object on every call.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView accept;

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
  public final LinearLayout operateView;

  @NonNull
  public final TextView salary;

  @NonNull
  public final TextView surplusRecruit;

  @NonNull
  public final ImageView wait;

  /**
   * Private, so bind is the only way to build an instance; it stores the references without
   * checking them and relies on bind having already rejected nulls.
   */
  private JHomeJobMatchItemViewBinding(@NonNull CardView rootView, @NonNull ImageView accept,
      @NonNull RoundImageView companyAvatar, @NonNull TextView companyName,
      @NonNull TextView date, @NonNull ImageView dateIcon, @NonNull TextView jobName,
      @NonNull TextView jobType, @NonNull LinearLayout operateView, @NonNull TextView salary,
      @NonNull TextView surplusRecruit, @NonNull ImageView wait) {
    this.rootView = rootView;
    this.accept = accept;
    this.companyAvatar = companyAvatar;
    this.companyName = companyName;
    this.date = date;
    this.dateIcon = dateIcon;
    this.jobName = jobName;
    this.jobType = jobType;
    this.operateView = operateView;
    this.salary = salary;
    this.surplusRecruit = surplusRecruit;
    this.wait = wait;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static JHomeJobMatchItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because parent.addView is then called on
   * it; with attachToParent false, parent may be null.
   */
  @NonNull
  public static JHomeJobMatchItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here in place of attachToParent so the inflater returns the card itself
    // rather than parent, and bind needs the card as its root; parent is still passed so the
    // card's layout params are built for that container.
    View root = inflater.inflate(R.layout.j_home_job_match_item_view, parent, false);
    if (attachToParent) {
      // Adding the card afterwards gives the same result as inflating with attachToRoot true,
      // while binding still runs against the card.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the card itself, not a container holding it: it is cast to CardView at the
   * end, so any other root type throws ClassCastException after all lookups succeed.
   */
  @NonNull
  public static JHomeJobMatchItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in alphabetical order of the fields, so when several views are missing only the
    // first in that order is reported; for example, with accept present and companyAvatar absent,
    // id still holds R.id.companyAvatar when the break runs.
    missingId: {
      id = R.id.accept;
      // A view that exists under this id but is not an ImageView fails with ClassCastException at
      // this assignment, not with the missing-view exception below.
      ImageView accept = ViewBindings.findChildViewById(rootView, id);
      if (accept == null) {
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

      id = R.id.operateView;
      LinearLayout operateView = ViewBindings.findChildViewById(rootView, id);
      if (operateView == null) {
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

      id = R.id.wait;
      ImageView wait = ViewBindings.findChildViewById(rootView, id);
      if (wait == null) {
        break missingId;
      }

      return new JHomeJobMatchItemViewBinding((CardView) rootView, accept, companyAvatar,
          companyName, date, dateIcon, jobName, jobType, operateView, salary, surplusRecruit, wait);
    }
    // getResourceName returns the full package:type/entry name for id, and that name is what the
    // exception message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
