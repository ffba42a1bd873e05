/*
 * Binds the j_job_want_item_view layout, a LinearLayout root holding four child views, into typed
 * final fields. Either inflate overload inflates the layout without attaching it, adds it to the
 * parent only if asked, and hands the root to bind. bind looks up cityAndSalary, editMode, jobName
 * and skillTagTfl by id and either builds the binding or throws, naming the first id it could not
 * find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.widget.flowlayout.TagFlowLayout;

/**
 * A view binding for use in inflating and binding {@link com.fensavo.app.freemen.R.layout#j_job_want_item_view} resources.
 */
@SuppressWarnings("unused")
public final class JJobWantItemViewBinding implements ViewBinding {

    /**
     * bind casts the received view to LinearLayout, so this binding works only on a layout whose
     * root element is a LinearLayout.
     */
    @NonNull private final LinearLayout rootView;

    @NonNull public final TextView cityAndSalary;

    @NonNull public final ImageView editMode;

    @NonNull public final TextView jobName;

    @NonNull public final TagFlowLayout skillTagTfl;

    /**
     * Private, so bind is the only path in; it passes four children already checked against null.
     */
    private JJobWantItemViewBinding(@NonNull LinearLayout rootView,
            @NonNull TextView cityAndSalary, @NonNull ImageView editMode, @NonNull TextView jobName,
            @NonNull TagFlowLayout skillTagTfl) {
        this.rootView = rootView;
        this.cityAndSalary = cityAndSalary;
        this.editMode = editMode;
        this.jobName = jobName;
        this.skillTagTfl = skillTagTfl;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JJobWantItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JJobWantItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attachment is left to the addView call
        // below, so that bind still receives the item root rather than the parent.
        View root = inflater.inflate(R.layout.j_job_want_item_view, parent, false);
        // Asking for attachment with a null parent makes the addView call fail.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JJobWantItemViewBinding bind(@NonNull View rootView) {
        // Look up each required child view; the first missing one ends the block and is reported.
        int id;
        // The block is left early by the first failed lookup, with id still holding that lookup's
        // id; if every lookup succeeds, the return inside it means the code after the block never
        // runs.
        missingId: {
            id = R.id.cityAndSalary;
            TextView cityAndSalary = ViewBindings.findChildViewById(rootView, id);
            if (cityAndSalary == null) {
                break missingId;
            }

            id = R.id.editMode;
            ImageView editMode = ViewBindings.findChildViewById(rootView, id);
            if (editMode == null) {
                break missingId;
            }

            id = R.id.jobName;
            TextView jobName = ViewBindings.findChildViewById(rootView, id);
            if (jobName == null) {
                break missingId;
            }

            id = R.id.skillTagTfl;
            TagFlowLayout skillTagTfl = ViewBindings.findChildViewById(rootView, id);
            if (skillTagTfl == null) {
                break missingId;
            }

            // Each child has been found and matched to its field type through the assignments
            // above, so the constructor gets four non-null views.
            return new JJobWantItemViewBinding((LinearLayout) rootView, cityAndSalary, editMode,
                    jobName, skillTagTfl);
        }
        // Converts the failing int id into its resource name so that the exception message
        // identifies the view, for example one ending in id/editMode.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
