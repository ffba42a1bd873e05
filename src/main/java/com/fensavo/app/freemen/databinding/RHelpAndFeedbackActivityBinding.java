/*
 * Binds the help and feedback screen, a linear root holding a recycler list and a linear
 * container. Both inflate overloads end in bind, which looks up the two children in order and
 * builds the binding or throws naming the first missing id.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;

public final class RHelpAndFeedbackActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView commonProblemRv;

    @NonNull
    public final LinearLayout feedback;

    private RHelpAndFeedbackActivityBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView commonProblemRv, @NonNull LinearLayout feedback) {
        this.rootView = rootView;
        this.commonProblemRv = commonProblemRv;
        this.feedback = feedback;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    @CheckResult
    public static RHelpAndFeedbackActivityBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent is passed, so the root has no container layout params until a caller attaches
        // it.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    @CheckResult
    public static RHelpAndFeedbackActivityBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and then added by hand, so bind always receives the layout
        // root. attachToParent true requires a non-null parent.
        View root = layoutInflater.inflate(R.layout.r_help_and_feedback_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @CheckResult
    public static RHelpAndFeedbackActivityBinding bind(@NonNull View rootView) {
        // Breaking out of the block reports the first required child that is missing.
        int id;
        // Every failed lookup breaks here with id still set to the view that was not found, giving
        // one error path for both children.
        missingId:
        {
            id = R.id.commonProblemRv;
            RecyclerView commonProblemRv = ViewBindings.findChildViewById(rootView, id);
            if (commonProblemRv == null) {
                break missingId;
            }

            id = R.id.feedback;
            // feedback is bound as a LinearLayout, so its id must sit on that type in the layout,
            // or the assignment throws ClassCastException.
            LinearLayout feedback = ViewBindings.findChildViewById(rootView, id);
            if (feedback == null) {
                break missingId;
            }

            // Reached only when both children exist. The cast throws ClassCastException if the
            // root is not a LinearLayout.
            return new RHelpAndFeedbackActivityBinding((LinearLayout) rootView, commonProblemRv, feedback);
        }
        // For example, if only feedback is missing, the first check passes, id becomes feedback,
        // and the message names feedback.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
