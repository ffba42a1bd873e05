/*
 * Gives typed access to the r_input_activity layout, a RelativeLayout root holding an ImageView, a
 * LinearLayout, an EditText and a TextView found by the ids contentClear, inputParentView,
 * inputView and save. inflate produces the view tree and hands it to bind. bind resolves all four
 * children in a fixed order and builds the holder only when each one is found.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;

public final class RInputActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView contentClear;

  @NonNull
  public final LinearLayout inputParentView;

  @NonNull
  public final EditText inputView;

  @NonNull
  public final TextView save;

  private RInputActivityBinding(@NonNull RelativeLayout rootView, @NonNull ImageView contentClear,
      @NonNull LinearLayout inputParentView, @NonNull EditText inputView, @NonNull TextView save) {
    this.rootView = rootView;
    this.contentClear = contentClear;
    this.inputParentView = inputParentView;
    this.inputView = inputView;
    this.save = save;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RInputActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes have no container to resolve against, so
    // the caller sets layout params or relies on the defaults of whatever later adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RInputActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.r_input_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RInputActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is written before each search, so after a break it still holds the first missing id.
      // With inputView and save both absent, only inputView is named in the exception.
      id = R.id.contentClear;
      ImageView contentClear = ViewBindings.findChildViewById(rootView, id);
      if (contentClear == null) {
        break missingId;
      }

      id = R.id.inputParentView;
      LinearLayout inputParentView = ViewBindings.findChildViewById(rootView, id);
      if (inputParentView == null) {
        break missingId;
      }

      id = R.id.inputView;
      EditText inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout, and a bound view of another type throws
      // ClassCastException here.
      return new RInputActivityBinding((RelativeLayout) rootView, contentClear, inputParentView,
          inputView, save);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
