/*
 * Wraps the j_job_want_edit_activity layout in typed references: a root LinearLayout plus
 * twenty-one child views as final fields. Both inflate overloads lead into bind, and bind is the
 * only caller of the private constructor. So a binding exists only after every child has been
 * found, and a single missing id makes bind throw instead. The binding keeps no other state;
 * callers reach every view through these fields and getRoot.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.widget.flowlayout.TagFlowLayout;

/**
 * A view binding for use in inflating and binding {@link com.fensavo.app.freemen.R.layout#j_job_want_edit_activity} resources.
 */
@SuppressWarnings("unused")
public final class JJobWantEditActivityBinding implements ViewBinding {

    /**
     * Private and exposed only through getRoot; bind casts the view it receives to LinearLayout,
     * so a layout whose root is another type fails there with ClassCastException.
     */
    @NonNull private final LinearLayout rootView;

    @NonNull public final TextView city;

    @NonNull public final TextView city2;

    @NonNull public final LinearLayout cityView;

    @NonNull public final LinearLayout cityViews;

    @NonNull public final TextView delete;

    @NonNull public final TextView endTime;

    @NonNull public final LinearLayout endTimeView;

    /**
     * This CheckBox and jCkNotItAbout are two independent views; nothing in this class links their
     * checked states, so any coupling between them must be kept by the code that uses the binding.
     */
    @NonNull public final CheckBox jCkItAbout;

    @NonNull public final CheckBox jCkNotItAbout;

    @NonNull public final LinearLayout jItAboutLayout;

    @NonNull public final LinearLayout jJobItAboutFalse;

    @NonNull public final LinearLayout jJobItAboutTrue;

    @NonNull public final EditText jobName;

    @NonNull public final TextView salary;

    @NonNull public final LinearLayout salaryView;

    /**
     * Typed as the app's own TagFlowLayout, so bind needs the element with id skillTagTfl to be
     * that class or a subclass, or the assignment there fails.
     */
    @NonNull public final TagFlowLayout skillTagTfl;

    @NonNull public final TextView skillTipTv;

    @NonNull public final TextView startTime;

    @NonNull public final LinearLayout startTimeView;

    @NonNull public final TextView submit;

    @NonNull public final LinearLayout workExperienceView;

    /**
     * Only bind calls this, and only after each argument has been checked against null, so every
     * public field stays non-null for the whole life of the binding.
     */
    private JJobWantEditActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView city,
            @NonNull TextView city2, @NonNull LinearLayout cityView,
            @NonNull LinearLayout cityViews, @NonNull TextView delete, @NonNull TextView endTime,
            @NonNull LinearLayout endTimeView, @NonNull CheckBox jCkItAbout,
            @NonNull CheckBox jCkNotItAbout, @NonNull LinearLayout jItAboutLayout,
            @NonNull LinearLayout jJobItAboutFalse, @NonNull LinearLayout jJobItAboutTrue,
            @NonNull EditText jobName, @NonNull TextView salary, @NonNull LinearLayout salaryView,
            @NonNull TagFlowLayout skillTagTfl, @NonNull TextView skillTipTv,
            @NonNull TextView startTime, @NonNull LinearLayout startTimeView,
            @NonNull TextView submit, @NonNull LinearLayout workExperienceView) {
        this.rootView = rootView;
        this.city = city;
        this.city2 = city2;
        this.cityView = cityView;
        this.cityViews = cityViews;
        this.delete = delete;
        this.endTime = endTime;
        this.endTimeView = endTimeView;
        this.jCkItAbout = jCkItAbout;
        this.jCkNotItAbout = jCkNotItAbout;
        this.jItAboutLayout = jItAboutLayout;
        this.jJobItAboutFalse = jJobItAboutFalse;
        this.jJobItAboutTrue = jJobItAboutTrue;
        this.jobName = jobName;
        this.salary = salary;
        this.salaryView = salaryView;
        this.skillTagTfl = skillTagTfl;
        this.skillTipTv = skillTipTv;
        this.startTime = startTime;
        this.startTimeView = startTimeView;
        this.submit = submit;
        this.workExperienceView = workExperienceView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same root on every call; this root is what an activity passes to
        // setContentView or a parent adds as a child.
        return rootView;
    }

    /**
     * With no parent, the layout_ attributes on the XML root have no parent to be resolved
     * against, and the returned view is attached to nothing.
     */
    @NonNull
    public static JJobWantEditActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JJobWantEditActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToParent false lets the inflater build layout params of the
        // parent's type, while still returning the layout root rather than the parent; the root is
        // attached by hand below.
        View root = inflater.inflate(R.layout.j_job_want_edit_activity, parent, false);
        // Asking for attachment requires a non-null parent, because the next line calls addView on
        // it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Inflation does not check ids, so a layout that lacks a required child only fails in
        // bind.
        return bind(root);
    }

    /**
     * Also usable on a view inflated elsewhere, for example one from setContentView, as long as
     * its subtree holds all twenty-one ids.
     */
    @NonNull
    public static JJobWantEditActivityBinding bind(@NonNull View rootView) {
        // Look up each required child view; the first missing one ends the block and is reported.
        int id;
        // id is declared outside the labelled block so that it still holds the failing id after a
        // break; for example, if city and city2 are found but cityView is not, id equals
        // R.id.cityView when control leaves the block.
        missingId: {
            // The lookup order decides which id is reported when several are missing: only the
            // first one in this order is named.
            id = R.id.city;
            TextView city = ViewBindings.findChildViewById(rootView, id);
            if (city == null) {
                break missingId;
            }

            id = R.id.city2;
            TextView city2 = ViewBindings.findChildViewById(rootView, id);
            if (city2 == null) {
                break missingId;
            }

            id = R.id.cityView;
            LinearLayout cityView = ViewBindings.findChildViewById(rootView, id);
            if (cityView == null) {
                break missingId;
            }

            id = R.id.cityViews;
            LinearLayout cityViews = ViewBindings.findChildViewById(rootView, id);
            if (cityViews == null) {
                break missingId;
            }

            id = R.id.delete;
            TextView delete = ViewBindings.findChildViewById(rootView, id);
            if (delete == null) {
                break missingId;
            }

            id = R.id.endTime;
            TextView endTime = ViewBindings.findChildViewById(rootView, id);
            if (endTime == null) {
                break missingId;
            }

            id = R.id.endTimeView;
            LinearLayout endTimeView = ViewBindings.findChildViewById(rootView, id);
            if (endTimeView == null) {
                break missingId;
            }

            id = R.id.jCkItAbout;
            CheckBox jCkItAbout = ViewBindings.findChildViewById(rootView, id);
            if (jCkItAbout == null) {
                break missingId;
            }

            id = R.id.jCkNotItAbout;
            CheckBox jCkNotItAbout = ViewBindings.findChildViewById(rootView, id);
            if (jCkNotItAbout == null) {
                break missingId;
            }

            id = R.id.jItAboutLayout;
            LinearLayout jItAboutLayout = ViewBindings.findChildViewById(rootView, id);
            if (jItAboutLayout == null) {
                break missingId;
            }

            id = R.id.jJobItAboutFalse;
            LinearLayout jJobItAboutFalse = ViewBindings.findChildViewById(rootView, id);
            if (jJobItAboutFalse == null) {
                break missingId;
            }

            id = R.id.jJobItAboutTrue;
            LinearLayout jJobItAboutTrue = ViewBindings.findChildViewById(rootView, id);
            if (jJobItAboutTrue == null) {
                break missingId;
            }

            id = R.id.jobName;
            EditText jobName = ViewBindings.findChildViewById(rootView, id);
            if (jobName == null) {
                break missingId;
            }

            id = R.id.salary;
            TextView salary = ViewBindings.findChildViewById(rootView, id);
            if (salary == null) {
                break missingId;
            }

            id = R.id.salaryView;
            LinearLayout salaryView = ViewBindings.findChildViewById(rootView, id);
            if (salaryView == null) {
                break missingId;
            }

            id = R.id.skillTagTfl;
            TagFlowLayout skillTagTfl = ViewBindings.findChildViewById(rootView, id);
            if (skillTagTfl == null) {
                break missingId;
            }

            id = R.id.skillTipTv;
            TextView skillTipTv = ViewBindings.findChildViewById(rootView, id);
            if (skillTipTv == null) {
                break missingId;
            }

            id = R.id.startTime;
            TextView startTime = ViewBindings.findChildViewById(rootView, id);
            if (startTime == null) {
                break missingId;
            }

            id = R.id.startTimeView;
            LinearLayout startTimeView = ViewBindings.findChildViewById(rootView, id);
            if (startTimeView == null) {
                break missingId;
            }

            id = R.id.submit;
            TextView submit = ViewBindings.findChildViewById(rootView, id);
            if (submit == null) {
                break missingId;
            }

            id = R.id.workExperienceView;
            LinearLayout workExperienceView = ViewBindings.findChildViewById(rootView, id);
            if (workExperienceView == null) {
                break missingId;
            }

            // Reached only when all twenty-one lookups returned non-null views; each local
            // variable then goes into the constructor in field order.
            return new JJobWantEditActivityBinding((LinearLayout) rootView, city, city2, cityView,
                    cityViews, delete, endTime, endTimeView, jCkItAbout, jCkNotItAbout,
                    jItAboutLayout, jJobItAboutFalse, jJobItAboutTrue, jobName, salary, salaryView,
                    skillTagTfl, skillTipTv, startTime, startTimeView, submit, workExperienceView);
        }
        // getResourceName turns the int id back into its full package:type/entry name, so the
        // message shows a readable name rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException whose message ends with the
        // resource name, for example one ending in id/cityView.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
