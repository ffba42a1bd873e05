/*
 * A form for a bank card number, a deposit bank and a bank address. On load it asks the presenter
 * for user info and prefills the fields from the authentication record. Submitting first checks
 * that no field is blank, then sends the bank name and the address to the presenter's word check.
 * Only after onCheckedWordSuccess allows it are the three values sent through submitRealName,
 * whose success toasts and closes the screen.
 */
package com.fensavo.app.freemen.ui.jobseeker.activity;

import android.view.View;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.JRealInfo;
import com.fensavo.app.freemen.bean.JUserinfo;
import com.fensavo.app.freemen.databinding.JBankInfoActivityBinding;
import com.fensavo.app.freemen.listener.OnNoFastClickListener;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.iview.IJBankInfoView;
import com.fensavo.app.freemen.ui.jobseeker.presenter.JBankInfoPresenter;
import com.fensavo.app.freemen.utils.StringUtils;
import com.fensavo.app.freemen.widget.navigation.NavigationBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JBankInfoActivity extends BaseActivity<JBankInfoActivityBinding, JBankInfoPresenter> implements IJBankInfoView {
    @Override
    protected void initView() {
        binding.submit.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View view) {
                // Fields are checked in the order card number, bank, address; the first blank one
                // shows its own toast and stops the submit.
                if (StringUtils.isNoChars(binding.bankCardNumber.getText().toString())) {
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
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle(R.string.complete_bank_info)
                .showBottomShadow(0)
                .builder();
    }

    @Override
    protected JBankInfoPresenter getPresenter() {
        return new JBankInfoPresenter(this);
    }

    @Override
    protected void loadData() {
        mPresenter.selectUserinfo();
    }

    @Override
    public void onGetUserinfoSuccess(JUserinfo userinfo) {
        // A null userinfo or a missing authentication record leaves the fields as typed or empty.
        if (userinfo != null && userinfo.getUserAuthentication() != null) {
            JRealInfo auth = userinfo.getUserAuthentication();
            binding.bankCardNumber.setText(auth.getBankCardNumber());
            binding.depositBank.setText(auth.getBankName());
            binding.bankAddress.setText(auth.getBankDeposit());
        }
    }

    @Override
    public void onCheckedWordSuccess(Integer result) {
        // Codes map to list positions built in checkedWord: 0 flags the bank name and 1 flags the
        // address, and either stops the submit. Null or any other value goes on to submitBankInfo.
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
        // The order here is relied on by onCheckedWordSuccess: index 0 is the bank name and index
        // 1 is the address. The card number is not word-checked.
        List<String> list = new ArrayList<>();
        list.add(binding.depositBank.getText().toString());
        list.add(binding.bankAddress.getText().toString());
        mPresenter.checkedWord(list);
    }

    private void submitBankInfo() {
        // The depositBank field is sent as bankName and bankAddress as bankDeposit, the same
        // pairing onGetUserinfoSuccess uses when prefilling from JRealInfo.
        Map<String, String> map = new HashMap<>();
        map.put("bankCardNumber", binding.bankCardNumber.getText().toString());
        map.put("bankName", binding.depositBank.getText().toString());
        map.put("bankDeposit", binding.bankAddress.getText().toString());

        mPresenter.submitRealName(map);
    }
}
