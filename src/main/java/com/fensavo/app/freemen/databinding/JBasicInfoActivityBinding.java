/*
 * Wraps the view tree inflated from R.layout.j_basic_info_activity, whose root is a
 * NestedScrollView, and exposes eleven of its descendant views as final public fields. A caller
 * can pass a LayoutInflater to inflate, which builds the tree and then runs bind. A caller can
 * instead hand an already inflated root straight to bind. bind resolves every id before the
 * private constructor runs, so an instance exists only when every view was found; otherwise it
 * throws and no binding is returned.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.widget.roundview.RoundImageView;

public final class JBasicInfoActivityBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, which narrows the ViewBinding return type to
   * NestedScrollView so callers need no cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RelativeLayout avatarView;

  @NonNull
  public final TextView birthday;

  @NonNull
  public final LinearLayout birthdayView;

  @NonNull
  public final EditText email;

  @NonNull
  public final TextView gender;

  @NonNull
  public final LinearLayout genderView;

  @NonNull
  public final EditText name;

  @NonNull
  public final TextView nextStep;

  @NonNull
  public final TextView telephone;

  /**
   * Typed as the project's RoundImageView, so the element with id userAvatar must be that class or
   * a subclass. Any other class fails at the assignment in bind with a ClassCastException.
   */
  @NonNull
  public final RoundImageView userAvatar;

  @NonNull
  public final EditText wechatAccount;

  private JBasicInfoActivityBinding(@NonNull NestedScrollView rootView,
      @NonNull RelativeLayout avatarView, @NonNull TextView birthday,
      @NonNull LinearLayout birthdayView, @NonNull EditText email, @NonNull TextView gender,
      @NonNull LinearLayout genderView, @NonNull EditText name, @NonNull TextView nextStep,
      @NonNull TextView telephone, @NonNull RoundImageView userAvatar,
      @NonNull EditText wechatAccount) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.birthday = birthday;
    this.birthdayView = birthdayView;
    this.email = email;
    this.gender = gender;
    this.genderView = genderView;
    this.name = name;
    this.nextStep = nextStep;
    this.telephone = telephone;
    this.userAvatar = userAvatar;
    this.wechatAccount = wechatAccount;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static JBasicInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes produce no layout params until
    // the caller attaches it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JBasicInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching. The parent only supplies layout params here, and
    // the addView below does the attaching, so inflate returns the layout root that bind needs
    // rather than the parent. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.j_basic_info_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JBasicInfoActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block has a single exit for failure: a null lookup breaks out with id still
    // holding that resource, and only the success path returns from inside. The first missing view
    // in lookup order is reported, even if later ones are absent too.
    missingId: {
      id = R.id.avatarView;
      RelativeLayout avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.birthday;
      TextView birthday = ViewBindings.findChildViewById(rootView, id);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.birthdayView;
      LinearLayout birthdayView = ViewBindings.findChildViewById(rootView, id);
      if (birthdayView == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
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

      id = R.id.nextStep;
      TextView nextStep = ViewBindings.findChildViewById(rootView, id);
      if (nextStep == null) {
        break missingId;
      }

      id = R.id.telephone;
      TextView telephone = ViewBindings.findChildViewById(rootView, id);
      if (telephone == null) {
        break missingId;
      }

      id = R.id.userAvatar;
      RoundImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.wechatAccount;
      EditText wechatAccount = ViewBindings.findChildViewById(rootView, id);
      if (wechatAccount == null) {
        break missingId;
      }

      // The cast assumes bind received the layout's root; another view type throws
      // ClassCastException here, after all lookups succeeded.
      return new JBasicInfoActivityBinding((NestedScrollView) rootView, avatarView, birthday,
          birthdayView, email, gender, genderView, name, nextStep, telephone, userAvatar,
          wechatAccount);
    }
    // getResourceName yields the package:type/entry form, so a missing email view produces a
    // message ending in id/email.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
