/*
 * Inflates the scan_activity layout and holds direct references to its five required child views,
 * so the scanning screen can reach them without repeated lookups. Both inflate overloads end in
 * bind, which resolves every id under the root and returns an immutable binding. If any id is
 * absent, bind throws instead of returning a partial binding. The root must be a RelativeLayout
 * because bind casts it, and getRoot() is the view a caller installs as content.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaincotec.zxing.ViewfinderView;
import com.fensavo.app.freemen.R;

public final class ScanActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView openAlbum;

  @NonNull
  public final View statusBar;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final ViewfinderView viewfinderView;

  private ScanActivityBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView openAlbum, @NonNull View statusBar, @NonNull SurfaceView surfaceView,
      @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.back = back;
    this.openAlbum = openAlbum;
    this.statusBar = statusBar;
    this.surfaceView = surfaceView;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the layout is inflated with no parent to supply layout
    // params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach forced to false returns the layout's own root rather than the parent,
    // so bind always receives the right view. A non-null parent still supplies layout params, and
    // addView below does the attaching; passing true for attachToParent therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.scan_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    // Lookups run in a fixed order, so when several views are missing only the first is reported:
    // with both back and openAlbum absent, the message names back.
    missingId: {
      id = R.id.back;
      // findChildViewById searches the descendants of rootView only, so an id that exists in
      // another layout does not match here.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.openAlbum;
      ImageView openAlbum = ViewBindings.findChildViewById(rootView, id);
      if (openAlbum == null) {
        break missingId;
      }

      id = R.id.statusBar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.surfaceView;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.viewfinderView;
      ViewfinderView viewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (viewfinderView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ScanActivityBinding((RelativeLayout) rootView, back, openAlbum, statusBar,
          surfaceView, viewfinderView);
    }
    // id still holds the failed lookup. For a missing openAlbum, getResourceName gives a
    // package:type/entry string ending in ":id/openAlbum", which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
