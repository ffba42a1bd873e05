/*
 * Shows the companies the job seeker has shielded and lets them be removed or added. loadData
 * registers the activity with EventBus and asks the presenter for the list, and the presenter
 * answers through onGetShieldCompanySuccess, which replaces the adapter data. The manage button
 * toggles edit mode, and a delete tap inside a row asks the presenter to change that company.
 * onShieldCompanySuccess then drops the row at the same position. The add button opens the company
 * search screen, and a matching refresh event reloads the whole list.
 */
package com.fensavo.app.freemen.ui.jobseeker.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.JCompany;
import com.fensavo.app.freemen.databinding.JShieldCompanyActivityBinding;
import com.fensavo.app.freemen.listener.OnNoFastClickListener;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.iview.IJShieldCompanyView;
import com.fensavo.app.freemen.ui.jobseeker.adapter.ShieldCompanyAdapter;
import com.fensavo.app.freemen.ui.jobseeker.presenter.JShieldCompanyPresenter;
import com.fensavo.app.freemen.widget.navigation.NavigationBar;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JShieldCompanyActivity extends BaseActivity<JShieldCompanyActivityBinding, JShieldCompanyPresenter> implements IJShieldCompanyView {
    /**
     * Holds the rows, and its data list is the count shown in the total; that count also decides
     * whether manage is visible.
     */
    private ShieldCompanyAdapter companyAdapter;

    @Override
    protected void initView() {
        binding.shieldCompanyRv.setLayoutManager(new LinearLayoutManager(this));
        companyAdapter = new ShieldCompanyAdapter();
        companyAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.delete) {
                // Passes the row position along so the success callback can remove exactly that
                // row; 0 is sent as the second argument for every delete.
                mPresenter.shieldCompany(companyAdapter.getItem(position).getId(), 0, position);
            }
        });
        binding.shieldCompanyRv.setAdapter(companyAdapter);

        binding.manage.setOnClickListener(onClick);
        binding.addShield.setOnClickListener(onClick);
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle(R.string.shield_company)
                .showBottomShadow(0).builder();
    }

    @Override
    protected JShieldCompanyPresenter getPresenter() {
        return new JShieldCompanyPresenter(this);
    }

    @Override
    protected void loadData() {
        // Registering first matters because the subscriber is sticky. A refresh string posted
        // earlier is delivered on registration and may trigger a second load alongside the one
        // below.
        EventBus.getDefault().register(this);
        mPresenter.selectShieldCompany();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        // Every sticky String event reaches this method, so only this exact name triggers a
        // reload.
        if (TextUtils.equals(event, "event_name_refresh_shield_company")) {
            mPresenter.selectShieldCompany();
        }
    }

    @Override
    public void onGetShieldCompanySuccess(List<JCompany> companyList) {
        // Clears and refills rather than appending, so a repeated load never duplicates rows; a
        // null list leaves it empty.
        companyAdapter.getData().clear();
        if (companyList != null) {
            companyAdapter.addData(companyList);
        }
        companyAdapter.notifyDataSetChanged();
        showManageUI();
    }

    @Override
    public void onShieldCompanySuccess(int position) {
        companyAdapter.getData().remove(position);
        companyAdapter.notifyItemRemoved(position);
        // With the last row gone the manage button turns invisible, so edit mode is left and its
        // label reset here. Otherwise a later load would come back still in edit mode with the
        // complete label.
        if (companyAdapter.getData().size() == 0) {
            companyAdapter.setEditMode(false);
            binding.manage.setText(R.string.manage);
        }
        showManageUI();
    }

    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            switch (v.getId()) {
                case R.id.manage:
                    companyAdapter.setEditMode(!companyAdapter.isEditMode());
                    if (companyAdapter.isEditMode()) {
                        binding.manage.setText(R.string.complete);
                    } else {
                        binding.manage.setText(R.string.manage);
                    }
                    break;
                case R.id.addShield:
                    startActivity(JSearchCompanyActivity.class);
                    break;
            }
        }
    };

    private void showManageUI() {
        // Formats the current row count into the total, e.g. 3 rows give the string argument "3".
        // With zero rows, manage is hidden but keeps its space (INVISIBLE, not GONE).
        binding.shieldTotal.setText(getString(R.string.shield_company_total_title_with_blank, String.valueOf(companyAdapter.getData().size())));
        if (companyAdapter.getData().size() > 0) {
            binding.manage.setVisibility(View.VISIBLE);
        } else {
            binding.manage.setVisibility(View.INVISIBLE);
        }
    }
}
