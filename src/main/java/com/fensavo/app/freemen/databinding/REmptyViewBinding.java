/*
 * Wraps an inflated empty-state layout, a linear root holding a text view and a Lottie animation
 * view, as typed fields. Callers can inflate the layout through either inflate overload, both of
 * which end in bind, or hand an already inflated root straight to bind. Each path returns a fully
 * populated binding or throws.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.fensavo.app.freemen.R;

public final class REmptyViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout empty;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final LottieAnimationView playPlaying;

    private REmptyViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout empty, @NonNull TextView emptyText,
            @NonNull LottieAnimationView playPlaying) {
        this.rootView = rootView;
        this.empty = empty;
        this.emptyText = emptyText;
        this.playPlaying = playPlaying;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    @CheckResult
    public static REmptyViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    @CheckResult
    public static REmptyViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated detached and added afterwards, so a non-null parent can still
        // supply layout params while the returned root stays the inflated view itself. Passing
        // attachToParent true with a null parent throws at addView.
        View root = layoutInflater.inflate(R.layout.r_empty_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @CheckResult
    public static REmptyViewBinding bind(@NonNull View rootView) {
        // Breaking out of the block reports the first required child that is missing.
        int id;
        missingId:
        {
            // The root doubles as the empty field, so both refer to one object. The cast throws
            // ClassCastException if the layout's top element is not a LinearLayout.
            LinearLayout empty = (LinearLayout) rootView;

            id = R.id.empty_text;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            id = R.id.play_playing;
            LottieAnimationView playPlaying = ViewBindings.findChildViewById(rootView, id);
            if (playPlaying == null) {
                break missingId;
            }

            return new REmptyViewBinding((LinearLayout) rootView, empty, emptyText, playPlaying);
        }
        // id still holds the lookup that failed. For example, when play_playing is absent the
        // message names play_playing rather than empty_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
