/*
 * Binds the r_job_seeker_work_item_view layout, whose root is a RelativeLayout, to sixteen typed
 * public fields. The inflate overloads both build the view tree and then delegate to bind. bind
 * resolves each child by ID in a fixed sequence and only calls the private constructor when all
 * sixteen were found, so a binding object never holds a null view. A layout missing any of these
 * IDs makes bind throw, naming the first missing one.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.widget.LabelView;
import com.fensavo.app.freemen.widget.roundview.RoundImageView;

/**
 * Instances are immutable holders: every field is final and set once by the private constructor,
 * which only bind calls.
 */
public final class RJobSeekerWorkItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView acceptJob;

  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final RelativeLayout avatarView;

  /**
   * A CheckBox, so unlike the TextView fields it carries a checked state and can toggle on click.
   */
  @NonNull
  public final CheckBox comment;

  @NonNull
  public final CardView content;

  @NonNull
  public final LinearLayout delay;

  @NonNull
  public final LinearLayout exit;

  @NonNull
  public final ImageView gender;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout operateView;

  /**
   * Typed only as View, so just base View methods such as setVisibility or setBackground are
   * reachable without a cast.
   */
  @NonNull
  public final View readPoint;

  /**
   * LabelView is a widget from this app's own widget package, not a framework class, so its API
   * comes from that class.
   */
  @NonNull
  public final LabelView status;

  @NonNull
  public final LinearLayout userinfo;

  @NonNull
  public final ImageView videoResume;

  @NonNull
  public final LinearLayout warning;

  @NonNull
  public final TextView workTime;

  private RJobSeekerWorkItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView acceptJob, @NonNull RoundImageView avatar, @NonNull RelativeLayout avatarView,
      @NonNull CheckBox comment, @NonNull CardView content, @NonNull LinearLayout delay,
      @NonNull LinearLayout exit, @NonNull ImageView gender, @NonNull TextView name,
      @NonNull LinearLayout operateView, @NonNull View readPoint, @NonNull LabelView status,
      @NonNull LinearLayout userinfo, @NonNull ImageView videoResume, @NonNull LinearLayout warning,
      @NonNull TextView workTime) {
    this.rootView = rootView;
    this.acceptJob = acceptJob;
    this.avatar = avatar;
    this.avatarView = avatarView;
    this.comment = comment;
    this.content = content;
    this.delay = delay;
    this.exit = exit;
    this.gender = gender;
    this.name = name;
    this.operateView = operateView;
    this.readPoint = readPoint;
    this.status = status;
    this.userinfo = userinfo;
    this.videoResume = videoResume;
    this.warning = warning;
    this.workTime = workTime;
  }

  /**
   * Narrows the interface's View return type to RelativeLayout, so callers can use RelativeLayout
   * methods on the root directly.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RJobSeekerWorkItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach; the returned root has no
    // parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RJobSeekerWorkItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root rather than the parent;
    // passing parent still lets the inflater build fitting LayoutParams, and the explicit addView
    // below attaches only when asked.
    View root = inflater.inflate(R.layout.r_job_seeker_work_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RJobSeekerWorkItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so when a break exits this block, id holds the ID of
    // the view that was not found. For example, if warning is absent, every lookup up to status
    // has succeeded, and id is R.id.warning when control reaches the throw.
    missingId: {
      id = R.id.acceptJob;
      TextView acceptJob = ViewBindings.findChildViewById(rootView, id);
      if (acceptJob == null) {
        break missingId;
      }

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

      id = R.id.comment;
      CheckBox comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.content;
      CardView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.delay;
      LinearLayout delay = ViewBindings.findChildViewById(rootView, id);
      if (delay == null) {
        break missingId;
      }

      id = R.id.exit;
      LinearLayout exit = ViewBindings.findChildViewById(rootView, id);
      if (exit == null) {
        break missingId;
      }

      id = R.id.gender;
      ImageView gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.operateView;
      LinearLayout operateView = ViewBindings.findChildViewById(rootView, id);
      if (operateView == null) {
        break missingId;
      }

      id = R.id.readPoint;
      View readPoint = ViewBindings.findChildViewById(rootView, id);
      if (readPoint == null) {
        break missingId;
      }

      id = R.id.status;
      LabelView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.userinfo;
      LinearLayout userinfo = ViewBindings.findChildViewById(rootView, id);
      if (userinfo == null) {
        break missingId;
      }

      id = R.id.videoResume;
      ImageView videoResume = ViewBindings.findChildViewById(rootView, id);
      if (videoResume == null) {
        break missingId;
      }

      id = R.id.warning;
      LinearLayout warning = ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }

      id = R.id.workTime;
      TextView workTime = ViewBindings.findChildViewById(rootView, id);
      if (workTime == null) {
        break missingId;
      }

      // Requires the inflated root to be a RelativeLayout; a root of another type throws
      // ClassCastException here rather than the missing-view error below.
      return new RJobSeekerWorkItemViewBinding((RelativeLayout) rootView, acceptJob, avatar,
          avatarView, comment, content, delay, exit, gender, name, operateView, readPoint, status,
          userinfo, videoResume, warning, workTime);
    }
    // getResourceName gives a readable package:id/entry name for the message; the exception type
    // is NullPointerException, so callers that catch failures must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
