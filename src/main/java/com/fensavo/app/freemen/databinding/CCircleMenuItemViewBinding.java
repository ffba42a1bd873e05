/*
 * Binds a circle menu item layout to an image and two text views, one for the item's number and
 * one for its text. Each item is inflated through inflate or wrapped with bind. bind resolves all
 * three children under a LinearLayout root and throws if any is missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;

public final class CCircleMenuItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView idCircleMenuItemImage;

  @NonNull
  public final TextView idCircleMenuItemNumber;

  @NonNull
  public final TextView idCircleMenuItemText;

  /**
   * Private; instances exist only once bind has found all three views.
   */
  private CCircleMenuItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView idCircleMenuItemImage, @NonNull TextView idCircleMenuItemNumber,
      @NonNull TextView idCircleMenuItemText) {
    this.rootView = rootView;
    this.idCircleMenuItemImage = idCircleMenuItemImage;
    this.idCircleMenuItemNumber = idCircleMenuItemNumber;
    this.idCircleMenuItemText = idCircleMenuItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CCircleMenuItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CCircleMenuItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still applies the parent's layout parameters; the
    // explicit addView below attaches it, which requires a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.c_circle_menu_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CCircleMenuItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The image is checked first, then the number, then the text; each lookup searches below
    // rootView, and id keeps the ID of whichever lookup failed.
    missingId: {
      id = R.id.id_circle_menu_item_image;
      ImageView idCircleMenuItemImage = ViewBindings.findChildViewById(rootView, id);
      if (idCircleMenuItemImage == null) {
        break missingId;
      }

      id = R.id.id_circle_menu_item_number;
      TextView idCircleMenuItemNumber = ViewBindings.findChildViewById(rootView, id);
      if (idCircleMenuItemNumber == null) {
        break missingId;
      }

      id = R.id.id_circle_menu_item_text;
      TextView idCircleMenuItemText = ViewBindings.findChildViewById(rootView, id);
      if (idCircleMenuItemText == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new CCircleMenuItemViewBinding((LinearLayout) rootView, idCircleMenuItemImage,
          idCircleMenuItemNumber, idCircleMenuItemText);
    }
    // For example, a layout without id_circle_menu_item_number fails on the second lookup, and the
    // message carries that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
