/*
 * Holds direct references to the views of the r_home2_item_view layout, whose root is a
 * LinearLayout. inflate builds the layout and passes its root to bind, which can also be called on
 * a root inflated elsewhere. bind looks up ten required child ids in order. It then either builds
 * the binding or throws, naming the first id it could not find. Every field is final and is set
 * once by the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.widget.StrokeTextView;
import com.fensavo.app.freemen.widget.roundview.RoundImageView;

public final class RHome2ItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field and scoreStroke use the app's own RoundImageView and StrokeTextView types. The
   * layout must therefore declare these classes, or subclasses, at these ids, or the typed
   * assignment in bind fails with ClassCastException.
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
  public final LinearLayout content;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView score;

  @NonNull
  public final StrokeTextView scoreStroke;

  @NonNull
  public final LinearLayout videoResume;

  /**
   * Typed as LinearLayout, so it has no adapter; entries appear only as child views added to it.
   */
  @NonNull
  public final LinearLayout workExperienceRv;

  private RHome2ItemViewBinding(@NonNull LinearLayout rootView, @NonNull RoundImageView avatar,
      @NonNull RelativeLayout avatarView, @NonNull TextView basicInfo, @NonNull ImageView checkbox,
      @NonNull LinearLayout content, @NonNull TextView name, @NonNull TextView score,
      @NonNull StrokeTextView scoreStroke, @NonNull LinearLayout videoResume,
      @NonNull LinearLayout workExperienceRv) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarView = avatarView;
    this.basicInfo = basicInfo;
    this.checkbox = checkbox;
    this.content = content;
    this.name = name;
    this.score = score;
    this.scoreStroke = scoreStroke;
    this.videoResume = videoResume;
    this.workExperienceRv = workExperienceRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RHome2ItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RHome2ItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, and the parent only supplies layout
    // params. Attaching, when asked for, happens through the explicit addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.r_home2_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RHome2ItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup so the code after the block can report which one failed.
    // For example, if avatar exists but checkbox does not, the break leaves id equal to
    // R.id.checkbox and the message names it.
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
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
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

      id = R.id.scoreStroke;
      StrokeTextView scoreStroke = ViewBindings.findChildViewById(rootView, id);
      if (scoreStroke == null) {
        break missingId;
      }

      id = R.id.videoResume;
      LinearLayout videoResume = ViewBindings.findChildViewById(rootView, id);
      if (videoResume == null) {
        break missingId;
      }

      id = R.id.workExperienceRv;
      LinearLayout workExperienceRv = ViewBindings.findChildViewById(rootView, id);
      if (workExperienceRv == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if bind is handed a root of
      // another class.
      return new RHome2ItemViewBinding((LinearLayout) rootView, avatar, avatarView, basicInfo,
          checkbox, content, name, score, scoreStroke, videoResume, workExperienceRv);
    }
    // Reachable only by a break; it converts the failing id to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
