/*
 * Binds the r_job_seeker_video_resume_item_view layout under a RelativeLayout root. The inflate
 * overloads build the tree and hand it to bind, which requires four child views and keeps them in
 * final fields. If a view is missing, bind throws a NullPointerException naming the first missing
 * id. The videoView field holds the doikki player VideoView from the layout.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * Instances come only from bind, since the constructor is private.
 */
public final class RJobSeekerVideoResumeItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView collect;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView displayName;

  @NonNull
  public final VideoView videoView;

  private RJobSeekerVideoResumeItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView collect, @NonNull TextView desc, @NonNull TextView displayName,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.collect = collect;
    this.desc = desc;
    this.displayName = displayName;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RJobSeekerVideoResumeItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, and the root is added to parent before bind runs.
   */
  @NonNull
  public static RJobSeekerVideoResumeItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.r_job_seeker_video_resume_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RJobSeekerVideoResumeItemViewBinding bind(@NonNull View rootView) {
    // Each lookup leaves the labeled block on the first missing view, keeping its id for the error.
    int id;
    missingId: {
      id = R.id.collect;
      ImageView collect = ViewBindings.findChildViewById(rootView, id);
      if (collect == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.displayName;
      TextView displayName = ViewBindings.findChildViewById(rootView, id);
      if (displayName == null) {
        break missingId;
      }

      // The field is videoView but the lookup uses R.id.video_view, so renaming that id in the
      // layout means changing this line, not just the field.
      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout whose root is another type fails here even
      // when all four children exist.
      return new RJobSeekerVideoResumeItemViewBinding((RelativeLayout) rootView, collect, desc,
          displayName, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
