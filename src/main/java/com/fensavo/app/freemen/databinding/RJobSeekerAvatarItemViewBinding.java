/*
 * Binds r_job_seeker_avatar_item_view, a LinearLayout root that holds one PhotoView under the ID
 * avatar. inflate builds the tree and passes it to bind. bind returns a binding only if that view
 * exists and otherwise throws with its resource name.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.widget.photoview.PhotoView;

public final class RJobSeekerAvatarItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's PhotoView widget. The generic lookup casts to it on assignment, so a
   * different class under this ID fails with ClassCastException.
   */
  @NonNull
  public final PhotoView avatar;

  private RJobSeekerAvatarItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull PhotoView avatar) {
    this.rootView = rootView;
    this.avatar = avatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RJobSeekerAvatarItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RJobSeekerAvatarItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.r_job_seeker_avatar_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RJobSeekerAvatarItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatar;
      // Searches only below rootView, so the root itself is never matched even if it carried this
      // ID.
      PhotoView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, and the binding keeps both the root and the avatar view.
      return new RJobSeekerAvatarItemViewBinding((LinearLayout) rootView, avatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
