/*
 * Verifies a sub-account transfer with two SMS codes, one sent to the sub-account's phone and one
 * to the signed-in user's phone from UserUtils. Both codes are requested as soon as data loads.
 * The presenter then reports send success, per-second ticks and finish through separate child and
 * main callbacks, which disable, relabel and re-enable the matching resend button. Confirm needs
 * both code fields filled and a positive answer in a confirmation dialog before accountTransfer
 * builds the request, and a successful transfer starts the result screen and calls
 * ActivityController.finishAll.
 */
package com.fensavo.app.freemen.ui.recruiter.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.ChildAccount;
import com.fensavo.app.freemen.databinding.RAccountTransferVerifyActivityBinding;
import com.fensavo.app.freemen.listener.OnNoFastClickListener;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.common.dialog.OperateConfirmTittleDialog;
import com.fensavo.app.freemen.ui.recruiter.activity.iview.IRAccountTransferVerifyView;
import com.fensavo.app.freemen.ui.recruiter.presenter.RAccountTransferVerifyPresenter;
import com.fensavo.app.freemen.utils.ActivityController;
import com.fensavo.app.freemen.utils.UserUtils;
import com.fensavo.app.freemen.widget.navigation.NavigationBar;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * 文件描述：子账号转让验证界面
 */
public class RAccountTransferVerifyActivity extends BaseActivity<RAccountTransferVerifyActivityBinding, RAccountTransferVerifyPresenter> implements IRAccountTransferVerifyView {


    /**
     * Key for the serialized ChildAccount that goIntent stores and getIntentData reads back.
     */
    private static final String EXTRA_ACCOUNT = "extra_account";

    /**
     * The sub-account being transferred: its phone receives the child code, and its id is sent as
     * companyUserId.
     */
    private ChildAccount account;

    public static void goIntent(Context context, ChildAccount account) {

        Intent intent = new Intent(context, RAccountTransferVerifyActivity.class);
        intent.putExtra(EXTRA_ACCOUNT, account);
        context.startActivity(intent);

    }

    @Override
    protected boolean getIntentData() {

        // With no account the screen shows a toast, finishes and returns false rather than the
        // superclass result, because loadData and the click handlers read account without a null
        // check.
        account = (ChildAccount) getIntent().getSerializableExtra(EXTRA_ACCOUNT);

        if (account == null) {
            showToast(R.string.empty_params);
            finish();
            return false;
        }
        return super.getIntentData();
    }


    @Override
    protected void initView() {

        binding.getChildCode.setOnClickListener(onClick);
        binding.getMainCode.setOnClickListener(onClick);
        binding.confirm.setOnClickListener(onClick);

    }

    @Override
    protected void initTitle() {
        super.initTitle();

        new NavigationBar
                .Builder(this)
                .setTitle(R.string.authority_transfer)
                .showBottomShadow(0)
                .builder();

    }


    @Override
    protected RAccountTransferVerifyPresenter getPresenter() {
        return new RAccountTransferVerifyPresenter(this);
    }

    @Override
    protected void loadData() {
        // Codes go out as soon as the screen opens, so the user does not have to tap either button
        // first; the resend buttons repeat these same calls.
        mPresenter.sendChildCode(account.getPhone());
        mPresenter.sendMainCode(UserUtils.getInstance().getTelephone());
    }

    @Override
    protected void onDestroy() {
        // Timers are cancelled before super.onDestroy so the presenter stops sending tick and
        // finish callbacks that would update this binding.
        mPresenter.timerCancel();
        super.onDestroy();
    }

    @Override
    public void onChildVerifyCodeSendSuccess() {
        // The button stays disabled while its countdown runs and is enabled again only in
        // onChildTimerFinish; the main button follows the same pairing.
        binding.getChildCode.setEnabled(false);
    }

    @Override
    public void onMainVerifyCodeSendSuccess() {
        binding.getMainCode.setEnabled(false);
    }

    @Override
    public void onChildTimerTick(long second) {

        binding.getChildCode.setText(getString(R.string.timer_countdown_with_blank, String.valueOf(second)));

    }

    @Override
    public void onMainTimerTick(long second) {
        binding.getMainCode.setText(getString(R.string.timer_countdown_with_blank, String.valueOf(second)));
    }

    @Override
    public void onChildTimerFinish() {

        binding.getChildCode.setEnabled(true);
        binding.getChildCode.setText(R.string.not_receive_send_again);
    }

    @Override
    public void onMainTimerFinish() {
        binding.getMainCode.setEnabled(true);
        binding.getMainCode.setText(R.string.not_receive_send_again);
    }

    @Override
    public void onAccountTransferSuccess() {

        startActivity(RAccountTransferSuccessActivity.class);
        ActivityController.finishAll();

    }

    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {

        @Override
        public void onMyClick(View view) {

            int id = view.getId();
            if (id == R.id.getChildCode) {

                mPresenter.sendChildCode(account.getPhone());

            } else if (id == R.id.getMainCode) {
                mPresenter.sendMainCode(UserUtils.getInstance().getTelephone());

            } else if (id == R.id.confirm) {

                // Only emptiness is checked here, so a non-empty code of any length reaches the
                // dialog.
                if (TextUtils.isEmpty(binding.childVerifyCode.getText())) {
                    showToast(R.string.please_enter_child_account_verify_code);
                    return;
                }

                if (TextUtils.isEmpty(binding.mainVerifyCode.getText())) {
                    showToast(R.string.please_enter_main_account_verify_code);
                    return;
                }

                OperateConfirmTittleDialog.build(RAccountTransferVerifyActivity.this,
                        getString(R.string.account_transfer_tip),
                        getString(R.string.account_transfer_desc),
                        b -> {
                            if (b) {
                                // The request is sent only when the dialog reports true; any other
                                // answer leaves the screen as it is.
                                accountTransfer();
                            }

                        });

            }
        }
    };


    //请求-账号转让
    private void accountTransfer() {

        Map<String, Object> params = new HashMap<>();
        params.put("companyUserId", account.getId());
        // The child code is sent as userCode and the main code as code, so swapping the two fields
        // would send each code under the wrong key.
        params.put("userCode", Objects.requireNonNull(binding.childVerifyCode.getText()).toString());
        params.put("code", Objects.requireNonNull(binding.mainVerifyCode.getText()).toString());

        mPresenter.accountTransfer(params);
    }

}
