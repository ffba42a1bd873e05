/*
 * Collects a phone number for a service application and shows the service numbers to call.
 * loadData asks the presenter for those numbers, and onGetServiceNumberSuccess joins their remarks
 * into the tip text. A text watcher changes only the submit button's background and the clear
 * icon's visibility. Submit therefore stays clickable, and applyFreemen itself rejects empty or
 * malformed input before sending. On success the success screen opens and this one finishes.
 */
package com.fensavo.app.freemen.ui.recruiter.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.SystemDict;
import com.fensavo.app.freemen.databinding.RApplyFreemenContactActivityBinding;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.iview.IRApplyFreemenContactView;
import com.fensavo.app.freemen.ui.recruiter.presenter.RApplyFreemenContactPresenter;
import com.fensavo.app.freemen.utils.StringUtils;
import com.fensavo.app.freemen.widget.navigation.NavigationBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 文件描述：申请约工联系方式
 */
public class RApplyFreemenContactActivity extends BaseActivity<RApplyFreemenContactActivityBinding, RApplyFreemenContactPresenter> implements IRApplyFreemenContactView {

    @Override
    protected void initView() {

        binding.telephone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Empty text swaps in the disabled-looking background and hides the clear icon;
                // INVISIBLE rather than GONE keeps the icon's space in the layout.
                if (StringUtils.isNoChars(editable.toString())) {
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
            // Clearing the text fires the watcher above, which restores the empty-state look.
            binding.telephone.setText(null);

        } else if (id == R.id.submit) {
            applyFreemen();
        }

    }

    @Override
    protected void initTitle() {
        super.initTitle();

        new NavigationBar
                .Builder(this)
                .setTitle(R.string.contact_us)
                .showBottomShadow(0)
                .builder();
    }

    @Override
    protected RApplyFreemenContactPresenter getPresenter() {
        return new RApplyFreemenContactPresenter(this);
    }

    @Override
    protected void loadData() {
        mPresenter.selectServiceNumber();
    }

    @Override
    public void onGetServiceNumberSuccess(List<SystemDict> systemDicts) {

        // Each remark is followed by "、" and the last separator is cut off below, so remarks A and
        // B build "A、B、" and display as "A、B".
        StringBuffer stringBuffer = new StringBuffer();
        if (systemDicts != null) {
            for (int i = 0; i < systemDicts.size(); i++) {
                stringBuffer.append(systemDicts.get(i).getRemark());
                stringBuffer.append("、");
            }
        }

        // A null or empty list leaves the buffer empty, so the fixed fallback text is shown
        // instead. A single empty remark still yields "、", which is not empty and displays as an
        // empty string.
        binding.telBlank.setText(getString(R.string.contact_us_tip_with_tel_blank, TextUtils.isEmpty(stringBuffer) ?
                "000-0000000" :
                stringBuffer.subSequence(0, stringBuffer.length() - 1)));
    }

    @Override
    public void onSubmitApplySuccess() {
        startActivity(RApplyFreemenSuccessActivity.class);
        finish();
    }


    /**
     * 申请约工
     */
    private void applyFreemen() {
        // Empty input returns silently, with no toast, which matches the disabled look set by the
        // watcher.
        if (StringUtils.isNoChars(binding.telephone.getText().toString())) {
            return;
        }

        // The number must be exactly 11 digits and start with 1, so "1234" or a number with a
        // leading 2 shows the format toast.
        if (!StringUtils.isMatcher(binding.telephone.getText().toString(), "^1[0-9]{10}$")) {
            showToast(R.string.phone_format_error_tip);
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("phone", binding.telephone.getText().toString());
        mPresenter.applyFreemen(params);
    }
}
