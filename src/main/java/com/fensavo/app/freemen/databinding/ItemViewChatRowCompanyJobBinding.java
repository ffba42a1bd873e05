/*
 * Binds the eleven views of one company-job chat row. These are the company avatar and name, a
 * card container, the date with its icon, the job name and type, salary, surplus-recruit text, the
 * message container and the time. Both inflate overloads build the view tree from the layout
 * resource and pass its root to bind. bind looks up the children by ID one after another and
 * builds the instance only when all eleven are found. Otherwise it throws a NullPointerException
 * naming the first missing ID. The fields are final and tied to the one bound tree.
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

public final class ItemViewChatRowCompanyJobBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView companyAvatar;

  @NonNull
  public final TextView companyName;

  /**
   * This is a CardView, not a text view. It is a container around other views of the row.
   */
  @NonNull
  public final CardView content;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView dateIcon;

  @NonNull
  public final TextView jobName;

  @NonNull
  public final TextView jobType;

  /**
   * This is the LinearLayout container of the row's message area, separate from the root returned
   * by getRoot.
   */
  @NonNull
  public final LinearLayout messageContent;

  @NonNull
  public final TextView salary;

  @NonNull
  public final TextView surplusRecruit;

  @NonNull
  public final TextView time;

  private ItemViewChatRowCompanyJobBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView companyAvatar, @NonNull TextView companyName,
      @NonNull CardView content, @NonNull TextView date, @NonNull ImageView dateIcon,
      @NonNull TextView jobName, @NonNull TextView jobType, @NonNull LinearLayout messageContent,
      @NonNull TextView salary, @NonNull TextView surplusRecruit, @NonNull TextView time) {
    this.rootView = rootView;
    this.companyAvatar = companyAvatar;
    this.companyName = companyName;
    this.content = content;
    this.date = date;
    this.dateIcon = dateIcon;
    this.jobName = jobName;
    this.jobType = jobType;
    this.messageContent = messageContent;
    this.salary = salary;
    this.surplusRecruit = surplusRecruit;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewChatRowCompanyJobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewChatRowCompanyJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters for the root without attaching it. Attaching happens
    // only below when attachToParent is true.
    View root = inflater.inflate(R.layout.item_view_chat_row_company_job, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewChatRowCompanyJobBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup its ID is written to id, so any break out of this block leaves id on the
    // child that was not found.
    missingId: {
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

      // The lookups run in this order: companyAvatar, companyName, content, date, dateIcon,
      // jobName, jobType, message_content, salary, surplusRecruit, time. If, for example, date and
      // salary were both missing, the error would name date, the fourth lookup, and never reach
      // salary, the ninth.
      id = R.id.content;
      CardView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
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

      id = R.id.message_content;
      LinearLayout messageContent = ViewBindings.findChildViewById(rootView, id);
      if (messageContent == null) {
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

      // time is the last check. Reaching the constructor means all eleven lookups returned
      // non-null views.
      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root type throws
      // ClassCastException instead of the missing-view exception.
      return new ItemViewChatRowCompanyJobBinding((LinearLayout) rootView, companyAvatar,
          companyName, content, date, dateIcon, jobName, jobType, messageContent, salary,
          surplusRecruit, time);
    }
    // getResourceName converts the failed numeric ID into its resource name, so the message points
    // at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
