/*
 * Lets a recruiter leave a mobile number to request a custom package for the card type that
 * goIntent passes as an extra. getIntentData reads that type and rejects a missing one, and
 * initView wires the phone field and both buttons. loadData asks the presenter for service
 * numbers, which come back through onGetServiceNumberSuccess to fill the contact tip. Submit
 * validates the number and hands phone and type to the presenter, whose success callback opens the
 * success screen and closes this one.
 */
package com.fensavo.app.freemen.ui.recruiter.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.SystemDict;
import com.fensavo.app.freemen.databinding.RApplyFreemenContactActivityBinding;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.iview.IRApplyFreemenContactView;
import com.fensavo.app.freemen.ui.recruiter.presenter.RCustomPropMealPresenter;
import com.fensavo.app.freemen.utils.StringUtils;
import com.fensavo.app.freemen.widget.navigation.NavigationBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RCustomPropMealActivity extends BaseActivity<RApplyFreemenContactActivityBinding, RCustomPropMealPresenter> implements IRApplyFreemenContactView {

    private static final String EXTRA_CARD_TYPE = "extra_card_type";

    private int cardType;

    public static void goIntent(Context context, int cardType) {
        Intent intent = new Intent(context, RCustomPropMealActivity.class);
        intent.putExtra(EXTRA_CARD_TYPE, cardType);
        context.startActivity(intent);
    }

    @Override
    protected boolean getIntentData() {
        // 0 is the default when the extra is absent, so a card type of 0 is treated as missing:
        // the screen shows a toast, finishes and returns false instead of calling the parent.
        cardType = getIntent().getIntExtra(EXTRA_CARD_TYPE, 0);
        if (cardType == 0) {
            showToast(R.string.empty_params);
            finish();
            return false;
        }
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        binding.telephone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only restyles the submit button and shows or hides the clear icon; the button
                // stays clickable, and applyCustomMeal is what ignores an empty number.
                if (StringUtils.isNoChars(s.toString())) {
                    binding.submit.setBackgroundResource(R.drawable.main_color_button_round_5_disable_background);
                    binding.telephoneClear.setVisibility(View.INVISIBLE);
                } else {
                    binding.submit.setBackgroundResource(R.drawable.main_color_button_round_5_background);
                    binding.telephoneClear.setVisibility(View.VISIBLE);
                }
            }
        });
        binding.telephoneClear.setOnClickListener(this::onClick);
        binding.submit.setOnClickListener(this::onClick);
    }

    private void onClick(View view) {
        int id = view.getId();
        if (id == R.id.telephoneClear) {
            // Clearing the text fires afterTextChanged, which switches the submit button back to
            // its disabled look and hides this icon.
            binding.telephone.setText(null);
        } else if (id == R.id.submit) {
            applyCustomMeal();
        }
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle(R.string.contact_us)
                .showBottomShadow(0)
                .builder();
    }

    @Override
    protected RCustomPropMealPresenter getPresenter() {
        return new RCustomPropMealPresenter(this);
    }

    @Override
    protected void loadData() {
        mPresenter.selectServiceNumber();
    }

    @Override
    public void onGetServiceNumberSuccess(List<SystemDict> data) {
        // Joins every remark with the separator 、 and then drops the last character, so remarks A
        // and B give A、B、 and then A、B. With null or empty data nothing is appended, so the fixed
        // placeholder number is shown instead.
        StringBuffer tel = new StringBuffer();
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                tel.append(data.get(i).getRemark());
                tel.append("、");
            }
        }
        binding.telBlank.setText(getString(R.string.contact_us_tip_with_tel_blank, TextUtils.isEmpty(tel) ? "000-00000000" : tel.subSequence(0, tel.length() - 1)));
    }

    @Override
    public void onSubmitApplySuccess() {
        startActivity(RApplyFreemenSuccessActivity.class);
        finish();
    }

    private void applyCustomMeal() {
        if (StringUtils.isNoChars(binding.telephone.getText().toString())) return;
        // Accepts exactly 11 digits starting with 1; a 10-digit entry or one containing letters
        // gets the format toast and nothing is sent.
        if (!StringUtils.isMatcher(binding.telephone.getText().toString(), "^1[0-9]{10}$")) {
            showToast(R.string.phone_format_error_tip);
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("phone", binding.telephone.getText().toString());
        params.put("type", cardType);
        mPresenter.applyCustomMeal(params);
    }
}
