/*
 * Binds the j_video_resume_activity layout, rooted at a LinearLayout, to typed references for its
 * six child views. Either inflate overload builds the view tree and passes it to bind. bind looks
 * up every required child and builds the immutable binding only when all six are found; otherwise
 * it throws, naming the first missing id.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;

public final class JVideoResumeActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView addVideo;

  @NonNull
  public final TextView delete;

  @NonNull
  public final EditText introduce;

  @NonNull
  public final TextView save;

  @NonNull
  public final EditText title;

  @NonNull
  public final ImageView videoImage;

  private JVideoResumeActivityBinding(@NonNull LinearLayout rootView, @NonNull CardView addVideo,
      @NonNull TextView delete, @NonNull EditText introduce, @NonNull TextView save,
      @NonNull EditText title, @NonNull ImageView videoImage) {
    this.rootView = rootView;
    this.addVideo = addVideo;
    this.delete = delete;
    this.introduce = introduce;
    this.save = save;
    this.title = title;
    this.videoImage = videoImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JVideoResumeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from the XML's layout_ attributes, and the
    // view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JVideoResumeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but not attached, so the inflater can build layout params for that
    // parent type; attaching happens below only on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.j_video_resume_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JVideoResumeActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Ids are checked in this fixed order. If addVideo is present but delete and save are both
    // gone, id holds R.id.delete when the break runs, so the message names delete.
    missingId: {
      id = R.id.addVideo;
      CardView addVideo = ViewBindings.findChildViewById(rootView, id);
      if (addVideo == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.introduce;
      EditText introduce = ViewBindings.findChildViewById(rootView, id);
      if (introduce == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.title;
      EditText title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.videoImage;
      ImageView videoImage = ViewBindings.findChildViewById(rootView, id);
      if (videoImage == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new JVideoResumeActivityBinding((LinearLayout) rootView, addVideo, delete, introduce,
          save, title, videoImage);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
