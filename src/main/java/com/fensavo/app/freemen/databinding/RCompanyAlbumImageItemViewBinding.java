/*
 * Binds the r_company_album_image_item_view layout, which has a CardView root holding two required
 * ImageViews. It exposes the root card a second time as itemView. Both inflate overloads funnel
 * into bind. bind looks up delete and then image_item, and throws if either cannot be found.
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
public final class RCompanyAlbumImageItemViewBinding implements ViewBinding {
  /**
   * The card that getRoot returns; itemView refers to this same view.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView imageItem;

  @NonNull
  public final CardView itemView;

  private RCompanyAlbumImageItemViewBinding(@NonNull CardView rootView, @NonNull ImageView delete,
      @NonNull ImageView imageItem, @NonNull CardView itemView) {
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
  public static RCompanyAlbumImageItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate; the caller is responsible for placing the returned root in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RCompanyAlbumImageItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind always receives the card itself; a manual addView
    // then attaches it when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.r_company_album_image_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RCompanyAlbumImageItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The delete button is checked first, so if both ids are missing the error names delete.
      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.image_item;
      ImageView imageItem = ViewBindings.findChildViewById(rootView, id);
      if (imageItem == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, so this step cannot fail the missing-id
      // check.
      CardView itemView = (CardView) rootView;

      return new RCompanyAlbumImageItemViewBinding((CardView) rootView, delete, imageItem, itemView);
    }
    // Looks up the readable name of the id that broke out of the block and reports it as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
