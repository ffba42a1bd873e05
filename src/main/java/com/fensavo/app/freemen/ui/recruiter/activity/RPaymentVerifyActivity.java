/*
 * Shows a small payment amount the recruiter pays to verify the company, and reacts to the status
 * of the stored payment record. loadData and pull-to-refresh both ask the presenter for that
 * record, and onGetPayRecordSuccess sets the amount shown and the submit button's text and look
 * from it. With no record or a rejected one, a new random amount is drawn and submit sends it. A
 * pending or approved record shows the record's own amount, and submit does nothing. An approved
 * record also asks the presenter for company info; goCompanyBasicInfo and onLoginSuccess each
 * start another screen and leave this one.
 */
package com.fensavo.app.freemen.ui.recruiter.activity;

import android.view.View;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.RPayRecord;
import com.fensavo.app.freemen.databinding.RPaymentVerifyActivityBinding;
import com.fensavo.app.freemen.listener.OnNoFastClickListener;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.iview.IRPaymentVerifyView;
import com.fensavo.app.freemen.ui.recruiter.presenter.RPaymentVerifyPresenter;
import com.fensavo.app.freemen.utils.ActivityController;
import com.fensavo.app.freemen.widget.navigation.NavigationBar;

import java.util.Random;

public class RPaymentVerifyActivity extends BaseActivity<RPaymentVerifyActivityBinding, RPaymentVerifyPresenter> implements IRPaymentVerifyView {

    /**
     * Set only by getPayAmount and sent by submit, so the amount submitted is the one last drawn.
     */
    private String money;
    /**
     * The last record received, possibly null; the submit handler reads it to decide whether to
     * send.
     */
    private RPayRecord record;

    @Override
    protected void initView() {
        // Both buttons stay hidden until a record reply arrives; this class never makes
        // queryStatus visible.
        binding.submit.setVisibility(View.GONE);
        binding.queryStatus.setVisibility(View.GONE);
        binding.refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        binding.refreshLayout.setOnRefreshListener(() -> mPresenter.selectPayRecord());
        binding.submit.setOnClickListener(onClick);
        binding.queryStatus.setOnClickListener(onClick);
    }

    @Override
    protected void initTitle() {
        super.initTitle();

        new NavigationBar.Builder(this)
                .setTitle(R.string.payment_verify)
                .showBottomShadow(0)
                .builder();
    }

    @Override
    protected RPaymentVerifyPresenter getPresenter() {
        return new RPaymentVerifyPresenter(this);
    }

    @Override
    protected void loadData() {
        mPresenter.selectPayRecord();
    }

    /**
     * Also stops the pull-to-refresh spinner; each branch that ends a load calls this.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        binding.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onGetPayRecordSuccess(RPayRecord data) {
        record = data;
        // The button appears on every reply, even when the record is null.
        binding.submit.setVisibility(View.VISIBLE);

        if (null != data) {
            if (data.getStatus() == -1) {/* 被驳回*/
                dismiss();
                // The failure screen opens on top of this one, and the amount and button below are
                // set behind it, so a fresh payment is ready when that screen closes.
                RPaymentVerifyFailedActivity.goIntent(this, data.getReason());

                binding.amount.setText("￥" + getPayAmount());
                binding.submit.setText(R.string.pay_again);
                binding.submit.setBackgroundResource(R.drawable.main_color_button_round_5_background);
            } else if (data.getStatus() == 0) { /* 审核中 */
                dismiss();
                binding.amount.setText("￥" + data.getMoney());
                binding.submit.setText(R.string.pay_under_verify);
                binding.submit.setBackgroundResource(R.drawable.gray_color_button_round_5_background);

            } else if (data.getStatus() == 1) { /* 已通过 */
                binding.amount.setText("￥" + data.getMoney());
                binding.submit.setText(R.string.company_verify_success);
                binding.submit.setBackgroundResource(R.drawable.gray_color_button_round_5_background);
                // This branch skips dismiss because it goes on to a company info request.
                mPresenter.selectCompanyInfo();
            }
        } else {
            dismiss();
            binding.queryStatus.setVisibility(View.GONE);
            binding.amount.setText("￥" + getPayAmount());
            binding.submit.setText(R.string.i_had_pay);
            binding.submit.setBackgroundResource(R.drawable.main_color_button_round_5_background);
        }
    }

    @Override
    public void goCompanyBasicInfo() {
        startActivity(RCompanyBasicInfoActivity.class);
        finish();
    }

    @Override
    public void onLoginSuccess() {
        startActivity(RMainActivity.class);
        ActivityController.finishAll();
    }

    /**
     * nextInt(99) returns 0 to 98, so num runs from 1 to 99 and the amount from 0.01 to 0.99; for
     * example, a draw of 37 gives 38 and 38 / 100f gives "0.38". Each call draws a new amount and
     * stores it in money.
     */
    private String getPayAmount() {
        Random random = new Random();
        int num = random.nextInt(99) + 1;
        money = String.valueOf(num / 100f);
        return money;
    }

    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            switch (v.getId()) {
                case R.id.submit:
                    // Sends only when there is no record or it was rejected; for pending and
                    // approved records the tap does nothing.
                    if (null == record || record.getStatus() == -1)
                        mPresenter.submitPayRecord(money);
                    break;

                case R.id.queryStatus:
                    mPresenter.selectPayRecord();
                    break;

                default:
                    break;
            }
        }
    };
}
