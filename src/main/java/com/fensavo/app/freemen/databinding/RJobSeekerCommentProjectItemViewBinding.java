/*
 * Binds r_job_seeker_comment_project_item_view, whose root is a CardView. It exposes two ImageView
 * and LinearLayout pairs (angry, happy), two TextViews and the card itself. bind looks up six
 * descendant IDs in order and throws with the resource name of the first one missing. The content
 * field needs no lookup, because bind assigns the root card to it. As a result, content and
 * getRoot() return the same object, and any change made through either reference affects the whole
 * item.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;

public final class RJobSeekerCommentProjectItemViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView angry;

  @NonNull
  public final LinearLayout angryView;

  /**
   * The same instance as rootView, not a separate child card. bind never searches for it, so it
   * can never be the cause of a missing-view error.
   */
  @NonNull
  public final CardView content;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView happy;

  @NonNull
  public final LinearLayout happyView;

  @NonNull
  public final TextView name;

  /**
   * Receives the root twice, once as rootView and once as content, and bind passes the same object
   * to both.
   */
  private RJobSeekerCommentProjectItemViewBinding(@NonNull CardView rootView,
      @NonNull ImageView angry, @NonNull LinearLayout angryView, @NonNull CardView content,
      @NonNull TextView desc, @NonNull ImageView happy, @NonNull LinearLayout happyView,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.angry = angry;
    this.angryView = angryView;
    this.content = content;
    this.desc = desc;
    this.happy = happy;
    this.happyView = happyView;
    this.name = name;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RJobSeekerCommentProjectItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RJobSeekerCommentProjectItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only to build the card's LayoutParams during inflation. It must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.r_job_seeker_comment_project_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RJobSeekerCommentProjectItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // angry is checked first, so when several IDs are absent the error names angry.
      id = R.id.angry;
      ImageView angry = ViewBindings.findChildViewById(rootView, id);
      if (angry == null) {
        break missingId;
      }

      id = R.id.angryView;
      LinearLayout angryView = ViewBindings.findChildViewById(rootView, id);
      if (angryView == null) {
        break missingId;
      }

      // The root card is also exposed as the content view
      CardView content = (CardView) rootView;

      // The cast to CardView just above runs before the remaining lookups, so a root of another
      // type throws ClassCastException at that point, before desc is searched.
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.happy;
      ImageView happy = ViewBindings.findChildViewById(rootView, id);
      if (happy == null) {
        break missingId;
      }

      id = R.id.happyView;
      LinearLayout happyView = ViewBindings.findChildViewById(rootView, id);
      if (happyView == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Casts rootView to CardView again for the rootView argument. It is the same object already
      // held in content, and this cast has already succeeded once.
      return new RJobSeekerCommentProjectItemViewBinding((CardView) rootView, angry, angryView,
          content, desc, happy, happyView, name);
    }
    // Reached only through a break, and id is the ID of the first descendant view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
