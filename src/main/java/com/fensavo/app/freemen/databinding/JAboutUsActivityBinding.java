/*
 * Binds the j_about_us_activity layout: a LinearLayout root with three LinearLayout children,
 * checkUpdate, feedback and rating, and a version TextView. inflate loads the layout and hands it
 * to bind, which resolves all four children so the public fields give direct access to them.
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

public final class JAboutUsActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * These three fields are LinearLayouts, so bind's lookup throws ClassCastException if the layout
   * gives any of these ids to a view of another type.
   */
  @NonNull
  public final LinearLayout checkUpdate;

  @NonNull
  public final LinearLayout feedback;

  @NonNull
  public final LinearLayout rating;

  @NonNull
  public final TextView version;

  private JAboutUsActivityBinding(@NonNull LinearLayout rootView,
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
  public static JAboutUsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: no container layout params, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JAboutUsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; addView below attaches only on request and needs parent to be non-null.
    View root = inflater.inflate(R.layout.j_about_us_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JAboutUsActivityBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    // Lookup order is checkUpdate, feedback, rating, version; with feedback and version both
    // missing, the reported id is feedback.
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

      // Reached only once all four children are found; the root cast requires a LinearLayout.
      return new JAboutUsActivityBinding((LinearLayout) rootView, checkUpdate, feedback, rating,
          version);
    }
    // The message names the full resource, e.g. "com.fensavo.app.freemen:id/version" when that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
