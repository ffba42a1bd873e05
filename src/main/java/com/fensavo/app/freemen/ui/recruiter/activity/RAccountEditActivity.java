/*
 * Creates or edits a child account. The screen is in edit mode when an account arrives through the
 * intent and in add mode when it does not. Saving is a chain of steps. checkParams validates the
 * fields locally, checkWords sends the text to the presenter for a banned-word check,
 * onCheckedWordSuccess either stops or calls saveChildAccount, and onOperateChildAccountSuccess
 * broadcasts a refresh event and closes the screen. Delete is offered only in edit mode, after a
 * confirmation dialog.
 */
package com.fensavo.app.freemen.ui.recruiter.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.ChildAccount;
import com.fensavo.app.freemen.databinding.RAccountEditActivityBinding;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.common.dialog.GenderChooseDialog;
import com.fensavo.app.freemen.ui.common.dialog.OperateConfirmTittleDialog;
import com.fensavo.app.freemen.ui.recruiter.activity.iview.IRAccountEditView;
import com.fensavo.app.freemen.ui.recruiter.presenter.RAccountEditPresenter;
import com.fensavo.app.freemen.utils.StringUtils;
import com.fensavo.app.freemen.widget.navigation.NavigationBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class RAccountEditActivity extends BaseActivity<RAccountEditActivityBinding, RAccountEditPresenter> implements IRAccountEditView {
    /**
     * Null means add mode. Otherwise it is the account being edited, and its id and stored
     * password are used when saving.
     */
    private ChildAccount account;
    /**
     * Sex code sent to the server: 1 is male, 0 is female, and -1 means not chosen yet.
     */
    private int gender = -1;

    private static final String EXTRA_ACCOUNT = "extra_account";

    /**
     * Pass null to open the add form, or an existing account to open the edit form. The account
     * travels as a Serializable extra.
     */
    public static void goIntent(Context context, ChildAccount account) {
        Intent intent = new Intent(context, RAccountEditActivity.class);
        intent.putExtra(EXTRA_ACCOUNT, account);
        context.startActivity(intent);
    }

    @Override
    protected boolean getIntentData() {
        // Read before the view is built, because both initView and initTitle branch on whether
        // account is null.
        account = (ChildAccount) getIntent().getSerializableExtra(EXTRA_ACCOUNT);
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        // In edit mode email and phone are locked, with tips shown next to them, so only the
        // password, name, gender and job name can change.
        if (account != null) {
            binding.delete.setVisibility(View.VISIBLE);
            binding.email.setEnabled(false);
            binding.telephone.setEnabled(false);
            binding.emailUpdateTip.setVisibility(View.VISIBLE);
            binding.telephoneUpdateTip.setVisibility(View.VISIBLE);
            fillPage();
        } else {
            binding.delete.setVisibility(View.GONE);
            binding.email.setEnabled(true);
            binding.telephone.setEnabled(true);
            binding.emailUpdateTip.setVisibility(View.GONE);
            binding.telephoneUpdateTip.setVisibility(View.GONE);
        }

        binding.genderView.setOnClickListener(this::onClick);
        binding.delete.setOnClickListener(this::onClick);
        binding.save.setOnClickListener(this::onClick);
    }

    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.genderView:
                // The chooser's callback updates both the sent code and the label. Any value other
                // than 1 is shown as female.
                GenderChooseDialog.build(RAccountEditActivity.this, gender -> {
                    this.gender = gender;
                    if (gender == 1) {
                        binding.gender.setText(R.string.male);
                    } else {
                        binding.gender.setText(R.string.female);
                    }
                });
                break;

            case R.id.delete:
                // The delete button is visible only in edit mode, so account is non-null when this
                // confirmation fires.
                OperateConfirmTittleDialog.build(this,
                        getString(R.string.delete_child_account_tip),
                        getString(R.string.delete_child_account_desc), confirmed -> {
                            if (confirmed) {
                                mPresenter.deleteChildAccount(account.getId());
                            }
                        });
                break;

            case R.id.save:
                checkParams();
                break;
        }
    }

    @Override
    protected void initTitle() {
        super.initTitle();

        new NavigationBar
                .Builder(this)
                .setTitle(account == null ? R.string.add_child_account : R.string.edit_child_account)
                .showBottomShadow(0)
                .builder();
    }

    @Override
    protected RAccountEditPresenter getPresenter() {
        return new RAccountEditPresenter(this);
    }

    /**
     * A non-null result means some submitted text contains a violation word. The form stays open
     * and a warning is shown. A null result lets the save go ahead.
     */
    @Override
    public void onCheckedWordSuccess(Integer i) {
        if (i != null) {
            dismiss();
            showToast(R.string.input_content_exist_violation_word);
        } else {
            saveChildAccount();
        }
    }

    @Override
    public void onOperateChildAccountSuccess() {
        // This exact string is what RAccountManageActivity listens for to reload its list, so both
        // sides must change together.
        EventBus.getDefault().post("event_name_refresh_child_account");

        finish();
    }

    /**
     * Checks run in a fixed order and stop at the first failure. Empty fields show their own hint
     * text as the toast. Emptiness is tested on the raw text, while the format checks use the
     * trimmed text.
     */
    private void checkParams() {

        if (StringUtils.isNoChars(binding.email.getText().toString())) {
            showToast(binding.email.getHint().toString());
            return;
        }

        if (!StringUtils.isMatcher(binding.email.getText().toString().trim(), "^[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z.]{2,4}$")) {
            showToast(R.string.email_format_error_tip);
            return;
        }

        if (StringUtils.isNoChars(binding.telephone.getText().toString())) {
            showToast(binding.telephone.getHint().toString());
            return;
        }

        // Needs exactly 11 digits starting with 1. For example, "13800000000" passes, while
        // "2380000000" or a 10-digit number fails.
        if (!StringUtils.isMatcher(binding.telephone.getText().toString().trim(), "^1[0-9]{10}$")) {
            showToast(R.string.phone_format_error_tip);
            return;
        }

        if (StringUtils.isNoChars(binding.password.getText().toString())) {
            showToast(binding.password.getHint().toString());
            return;
        }

        if (StringUtils.isNoChars(binding.name.getText().toString())) {
            showToast(binding.name.getHint().toString());
            return;
        }

        // Gender is checked through its label, which stays empty until a choice is made or
        // fillPage finds sex 0 or 1.
        if (StringUtils.isNoChars(binding.gender.getText().toString())) {
            showToast(binding.gender.getHint().toString());
            return;
        }

        if (StringUtils.isNoChars(binding.jobName.getText().toString())) {
            showToast(binding.jobName.getHint().toString());
            return;
        }

        checkWords();
    }

    /**
     * Gender is not sent for the word check because it comes from a fixed choice rather than free
     * text.
     */
    private void checkWords() {
        List<String> items = new ArrayList<>();
        items.add(binding.email.getText().toString());
        items.add(binding.telephone.getText().toString());
        items.add(binding.password.getText().toString());
        items.add(binding.name.getText().toString());
        items.add(binding.jobName.getText().toString());

        mPresenter.checkWords(items);
    }

    /**
     * In edit mode the password is sent only if it differs from the stored one, so an unchanged
     * password is left out of the request. In add mode it is always sent.
     */
    private void saveChildAccount() {
        Map<String, Object> param = new HashMap<>();
        if (account != null) {
            param.put("id", account.getId());

            if (!TextUtils.equals(binding.password.getText().toString().trim(), account.getPassword())) {
                param.put("password", binding.password.getText().toString().trim());
            }
        } else {
            param.put("password", binding.password.getText().toString().trim());
        }
        param.put("displayName", binding.name.getText().toString().trim());
        param.put("jobName", binding.jobName.getText().toString().trim());
        param.put("loginEmail", binding.email.getText().toString().trim());
        param.put("phone", binding.telephone.getText().toString().trim());
        // Sends the current code. In edit mode this is the account's sex unless the user picked
        // again.
        param.put("sex", gender);

        mPresenter.saveChildAccount(param);
    }

    private void fillPage() {
        binding.email.setText(account.getLoginEmail());
        binding.telephone.setText(account.getPhone());
        binding.password.setText(account.getPassword());
        binding.name.setText(account.getDisplayName());
        // Only 1 and 0 set a label, so any other stored value leaves gender blank and checkParams
        // asks the user to choose.
        gender = account.getSex();
        if (gender == 1) {
            binding.gender.setText(R.string.male);
        } else if (gender == 0) {
            binding.gender.setText(R.string.female);
        }
        binding.jobName.setText(account.getJobName());
    }
}
