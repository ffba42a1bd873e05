/*
 * Binds the r_job_seeker_item_view layout, rooted in a LinearLayout, to twelve typed child views,
 * among them a RoundImageView from the app's widget package, a CardView and two RecyclerViews.
 * Both inflate overloads end in bind. bind resolves all twelve ids in field order, then either
 * returns a binding holding every view or throws a NullPointerException naming the first id it
 * failed to find. The fields are public and final, so callers read the views directly and cannot
 * swap them after binding.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.widget.roundview.RoundImageView;

public final class RJobSeekerItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's RoundImageView, so the view with id avatar in the layout must be that class
   * or a subclass for the result of findChildViewById to be assigned here at runtime.
   */
  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final RelativeLayout avatarView;

  @NonNull
  public final TextView basicInfo;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final CardView content;

  @NonNull
  public final ImageView gender;

  @NonNull
  public final ImageView isCollect;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView score;

  /**
   * Unlike the other fields, its name differs from its id: bind looks it up as
   * R.id.skill_tag_recycler_view.
   */
  @NonNull
  public final RecyclerView skillTagRecyclerView;

  @NonNull
  public final ImageView videoResume;

  @NonNull
  public final RecyclerView workExperienceRv;

  /**
   * Takes the root plus all twelve views. It is private, so only bind calls it, and only after
   * every lookup succeeded.
   */
  private RJobSeekerItemViewBinding(@NonNull LinearLayout rootView, @NonNull RoundImageView avatar,
      @NonNull RelativeLayout avatarView, @NonNull TextView basicInfo, @NonNull ImageView checkbox,
      @NonNull CardView content, @NonNull ImageView gender, @NonNull ImageView isCollect,
      @NonNull TextView name, @NonNull TextView score, @NonNull RecyclerView skillTagRecyclerView,
      @NonNull ImageView videoResume, @NonNull RecyclerView workExperienceRv) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarView = avatarView;
    this.basicInfo = basicInfo;
    this.checkbox = checkbox;
    this.content = content;
    this.gender = gender;
    this.isCollect = isCollect;
    this.name = name;
    this.score = score;
    this.skillTagRecyclerView = skillTagRecyclerView;
    this.videoResume = videoResume;
    this.workExperienceRv = workExperienceRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RJobSeekerItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RJobSeekerItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while attaching waits for the
    // explicit addView below.
    View root = inflater.inflate(R.layout.r_job_seeker_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RJobSeekerItemViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // With twelve lookups, order decides the error message. If both gender and score are missing,
    // only gender is reported, because the block is left at the first null and later ids are never
    // searched.
    missingId: {
      id = R.id.avatar;
      RoundImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatarView;
      RelativeLayout avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.basicInfo;
      TextView basicInfo = ViewBindings.findChildViewById(rootView, id);
      if (basicInfo == null) {
        break missingId;
      }

      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.content;
      CardView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.gender;
      ImageView gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.isCollect;
      ImageView isCollect = ViewBindings.findChildViewById(rootView, id);
      if (isCollect == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.skill_tag_recycler_view;
      RecyclerView skillTagRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (skillTagRecyclerView == null) {
        break missingId;
      }

      id = R.id.videoResume;
      ImageView videoResume = ViewBindings.findChildViewById(rootView, id);
      if (videoResume == null) {
        break missingId;
      }

      id = R.id.workExperienceRv;
      RecyclerView workExperienceRv = ViewBindings.findChildViewById(rootView, id);
      if (workExperienceRv == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null views; the root must be a
      // LinearLayout for the cast to hold.
      return new RJobSeekerItemViewBinding((LinearLayout) rootView, avatar, avatarView, basicInfo,
          checkbox, content, gender, isCollect, name, score, skillTagRecyclerView, videoResume,
          workExperienceRv);
    }
    // id still holds the last id assigned, which is the one whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
