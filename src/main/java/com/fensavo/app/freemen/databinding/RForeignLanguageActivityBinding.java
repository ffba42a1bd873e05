/*
 * Binds the foreign-language editor layout: a linear root with delete, language, level and save
 * labels plus two linear containers. Both inflate overloads flow into bind, which fills six local
 * references one by one and constructs the binding only once all of them exist. The constructor is
 * private, so the static methods are the only way to obtain an instance.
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

import com.fensavo.app.freemen.R;

public final class RForeignLanguageActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView delete;

    @NonNull
    public final TextView language;

    @NonNull
    public final TextView languageLevel;

    /**
     * Both container fields are typed LinearLayout, so bind's assignment throws ClassCastException
     * if their ids sit on another view type in the layout.
     */
    @NonNull
    public final LinearLayout languageLevelView;

    @NonNull
    public final LinearLayout languagesView;

    @NonNull
    public final TextView save;

    private RForeignLanguageActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView delete,
            @NonNull TextView language, @NonNull TextView languageLevel,
            @NonNull LinearLayout languageLevelView, @NonNull LinearLayout languagesView,
            @NonNull TextView save) {
        this.rootView = rootView;
        this.delete = delete;
        this.language = language;
        this.languageLevel = languageLevel;
        this.languageLevelView = languageLevelView;
        this.languagesView = languagesView;
        this.save = save;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    @CheckResult
    public static RForeignLanguageActivityBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent is given here, so the root carries no container layout params until the caller
        // attaches it.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    @CheckResult
    public static RForeignLanguageActivityBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached and then adding the root by hand means bind always receives the
        // inflated root, never the parent. attachToParent true therefore needs a non-null parent.
        View root = layoutInflater.inflate(R.layout.r_foreign_language_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @CheckResult
    public static RForeignLanguageActivityBinding bind(@NonNull View rootView) {
        // Breaking out of the block reports the first required child that is missing.
        int id;
        // The labelled block gives one exit for every failure: any null lookup breaks to the code
        // after it, which turns the last assigned id into a resource name for the error.
        missingId:
        {
            id = R.id.delete;
            TextView delete = ViewBindings.findChildViewById(rootView, id);
            if (delete == null) {
                break missingId;
            }

            id = R.id.language;
            TextView language = ViewBindings.findChildViewById(rootView, id);
            if (language == null) {
                break missingId;
            }

            id = R.id.languageLevel;
            TextView languageLevel = ViewBindings.findChildViewById(rootView, id);
            if (languageLevel == null) {
                break missingId;
            }

            // Lookup order matters only for reporting. If both languageLevelView and save were
            // absent, only languageLevelView would be named.
            id = R.id.languageLevelView;
            LinearLayout languageLevelView = ViewBindings.findChildViewById(rootView, id);
            if (languageLevelView == null) {
                break missingId;
            }

            id = R.id.languagesView;
            LinearLayout languagesView = ViewBindings.findChildViewById(rootView, id);
            if (languagesView == null) {
                break missingId;
            }

            id = R.id.save;
            TextView save = ViewBindings.findChildViewById(rootView, id);
            if (save == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all children are found, so a missing
            // child is reported before a wrong root type would be.
            return new RForeignLanguageActivityBinding((LinearLayout) rootView, delete, language,
                    languageLevel, languageLevelView, languagesView, save);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
