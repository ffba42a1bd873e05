package com.fensavo.app.freemen.ui.jobseeker.activity;

import android.text.TextUtils;
import android.view.View;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.JRealInfo;
import com.fensavo.app.freemen.bean.JUserinfo;
import com.fensavo.app.freemen.databinding.JOfferAcceptSuccessActivityBinding;
import com.fensavo.app.freemen.listener.OnNoFastClickListener;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.iview.IJOfferAcceptSuccessView;
import com.fensavo.app.freemen.ui.jobseeker.presenter.JOfferAcceptSuccessPresenter;
import com.fensavo.app.freemen.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shown after an offer was accepted. When the user has no bank card on file yet, it asks for the
 * card the pay goes to (it may be skipped); otherwise it only confirms the acceptance.
 */
public class JOfferAcceptSuccessActivity extends BaseActivity<JOfferAcceptSuccessActivityBinding, JOfferAcceptSuccessPresenter> implements IJOfferAcceptSuccessView {

    @Override
    protected void initView() {
        binding.know.setOnClickListener(v -> finish());
        // Skipping hides the bank fields; submit then only closes the screen.
        binding.skip.setOnCheckedChangeListener((buttonView, isChecked) -> {
            binding.bankVerifyView.setVisibility(isChecked ? View.GONE : View.VISIBLE);
            binding.bankVerifyLine.setVisibility(isChecked ? View.GONE : View.VISIBLE);
        });
        binding.submit.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View view) {
                // Same checks and order as the bank info screen: card number, deposit bank,
                // address.
                if (binding.skip.isChecked()) {
                    finish();
                } else if (StringUtils.isNoChars(binding.bankCardNumber.getText().toString())) {
                    showToast(R.string.please_enter_bank_car_number);
                } else if (StringUtils.isNoChars(binding.depositBank.getText().toString())) {
                    showToast(R.string.please_enter_deposit_bank);
                } else if (StringUtils.isNoChars(binding.bankAddress.getText().toString())) {
                    showToast(R.string.please_enter_deposit_bank_address);
                } else {
                    checkedWord();
                }
            }
        });
    }

    @Override
    protected JOfferAcceptSuccessPresenter getPresenter() {
        return new JOfferAcceptSuccessPresenter(this);
    }

    @Override
    protected void loadData() {
        mPresenter.selectUserinfo();
    }

    /**
     * A card on file leaves only the "know" button; otherwise the bank form with skip and submit
     * is shown, prefilled with what the authentication data holds.
     */
    @Override
    public void onGetUserinfoSuccess(JUserinfo userinfo) {
        JRealInfo auth = userinfo == null ? null : userinfo.getUserAuthentication();
        boolean hasBankCard = auth != null && !TextUtils.isEmpty(auth.getBankCardNumber());
        binding.bankVerifyView.setVisibility(hasBankCard ? View.GONE : View.VISIBLE);
        binding.bankVerifyLine.setVisibility(hasBankCard ? View.GONE : View.VISIBLE);
        binding.skip.setVisibility(hasBankCard ? View.GONE : View.VISIBLE);
        binding.submit.setVisibility(hasBankCard ? View.GONE : View.VISIBLE);
        binding.know.setVisibility(hasBankCard ? View.VISIBLE : View.GONE);
        if (auth != null) {
            binding.depositBank.setText(auth.getBankName());
            binding.bankAddress.setText(auth.getBankDeposit());
        }
    }

    @Override
    public void onCheckedWordSuccess(Integer result) {
        // 0 flags the bank name (index 0), 1 the address (index 1); null or any other value goes
        // on to submit.
        if (result != null) {
            switch (result) {
                case 1:
                    dismiss();
                    showToast(R.string.deposit_bank_address_exist_violation_word);
                    break;
                case 0:
                    dismiss();
                    showToast(R.string.deposit_bank_name_exist_violation_word);
                    break;
                default:
                    submitBankInfo();
                    break;
            }
        } else {
            submitBankInfo();
        }
    }

    @Override
    public void onSubmitRealNameSuccess() {
        showToast(R.string.save_success);
        finish();
    }

    private void checkedWord() {
        List<String> list = new ArrayList<>();
        list.add(binding.depositBank.getText().toString());
        list.add(binding.bankAddress.getText().toString());
        mPresenter.checkedWord(list);
    }

    private void submitBankInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("bankCardNumber", binding.bankCardNumber.getText().toString());
        map.put("bankName", binding.depositBank.getText().toString());
        map.put("bankDeposit", binding.bankAddress.getText().toString());
        mPresenter.submitRealName(map);
    }
}
