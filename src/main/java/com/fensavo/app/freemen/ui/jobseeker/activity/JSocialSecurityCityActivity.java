/*
 * Lets the user pick a social security city from a list fetched once by the presenter and filtered
 * locally. onGetSocialSecurityCitySuccess copies the result into cityList, the full unfiltered
 * set. setCityList fills the adapter from that set, either whole or narrowed by the keyword typed
 * when the keyboard search action fires. Tapping a row returns that city to the caller as the
 * EXTRA_CHOOSED_CITY extra with RESULT_OK and closes the screen. The back button closes it with no
 * result set here.
 */
package com.fensavo.app.freemen.ui.jobseeker.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.SocialSecurityCity;
import com.fensavo.app.freemen.databinding.JSocialSecurityCityActivityBinding;
import com.fensavo.app.freemen.listener.OnNoFastClickListener;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.iview.ISocialSecurityCityView;
import com.fensavo.app.freemen.ui.jobseeker.adapter.SocialSecurityCityAdapter;
import com.fensavo.app.freemen.ui.jobseeker.presenter.JSocialSecurityPresenter;
import com.fensavo.app.freemen.utils.DisplayUtils;
import com.fensavo.app.freemen.utils.StatusBarUtils;
import com.fensavo.app.freemen.widget.recyclerview.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class JSocialSecurityCityActivity extends BaseActivity<JSocialSecurityCityActivityBinding, JSocialSecurityPresenter> implements ISocialSecurityCityView {
    /**
     * Key under which the chosen SocialSecurityCity is put in the result intent; callers read it
     * back with the same key.
     */
    public static final String EXTRA_CHOOSED_CITY = "extra_choosed_city";
    private SocialSecurityCityAdapter cityAdapter;
    /**
     * Full list from the last successful load. Searches always filter this copy, never the adapter
     * data, so a narrow search can be widened again.
     */
    private final List<SocialSecurityCity> cityList = new ArrayList<>();
    private View emptyView;

    @Override
    protected void initView() {
        // Returns true for every action id, so the editor consumes all IME actions, but only the
        // search action runs a filter.
        binding.keyword.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Trimming means a keyword of only spaces becomes empty and shows every city
                // again.
                setCityList(binding.keyword.getText().toString().trim());
            }
            return true;
        });

        binding.cityRv.setLayoutManager(new LinearLayoutManager(this));
        cityAdapter = new SocialSecurityCityAdapter();
        cityAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            intent.putExtra(EXTRA_CHOOSED_CITY, cityAdapter.getItem(position));
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
        binding.cityRv.setAdapter(cityAdapter);
        binding.cityRv.addItemDecoration(new SpacesItemDecoration.Builder(this).mode(0)
                .color(ContextCompat.getColor(this, R.color.color_dddddd))
                .thickness(DisplayUtils.dp2px(0.6f))
                .create());

        binding.back.setOnClickListener(new OnNoFastClickListener(){
            @Override
            public void onMyClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initTitle() {
        StatusBarUtils.setStatusBarDarkIcon(this, false);
    }

    @Override
    protected JSocialSecurityPresenter getPresenter() {
        return new JSocialSecurityPresenter(this);
    }

    @Override
    protected void loadData() {
        mPresenter.selectSocialSecurityCity();
    }

    @Override
    public void onGetSocialSecurityCitySuccess(List<SocialSecurityCity> cityList) {
        // Replaces rather than appends, so a repeated load keeps one copy of each city; a null
        // result leaves the list empty.
        this.cityList.clear();
        if (cityList != null) {
            this.cityList.addAll(cityList);
        }
        // Null shows the whole list, ignoring any keyword already typed.
        setCityList(null);
    }

    // Shows all cities for an empty keyword, otherwise only those whose name contains it
    private void setCityList(String keyword) {
        List<SocialSecurityCity> searchCityList = new ArrayList<>();
        if (TextUtils.isEmpty(keyword)) {
            searchCityList.addAll(cityList);
        } else {
            for (int i = 0; i < cityList.size(); i++) {
                // Case-sensitive substring match: with cities Shenzhen and Shantou, keyword "Sh"
                // keeps both and "zhen" keeps only Shenzhen.
                if (cityList.get(i).getCityName().contains(keyword)) {
                    searchCityList.add(cityList.get(i));
                }
            }
        }

        cityAdapter.getData().clear();
        cityAdapter.addData(searchCityList);
        cityAdapter.notifyDataSetChanged();

        // The old empty footer is removed first, so at most one is ever attached, and a search
        // that now finds cities drops it.
        if (emptyView != null) {
            cityAdapter.removeFooterView(emptyView);
        }
        if (cityAdapter.getData().size() == 0) {
            // Inflated against the RecyclerView without attaching, since the adapter adds it as
            // its footer.
            emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_view, binding.cityRv, false);
            TextView text = emptyView.findViewById(R.id.empty_text);
            text.setText(R.string.no_data);
            cityAdapter.addFooterView(emptyView);
        }
    }
}
