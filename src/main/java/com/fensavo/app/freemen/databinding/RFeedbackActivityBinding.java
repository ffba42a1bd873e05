/*
 * Binds the feedback screen layout: a linear root with a title, a text input, a character-count
 * label, two recycler lists and a submit label. inflate creates the view tree and passes it to
 * bind. bind locates every child by id in a fixed order and either builds the binding or throws,
 * naming the first id it could not find. Fields are public and final, so callers read the views
 * directly after this one lookup pass.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;

public final class RFeedbackActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView educationTitle;

    @NonNull
    public final EditText feedbackContent;

    @NonNull
    public final RecyclerView feedbackTypeRv;

    @NonNull
    public final TextView inputLength;

    @NonNull
    public final RecyclerView mediaImageRv;

    @NonNull
    public final TextView submit;

    private RFeedbackActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView educationTitle,
            @NonNull EditText feedbackContent, @NonNull RecyclerView feedbackTypeRv,
            @NonNull TextView inputLength, @NonNull RecyclerView mediaImageRv,
            @NonNull TextView submit) {
        this.rootView = rootView;
        this.educationTitle = educationTitle;
        this.feedbackContent = feedbackContent;
        this.feedbackTypeRv = feedbackTypeRv;
        this.inputLength = inputLength;
        this.mediaImageRv = mediaImageRv;
        this.submit = submit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    @CheckResult
    public static RFeedbackActivityBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // The single-argument form inflates with no parent, so the root gets no layout params from
        // a container until a caller adds it somewhere.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    @CheckResult
    public static RFeedbackActivityBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached and then calling addView keeps bind working on the layout root in
        // both cases. Passing true with a null parent throws at addView.
        View root = layoutInflater.inflate(R.layout.r_feedback_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @CheckResult
    public static RFeedbackActivityBinding bind(@NonNull View rootView) {
        // Breaking out of the block reports the first required child that is missing.
        int id;
        // Each lookup sets id before searching, so a break leaves the failing id behind. The
        // checks run top to bottom and stop at the first gap; references found earlier are
        // discarded.
        missingId:
        {
            id = R.id.educationTitle;
            TextView educationTitle = ViewBindings.findChildViewById(rootView, id);
            if (educationTitle == null) {
                break missingId;
            }

            id = R.id.feedbackContent;
            EditText feedbackContent = ViewBindings.findChildViewById(rootView, id);
            if (feedbackContent == null) {
                break missingId;
            }

            id = R.id.feedbackTypeRv;
            RecyclerView feedbackTypeRv = ViewBindings.findChildViewById(rootView, id);
            if (feedbackTypeRv == null) {
                break missingId;
            }

            id = R.id.inputLength;
            TextView inputLength = ViewBindings.findChildViewById(rootView, id);
            if (inputLength == null) {
                break missingId;
            }

            id = R.id.mediaImageRv;
            RecyclerView mediaImageRv = ViewBindings.findChildViewById(rootView, id);
            if (mediaImageRv == null) {
                break missingId;
            }

            id = R.id.submit;
            TextView submit = ViewBindings.findChildViewById(rootView, id);
            if (submit == null) {
                break missingId;
            }

            // This line is reached only when all six lookups succeed. The root cast throws
            // ClassCastException if the layout's top element is not a LinearLayout.
            return new RFeedbackActivityBinding((LinearLayout) rootView, educationTitle, feedbackContent,
                    feedbackTypeRv, inputLength, mediaImageRv, submit);
        }
        // For example, a layout lacking feedbackContent breaks after the second lookup, and the
        // message names feedbackContent even if later ids are also absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
