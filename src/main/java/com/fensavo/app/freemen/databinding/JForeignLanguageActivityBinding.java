/*
 * Binds the j_foreign_language_activity layout, whose LinearLayout root holds eight required
 * views: text views, two nested LinearLayouts, an ImageView and a CardView. inflate creates the
 * tree and forwards its root to bind. bind finds each view by ID in a fixed order and builds the
 * binding only when every one is present. The resulting fields are final and non-null, so code
 * holding a binding never needs its own null checks on them.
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

public final class JForeignLanguageActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView addImage;

  @NonNull
  public final ImageView certificateImage;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView language;

  @NonNull
  public final TextView languageLevel;

  @NonNull
  public final LinearLayout languageLevelView;

  @NonNull
  public final LinearLayout languagesView;

  @NonNull
  public final TextView submit;

  /**
   * Only bind calls this, after every lookup has returned non-null.
   */
  private JForeignLanguageActivityBinding(@NonNull LinearLayout rootView,
      @NonNull CardView addImage, @NonNull ImageView certificateImage, @NonNull TextView delete,
      @NonNull TextView language, @NonNull TextView languageLevel,
      @NonNull LinearLayout languageLevelView, @NonNull LinearLayout languagesView,
      @NonNull TextView submit) {
    this.rootView = rootView;
    this.addImage = addImage;
    this.certificateImage = certificateImage;
    this.delete = delete;
    this.language = language;
    this.languageLevel = languageLevel;
    this.languageLevelView = languageLevelView;
    this.languagesView = languagesView;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JForeignLanguageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching; the root is left detached, without container-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JForeignLanguageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout parameters here. Attaching is deferred to addView so
    // that bind sees the inflated root.
    View root = inflater.inflate(R.layout.j_foreign_language_activity, parent, false);
    // This branch dereferences parent, so true is only valid with a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JForeignLanguageActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is updated before every lookup and read only after a break, so the message names the
    // exact view that was not found. With both addImage and submit absent, addImage is reported,
    // because it is checked first.
    missingId: {
      id = R.id.addImage;
      // The result is typed by the variable: a view with this ID that is not a CardView throws
      // ClassCastException instead of taking the break.
      CardView addImage = ViewBindings.findChildViewById(rootView, id);
      if (addImage == null) {
        break missingId;
      }

      id = R.id.certificateImage;
      ImageView certificateImage = ViewBindings.findChildViewById(rootView, id);
      if (certificateImage == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.language;
      TextView language = ViewBindings.findChildViewById(rootView, id);
      if (language == null) {
        break missingId;
      }

      id = R.id.languageLevel;
      TextView languageLevel = ViewBindings.findChildViewById(rootView, id);
      if (languageLevel == null) {
        break missingId;
      }

      id = R.id.languageLevelView;
      LinearLayout languageLevelView = ViewBindings.findChildViewById(rootView, id);
      if (languageLevelView == null) {
        break missingId;
      }

      id = R.id.languagesView;
      LinearLayout languagesView = ViewBindings.findChildViewById(rootView, id);
      if (languagesView == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type throws here.
      return new JForeignLanguageActivityBinding((LinearLayout) rootView, addImage, certificateImage,
          delete, language, languageLevel, languageLevelView, languagesView, submit);
    }
    // The message carries the resource name in package:type/entry form, not the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
