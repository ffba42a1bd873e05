/*
 * Binds the j_main_activity layout, a RelativeLayout root, to eight typed child views, including
 * the app's own BottomNavigationBar and CircleMenuLayout. Either inflate overload inflates the
 * layout, attaches it to the parent only on request, and delegates to bind. bind resolves the
 * children by id in declaration order and either returns a complete binding or throws, naming the
 * first id that was absent.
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

/**
 * A view binding for use in inflating and binding {@link com.fensavo.app.freemen.R.layout#j_main_activity} resources.
 */
@SuppressWarnings("unused")
public final class JMainActivityBinding implements ViewBinding {

    @NonNull private final RelativeLayout rootView;

    /**
     * Typed as the app class BottomNavigationBar; the element with id bottomNavi must be that
     * class or a subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull public final BottomNavigationBar bottomNavi;

    @NonNull public final ImageView closeCircleMenu;

    @NonNull public final RelativeLayout floatMenu;

    @NonNull public final FrameLayout frameLayout;

    @NonNull public final RelativeLayout idCircleMenuItemCenter;

    @NonNull public final RelativeLayout menuContent;

    /**
     * Typed as the app class CircleMenuLayout and found by id menuLayout like the other children.
     */
    @NonNull public final CircleMenuLayout menuLayout;

    @NonNull public final TextView pushNumber;

    /**
     * Private; bind is the only caller and supplies eight views that have each been checked
     * against null.
     */
    private JMainActivityBinding(@NonNull RelativeLayout rootView,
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
    public static JMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JMainActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached, so the returned view is the RelativeLayout
        // root that bind expects, never the parent.
        View root = inflater.inflate(R.layout.j_main_activity, parent, false);
        // Requesting attachment requires a non-null parent, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JMainActivityBinding bind(@NonNull View rootView) {
        // Look up each required child view; the first missing one ends the block and is reported.
        int id;
        // If any lookup breaks out, the block is left with id set to the failing id; the return at
        // the end of the block makes the code after it run only on failure.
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

            // The snake_case id id_circle_menu_item_center maps to the camelCase field
            // idCircleMenuItemCenter.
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

            // The root is cast to RelativeLayout, so a layout with a different root type fails
            // here even after all eight children are found.
            return new JMainActivityBinding((RelativeLayout) rootView, bottomNavi, closeCircleMenu,
                    floatMenu, frameLayout, idCircleMenuItemCenter, menuContent, menuLayout,
                    pushNumber);
        }
        // Resolves the failing id to its resource name for the message; for example, if only
        // pushNumber is missing, the message ends in id/pushNumber.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
