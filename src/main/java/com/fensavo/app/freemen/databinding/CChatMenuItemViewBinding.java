/*
 * Binds a menu item layout rooted in a LinearLayout, holding a SquareRelativeLayout, an ImageView
 * icon and a TextView name. bind looks up the three children by ID in declaration order and stops
 * at the first absent one, reporting its resource name in a NullPointerException. Otherwise it
 * returns a binding whose fields all refer to found views. Both inflate overloads end in bind, and
 * the one-argument form uses no parent and does not attach.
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
import com.fensavo.app.freemen.widget.squareview.SquareRelativeLayout;

public final class CChatMenuItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SquareRelativeLayout imageView;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final TextView menuName;

  private CChatMenuItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull SquareRelativeLayout imageView, @NonNull ImageView menuIcon,
      @NonNull TextView menuName) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.menuIcon = menuIcon;
    this.menuName = menuName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CChatMenuItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CChatMenuItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.c_chat_menu_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CChatMenuItemViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the shared error
    // path, with id still set to the failing lookup's ID; if menuIcon is missing, the message
    // names the menu_icon ID.
    missingId: {
      id = R.id.image_view;
      SquareRelativeLayout imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.menu_icon;
      ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.menu_name;
      TextView menuName = ViewBindings.findChildViewById(rootView, id);
      if (menuName == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout.
      return new CChatMenuItemViewBinding((LinearLayout) rootView, imageView, menuIcon, menuName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
