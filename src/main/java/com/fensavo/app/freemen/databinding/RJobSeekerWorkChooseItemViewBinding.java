/*
 * Gives typed access to the views of the r_job_seeker_work_choose_item_view layout, whose root is
 * a LinearLayout. Both inflate methods end in bind, and bind can also be called on a view inflated
 * elsewhere. bind looks up nine child views by ID and passes them, with the root, to the private
 * constructor, so every public field of a returned binding is non-null. If any ID is not found,
 * bind throws instead of returning a partial binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.widget.roundview.RoundImageView;

public final class RJobSeekerWorkChooseItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView acceptJob;

  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final RelativeLayout avatarView;

  /**
   * Typed as an ImageView rather than a CheckBox, so it has no checked state of its own and any on
   * or off look must come from its image.
   */
  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final CardView content;

  @NonNull
  public final ImageView gender;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView videoResume;

  @NonNull
  public final TextView workTime;

  private RJobSeekerWorkChooseItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView acceptJob, @NonNull RoundImageView avatar, @NonNull RelativeLayout avatarView,
      @NonNull ImageView checkbox, @NonNull CardView content, @NonNull ImageView gender,
      @NonNull TextView name, @NonNull ImageView videoResume, @NonNull TextView workTime) {
    this.rootView = rootView;
    this.acceptJob = acceptJob;
    this.avatar = avatar;
    this.avatarView = avatarView;
    this.checkbox = checkbox;
    this.content = content;
    this.gender = gender;
    this.name = name;
    this.videoResume = videoResume;
    this.workTime = workTime;
  }

  /**
   * Returns LinearLayout rather than View, a covariant override of ViewBinding.getRoot, so callers
   * get the layout type without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RJobSeekerWorkChooseItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach means the root gets no LayoutParams from a parent until whoever
    // uses it adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RJobSeekerWorkChooseItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because inflating with true would
    // return the parent instead of the layout's own root. The parent here only supplies
    // LayoutParams, and the addView below does the attaching, so bind always receives the layout
    // root.
    View root = inflater.inflate(R.layout.r_job_seeker_work_choose_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RJobSeekerWorkChooseItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first view
    // that was not found, and later lookups are skipped.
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

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.videoResume;
      ImageView videoResume = ViewBindings.findChildViewById(rootView, id);
      if (videoResume == null) {
        break missingId;
      }

      id = R.id.workTime;
      TextView workTime = ViewBindings.findChildViewById(rootView, id);
      if (workTime == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException even after every lookup has succeeded.
      return new RJobSeekerWorkChooseItemViewBinding((LinearLayout) rootView, acceptJob, avatar,
          avatarView, checkbox, content, gender, name, videoResume, workTime);
    }
    // Turns the numeric ID into its resource name in package:id/entry form, so when only workTime
    // is absent the message ends in id/workTime. The failure is raised as a NullPointerException,
    // not a resource exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
