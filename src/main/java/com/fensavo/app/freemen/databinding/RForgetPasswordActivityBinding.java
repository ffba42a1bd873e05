/*
 * Binds the password reset layout: a linear root holding account, verification code, password and
 * repeat-password inputs, each paired with a clear icon. It also holds labels for account type,
 * code request and reset, plus two linear containers. Both inflate overloads funnel into bind,
 * which resolves thirteen ids in field order and hands them to the private constructor. A single
 * missing id aborts the whole binding with an exception naming it. The binding keeps no state
 * beyond these view references.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;

public final class RForgetPasswordActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText account;

    @NonNull
    public final ImageView accountClear;

    @NonNull
    public final TextView accountType;

    @NonNull
    public final TextView getCode;

    @NonNull
    public final EditText password;

    @NonNull
    public final ImageView passwordClear;

    /**
     * This field is typed as a container rather than an input. Its id must sit on a LinearLayout,
     * or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final LinearLayout passwordView;

    @NonNull
    public final EditText repeatPassword;

    @NonNull
    public final ImageView repeatPasswordClear;

    @NonNull
    public final TextView resetPassword;

    @NonNull
    public final EditText verifyCode;

    @NonNull
    public final ImageView verifyCodeClear;

    @NonNull
    public final LinearLayout verifyCodeView;

    /**
     * Parameters arrive in the same order bind looks them up. Adding a view means updating the
     * field list, this signature and the final constructor call in bind together.
     */
    private RForgetPasswordActivityBinding(@NonNull LinearLayout rootView, @NonNull EditText account,
            @NonNull ImageView accountClear, @NonNull TextView accountType,
            @NonNull TextView getCode, @NonNull EditText password,
            @NonNull ImageView passwordClear, @NonNull LinearLayout passwordView,
            @NonNull EditText repeatPassword, @NonNull ImageView repeatPasswordClear,
            @NonNull TextView resetPassword, @NonNull EditText verifyCode,
            @NonNull ImageView verifyCodeClear, @NonNull LinearLayout verifyCodeView) {
        this.rootView = rootView;
        this.account = account;
        this.accountClear = accountClear;
        this.accountType = accountType;
        this.getCode = getCode;
        this.password = password;
        this.passwordClear = passwordClear;
        this.passwordView = passwordView;
        this.repeatPassword = repeatPassword;
        this.repeatPasswordClear = repeatPasswordClear;
        this.resetPassword = resetPassword;
        this.verifyCode = verifyCode;
        this.verifyCodeClear = verifyCodeClear;
        this.verifyCodeView = verifyCodeView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    @CheckResult
    public static RForgetPasswordActivityBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // This overload delegates with a null parent and no attachment, so the returned root has
        // no container layout params yet.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    @CheckResult
    public static RForgetPasswordActivityBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and added manually when requested, so bind always gets the
        // layout root itself. attachToParent true requires a non-null parent, or addView throws.
        View root = layoutInflater.inflate(R.layout.r_forget_password_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @CheckResult
    public static RForgetPasswordActivityBinding bind(@NonNull View rootView) {
        // Breaking out of the block reports the first required child that is missing.
        int id;
        // id is reassigned before every lookup. A break out of this block leaves it equal to the
        // first id that returned null.
        missingId:
        {
            id = R.id.account;
            EditText account = ViewBindings.findChildViewById(rootView, id);
            if (account == null) {
                break missingId;
            }

            // Ids mix snake_case and camelCase (account_clear beside accountType), while the field
            // names here are all camelCase. Search the layout by the id shown in these lookups,
            // not by the field name.
            id = R.id.account_clear;
            ImageView accountClear = ViewBindings.findChildViewById(rootView, id);
            if (accountClear == null) {
                break missingId;
            }

            id = R.id.accountType;
            TextView accountType = ViewBindings.findChildViewById(rootView, id);
            if (accountType == null) {
                break missingId;
            }

            id = R.id.getCode;
            TextView getCode = ViewBindings.findChildViewById(rootView, id);
            if (getCode == null) {
                break missingId;
            }

            id = R.id.password;
            EditText password = ViewBindings.findChildViewById(rootView, id);
            if (password == null) {
                break missingId;
            }

            id = R.id.password_clear;
            ImageView passwordClear = ViewBindings.findChildViewById(rootView, id);
            if (passwordClear == null) {
                break missingId;
            }

            id = R.id.password_view;
            LinearLayout passwordView = ViewBindings.findChildViewById(rootView, id);
            if (passwordView == null) {
                break missingId;
            }

            id = R.id.repeatPassword;
            EditText repeatPassword = ViewBindings.findChildViewById(rootView, id);
            if (repeatPassword == null) {
                break missingId;
            }

            id = R.id.repeatPasswordClear;
            ImageView repeatPasswordClear = ViewBindings.findChildViewById(rootView, id);
            if (repeatPasswordClear == null) {
                break missingId;
            }

            id = R.id.resetPassword;
            TextView resetPassword = ViewBindings.findChildViewById(rootView, id);
            if (resetPassword == null) {
                break missingId;
            }

            // From here on the verification-code group is resolved last. If only these three views
            // were absent, verify_code alone would be reported, because the first null ends the
            // block.
            id = R.id.verify_code;
            EditText verifyCode = ViewBindings.findChildViewById(rootView, id);
            if (verifyCode == null) {
                break missingId;
            }

            id = R.id.verify_code_clear;
            ImageView verifyCodeClear = ViewBindings.findChildViewById(rootView, id);
            if (verifyCodeClear == null) {
                break missingId;
            }

            id = R.id.verify_code_view;
            LinearLayout verifyCodeView = ViewBindings.findChildViewById(rootView, id);
            if (verifyCodeView == null) {
                break missingId;
            }

            // This line is reached only after all thirteen lookups are non-null. The root cast
            // throws ClassCastException if the layout's top element is not a LinearLayout.
            return new RForgetPasswordActivityBinding((LinearLayout) rootView, account, accountClear,
                    accountType, getCode, password, passwordClear, passwordView, repeatPassword,
                    repeatPasswordClear, resetPassword, verifyCode, verifyCodeClear,
                    verifyCodeView);
        }
        // For example, a layout missing both password_clear and verify_code breaks at the sixth
        // lookup, so the message names password_clear.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
