/*
 * Binds r_job_seeker_avatar_activity to typed references for its RelativeLayout root and its three
 * required descendant views. Both inflate methods inflate the layout and pass its root to bind.
 * bind looks up gestureView, slide_gesture and view_pager in that order. If any is missing, it
 * throws with the first missing ID's resource name rather than returning a partly filled binding.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.widget.ViewPager;

public final class RJobSeekerAvatarActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout gestureView;

  @NonNull
  public final ImageView slideGesture;

  /**
   * This is the app's own ViewPager class from its widget package, so the lookup in bind casts to
   * that type.
   */
  @NonNull
  public final ViewPager viewPager;

  private RJobSeekerAvatarActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout gestureView, @NonNull ImageView slideGesture,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.gestureView = gestureView;
    this.slideGesture = slideGesture;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RJobSeekerAvatarActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RJobSeekerAvatarActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind casts to
    // RelativeLayout. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.r_job_seeker_avatar_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RJobSeekerAvatarActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gestureView;
      RelativeLayout gestureView = ViewBindings.findChildViewById(rootView, id);
      if (gestureView == null) {
        break missingId;
      }

      id = R.id.slide_gesture;
      ImageView slideGesture = ViewBindings.findChildViewById(rootView, id);
      if (slideGesture == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout; any other root type throws ClassCastException here.
      return new RJobSeekerAvatarActivityBinding((RelativeLayout) rootView, gestureView, slideGesture,
          viewPager);
    }
    // id still holds the ID of the lookup that failed, and it is resolved to its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
