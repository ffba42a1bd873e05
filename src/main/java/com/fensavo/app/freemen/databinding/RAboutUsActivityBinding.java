/*
 * Binds the about-us layout: a linear root with three linear-layout rows named checkUpdate,
 * feedback and rating, plus a version text view. The inflate overloads produce the root view and
 * pass it to bind, which finds each of the four children by id in that order. If any is missing,
 * bind throws NullPointerException naming it, so a binding either has every view or is never
 * created.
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

import com.fensavo.app.freemen.R;

/**
 * A view binding class for the layout r_about_us_activity.xml.
 */
public final class RAboutUsActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout checkUpdate;

  @NonNull
  public final LinearLayout feedback;

  @NonNull
  public final LinearLayout rating;

  @NonNull
  public final TextView version;

  /**
   * Private constructor; every argument has already been null-checked by bind.
   */
  private RAboutUsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout checkUpdate, @NonNull LinearLayout feedback,
      @NonNull LinearLayout rating, @NonNull TextView version) {
    this.rootView = rootView;
    this.checkUpdate = checkUpdate;
    this.feedback = feedback;
    this.rating = rating;
    this.version = version;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RAboutUsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RAboutUsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; attachment, when requested, is done by addView so
    // that bind receives the layout's own root. A null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.r_about_us_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RAboutUsActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If only version is missing, all three row lookups pass and the break leaves id set to
    // version.
    missingId: {
      id = R.id.checkUpdate;
      LinearLayout checkUpdate = ViewBindings.findChildViewById(rootView, id);
      if (checkUpdate == null) {
        break missingId;
      }

      id = R.id.feedback;
      LinearLayout feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.rating;
      LinearLayout rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // Casting the root comes after the lookups, so a non-LinearLayout root throws
      // ClassCastException only when all four children exist.
      return new RAboutUsActivityBinding((LinearLayout) rootView, checkUpdate, feedback, rating,
          version);
    }
    // Uses the id left over from the failed check to build a message with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
