/*
 * Inflates or wraps the chat-row layout for a job seeker entry and holds direct references to its
 * twelve named child views plus the LinearLayout root. Callers either use inflate, which loads
 * R.layout.item_view_chat_row_job_seeker and passes the result to bind, or call bind on a view
 * they already have. bind looks up every child once, so later code reads the public fields instead
 * of repeating findViewById calls.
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

public final class ItemViewChatRowJobSeekerBinding implements ViewBinding {
  /**
   * The root is private and exposed only through getRoot; bind casts the passed view to
   * LinearLayout, so a root of any other type fails with ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is assigned once in the private constructor, which only bind calls
   * after every lookup has returned a non-null view, so none of them is null on a built instance.
   */
  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final RelativeLayout avatarView;

  @NonNull
  public final TextView basicInfo;

  @NonNull
  public final CardView content;

  @NonNull
  public final ImageView gender;

  @NonNull
  public final LinearLayout messageContent;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView score;

  @NonNull
  public final RecyclerView skillTagRecyclerView;

  @NonNull
  public final TextView time;

  @NonNull
  public final ImageView videoResume;

  @NonNull
  public final RecyclerView workExperienceRv;

  private ItemViewChatRowJobSeekerBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView avatar, @NonNull RelativeLayout avatarView,
      @NonNull TextView basicInfo, @NonNull CardView content, @NonNull ImageView gender,
      @NonNull LinearLayout messageContent, @NonNull TextView name, @NonNull TextView score,
      @NonNull RecyclerView skillTagRecyclerView, @NonNull TextView time,
      @NonNull ImageView videoResume, @NonNull RecyclerView workExperienceRv) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarView = avatarView;
    this.basicInfo = basicInfo;
    this.content = content;
    this.gender = gender;
    this.messageContent = messageContent;
    this.name = name;
    this.score = score;
    this.skillTagRecyclerView = skillTagRecyclerView;
    this.time = time;
    this.videoResume = videoResume;
    this.workExperienceRv = workExperienceRv;
  }

  /**
   * Returns the same LinearLayout that bind received, typed narrower than the View declared by
   * ViewBinding so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewChatRowJobSeekerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewChatRowJobSeekerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params and
    // attaching is left to the check below; a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_view_chat_row_job_seeker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewChatRowJobSeekerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    // Lookups run in field order and stop at the first null; for example, if both name and time
    // are absent, the exception names name, because it is checked earlier.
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

      id = R.id.message_content;
      LinearLayout messageContent = ViewBindings.findChildViewById(rootView, id);
      if (messageContent == null) {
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

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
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

      // Reached only when all twelve lookups succeeded.
      return new ItemViewChatRowJobSeekerBinding((LinearLayout) rootView, avatar, avatarView,
          basicInfo, content, gender, messageContent, name, score, skillTagRecyclerView, time,
          videoResume, workExperienceRv);
    }
    // getResourceName gives the full name, e.g. "com.fensavo.app.freemen:id/avatar" when the
    // avatar view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child surfaces as a NullPointerException from bind, not later when a field is
    // read.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
