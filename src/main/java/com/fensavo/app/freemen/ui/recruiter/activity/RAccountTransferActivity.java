/*
 * Lets the recruiter pick exactly one child account to receive authority and then moves on to
 * verification. Rows toggle through the adapter's checked index, where -1 means nothing is chosen.
 * The next-step button turns that index into the chosen ChildAccount, hands it to
 * RAccountTransferVerifyActivity, and closes this screen. The list is loaded once in loadData.
 */
package com.fensavo.app.freemen.ui.recruiter.activity;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.ChildAccount;
import com.fensavo.app.freemen.databinding.RAccountTransferActivityBinding;
import com.fensavo.app.freemen.listener.OnNoFastClickListener;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.iview.IRAccountTransferView;
import com.fensavo.app.freemen.ui.recruiter.adapter.ChildAccountAdapter;
import com.fensavo.app.freemen.ui.recruiter.presenter.RAccountTransferPresenter;
import com.fensavo.app.freemen.utils.DisplayUtils;
import com.fensavo.app.freemen.widget.navigation.NavigationBar;
import com.fensavo.app.freemen.widget.recyclerview.SpacesItemDecoration;

import java.util.List;

public class RAccountTransferActivity extends BaseActivity<RAccountTransferActivityBinding, RAccountTransferPresenter> implements IRAccountTransferView {
    private ChildAccountAdapter accountAdapter;

    @Override
    protected void initView() {

        binding.accountRv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is created with true here, and selection is tracked through its checked
        // index rather than in this activity.
        accountAdapter = new ChildAccountAdapter(true);
        accountAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Tapping the checked row clears the choice, and tapping another row moves it. For
            // example, with row 2 checked, tapping 2 gives -1 and tapping 4 gives 4.
            if (accountAdapter.getCheckedIndex() == position) {
                accountAdapter.setCheckedIndex(-1);
            } else {
                accountAdapter.setCheckedIndex(position);
            }
        });
        binding.accountRv.setAdapter(accountAdapter);
        binding.accountRv.addItemDecoration(new SpacesItemDecoration.Builder(this)
                .mode(0)
                .color(ContextCompat.getColor(this, R.color.color_dddddd))
                .thickness(DisplayUtils.dp2px(0.6f))
                .paddingStart(DisplayUtils.dp2px(15))
                .paddingEnd(DisplayUtils.dp2px(15))
                .lastLineVisible(true)
                .create());

        binding.nextStep.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                // -1 means no account was picked, so the user is told to choose one before
                // continuing.
                if (accountAdapter.getCheckedIndex() == -1) {
                    showToast(R.string.please_choose_transfer_child_account);
                    return;
                }
                // The chosen account is read from the adapter at the checked position. This screen
                // then finishes, so backing out of verification does not return here.
                RAccountTransferVerifyActivity.goIntent(RAccountTransferActivity.this, accountAdapter.getData().get(accountAdapter.getCheckedIndex()));
                finish();
            }
        });
    }

    @Override
    protected void initTitle() {
        super.initTitle();

        new NavigationBar.Builder(this)
                .setTitle(R.string.authority_transfer)
                .showBottomShadow(0)
                .builder();

    }

    @Override
    protected RAccountTransferPresenter getPresenter() {
        return new RAccountTransferPresenter(this);
    }

    @Override
    protected void loadData() {
        mPresenter.selectAccountList();
    }

    /**
     * Replaces the rows in place. A null result is treated as an empty list.
     */
    @Override
    public void onGetChildAccountSuccess(List<ChildAccount> items) {
        accountAdapter.getData().clear();
        if (items != null) {
            accountAdapter.addData(items);
        }
        accountAdapter.notifyDataSetChanged();
    }
}
