/*
 * Confirms that the authority transfer finished. The go-main button, the navigation icon and the
 * system back key all go through onBackPressed, which opens RMainActivity and then calls
 * ActivityController.finishAll.
 */
package com.fensavo.app.freemen.ui.recruiter.activity;

import android.view.View;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.databinding.RAccountTransferSuccessActivityBinding;
import com.fensavo.app.freemen.listener.OnNoFastClickListener;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.base.presenter.BasePresenter;
import com.fensavo.app.freemen.utils.ActivityController;
import com.fensavo.app.freemen.widget.navigation.NavigationBar;

public class RAccountTransferSuccessActivity extends BaseActivity<RAccountTransferSuccessActivityBinding, BasePresenter> {

    @Override
    protected void initView() {

        binding.goMain.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void initTitle() {
        super.initTitle();

        new NavigationBar
                .Builder(this)
                .setTitle(R.string.power_transfer_success)
                .setNavigationClickListener(v -> onBackPressed())
                .showBottomShadow(0)
                .builder();
    }

    /**
     * Replaces normal back navigation. It starts the main screen first and only then calls
     * finishAll, so every exit from this screen ends on RMainActivity.
     */
    @Override
    public void onBackPressed() {
        startActivity(RMainActivity.class);
        ActivityController.finishAll();
    }
}
