/*
 * Lists the recruiter's child accounts and leads to adding, editing and transferring authority.
 * The list reloads on three triggers: when loadData runs, on pull-to-refresh, and when the
 * refresh-child-account event arrives from the edit screen. Each reload goes through
 * onGetChildAccountSuccess. That method rebuilds the adapter data, swaps in an empty-state footer
 * when needed, and replaces the divider decoration to match.
 */
package com.fensavo.app.freemen.ui.recruiter.activity;

import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.ChildAccount;
import com.fensavo.app.freemen.databinding.RAccountManageActivityBinding;
import com.fensavo.app.freemen.listener.OnNoFastClickListener;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.iview.IRAccountManageView;
import com.fensavo.app.freemen.ui.recruiter.adapter.ChildAccountAdapter;
import com.fensavo.app.freemen.ui.recruiter.presenter.RAccountManagePresenter;
import com.fensavo.app.freemen.utils.DisplayUtils;
import com.fensavo.app.freemen.widget.navigation.NavigationBar;
import com.fensavo.app.freemen.widget.recyclerview.SpacesItemDecoration;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RAccountManageActivity extends BaseActivity<RAccountManageActivityBinding, RAccountManagePresenter> implements IRAccountManageView {
    private ChildAccountAdapter accountAdapter;
    private View emptyView;
    /**
     * The builder is kept so each reload can create a divider with the right last-line setting.
     * The decoration itself is kept so the old one can be removed.
     */
    private SpacesItemDecoration.Builder decorationBuilder;
    private RecyclerView.ItemDecoration itemDecoration;

    @Override
    protected void initView() {
        binding.refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // Pull-to-refresh reuses the same presenter load. The spinner is stopped in dismiss.
        binding.refreshLayout.setOnRefreshListener(() -> {
            mPresenter.selectAccountList();
        });

        binding.accountRv.setLayoutManager(new LinearLayoutManager(this));
        accountAdapter = new ChildAccountAdapter();
        accountAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Tapping a row opens the edit form for that account. The add button opens the same
            // form with no account, which puts it in add mode.
            RAccountEditActivity.goIntent(this, accountAdapter.getData().get(position));
        });
        binding.accountRv.setAdapter(accountAdapter);

        decorationBuilder = new SpacesItemDecoration.Builder(this)
                .mode(0)
                .color(ContextCompat.getColor(this, R.color.color_dddddd))
                .thickness(DisplayUtils.dp2px(0.6f))
                .paddingStart(DisplayUtils.dp2px(15))
                .paddingEnd(DisplayUtils.dp2px(15));

        binding.add.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                startActivity(RAccountEditActivity.class);
            }
        });

    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle(R.string.link_account)
                .setMenuText(R.string.authority_transfer)
                .setMenuClickListener(v -> {
                    // Transfer needs at least one child account. The count comes from the
                    // adapter's data as last loaded.
                    if (accountAdapter.getData().size() == 0) {
                        showToast(R.string.authority_transfer_no_child_tip);
                        return;
                    }
                    startActivity(RAccountTransferActivity.class);
                })
                .builder();
    }

    /**
     * Stops the refresh spinner whenever the base class dismisses its loading state, whether the
     * load came from a pull or not.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        binding.refreshLayout.setRefreshing(false);
    }

    @Override
    protected RAccountManagePresenter getPresenter() {
        return new RAccountManagePresenter(this);
    }

    @Override
    protected void loadData() {
        // Registers before the first load so refresh events posted by the edit screen are
        // received. The subscription is sticky, so a matching sticky event posted earlier is also
        // delivered on registration.
        EventBus.getDefault().register(this);
        mPresenter.selectAccountList();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        // Other strings on the bus are ignored. Only the edit screen's refresh name triggers a
        // reload.
        if ("event_name_refresh_child_account".equals(event)) {
            mPresenter.selectAccountList();
        }
    }

    @Override
    public void onGetChildAccountSuccess(List<ChildAccount> items) {
        // The data is cleared and refilled in place. A null list is treated as empty.
        accountAdapter.getData().clear();
        if (items != null) {
            accountAdapter.addData(items);
        }
        accountAdapter.notifyDataSetChanged();

        // Any earlier empty footer is removed first, so repeated empty results never show two
        // footers.
        if (emptyView != null) {
            accountAdapter.removeFooterView(emptyView);
        }

        // With no rows, the empty view is added as a footer and the divider's last line is hidden,
        // so no stray line is drawn under the empty view. With rows, the last line is shown.
        if ( accountAdapter.getData().size() == 0 ){
            emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_view,binding.accountRv,false);
            accountAdapter.addFooterView(emptyView);
            decorationBuilder.lastLineVisible(false);
        }else {
            decorationBuilder.lastLineVisible(true);
        }

        // Replace the previous divider so reloads don't stack decorations
        if (itemDecoration != null) {
            binding.accountRv.removeItemDecoration(itemDecoration);
        }
        itemDecoration = decorationBuilder.create();
        binding.accountRv.addItemDecoration(itemDecoration);
    }

}
