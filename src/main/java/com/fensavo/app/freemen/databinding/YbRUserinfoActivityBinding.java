/*
 * Wraps the yb_r_userinfo_activity layout and exposes six child views as typed fields under a
 * LinearLayout root. The fields are the avatar container, gender row and label, name input, save
 * text and round avatar image. inflate builds the tree and delegates to bind. bind resolves the
 * six children in a fixed order and calls the private constructor only when all are present. The
 * first absent id ends the lookup and is reported in a NullPointerException, so a returned binding
 * never holds a null field.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.widget.roundview.RoundImageView;

public final class YbRUserinfoActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout avatarViews;

  @NonNull
  public final LinearLayout genderViews;

  @NonNull
  public final TextView genders;

  @NonNull
  public final EditText names;

  @NonNull
  public final TextView saves;

  @NonNull
  public final RoundImageView userAvatar;

  /**
   * Only bind calls this constructor, after every lookup has succeeded, so every field it stores
   * is non-null.
   */
  private YbRUserinfoActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout avatarViews, @NonNull LinearLayout genderViews,
      @NonNull TextView genders, @NonNull EditText names, @NonNull TextView saves,
      @NonNull RoundImageView userAvatar) {
    this.rootView = rootView;
    this.avatarViews = avatarViews;
    this.genderViews = genderViews;
    this.genders = genders;
    this.names = names;
    this.saves = saves;
    this.userAvatar = userAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YbRUserinfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YbRUserinfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params, and the addView below
    // attaches the root. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.yb_r_userinfo_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YbRUserinfoActivityBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // The lookups run in the order avatarViews, genderViews, genders, names, saves, userAvatar.
      // For example, if names and userAvatar are both missing, the exception names names, because
      // the block exits at that check.
      id = R.id.avatarViews;
      RelativeLayout avatarViews = ViewBindings.findChildViewById(rootView, id);
      if (avatarViews == null) {
        break missingId;
      }

      id = R.id.genderViews;
      LinearLayout genderViews = ViewBindings.findChildViewById(rootView, id);
      if (genderViews == null) {
        break missingId;
      }

      id = R.id.genders;
      TextView genders = ViewBindings.findChildViewById(rootView, id);
      if (genders == null) {
        break missingId;
      }

      id = R.id.names;
      EditText names = ViewBindings.findChildViewById(rootView, id);
      if (names == null) {
        break missingId;
      }

      id = R.id.saves;
      TextView saves = ViewBindings.findChildViewById(rootView, id);
      if (saves == null) {
        break missingId;
      }

      id = R.id.userAvatar;
      RoundImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new YbRUserinfoActivityBinding((LinearLayout) rootView, avatarViews, genderViews,
          genders, names, saves, userAvatar);
    }
    // Reached only through a break, so id still holds the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
