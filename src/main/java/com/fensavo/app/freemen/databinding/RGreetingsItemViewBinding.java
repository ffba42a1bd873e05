/*
 * Binds a single greetings row: a linear root with an editable text field and a check box. The
 * inflate overloads create the row and pass it to bind, which resolves both children or throws
 * with the first missing id.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;

public final class RGreetingsItemViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText content;

    @NonNull
    public final CheckBox delete;

    private RGreetingsItemViewBinding(@NonNull LinearLayout rootView, @NonNull EditText content,
            @NonNull CheckBox delete) {
        this.rootView = rootView;
        this.content = content;
        this.delete = delete;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    @CheckResult
    public static RGreetingsItemViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // This overload uses no parent, so the row gets no layout params from a container.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    @CheckResult
    public static RGreetingsItemViewBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing a parent with attachToParent false gives the row its parent's layout params
        // without adding it. With true, the parent must be non-null.
        View root = layoutInflater.inflate(R.layout.r_greetings_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @CheckResult
    public static RGreetingsItemViewBinding bind(@NonNull View rootView) {
        // Breaking out of the block reports the first required child that is missing.
        int id;
        // id is set before each lookup, so a break leaves it naming the failed view.
        missingId:
        {
            id = R.id.content;
            EditText content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.delete;
            // The delete id here must be on a CheckBox. The same id name is bound as a TextView or
            // ImageView in other layouts, but each bind casts only against its own layout.
            CheckBox delete = ViewBindings.findChildViewById(rootView, id);
            if (delete == null) {
                break missingId;
            }

            // Reached only when both lookups succeed. The root must be a LinearLayout, or the cast
            // throws ClassCastException.
            return new RGreetingsItemViewBinding((LinearLayout) rootView, content, delete);
        }
        // For example, a row missing content breaks at the first check and reports content, even
        // if delete is also missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
