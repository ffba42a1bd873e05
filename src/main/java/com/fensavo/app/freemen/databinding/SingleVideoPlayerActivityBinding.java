/*
 * Inflates single_video_player_activity and exposes its back icon and VideoView under a
 * RelativeLayout root. The inflate overloads only create the view tree, optionally add it to a
 * parent, and delegate to bind. bind looks up both ids in order and throws on the first missing
 * one. The binding only holds the views; it does not configure or start the player.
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

import xyz.doikki.videoplayer.player.VideoView;

public final class SingleVideoPlayerActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final VideoView videoView;

  private SingleVideoPlayerActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backIcon, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleVideoPlayerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleVideoPlayerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root view itself is returned because attach is false; attachment happens separately
    // through addView so that bind still gets the layout root.
    View root = inflater.inflate(R.layout.single_video_player_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleVideoPlayerActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // back_icon is also looked up in the navigation bar layout. The search is limited to this
      // rootView, so the two do not interfere.
      id = R.id.back_icon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.videoView;
      // findChildViewById is generic, so a view of another type under this id surfaces as
      // ClassCastException at this assignment, not as null.
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Requires the layout root to be a RelativeLayout, or the cast throws.
      return new SingleVideoPlayerActivityBinding((RelativeLayout) rootView, backIcon, videoView);
    }
    // Reached only after a break, with id naming whichever of back_icon or videoView was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
