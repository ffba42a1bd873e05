/*
 * Binds the r_company_album_activity layout, turning its root view and five required children into
 * public final fields: two TextViews, an image RecyclerView, a video ImageView and a video
 * CardView. The inflate overloads only create the tree and end in bind. bind is the one place that
 * checks the tree, and it throws if any id is absent. Callers may also call bind directly on a
 * view they inflated themselves, as long as its root is a LinearLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;

/**
 * <h1>企业 专辑 绑定</h1>
 */
public final class RCompanyAlbumActivityBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a LinearLayout, so callers can use it as the content view without
   * casting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView educationTitle;

  @NonNull
  public final RecyclerView imageRv;

  @NonNull
  public final TextView save;

  @NonNull
  public final ImageView videoImage;

  @NonNull
  public final CardView videoView;

  private RCompanyAlbumActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView educationTitle, @NonNull RecyclerView imageRv, @NonNull TextView save,
      @NonNull ImageView videoImage, @NonNull CardView videoView) {
    this.rootView = rootView;
    this.educationTitle = educationTitle;
    this.imageRv = imageRv;
    this.save = save;
    this.videoImage = videoImage;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RCompanyAlbumActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent; the result is detached and has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RCompanyAlbumActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; when attachToParent is true it is added
    // below with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.r_company_album_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RCompanyAlbumActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups go in the order educationTitle, imageRv, save, videoImage, videoView. ViewBindings
      // searches below rootView, and the first id not found ends the block with id still set to
      // it.
      id = R.id.educationTitle;
      TextView educationTitle = ViewBindings.findChildViewById(rootView, id);
      if (educationTitle == null) {
        break missingId;
      }

      id = R.id.imageRv;
      RecyclerView imageRv = ViewBindings.findChildViewById(rootView, id);
      if (imageRv == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.videoImage;
      ImageView videoImage = ViewBindings.findChildViewById(rootView, id);
      if (videoImage == null) {
        break missingId;
      }

      id = R.id.videoView;
      CardView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // All five views were found, so the root is cast and everything is passed to the private
      // constructor.
      return new RCompanyAlbumActivityBinding((LinearLayout) rootView, educationTitle, imageRv,
          save, videoImage, videoView);
    }
    // Turns the failing int id into its resource name so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
