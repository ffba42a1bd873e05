/*
 * Gives typed access to a LinearLayout root and fifteen descendants of a profile screen layout.
 * Among them are EditTexts for name and email, TextViews such as duty, gender, telephone and save,
 * grouping LinearLayouts dutyView and genderView, a RelativeLayout avatarView, and a
 * RoundImageView userAvatar. inflate builds the view tree and passes its root to bind. bind
 * searches for the fifteen IDs one after another and returns the holder only when every one is
 * found. Otherwise it stops at the first miss and throws with that ID's name.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.widget.roundview.RoundImageView;

/**
 * @noinspection ALL
 */
public final class RUserinfoActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView accountTypeIcon;

  @NonNull
  public final TextView accountTypeName;

  @NonNull
  public final RelativeLayout avatarView;

  @NonNull
  public final TextView duty;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View dutyLine;

  @NonNull
  public final TextView dutyTitle;

  /**
   * A container distinct from duty and dutyTitle, so the whole row can be handled as one view.
   */
  @NonNull
  public final LinearLayout dutyView;

  @NonNull
  public final EditText email;

  @NonNull
  public final TextView emailCanEdit;

  @NonNull
  public final TextView gender;

  @NonNull
  public final LinearLayout genderView;

  @NonNull
  public final EditText name;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView telephone;

  /**
   * Declared with the app's own RoundImageView type, so the view carrying this ID in the layout
   * must be that class.
   */
  @NonNull
  public final RoundImageView userAvatar;

  private RUserinfoActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView accountTypeIcon, @NonNull TextView accountTypeName,
      @NonNull RelativeLayout avatarView, @NonNull TextView duty, @NonNull View dutyLine,
      @NonNull TextView dutyTitle, @NonNull LinearLayout dutyView, @NonNull EditText email,
      @NonNull TextView emailCanEdit, @NonNull TextView gender, @NonNull LinearLayout genderView,
      @NonNull EditText name, @NonNull TextView save, @NonNull TextView telephone,
      @NonNull RoundImageView userAvatar) {
    this.rootView = rootView;
    this.accountTypeIcon = accountTypeIcon;
    this.accountTypeName = accountTypeName;
    this.avatarView = avatarView;
    this.duty = duty;
    this.dutyLine = dutyLine;
    this.dutyTitle = dutyTitle;
    this.dutyView = dutyView;
    this.email = email;
    this.emailCanEdit = emailCanEdit;
    this.gender = gender;
    this.genderView = genderView;
    this.name = name;
    this.save = save;
    this.telephone = telephone;
    this.userAvatar = userAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RUserinfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so nothing is attached and the root's layout attributes from the XML are not
    // applied by the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RUserinfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching keeps the return value as this layout's root, and bind depends on that.
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.r_userinfo_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RUserinfoActivityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Fifteen lookups run in alphabetical order of ID name, each one setting id first, so the
    // first failure decides the message. For example, with both email and userAvatar missing, the
    // exception names email, and userAvatar is never searched for.
    missingId: {
      id = R.id.accountTypeIcon;
      // The found view is cast to the declared type, so an ID on a view of another class throws
      // ClassCastException rather than counting as missing.
      ImageView accountTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (accountTypeIcon == null) {
        break missingId;
      }

      id = R.id.accountTypeName;
      TextView accountTypeName = ViewBindings.findChildViewById(rootView, id);
      if (accountTypeName == null) {
        break missingId;
      }

      id = R.id.avatarView;
      RelativeLayout avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.duty;
      TextView duty = ViewBindings.findChildViewById(rootView, id);
      if (duty == null) {
        break missingId;
      }

      id = R.id.dutyLine;
      View dutyLine = ViewBindings.findChildViewById(rootView, id);
      if (dutyLine == null) {
        break missingId;
      }

      id = R.id.dutyTitle;
      TextView dutyTitle = ViewBindings.findChildViewById(rootView, id);
      if (dutyTitle == null) {
        break missingId;
      }

      id = R.id.dutyView;
      LinearLayout dutyView = ViewBindings.findChildViewById(rootView, id);
      if (dutyView == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.emailCanEdit;
      TextView emailCanEdit = ViewBindings.findChildViewById(rootView, id);
      if (emailCanEdit == null) {
        break missingId;
      }

      id = R.id.gender;
      TextView gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.genderView;
      LinearLayout genderView = ViewBindings.findChildViewById(rootView, id);
      if (genderView == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.telephone;
      TextView telephone = ViewBindings.findChildViewById(rootView, id);
      if (telephone == null) {
        break missingId;
      }

      id = R.id.userAvatar;
      // Like every lookup here, this searches the root's descendants by ID. The match must be a
      // RoundImageView for the assignment to succeed.
      RoundImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      // Only reached with all fifteen references non-null. The cast requires the layout's top view
      // to be a LinearLayout.
      return new RUserinfoActivityBinding((LinearLayout) rootView, accountTypeIcon, accountTypeName,
          avatarView, duty, dutyLine, dutyTitle, dutyView, email, emailCanEdit, gender, genderView,
          name, save, telephone, userAvatar);
    }
    // getResourceName turns the ID into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
