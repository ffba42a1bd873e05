/*
 * Binds the j_resume_attachment_choose_activity layout to typed fields so callers reach its views
 * without repeated lookups. Both inflate overloads build the view tree and pass its root to bind.
 * bind finds the title TextView and the two LinearLayouts by id and hands them, with the root, to
 * the private constructor. The object that results never changes: each field is final and set
 * once, and getRoot returns the ScrollView at the top of the layout.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;

public final class JResumeAttachmentChooseActivityBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView companyAlbumTitle;

  @NonNull
  public final LinearLayout imageResume;

  @NonNull
  public final LinearLayout onlineResume;

  /**
   * Private, so bind is the only way to get an instance, and each reference passed here has
   * already been checked for null.
   */
  private JResumeAttachmentChooseActivityBinding(@NonNull ScrollView rootView,
      @NonNull TextView companyAlbumTitle, @NonNull LinearLayout imageResume,
      @NonNull LinearLayout onlineResume) {
    this.rootView = rootView;
    this.companyAlbumTitle = companyAlbumTitle;
    this.imageResume = imageResume;
    this.onlineResume = onlineResume;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static JResumeAttachmentChooseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout params from a container, which suits a root
    // that an activity sets as its content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JResumeAttachmentChooseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the inflated root rather than the
    // parent. Attaching happens separately below, and only when asked, so bind always receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.j_resume_attachment_choose_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JResumeAttachmentChooseActivityBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.companyAlbumTitle;
      TextView companyAlbumTitle = ViewBindings.findChildViewById(rootView, id);
      if (companyAlbumTitle == null) {
        break missingId;
      }

      id = R.id.imageResume;
      LinearLayout imageResume = ViewBindings.findChildViewById(rootView, id);
      if (imageResume == null) {
        break missingId;
      }

      id = R.id.onlineResume;
      LinearLayout onlineResume = ViewBindings.findChildViewById(rootView, id);
      if (onlineResume == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ScrollView; any other root type throws
      // ClassCastException here.
      return new JResumeAttachmentChooseActivityBinding((ScrollView) rootView, companyAlbumTitle,
          imageResume, onlineResume);
    }
    // After a break, id still holds the lookup that failed, and getResourceName turns it into
    // package:id/name form. For example, a missing imageResume gives a message ending in
    // id/imageResume.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
