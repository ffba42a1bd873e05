/*
 * Lets a job seeker search companies by keyword, tick any number of the results, and submit the
 * ticked ones in a single shield request. The ticked state lives on each JCompany item, is toggled
 * by row taps and is read back by shieldCompany. On success it posts a string event on the default
 * EventBus so subscribers can refresh, then closes.
 */
package com.fensavo.app.freemen.ui.jobseeker.activity;

import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.JCompany;
import com.fensavo.app.freemen.databinding.JSearchCompanyActivityBinding;
import com.fensavo.app.freemen.listener.OnNoFastClickListener;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.iview.IJSearchCompanyView;
import com.fensavo.app.freemen.ui.jobseeker.adapter.SearchCompanyAdapter;
import com.fensavo.app.freemen.ui.jobseeker.presenter.JSearchCompanyPresenter;
import com.fensavo.app.freemen.utils.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class JSearchCompanyActivity extends BaseActivity<JSearchCompanyActivityBinding, JSearchCompanyPresenter> implements IJSearchCompanyView {

    private SearchCompanyAdapter companyAdapter;

    @Override
    protected void initView() {
        // A blank search clears the current results instead of querying.
        binding.keyword.setOnEditorActionListener((v, actionId, event) -> {
            // 点击回车键时执行的操作
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if(StringUtils.isNoChars(binding.keyword.getText().toString())) {
                    companyAdapter.getData().clear();
                    companyAdapter.notifyDataSetChanged();
                    return true;
                } else {
                    mPresenter.searchCompany(binding.keyword.getText().toString().trim());
                }
            }
            return true;
        });

        binding.companyRv.setLayoutManager(new LinearLayoutManager(this));
        companyAdapter = new SearchCompanyAdapter();
        companyAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Flips the item's own checked flag and redraws only that row.
            companyAdapter.getItem(position).setChecked(!companyAdapter.getItem(position).isChecked());
            companyAdapter.notifyItemChanged(position);
        });
        binding.companyRv.setAdapter(companyAdapter);
        binding.back.setOnClickListener(onClick);
        binding.add.setOnClickListener(onClick);
    }

    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            switch (v.getId()) {
                case R.id.back:
                    finish();
                    break;

                case R.id.add:
                    shieldCompany();
                    break;

                default:
                    break;
            }
        }
    };

    @Override
    protected JSearchCompanyPresenter getPresenter() {
        return new JSearchCompanyPresenter(this);
    }

    @Override
    public void onSearchCompanySuccess(List<JCompany> jCompanyList) {
        // Results replace the list rather than append, so a new search drops any earlier ticks.
        companyAdapter.getData().clear();
        if(jCompanyList != null) {
            companyAdapter.addData(jCompanyList);
        }
        companyAdapter.notifyDataSetChanged();
    }

    @Override
    public void onShieldCompanySuccess() {
        // Subscribers must match this exact string to react.
        EventBus.getDefault().post("event_name_refresh_shield_company");
        finish();
    }

    private void shieldCompany() {
        // Joins the ticked ids with commas, e.g. ids 3 and 8 give "3,8,", and the trailing comma
        // is cut below to "3,8"; with nothing ticked the string stays empty and no request is
        // sent.
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < companyAdapter.getData().size(); i++) {
            if(companyAdapter.getItem(i).isChecked()) {
                ids.append(companyAdapter.getItem(i).getId()).append(",");
            }
        }

        if(StringUtils.isNoChars(ids.toString())) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("ids", ids.substring(0, ids.length() - 1));
        // Status is put as an Integer, since the map holds Object values.
        map.put("status", 1);
        mPresenter.shieldCompany(map);
    }

}
