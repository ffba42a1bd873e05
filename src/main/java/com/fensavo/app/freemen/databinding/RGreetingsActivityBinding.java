/*
 * Binds the greetings screen, a linear root with a recycler list and a save label. inflate
 * produces the view tree and bind checks both children in order, returning the binding or throwing
 * with the first missing id.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;

public final class RGreetingsActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView greetingsRv;

    @NonNull
    public final TextView save;

    private RGreetingsActivityBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView greetingsRv,
            @NonNull TextView save) {
        this.rootView = rootView;
        this.greetingsRv = greetingsRv;
        this.save = save;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    @CheckResult
    public static RGreetingsActivityBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the inflated root has no container layout params until it is attached
        // elsewhere.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    @CheckResult
    public static RGreetingsActivityBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached and adding manually keeps bind working on this layout's root. Passing
        // true with a null parent throws at addView.
        View root = layoutInflater.inflate(R.layout.r_greetings_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @CheckResult
    public static RGreetingsActivityBinding bind(@NonNull View rootView) {
        // Breaking out of the block reports the first required child that is missing.
        int id;
        // The labelled block gives one exit for failures; id records which of the two lookups was
        // running when it broke out.
        missingId:
        {
            id = R.id.greetingsRv;
            RecyclerView greetingsRv = ViewBindings.findChildViewById(rootView, id);
            if (greetingsRv == null) {
                break missingId;
            }

            id = R.id.save;
            TextView save = ViewBindings.findChildViewById(rootView, id);
            if (save == null) {
                break missingId;
            }

            // Reached only when both children exist. The cast throws ClassCastException if the
            // root is not a LinearLayout.
            return new RGreetingsActivityBinding((LinearLayout) rootView, greetingsRv, save);
        }
        // For example, if greetingsRv is missing the block breaks immediately and save is never
        // looked up, so only greetingsRv is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
