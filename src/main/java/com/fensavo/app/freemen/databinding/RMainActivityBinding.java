/*
 * Binds the main screen layout, r_main_activity, to an object whose final fields hold its
 * RelativeLayout root and eight required child views, so callers reach them without repeated
 * lookups. Both inflate methods load the layout and end in bind, and bind can also take a root
 * that was inflated elsewhere. bind finds each child under the root and builds the object only
 * when all eight exist; otherwise it throws a NullPointerException naming the first absent view,
 * so any instance has every field set.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.ui.common.widget.BottomNavigationBar;
import com.fensavo.app.freemen.widget.CircleMenuLayout;

public final class RMainActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomNavigationBar bottomNavi;

  @NonNull
  public final ImageView closeCircleMenu;

  @NonNull
  public final RelativeLayout floatMenu;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RelativeLayout idCircleMenuItemCenter;

  @NonNull
  public final RelativeLayout menuContent;

  @NonNull
  public final CircleMenuLayout menuLayout;

  @NonNull
  public final TextView pushNumber;

  /**
   * Private, so every instance comes out of bind after all eight lookups have succeeded.
   */
  private RMainActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomNavigationBar bottomNavi, @NonNull ImageView closeCircleMenu,
      @NonNull RelativeLayout floatMenu, @NonNull FrameLayout frameLayout,
      @NonNull RelativeLayout idCircleMenuItemCenter, @NonNull RelativeLayout menuContent,
      @NonNull CircleMenuLayout menuLayout, @NonNull TextView pushNumber) {
    this.rootView = rootView;
    this.bottomNavi = bottomNavi;
    this.closeCircleMenu = closeCircleMenu;
    this.floatMenu = floatMenu;
    this.frameLayout = frameLayout;
    this.idCircleMenuItemCenter = idCircleMenuItemCenter;
    this.menuContent = menuContent;
    this.menuLayout = menuLayout;
    this.pushNumber = pushNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no container layout params for the root and nothing is
    // attached; the caller must add the root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, because with attachToRoot true it returns the
    // parent rather than the new root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.r_main_activity, parent, false);
    // parent must not be null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RMainActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Example: if both menuLayout and pushNumber are absent, the menuLayout check breaks first, so
    // id still holds R.id.menuLayout and only that view is named in the message.
    missingId: {
      id = R.id.bottomNavi;
      BottomNavigationBar bottomNavi = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavi == null) {
        break missingId;
      }

      id = R.id.closeCircleMenu;
      ImageView closeCircleMenu = ViewBindings.findChildViewById(rootView, id);
      if (closeCircleMenu == null) {
        break missingId;
      }

      id = R.id.floatMenu;
      RelativeLayout floatMenu = ViewBindings.findChildViewById(rootView, id);
      if (floatMenu == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.id_circle_menu_item_center;
      RelativeLayout idCircleMenuItemCenter = ViewBindings.findChildViewById(rootView, id);
      if (idCircleMenuItemCenter == null) {
        break missingId;
      }

      id = R.id.menuContent;
      RelativeLayout menuContent = ViewBindings.findChildViewById(rootView, id);
      if (menuContent == null) {
        break missingId;
      }

      id = R.id.menuLayout;
      CircleMenuLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.pushNumber;
      TextView pushNumber = ViewBindings.findChildViewById(rootView, id);
      if (pushNumber == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; another root type fails here with a
      // ClassCastException instead of the missing-view message.
      return new RMainActivityBinding((RelativeLayout) rootView, bottomNavi, closeCircleMenu,
          floatMenu, frameLayout, idCircleMenuItemCenter, menuContent, menuLayout, pushNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
