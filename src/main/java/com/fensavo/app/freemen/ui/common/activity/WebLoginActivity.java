/*
 * Confirms a web login for a code handed over by the scanner page. The code arrives as an intent
 * extra, and an empty one closes the page before any view setup. Confirm passes the code to the
 * presenter's webLogin, and cancel simply finishes the page.
 */
package com.fensavo.app.freemen.ui.common.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.databinding.WebLoginActivityBinding;
import com.fensavo.app.freemen.listener.OnNoFastClickListener;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.common.activity.iview.IWebLoginView;
import com.fensavo.app.freemen.ui.common.presenter.WebLoginPresenter;

/**
 * web登录页面
 */
public class WebLoginActivity extends BaseActivity<WebLoginActivityBinding, WebLoginPresenter> implements IWebLoginView {
    private static final String EXTRA_UUID = "extra_uuid";
    /**
     * Holds the text after the login prefix, as passed in by ScanActivity.
     */
    private String uuid;
    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            switch (v.getId()) {
                case R.id.cancelLogin:
                    finish();
                    break;
                case R.id.confirm:
                    // Each confirm press sends the same stored code. The click listener drops
                    // rapid repeat taps.
                    mPresenter.webLogin(uuid);
                    break;
            }
        }
    };

    public static void goIntent(Context context, String uuid) {
        Intent intent = new Intent(context, WebLoginActivity.class);
        intent.putExtra(EXTRA_UUID, uuid);
        context.startActivity(intent);
    }

    @Override
    protected boolean getIntentData() {
        this.uuid = getIntent().getStringExtra(EXTRA_UUID);
        // A null or empty code shows a toast, finishes the page and returns false, so nothing is
        // set up for a login that could not be sent.
        if (TextUtils.isEmpty(uuid)) {
            showToast(R.string.empty_params);
            finish();
            return false;
        }
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        binding.confirm.setOnClickListener(onClick);
        binding.cancelLogin.setOnClickListener(onClick);
    }

    @Override
    protected WebLoginPresenter getPresenter() {
        return new WebLoginPresenter(this);
    }
}
