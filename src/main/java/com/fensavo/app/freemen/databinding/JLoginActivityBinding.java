/*
 * Wraps the j_login_activity layout, a RelativeLayout root, in seventeen typed references to its
 * child views. Both inflate overloads inflate the layout, attach it only when asked, and pass the
 * root to bind. bind finds each child by id in a fixed order and builds the binding only when all
 * seventeen exist; otherwise it throws, naming the first missing id. Each lookup's assignment also
 * checks the view's type, so an element of the wrong class fails with ClassCastException inside
 * bind.
 */
package com.fensavo.app.freemen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavo.app.freemen.R;

/**
 * A view binding for use in inflating and binding {@link com.fensavo.app.freemen.R.layout#j_login_activity} resources.
 */
@SuppressWarnings("unused")
public final class JLoginActivityBinding implements ViewBinding {

    /**
     * bind casts the received view to RelativeLayout, which is the type getRoot returns.
     */
    @NonNull private final RelativeLayout rootView;

    @NonNull public final EditText account;

    @NonNull public final ImageView accountClear;

    @NonNull public final CheckBox accountLogin;

    /**
     * Despite its name, this field is typed ImageView, so the element with id checkbox must be an
     * ImageView or subclass, not a CheckBox.
     */
    @NonNull public final ImageView checkbox;

    @NonNull public final TextView forgetPass;

    @NonNull public final TextView getCode;

    @NonNull public final TextView login;

    @NonNull public final EditText password;

    @NonNull public final ImageView passwordClear;

    @NonNull public final LinearLayout passwordView;

    /**
     * privateAgreement and userAgreement are two separate CheckBoxes; this class reads no state
     * from them and enforces nothing about whether they are checked.
     */
    @NonNull public final CheckBox privateAgreement;

    @NonNull public final CheckBox userAgreement;

    @NonNull public final EditText verifyCode;

    @NonNull public final ImageView verifyCodeClear;

    @NonNull public final CheckBox verifyCodeLogin;

    @NonNull public final LinearLayout verifyCodeView;

    @NonNull public final ImageView wechatLogin;

    /**
     * Private and called only from bind, after each of the seventeen arguments has been checked
     * against null.
     */
    private JLoginActivityBinding(@NonNull RelativeLayout rootView, @NonNull EditText account,
            @NonNull ImageView accountClear, @NonNull CheckBox accountLogin,
            @NonNull ImageView checkbox, @NonNull TextView forgetPass, @NonNull TextView getCode,
            @NonNull TextView login, @NonNull EditText password, @NonNull ImageView passwordClear,
            @NonNull LinearLayout passwordView, @NonNull CheckBox privateAgreement,
            @NonNull CheckBox userAgreement, @NonNull EditText verifyCode,
            @NonNull ImageView verifyCodeClear, @NonNull CheckBox verifyCodeLogin,
            @NonNull LinearLayout verifyCodeView, @NonNull ImageView wechatLogin) {
        this.rootView = rootView;
        this.account = account;
        this.accountClear = accountClear;
        this.accountLogin = accountLogin;
        this.checkbox = checkbox;
        this.forgetPass = forgetPass;
        this.getCode = getCode;
        this.login = login;
        this.password = password;
        this.passwordClear = passwordClear;
        this.passwordView = passwordView;
        this.privateAgreement = privateAgreement;
        this.userAgreement = userAgreement;
        this.verifyCode = verifyCode;
        this.verifyCodeClear = verifyCodeClear;
        this.verifyCodeLogin = verifyCodeLogin;
        this.verifyCodeView = verifyCodeView;
        this.wechatLogin = wechatLogin;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same RelativeLayout instance on every call.
        return rootView;
    }

    @NonNull
    public static JLoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment; the caller decides where the returned root
        // goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JLoginActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded to the inflater, so inflate always returns the layout
        // root itself; attachment, if any, happens through addView below, and that call needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.j_login_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JLoginActivityBinding bind(@NonNull View rootView) {
        // Look up each required child view; the first missing one ends the block and is reported.
        int id;
        // id stays in scope after the labelled block, so a break leaves it set to the lookup that
        // failed; if account and account_clear are present but account_login is not, id is
        // R.id.account_login.
        missingId: {
            id = R.id.account;
            EditText account = ViewBindings.findChildViewById(rootView, id);
            if (account == null) {
                break missingId;
            }

            // Resource ids in this layout are snake_case while the fields are camelCase:
            // account_clear becomes accountClear, and likewise for get_code, password_view and the
            // verify_code ids.
            id = R.id.account_clear;
            ImageView accountClear = ViewBindings.findChildViewById(rootView, id);
            if (accountClear == null) {
                break missingId;
            }

            id = R.id.account_login;
            CheckBox accountLogin = ViewBindings.findChildViewById(rootView, id);
            if (accountLogin == null) {
                break missingId;
            }

            id = R.id.checkbox;
            ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }

            id = R.id.forgetPass;
            TextView forgetPass = ViewBindings.findChildViewById(rootView, id);
            if (forgetPass == null) {
                break missingId;
            }

            id = R.id.get_code;
            TextView getCode = ViewBindings.findChildViewById(rootView, id);
            if (getCode == null) {
                break missingId;
            }

            id = R.id.login;
            TextView login = ViewBindings.findChildViewById(rootView, id);
            if (login == null) {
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

            id = R.id.privateAgreement;
            CheckBox privateAgreement = ViewBindings.findChildViewById(rootView, id);
            if (privateAgreement == null) {
                break missingId;
            }

            id = R.id.userAgreement;
            CheckBox userAgreement = ViewBindings.findChildViewById(rootView, id);
            if (userAgreement == null) {
                break missingId;
            }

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

            id = R.id.verify_code_login;
            CheckBox verifyCodeLogin = ViewBindings.findChildViewById(rootView, id);
            if (verifyCodeLogin == null) {
                break missingId;
            }

            id = R.id.verify_code_view;
            LinearLayout verifyCodeView = ViewBindings.findChildViewById(rootView, id);
            if (verifyCodeView == null) {
                break missingId;
            }

            id = R.id.wechat_login;
            ImageView wechatLogin = ViewBindings.findChildViewById(rootView, id);
            if (wechatLogin == null) {
                break missingId;
            }

            // Runs only if no lookup broke out of the block, so every view handed to the
            // constructor is non-null.
            return new JLoginActivityBinding((RelativeLayout) rootView, account, accountClear,
                    accountLogin, checkbox, forgetPass, getCode, login, password, passwordClear,
                    passwordView, privateAgreement, userAgreement, verifyCode, verifyCodeClear,
                    verifyCodeLogin, verifyCodeView, wechatLogin);
        }
        // getResourceName gives the package:type/entry form of the failing id, which is appended
        // to the fixed message text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
