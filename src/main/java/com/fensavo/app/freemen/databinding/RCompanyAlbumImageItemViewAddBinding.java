/*
 * Binds the r_company_album_image_item_view_add layout, whose root is a CardView. It exposes a
 * delete ImageView, an image ImageView, and the root card again as itemView. inflate builds the
 * tree and bind resolves the two child ids. When an id is missing, bind throws with the resource
 * name of the first one not found.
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

/**
 * <h1>企业 专辑 绑定</h1>
 */
public final class RCompanyAlbumImageItemViewAddBinding implements ViewBinding {
  /**
   * Same object as itemView; bind fills both from the one root view.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView imageItem;

  @NonNull
  public final CardView itemView;

  private RCompanyAlbumImageItemViewAddBinding(@NonNull CardView rootView,
      @NonNull ImageView delete, @NonNull ImageView imageItem, @NonNull CardView itemView) {
    this.rootView = rootView;
    this.delete = delete;
    this.imageItem = imageItem;
    this.itemView = itemView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RCompanyAlbumImageItemViewAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RCompanyAlbumImageItemViewAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the card is added to it below, and only on
    // request.
    View root = inflater.inflate(R.layout.r_company_album_image_item_view_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RCompanyAlbumImageItemViewAddBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      // In resources this id is image_item while the field is imageItem; if it is missing, id
      // stays image_item for the error message.
      id = R.id.image_item;
      ImageView imageItem = ViewBindings.findChildViewById(rootView, id);
      if (imageItem == null) {
        break missingId;
      }

      // itemView needs no lookup because it is the root cast to CardView, so it can never be
      // missing; a root of another type throws ClassCastException here.
      CardView itemView = (CardView) rootView;

      return new RCompanyAlbumImageItemViewAddBinding((CardView) rootView, delete, imageItem,
          itemView);
    }
    // Only reached when delete or image_item is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
