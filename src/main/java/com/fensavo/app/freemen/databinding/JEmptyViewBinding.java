/*
 * Binds the j_empty_view layout: the root LinearLayout doubles as the empty field, alongside a
 * text view and a Lottie animation view found beneath it. inflate builds the tree, and bind checks
 * the two child IDs before constructing the binding, throwing at the first one absent.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.fensavo.app.freemen.R;

public final class JEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LottieAnimationView playPlaying;

  private JEmptyViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout empty,
      @NonNull TextView emptyText, @NonNull LottieAnimationView playPlaying) {
    this.rootView = rootView;
    this.empty = empty;
    this.emptyText = emptyText;
    this.playPlaying = playPlaying;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so that bind gets the root; addView below does any attaching, and it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.j_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JEmptyViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // No lookup is needed for empty, since it is the root itself. empty and getRoot() return the
      // same object, and empty can never be reported missing.
      LinearLayout empty = (LinearLayout) rootView;

      // The first break comes only after this assignment, so the error path always has an ID to
      // name.
      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.play_playing;
      LottieAnimationView playPlaying = ViewBindings.findChildViewById(rootView, id);
      if (playPlaying == null) {
        break missingId;
      }

      // rootView is cast twice, once as root and once as empty.
      return new JEmptyViewBinding((LinearLayout) rootView, empty, emptyText, playPlaying);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
