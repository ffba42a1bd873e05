/*
 * Binds the company album item layout, a CardView root holding an image ImageView, a plain View
 * named mask and a playSign ImageView. Both inflate overloads end in bind. bind resolves the three
 * children in order and either builds the binding or throws an exception naming the first missing
 * id.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;

public final class JCompanyAlbumItemViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView image;

  /**
   * Typed only as View, so a view of any class under the mask id satisfies the lookup.
   */
  @NonNull
  public final View mask;

  @NonNull
  public final ImageView playSign;

  private JCompanyAlbumItemViewBinding(@NonNull CardView rootView, @NonNull ImageView image,
      @NonNull View mask, @NonNull ImageView playSign) {
    this.rootView = rootView;
    this.image = image;
    this.mask = mask;
    this.playSign = playSign;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static JCompanyAlbumItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JCompanyAlbumItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attaching, if requested, is done
    // by addView just after.
    View root = inflater.inflate(R.layout.j_company_album_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JCompanyAlbumItemViewBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.mask;
      // Because the target type is View, this lookup fails only when the id is absent, never on
      // the view's class.
      View mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.playSign;
      ImageView playSign = ViewBindings.findChildViewById(rootView, id);
      if (playSign == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException even after all three
      // children were found.
      return new JCompanyAlbumItemViewBinding((CardView) rootView, image, mask, playSign);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
