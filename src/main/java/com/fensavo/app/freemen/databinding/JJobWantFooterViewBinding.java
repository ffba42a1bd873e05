/*
 * Binds the j_job_want_footer_view layout, whose root is itself a single TextView, so the binding
 * holds that one view under two names: getRoot and tip. Inflate leads into bind, which only casts
 * the root and never searches for children.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fensavo.app.freemen.R;

import java.util.Objects;

/**
 * A view binding for use in inflating and binding {@link com.fensavo.app.freemen.R.layout#j_job_want_footer_view} resources.
 */
@SuppressWarnings("unused")
public final class JJobWantFooterViewBinding implements ViewBinding {

    @NonNull private final TextView rootView;

    @NonNull public final TextView tip;

    private JJobWantFooterViewBinding(@NonNull TextView rootView, @NonNull TextView tip) {
        this.rootView = rootView;
        this.tip = tip;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static JJobWantFooterViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JJobWantFooterViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.j_job_want_footer_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JJobWantFooterViewBinding bind(@NonNull View rootView) {
        // A null argument fails here with a NullPointerException whose message is rootView, rather
        // than later at the cast.
        Objects.requireNonNull(rootView, "rootView");

        // No child lookup takes place: tip and getRoot return the same object, and a root that is
        // not a TextView fails with ClassCastException.
        TextView tip = (TextView) rootView;

        return new JJobWantFooterViewBinding((TextView) rootView, tip);
    }
}
