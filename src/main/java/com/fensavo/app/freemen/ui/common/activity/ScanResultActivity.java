/*
 * Shows a scan result string passed in the launch intent under a single extra key, under a
 * navigation bar titled scan result. goIntent stores the string, getIntentData reads it back, and
 * initView then puts it into the text view.
 */
package com.fensavo.app.freemen.ui.common.activity;

import android.content.Context;
import android.content.Intent;

import com.fensavo.app.freemen.databinding.ScannResultActivityBinding;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.base.presenter.BasePresenter;
import com.fensavo.app.freemen.widget.navigation.NavigationBar;

/**
 * 扫码结果页面
 */
public class ScanResultActivity extends BaseActivity<ScannResultActivityBinding, BasePresenter> {
    private static final String EXTRA_SWEEP_RESULT = "extra_sweep_result";
    private String result;

    public static final void goIntent(Context context, String result) {
        Intent intent = new Intent(context, ScanResultActivity.class);
        intent.putExtra(EXTRA_SWEEP_RESULT, result);
        context.startActivity(intent);
    }

    @Override
    protected boolean getIntentData() {
        // There is no empty check here, so a missing extra reaches the text view as null and the
        // page still opens.
        this.result = getIntent().getStringExtra(EXTRA_SWEEP_RESULT);
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        binding.sweepResult.setText(result);
    }

    @Override
    protected void initTitle() {
        // The base setup runs first, then the bar is built with no bottom shadow.
        super.initTitle();
        //设置标题
        new NavigationBar.Builder(this)
                .setTitle("扫描结果")
                .showBottomShadow(0)
                .builder();
    }
}
