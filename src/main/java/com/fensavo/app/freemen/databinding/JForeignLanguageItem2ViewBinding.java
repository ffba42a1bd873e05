/*
 * Binds the j_foreign_language_item2_view layout: a LinearLayout root with an ImageView, a
 * CardView and two text views found by ID. inflate produces the tree and passes the root to bind,
 * which checks each ID and throws at the first missing one. The IDs and lookup order match
 * JForeignLanguageItemViewBinding; only the layout resource differs.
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

public final class JForeignLanguageItem2ViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView certificateImage;

  @NonNull
  public final CardView certificateImageView;

  @NonNull
  public final TextView languageLevel;

  @NonNull
  public final TextView languageName;

  /**
   * Private, so every instance is produced by bind with all four views present.
   */
  private JForeignLanguageItem2ViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView certificateImage, @NonNull CardView certificateImageView,
      @NonNull TextView languageLevel, @NonNull TextView languageName) {
    this.rootView = rootView;
    this.certificateImage = certificateImage;
    this.certificateImageView = certificateImageView;
    this.languageLevel = languageLevel;
    this.languageName = languageName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JForeignLanguageItem2ViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent supplying layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JForeignLanguageItem2ViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the inflated root; any attaching happens next.
    View root = inflater.inflate(R.layout.j_foreign_language_item2_view, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JForeignLanguageItem2ViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each lookup first records its ID in id. If certificateImage and languageName were both
    // missing, the exception would name certificateImage.
    missingId: {
      id = R.id.certificateImage;
      ImageView certificateImage = ViewBindings.findChildViewById(rootView, id);
      if (certificateImage == null) {
        break missingId;
      }

      id = R.id.certificateImageView;
      CardView certificateImageView = ViewBindings.findChildViewById(rootView, id);
      if (certificateImageView == null) {
        break missingId;
      }

      id = R.id.languageLevel;
      TextView languageLevel = ViewBindings.findChildViewById(rootView, id);
      if (languageLevel == null) {
        break missingId;
      }

      id = R.id.languageName;
      TextView languageName = ViewBindings.findChildViewById(rootView, id);
      if (languageName == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; otherwise the cast throws.
      return new JForeignLanguageItem2ViewBinding((LinearLayout) rootView, certificateImage,
          certificateImageView, languageLevel, languageName);
    }
    // getResourceName gives the failing ID's package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
