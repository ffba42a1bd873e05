/*
 * Shows the job seeker's refused offers as a paged list and lets the user set up social security
 * for an offer and then accept it. JRefusedOfferPresenter loads pages and calls back into
 * onGetRefusedOfferSuccess, which appends rows and manages the load-more state and the empty
 * footer. The social security dialog binds its views into fields that onActivityResult,
 * setSocialSecurityDialogUI and onGetSocialSecurityAmountSuccess later write to. For that reason
 * the dialog must be built before a city result or an amount callback arrives. Accepting an offer
 * sends the values the dialog stored on the JOffer, so the accept button stays blocked until that
 * setup has been saved.
 */
package com.fensavo.app.freemen.ui.jobseeker.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.JOffer;
import com.fensavo.app.freemen.bean.SocialSecurityCity;
import com.fensavo.app.freemen.databinding.JRefusedOfferFragmentBinding;
import com.fensavo.app.freemen.databinding.JSocialSecuritySetDialogBinding;
import com.fensavo.app.freemen.listener.OnNoFastClickListener;
import com.fensavo.app.freemen.ui.base.BaseFragment;
import com.fensavo.app.freemen.ui.jobseeker.activity.JSocialSecurityCityActivity;
import com.fensavo.app.freemen.ui.jobseeker.adapter.HouseFundProportionAdapter;
import com.fensavo.app.freemen.ui.jobseeker.adapter.RefusedOfferAdapter;
import com.fensavo.app.freemen.ui.jobseeker.fragment.iview.IJRefusedOfferView;
import com.fensavo.app.freemen.ui.jobseeker.presenter.JRefusedOfferPresenter;
import com.fensavo.app.freemen.utils.DisplayUtils;
import com.fensavo.app.freemen.utils.StringUtils;
import com.fensavo.app.freemen.widget.SwitchButton;
import com.fensavo.app.freemen.widget.dialog.ApplicationDialog;
import com.fensavo.app.freemen.widget.recyclerview.GridSpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JRefusedOfferFragment extends BaseFragment<JRefusedOfferFragmentBinding, JRefusedOfferPresenter> implements IJRefusedOfferView {
    /**
     * One-based page number. It is reset to 1 by onRefresh and incremented by onLoadMore before
     * each fetch.
     */
    private int page = 1;
    /**
     * Sent as the page size. A response with fewer rows than this is taken as the last page.
     */
    private final int pageSize = 10;
    private static final int REQUEST_CODE_CHOOSE_CITY = 1;
    private ApplicationDialog mSocialSecuritySetDialog;
    private View emptyView;

    private TextView cityNameTv;
    private SwitchButton isCompanyPaySv;
    private TextView amountTv;

    private RefusedOfferAdapter refusedOfferAdapter;

    /**
     * City picked in the dialog. It is cleared each time a dialog is built, and the save button
     * refuses to close the dialog while it is null.
     */
    private SocialSecurityCity securityCity;

    private HouseFundProportionAdapter proportionAdapter;

    @Override
    protected void initView() {
        binding.refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);

        binding.refusedOfferRv.setLayoutManager(new LinearLayoutManager(mActivity));
        refusedOfferAdapter = new RefusedOfferAdapter();
        refusedOfferAdapter.setOnItemChildClickListener(this::onItemChildClick);
        refusedOfferAdapter.getLoadMoreModule().setOnLoadMoreListener(this::onLoadMore);
        binding.refusedOfferRv.setAdapter(refusedOfferAdapter);
    }

    @Override
    protected JRefusedOfferPresenter getPresenter() {
        return new JRefusedOfferPresenter(this);
    }

    @Override
    protected void loadData() {
        // EventBus rejects registering the same subscriber twice, so this must run only once per
        // fragment instance.
        EventBus.getDefault().register(this);

        selectRefusedOffer(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE_CITY && resultCode == Activity.RESULT_OK && data != null) {
            // Stores the chosen city, then rebuilds the fund proportion options and the switch
            // state for the currently open dialog.
            securityCity = (SocialSecurityCity) data.getSerializableExtra("extra_choosed_city");
            setSocialSecurityDialogUI();
        }
    }

    /**
     * Because the subscription is sticky, the last posted String event is delivered as soon as
     * loadData registers. A refresh request posted before this fragment existed still triggers a
     * reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(String event) {
        if (TextUtils.equals(event, "event_name_refresh_offer")) {
            onRefresh();
        }
    }

    /**
     * Clears the rows before fetching page 1, because onGetRefusedOfferSuccess only appends.
     * Without the clear, refreshed rows would duplicate the old ones.
     */
    private void onRefresh() {
        page = 1;
        refusedOfferAdapter.getData().clear();
        refusedOfferAdapter.notifyDataSetChanged();
        selectRefusedOffer(false);
    }

    private void onLoadMore() {
        page++;
        selectRefusedOffer(false);
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        // Accepting requires, in order: status 2, a non-zero social security type, and a non-zero
        // social security id. The last two are only set by saving the dialog.
        if (id == R.id.accept) {
            // only offers with status 2 can be accepted
            if (refusedOfferAdapter.getItem(position).getStatus() != 2) {
                return;
            }
            if (refusedOfferAdapter.getItem(position).getSocialSecurityType() == 0) {
                showToast(R.string.social_security_set_tip);
                return;
            }
            if (refusedOfferAdapter.getItem(position).getSocialSecurityId() == 0) {
                showToast(R.string.please_choose_social_security_pay_place);
                return;
            }
            acceptOffer(position);
        } else if (id == R.id.socialSecuritySet) {
            buildSocialSecuritySetDialog(position);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        binding.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onGetRefusedOfferSuccess(List<JOffer> offers) {
        int resultSize = 0;
        if (offers != null) {
            resultSize = offers.size();
            refusedOfferAdapter.addData(offers);
        }
        refusedOfferAdapter.notifyDataSetChanged();
        // With 7 rows returned, 7 < 10, so load-more is ended; with exactly 10 it stays enabled,
        // and the next page may come back empty.
        if (resultSize < pageSize) {
            refusedOfferAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            refusedOfferAdapter.getLoadMoreModule().loadMoreComplete();
        }

        // The old empty footer is removed first, so at most one is attached. It is re-added only
        // when the whole list, not just this page, is empty.
        if (emptyView != null) {
            refusedOfferAdapter.removeFooterView(emptyView);
        }
        if (refusedOfferAdapter.getData().size() == 0) {
            emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_view, binding.refusedOfferRv, false);
            TextView emptyTipTv = emptyView.findViewById(R.id.empty_text);
            emptyTipTv.setText(R.string.no_data);
            refusedOfferAdapter.addFooterView(emptyView);
        }
    }

    @Override
    public void onGetSocialSecurityAmountSuccess(String amount) {
        // The returned amount is kept in cityNameTv's content description, which the switch
        // listener and the save button read back as the house fund amount. The shown figure is the
        // salary held in amountTv's description minus the amount when the company pays. For
        // example, 5000 minus "300" gives 4700.
        cityNameTv.setContentDescription(amount);
        float totalAmount = 0;
        if (!TextUtils.isEmpty(amountTv.getContentDescription())) {
            totalAmount = Float.parseFloat(amountTv.getContentDescription().toString());
        }
        if (isCompanyPaySv.isChecked()) {
            amountTv.setText(StringUtils.moneyFormat(totalAmount - Float.parseFloat(amount)));
        } else {
            amountTv.setText(StringUtils.moneyFormat(totalAmount));
        }
    }

    @Override
    public void onAcceptOfferSuccess(int position) {
        // Other offer lists are told to refresh. This row is marked status 3 locally instead of
        // refetching, so the status-2 guard in onItemChildClick now blocks a second accept.
        EventBus.getDefault().post("event_name_refresh_all_offer");
        refusedOfferAdapter.getItem(position).setStatus(3);
        refusedOfferAdapter.notifyItemChanged(position);
    }

    private void selectRefusedOffer(boolean showProgress) {
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        mPresenter.selectRefusedOffer(params, showProgress);
    }

    private void acceptOffer(int position) {
        Map<String, Object> params = new HashMap<>();
        params.put("fundValue", TextUtils.isEmpty(refusedOfferAdapter.getItem(position).getFundValue())
                ? "0" : refusedOfferAdapter.getItem(position).getFundValue());
        params.put("socialSecurityId", refusedOfferAdapter.getItem(position).getSocialSecurityId());
        params.put("socialSecurityType", refusedOfferAdapter.getItem(position).getSocialSecurityType());
        params.put("userOfferId", refusedOfferAdapter.getItem(position).getId());
        params.put("status", 3);
        mPresenter.acceptOffer(params, position);
    }

    private void buildSocialSecuritySetDialog(int position) {
        // Each dialog starts with no city, which keeps the company-pay switch disabled. The fields
        // below are rebound to this dialog's views so that later callbacks update it.
        securityCity = null;
        JSocialSecuritySetDialogBinding dialogBinding = JSocialSecuritySetDialogBinding.inflate(getLayoutInflater());
        cityNameTv = dialogBinding.cityName;
        isCompanyPaySv = dialogBinding.isCompanyPay;
        amountTv = dialogBinding.amount;
        dialogBinding.save.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                // Saving only changes the JOffer in memory. Type 2 (company pays) stores the offer
                // salary minus the house fund amount and the checked ratio with "%" stripped, for
                // example "12%" becomes "12". Type 1 stores the full salary and "0".
                if (securityCity == null) {
                    showToast(R.string.please_choose_social_security_pay_place);
                    return;
                }
                mSocialSecuritySetDialog.dismiss();
                JOffer temp = refusedOfferAdapter.getItem(position);
                temp.setSocialSecurityId(securityCity.getId());
                if (isCompanyPaySv.isChecked()) {
                    temp.setSocialSecurityType(2);
                    float houseFundAmount = 0F;
                    if (!TextUtils.isEmpty(cityNameTv.getContentDescription())) {
                        houseFundAmount = Float.parseFloat(cityNameTv.getContentDescription().toString());
                    }
                    temp.setEstimateSalary(refusedOfferAdapter.getItem(position).getOfferSalary() - houseFundAmount);
                    String houseFundRatio = "0";
                    if (proportionAdapter.getData().size() > 0) {
                        houseFundRatio = proportionAdapter.getItem(proportionAdapter.getCheckedIndex()).replace("%", "");
                    }
                    temp.setFundValue(houseFundRatio);
                } else {
                    temp.setSocialSecurityType(1);
                    temp.setEstimateSalary(refusedOfferAdapter.getItem(position).getOfferSalary());
                    temp.setFundValue("0");
                }
                refusedOfferAdapter.notifyDataSetChanged();
            }
        });

        // The unformatted offer salary is kept as the content description so
        // onGetSocialSecurityAmountSuccess can parse it back as a float.
        amountTv.setContentDescription(String.valueOf(refusedOfferAdapter.getItem(position).getOfferSalary()));
        amountTv.setText(StringUtils.moneyFormat(refusedOfferAdapter.getItem(position).getOfferSalary()));
        isCompanyPaySv.setEnabled(false);

        dialogBinding.socialSecuritySet.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                startActivity(JSocialSecurityCityActivity.class, REQUEST_CODE_CHOOSE_CITY);
            }
        });
        // When switched on, the proportion grid is shown only if the chosen city supplied ratios.
        // The displayed amount subtracts the last fetched fund amount, or 0 if none has arrived
        // yet.
        isCompanyPaySv.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                if (proportionAdapter.getData().size() > 0) {
                    dialogBinding.proportionTitle.setVisibility(View.VISIBLE);
                    dialogBinding.proportionRv.setVisibility(View.VISIBLE);
                    dialogBinding.proportionLine.setVisibility(View.VISIBLE);
                } else {
                    dialogBinding.proportionTitle.setVisibility(View.GONE);
                    dialogBinding.proportionRv.setVisibility(View.GONE);
                    dialogBinding.proportionLine.setVisibility(View.GONE);
                }
                dialogBinding.fundTip.setText(R.string.deducted_fund_tip_with_brackets);
                float houseFundAmount = 0F;
                if (!TextUtils.isEmpty(cityNameTv.getContentDescription())) {
                    houseFundAmount = Float.parseFloat(cityNameTv.getContentDescription().toString());
                }
                amountTv.setText(StringUtils.moneyFormat(refusedOfferAdapter.getItem(position).getOfferSalary() - houseFundAmount));
            } else {
                dialogBinding.proportionTitle.setVisibility(View.GONE);
                dialogBinding.proportionRv.setVisibility(View.GONE);
                dialogBinding.proportionLine.setVisibility(View.GONE);
                dialogBinding.fundTip.setText(R.string.no_deducted_fund_tip_with_brackets);
                amountTv.setText(StringUtils.moneyFormat(refusedOfferAdapter.getItem(position).getOfferSalary()));
            }
        });

        dialogBinding.proportionRv.setLayoutManager(new GridLayoutManager(mActivity, 3));
        proportionAdapter = new HouseFundProportionAdapter();
        // Picking a ratio asks the presenter to recompute the amount for the chosen city. The
        // answer arrives in onGetSocialSecurityAmountSuccess.
        proportionAdapter.setOnItemClickListener((adapter, view, position1) -> {
            proportionAdapter.setCheckedIndex(position1);
            mPresenter.computeSalary(proportionAdapter.getItem(proportionAdapter.getCheckedIndex()), securityCity.getId());
        });
        dialogBinding.proportionRv.setAdapter(proportionAdapter);
        dialogBinding.proportionRv.addItemDecoration(new GridSpaceItemDecoration(DisplayUtils.dp2px(10), false));
        mSocialSecuritySetDialog = new ApplicationDialog.Builder(mActivity, R.style.dialog_scale_anim)
                .setContentView(dialogBinding.getRoot())
                .setWidthAndHeight(DisplayUtils.getDisplayMetrics(mActivity).widthPixels - DisplayUtils.dp2px(60F), ViewGroup.LayoutParams.WRAP_CONTENT)
                .show();
    }

    private void setSocialSecurityDialogUI() {
        // Old ratios and the old selection are dropped first, so switching city never keeps the
        // previous city's choices.
        proportionAdapter.setCheckedIndex(-1);
        proportionAdapter.getData().clear();
        proportionAdapter.notifyDataSetChanged();
        if (securityCity == null) {
            isCompanyPaySv.setEnabled(false);
            return;
        }
        isCompanyPaySv.setEnabled(true);
        cityNameTv.setText(securityCity.getCityName());
        List<String> proportionList = new ArrayList<>();
        // The fund extra string is split on "/", and each part is split again on "-". A "%" is
        // added where one is missing, so "5/8-12" yields "5%", "8%" and "12%". Without fund extra,
        // only the user fund value is offered.
        if (!TextUtils.isEmpty(securityCity.getFundExtra())) {
            List<String> tempList = StringUtils.split(securityCity.getFundExtra(), "/");
            for (int i = 0; i < tempList.size(); i++) {
                if (tempList.get(i).contains("-")) {
                    List<String> params = StringUtils.split(tempList.get(i), "-");
                    for (int j = 0; j < params.size(); j++) {
                        proportionList.add(params.get(j).endsWith("%") ? params.get(j) : params.get(j) + "%");
                    }
                } else {
                    proportionList.add(tempList.get(i).endsWith("%") ? tempList.get(i) : tempList.get(i) + "%");
                }
            }
        } else {
            if (!TextUtils.isEmpty(securityCity.getFundValueUser())) {
                proportionList.add(securityCity.getFundValueUser().endsWith("%") ? securityCity.getFundValueUser() : securityCity.getFundValueUser() + "%");
            }
        }
        proportionAdapter.addData(proportionList);
        proportionAdapter.notifyDataSetChanged();

        // The first ratio is pre-selected. The initial salary computation uses "0%" when the city
        // gives no ratios.
        if (proportionAdapter.getData().size() > 0) {
            proportionAdapter.setCheckedIndex(0);
        }
        mPresenter.computeSalary(proportionAdapter.getCheckedIndex() == -1 ? "0%" : proportionAdapter.getItem(proportionAdapter.getCheckedIndex()), securityCity.getId());
    }
}
