/*
 * Binds the j_wait_again_job_item_view layout, rooted at a CardView, to nine child views: seven
 * TextViews, a RoundImageView and an ImageView. Data flows one way: an inflate overload creates
 * the tree, bind looks up each child by id in a fixed order, and the private constructor stores
 * the results in final fields. A missing child stops the process with an exception that names its
 * id, so a half-filled binding is never returned.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.widget.roundview.RoundImageView;

public final class JWaitAgainJobItemViewBinding implements ViewBinding {
  /**
   * The same object that bind received, kept under its CardView type so getRoot needs no cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView accept;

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
  public final TextView salary;

  @NonNull
  public final TextView surplusRecruit;

  /**
   * Parameters follow the same order as the lookups in bind; several share the TextView type, so
   * swapping two arguments would still compile but would wire the wrong views.
   */
  private JWaitAgainJobItemViewBinding(@NonNull CardView rootView, @NonNull TextView accept,
      @NonNull RoundImageView companyAvatar, @NonNull TextView companyName, @NonNull TextView date,
      @NonNull ImageView dateIcon, @NonNull TextView jobName, @NonNull TextView jobType,
      @NonNull TextView salary, @NonNull TextView surplusRecruit) {
    this.rootView = rootView;
    this.accept = accept;
    this.companyAvatar = companyAvatar;
    this.companyName = companyName;
    this.date = date;
    this.dateIcon = dateIcon;
    this.jobName = jobName;
    this.jobType = jobType;
    this.salary = salary;
    this.surplusRecruit = surplusRecruit;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static JWaitAgainJobItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes from the XML are not turned into layout
    // params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JWaitAgainJobItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by hand below when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.j_wait_again_job_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JWaitAgainJobItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Nine lookups run in this order, and the first one to fail decides the message; if both date
    // and salary are absent, the exception names date because it is checked earlier.
    missingId: {
      id = R.id.accept;
      TextView accept = ViewBindings.findChildViewById(rootView, id);
      if (accept == null) {
        break missingId;
      }

      id = R.id.companyAvatar;
      // The lookup is generic, so a view of another class under this id throws ClassCastException
      // on assignment instead of reaching the missing-view path.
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

      // Reached only when all nine lookups succeed; the cast requires the layout's root to be a
      // CardView.
      return new JWaitAgainJobItemViewBinding((CardView) rootView, accept, companyAvatar,
          companyName, date, dateIcon, jobName, jobType, salary, surplusRecruit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A mismatch between the layout and this class surfaces as NullPointerException, so code that
    // catches it must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
