/*
 * Shows why a payment verification was rejected and lets the user go back and pay again. The
 * reason arrives as an intent extra; when it is null or has no characters, both the label and the
 * text are hidden.
 */
package com.fensavo.app.freemen.ui.recruiter.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.databinding.RPaymentVerifyFailedActivityBinding;
import com.fensavo.app.freemen.listener.OnNoFastClickListener;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.base.presenter.BasePresenter;
import com.fensavo.app.freemen.utils.StringUtils;
import com.fensavo.app.freemen.widget.navigation.NavigationBar;

public class RPaymentVerifyFailedActivity extends BaseActivity<RPaymentVerifyFailedActivityBinding, BasePresenter> {

    private static final String EXTRA_REASON = "extra_reason";

    private String reason;

    /**
     * The reason may be null; initView then hides the reason views.
     */
    public static void goIntent(Context context, String reason) {
        Intent intent = new Intent(context, RPaymentVerifyFailedActivity.class);
        intent.putExtra(EXTRA_REASON, reason);
        context.startActivity(intent);
    }

    @Override
    protected boolean getIntentData() {
        reason = getIntent().getStringExtra(EXTRA_REASON);
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        if (StringUtils.isNoChars(reason)) {
            binding.reasonTitle.setVisibility(View.GONE);
            binding.reason.setVisibility(View.GONE);
        } else {
            binding.reasonTitle.setVisibility(View.VISIBLE);
            binding.reason.setVisibility(View.VISIBLE);
            binding.reason.setText(reason);
        }

        // When this screen was opened from RPaymentVerifyActivity, finishing returns there, where
        // a new amount and the pay-again button are already set.
        binding.repayment.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initTitle() {
        super.initTitle();

        new NavigationBar.Builder(this)
                .setTitle(R.string.payment_verify)
                .showBottomShadow(0)
                .builder();
    }
}
