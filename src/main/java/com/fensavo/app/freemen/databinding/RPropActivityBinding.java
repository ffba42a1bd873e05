/*
 * Holds direct references to the views of the r_prop_activity layout so callers can use them
 * without repeated lookups. The layout has a LinearLayout root and sixteen required child views.
 * Both inflate overloads build the view tree and pass it to bind, and bind is the only place that
 * calls the private constructor. bind either finds every child or throws a NullPointerException
 * naming the first ID it could not find, so a returned binding never holds a null field. All
 * fields are final and assigned once, so an instance never changes after bind returns it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.widget.roundview.RoundImageView;

public final class RPropActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as LinearLayout rather than
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses the project's RoundImageView class, so the view with this ID in the layout must be that
   * class or a subclass of it.
   */
  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final TextView buy;

  @NonNull
  public final TextView chatCardNumber;

  @NonNull
  public final TextView chatCardTitle;

  @NonNull
  public final LinearLayout chatCardView;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final TextView customerMeal;

  @NonNull
  public final ImageView descDirect;

  @NonNull
  public final TextView jobName;

  @NonNull
  public final TextView nickname;

  /**
   * Only the reference is stored here; nothing in this class sets an adapter or layout manager on
   * the list.
   */
  @NonNull
  public final RecyclerView propMealRv;

  @NonNull
  public final TextView ruleDesc;

  @NonNull
  public final TextView smsCardNumber;

  @NonNull
  public final TextView smsCardTitle;

  @NonNull
  public final LinearLayout smsCardView;

  @NonNull
  public final LinearLayout statusView;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null
   * before calling it.
   */
  private RPropActivityBinding(@NonNull LinearLayout rootView, @NonNull RoundImageView avatar,
      @NonNull TextView buy, @NonNull TextView chatCardNumber, @NonNull TextView chatCardTitle,
      @NonNull LinearLayout chatCardView, @NonNull TextView companyName,
      @NonNull TextView customerMeal, @NonNull ImageView descDirect, @NonNull TextView jobName,
      @NonNull TextView nickname, @NonNull RecyclerView propMealRv, @NonNull TextView ruleDesc,
      @NonNull TextView smsCardNumber, @NonNull TextView smsCardTitle,
      @NonNull LinearLayout smsCardView, @NonNull LinearLayout statusView) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.buy = buy;
    this.chatCardNumber = chatCardNumber;
    this.chatCardTitle = chatCardTitle;
    this.chatCardView = chatCardView;
    this.companyName = companyName;
    this.customerMeal = customerMeal;
    this.descDirect = descDirect;
    this.jobName = jobName;
    this.nickname = nickname;
    this.propMealRv = propMealRv;
    this.ruleDesc = ruleDesc;
    this.smsCardNumber = smsCardNumber;
    this.smsCardTitle = smsCardTitle;
    this.smsCardView = smsCardView;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RPropActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RPropActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built for it, but attachToRoot is false
    // so that the inflated root, not the parent, is returned and handed to bind; attaching is then
    // done separately.
    View root = inflater.inflate(R.layout.r_prop_activity, parent, false);
    // With attachToParent true and a null parent, the addView call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RPropActivityBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so the code after the labelled block can report
    // which view was missing.
    int id;
    // Each failed lookup breaks out of this labelled block, which skips the return and falls
    // through to the throw below.
    missingId: {
      id = R.id.avatar;
      // findChildViewById searches the views under rootView. Its result is cast to the declared
      // type, so a view with this ID but another class raises a ClassCastException, not the
      // missing-view error.
      RoundImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.buy;
      TextView buy = ViewBindings.findChildViewById(rootView, id);
      if (buy == null) {
        break missingId;
      }

      id = R.id.chatCardNumber;
      TextView chatCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (chatCardNumber == null) {
        break missingId;
      }

      id = R.id.chatCardTitle;
      TextView chatCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatCardTitle == null) {
        break missingId;
      }

      id = R.id.chatCardView;
      LinearLayout chatCardView = ViewBindings.findChildViewById(rootView, id);
      if (chatCardView == null) {
        break missingId;
      }

      id = R.id.companyName;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.customerMeal;
      TextView customerMeal = ViewBindings.findChildViewById(rootView, id);
      if (customerMeal == null) {
        break missingId;
      }

      id = R.id.descDirect;
      ImageView descDirect = ViewBindings.findChildViewById(rootView, id);
      if (descDirect == null) {
        break missingId;
      }

      id = R.id.jobName;
      TextView jobName = ViewBindings.findChildViewById(rootView, id);
      if (jobName == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.propMealRv;
      RecyclerView propMealRv = ViewBindings.findChildViewById(rootView, id);
      if (propMealRv == null) {
        break missingId;
      }

      id = R.id.ruleDesc;
      TextView ruleDesc = ViewBindings.findChildViewById(rootView, id);
      if (ruleDesc == null) {
        break missingId;
      }

      id = R.id.smsCardNumber;
      TextView smsCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (smsCardNumber == null) {
        break missingId;
      }

      id = R.id.smsCardTitle;
      TextView smsCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (smsCardTitle == null) {
        break missingId;
      }

      id = R.id.smsCardView;
      LinearLayout smsCardView = ViewBindings.findChildViewById(rootView, id);
      if (smsCardView == null) {
        break missingId;
      }

      id = R.id.statusView;
      LinearLayout statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // The root is cast only after all sixteen lookups succeed, so a root that is not a
      // LinearLayout fails here with a ClassCastException.
      return new RPropActivityBinding((LinearLayout) rootView, avatar, buy, chatCardNumber,
          chatCardTitle, chatCardView, companyName, customerMeal, descDirect, jobName, nickname,
          propMealRv, ruleDesc, smsCardNumber, smsCardTitle, smsCardView, statusView);
    }
    // Example: if avatar is found but buy is not, id still equals R.id.buy. The message then ends
    // with a resource name of the form package:id/buy, and later views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
