/*
 * Binds one search-history row: a relative-layout root holding a delete icon and a keyword label.
 * The inflate overloads create the row and pass it to bind, which resolves both children in order
 * and returns the binding or throws with the first missing id.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;

public final class RHistorySearchItemViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView delete;

    @NonNull
    public final TextView keyword;

    private RHistorySearchItemViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView delete,
            @NonNull TextView keyword) {
        this.rootView = rootView;
        this.delete = delete;
        this.keyword = keyword;
    }

    /**
     * Unlike the linear-rooted bindings, this returns the RelativeLayout root type.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    @CheckResult
    public static RHistorySearchItemViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent given, the row carries no container layout params until it is attached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    @CheckResult
    public static RHistorySearchItemViewBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing a parent with attachToParent false gives the row matching layout params without
        // adding it; attachToParent true needs a non-null parent.
        View root = layoutInflater.inflate(R.layout.r_history_search_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @CheckResult
    public static RHistorySearchItemViewBinding bind(@NonNull View rootView) {
        // Breaking out of the block reports the first required child that is missing.
        int id;
        // id is updated before each lookup, so breaking out leaves the id that returned null.
        missingId:
        {
            id = R.id.delete;
            ImageView delete = ViewBindings.findChildViewById(rootView, id);
            if (delete == null) {
                break missingId;
            }

            id = R.id.keyword;
            TextView keyword = ViewBindings.findChildViewById(rootView, id);
            if (keyword == null) {
                break missingId;
            }

            // Reached only after both lookups succeed. The root must be a RelativeLayout, or this
            // cast throws ClassCastException.
            return new RHistorySearchItemViewBinding((RelativeLayout) rootView, delete, keyword);
        }
        // For example, a row lacking delete stops at the first check and reports delete, even if
        // keyword is also absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
