/*
 * Binds the j_foreign_language_item_view layout, a LinearLayout root over four views reached by
 * ID. Creation runs from inflate through bind to the private constructor, and bind raises an
 * exception naming the first ID it cannot find. The fields and lookup order match
 * JForeignLanguageItem2ViewBinding; only the layout resource passed to the inflater differs.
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

public final class JForeignLanguageItemViewBinding implements ViewBinding {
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
   * Reachable only from bind, after each of the four lookups has succeeded.
   */
  private JForeignLanguageItemViewBinding(@NonNull LinearLayout rootView,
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
  public static JForeignLanguageItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller gets a detached root to place later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JForeignLanguageItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching is separate so that bind gets the
    // root, not the parent.
    View root = inflater.inflate(R.layout.j_foreign_language_item_view, parent, false);
    // Passing true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JForeignLanguageItemViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labeled block turns any failed lookup into one jump to the error path, with id still
    // holding that lookup's ID. A missing certificateImageView, for example, stops the search
    // before languageLevel is tried.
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

      // The root must be a LinearLayout for this cast to succeed.
      return new JForeignLanguageItemViewBinding((LinearLayout) rootView, certificateImage,
          certificateImageView, languageLevel, languageName);
    }
    // The failing int ID is turned into its package:type/entry resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
