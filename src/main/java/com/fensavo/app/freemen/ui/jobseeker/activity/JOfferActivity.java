/*
 * Shows the job seeker's offers page by page, filtered by a wanted job and an offer status, and
 * lets the user read, accept, refuse or set social security for each offer. loadData registers for
 * EventBus events and asks the presenter for the wanted jobs. onGetJobWantSuccess builds the job
 * filter list and fetches the first page, and onGetOfferSuccess appends each page and drives
 * load-more. The social security dialog shares several fields with onActivityResult and
 * onGetSocialSecurityAmountSuccess: securityCity, operateOfferIndex, proportionAdapter and the
 * dialog's views. Those views only exist once buildSocialSecuritySetDialog has run.
 */
package com.fensavo.app.freemen.ui.jobseeker.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.freemen.xpopup.XPopup;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.JJobWant;
import com.fensavo.app.freemen.bean.JOffer;
import com.fensavo.app.freemen.bean.SocialSecurityCity;
import com.fensavo.app.freemen.databinding.JOfferActivityBinding;
import com.fensavo.app.freemen.databinding.JSocialSecuritySetDialogBinding;
import com.fensavo.app.freemen.listener.OnNoFastClickListener;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.iview.IJOfferView;
import com.fensavo.app.freemen.ui.jobseeker.adapter.HouseFundProportionAdapter;
import com.fensavo.app.freemen.ui.jobseeker.adapter.OfferAdapter;
import com.fensavo.app.freemen.ui.jobseeker.presenter.JOfferPresenter;
import com.fensavo.app.freemen.utils.DisplayUtils;
import com.fensavo.app.freemen.utils.ListUtils;
import com.fensavo.app.freemen.utils.StringUtils;
import com.fensavo.app.freemen.widget.SwitchButton;
import com.fensavo.app.freemen.widget.dialog.ApplicationDialog;
import com.fensavo.app.freemen.widget.navigation.NavigationBar;
import com.fensavo.app.freemen.widget.recyclerview.GridSpaceItemDecoration;
import com.fensavo.app.freemen.widget.recyclerview.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description: Offer列表页面
 */
public class JOfferActivity extends BaseActivity<JOfferActivityBinding, JOfferPresenter> implements IJOfferView {

    @Override
    protected JOfferPresenter getPresenter() {
        // The presenter gets this activity as its view, and its replies come back through the
        // IJOfferView callbacks below.
        return new JOfferPresenter(this);
    }

    private OfferAdapter offerAdapter;
    /**
     * Offers whose read request is still in flight, keyed by adapter position. onReadOfferSuccess
     * marks an offer read only if that same object still sits at the position, so a refresh
     * between request and reply cannot mark a different offer.
     */
    private final Map<Integer, JOffer> readingOffers = new HashMap<>();

    /**
     * After onGetJobWantSuccess, index 0 is always a built-in "all jobs" entry with id 0, so
     * positions in the job popup map straight onto this list.
     */
    private final List<JJobWant> jobWantList = new ArrayList<>();
    //职位标识,默认为0、全部职位
    private int userJobId;
    //状态标识,默认为-1
    private int status = -1;
    //页码
    private int page = 1;
    /**
     * A reply with fewer offers than this is taken as the last page.
     */
    private final int pageSize = 10;
    //添加空布局
    private View emptyView;
    //设置社保数据
    private ApplicationDialog mSocialSecuritySetDialog;
    /**
     * Housing fund percentage choices for the dialog, rebuilt whenever a city is applied; a
     * checked index of -1 means nothing is picked.
     */
    private HouseFundProportionAdapter proportionAdapter;
    private static final int REQUEST_CODE_CHOOSE_CITY = 1;
    private SocialSecurityCity securityCity;
    /**
     * Besides the city name, this view's content description stores the latest social security
     * amount string from the presenter, and amountTv's stores the raw offer salary; both are read
     * back as numbers.
     */
    private TextView cityNameTv;
    private SwitchButton isCompanyPaySv;
    private TextView amountTv;
    //操作Offer的索引
    private int operateOfferIndex = -1;

    @Override
    protected void initView() {
        binding.offerRv.setLayoutManager(new LinearLayoutManager(this));
        offerAdapter = new OfferAdapter();
        // Load-more bumps the page before fetching, and onGetOfferSuccess appends the reply to the
        // current data.
        offerAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            page++;
            selectOffer();
        });
        offerAdapter.setOnItemClickListener((adapter, view, position) -> {
            readOffer(position);
        });
        offerAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.accept://确认接受
                    // Accepting needs a social security type (the dialog's save sets 1 or 2) and a
                    // city id. The early returns also skip readOffer below.
                    if (offerAdapter.getItem(position).getSocialSecurityType() == 0) {
                        showToast(R.string.social_security_set_tip);
                        return;
                    }
                    if (offerAdapter.getItem(position).getSocialSecurityId() == 0) {
                        showToast(R.string.please_choose_social_security_pay_place);
                        return;
                    }
                    acceptOffer(position);
                    break;
                case R.id.inappropriateAgain:
                case R.id.inappropriate://不合适
                    JRefuseOfferReasonActivity.goIntent(this, offerAdapter.getItem(position).getId());
                    break;
                case R.id.socialSecuritySet://设置社保
                    buildSocialSecuritySetDialog(position);
                    break;
            }
            // Runs after every child click except a blocked accept; readOffer itself ignores
            // offers already read.
            readOffer(position);//先转跳或修改视图,最后读取
        });
        binding.offerRv.setAdapter(offerAdapter);
        // Adds 12dp transparent gaps between cards, including one above the first card.
        binding.offerRv.addItemDecoration(new SpacesItemDecoration.Builder(this)
                .mode(0)
                .color(Color.TRANSPARENT)
                .thickness(DisplayUtils.dp2px(12))
                .firstLineVisible(true)
                .create());

        binding.jobWantView.setOnClickListener(onClick);
        binding.statusView.setOnClickListener(onClick);
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle(R.string.offer)//标题
                .showBottomShadow(View.VISIBLE)//布局下部的阴影
                .setMenuIcon(R.mipmap.ic_j_offer_recycler_bin)
                .setMenuClickListener(v -> JRecycleBinActivity.goIntent(this, 2))
                .builder();
    }

    @Override
    protected void loadData() {
        // The subscriber is sticky, so a refresh event posted before registration is delivered as
        // soon as registration happens.
        EventBus.getDefault().register(this);
        // Offers are fetched only after the wanted jobs arrive, in onGetJobWantSuccess.
        mPresenter.selectJobWant();
    }

    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            switch (v.getId()) {
                case R.id.jobWantView:
                    // Labels are built in the same order as jobWantList, so the popup position can
                    // index the list directly.
                    String[] jobArray = new String[jobWantList.size()];
                    for (int i = 0; i < jobWantList.size(); i++) {
                        jobArray[i] = jobWantList.get(i).getJobName();
                    }
                    new XPopup.Builder(JOfferActivity.this)
                            .hasShadowBg(false)
                            .atView(v)
                            .offsetY(DisplayUtils.dp2px(10))
                            .asAttachList(jobArray, null, (position, text) -> {
                                binding.jobWant.setText(text);
                                userJobId = jobWantList.get(position).getId();
                                onRefresh();
                            }, 0, 0)
                            .show();
                    break;
                case R.id.statusView:
                    new XPopup.Builder(JOfferActivity.this)
                            .hasShadowBg(false)
                            .atView(v)
                            .offsetY(DisplayUtils.dp2px(10))
                            .asAttachList(getResources().getStringArray(R.array.JOfferStatusArray), null, (position, text) -> {
                                binding.status.setText(text);
                                // Maps popup positions to the status filter: 0 gives -1, which
                                // sends no status parameter; 1, 2 and 3 give 0, 1 and 2. Any other
                                // position leaves status unchanged.
                                switch (position) {
                                    case 0:
                                        status = -1;
                                        break;
                                    case 1:
                                        status = 0;
                                        break;
                                    case 2:
                                        status = 1;
                                        break;
                                    case 3:
                                        status = 2;
                                        break;
                                }
                                onRefresh();
                            }, 0, 0, Gravity.CENTER)
                            .show();
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a city picker result that carries data is handled. The chosen city is read from the
        // intent extra, and the dialog is refilled, which resets its fund choices.
        if (requestCode == REQUEST_CODE_CHOOSE_CITY && resultCode == RESULT_OK && data != null) {//选择城市
            securityCity = (SocialSecurityCity) data.getSerializableExtra("extra_choosed_city");
            setSocialSecurityDialogUI();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        // Both refresh events reload from page 1; any other string is ignored.
        switch (event) {
            case "event_name_refresh_offer":
            case "event_name_refresh_all_offer":
                onRefresh();
                break;
        }
    }

    @Override
    public void onGetJobWantSuccess(List<JJobWant> data) {
        // Rebuilt from scratch with the "all jobs" entry first. Its id 0 makes selectOffer omit
        // userJobId. Null data leaves only that entry, and the first page is then requested.
        jobWantList.clear();
        JJobWant all = new JJobWant();
        all.setJobName(getResources().getString(R.string.all_job));
        all.setId(0);
        jobWantList.add(all);
        if (data != null) {
            jobWantList.addAll(data);
        }
        selectOffer();
    }

    @Override
    public void onGetOfferSuccess(List<JOffer> data) {
        // size counts only this page, and a null reply counts as 0, which ends load-more.
        int size = 0;
        if (data != null) {
            size = data.size();
            offerAdapter.addData(data);
        }
        offerAdapter.notifyDataSetChanged();
        // For example, a page of 7 with pageSize 10 ends load-more, while exactly 10 allows one
        // more request for page + 1, which may come back empty.
        if (size < pageSize) {
            //已经加载完毕,默认显示加载更多完成布局
            offerAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            //未加载完毕,加载更多完成
            offerAdapter.getLoadMoreModule().loadMoreComplete();
        }
        // Any previous empty view is removed on every reply, so at most one footer exists, and it
        // is added only when the whole list is empty.
        if (emptyView != null) offerAdapter.removeFooterView(emptyView);
        if (offerAdapter.getData().size() == 0) {//显示暂无数据的布局
            emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_view, binding.offerRv, false);
            TextView emptyText = (TextView) emptyView.findViewById(R.id.empty_text);
            emptyText.setText(R.string.no_offer_data);
            offerAdapter.addFooterView(emptyView);
        }
    }

    @Override
    public void onGetSocialSecurityAmountSuccess(String amount) {
        // The amount is kept on the city view for the switch listener and the save button. The
        // displayed value is the salary stored at dialog build time, minus the amount when the
        // company pays. For example, salary 8000 and amount "1200.5" with the switch on gives
        // 6799.5.
        cityNameTv.setContentDescription(amount);
        float baseSalary;
        if (TextUtils.isEmpty(amountTv.getContentDescription())) {
            baseSalary = 0;
        } else {
            baseSalary = Float.parseFloat(amountTv.getContentDescription().toString());
        }
        if (isCompanyPaySv.isChecked()) {
            amountTv.setText(StringUtils.moneyFormat(baseSalary - Float.parseFloat(amount)));
        } else {
            amountTv.setText(StringUtils.moneyFormat(baseSalary));
        }
    }

    @Override
    public void onAcceptOfferSuccess(int position) {
        // Opens the success screen, then marks the offer status 1 locally instead of reloading;
        // the position is the one passed to acceptOffer.
        startActivity(JOfferAcceptSuccessActivity.class);
        //设置Offer已同意
        offerAdapter.getItem(position).setStatus(1);
        offerAdapter.notifyItemChanged(position);
    }

    @Override
    public void onReadOfferSuccess(int position) {
        // Statistics refresh is posted before the guard, so it is sent even when the list has
        // changed since the request.
        EventBus.getDefault().post("event_name_refresh_statistics");
        JOffer offer = readingOffers.remove(position);
        // Skips the update when the entry is gone (for example, cleared by onRefresh), the
        // position is past the end, or a different object now sits there; the comparison is by
        // identity.
        if (offer == null || position >= offerAdapter.getData().size() || offerAdapter.getItem(position) != offer) {
            return;
        }
        offer.setIsUserRead(1);
        offerAdapter.notifyItemChanged(position);
    }

    private void onRefresh() {
        // Resets paging, drops pending reads so late read replies are ignored, and empties the
        // list before fetching page 1.
        page = 1;
        readingOffers.clear();
        offerAdapter.getData().clear();
        offerAdapter.notifyDataSetChanged();
        selectOffer();
    }

    //获取Offer
    private void selectOffer() {
        // Values are sent as strings. status and userJobId are added only when they differ from
        // their defaults, -1 and 0.
        Map<String, String> param = new HashMap<>();
        param.put("pageNo", String.valueOf(page));
        param.put("pageSize", String.valueOf(pageSize));
        if (status != -1)
            param.put("status", String.valueOf(status));
        if (userJobId != 0)
            param.put("userJobId", String.valueOf(userJobId));
        mPresenter.selectOffer(param);
    }

    //接受Offer
    private void acceptOffer(int position) {
        Map<String, Object> param = new HashMap<>();
        // An empty fundValue is sent as "0". The status 1 sent here is the same value
        // onAcceptOfferSuccess sets locally.
        param.put("fundValue", TextUtils.isEmpty(offerAdapter.getItem(position).getFundValue()) ? "0" : offerAdapter.getItem(position).getFundValue());
        param.put("socialSecurityId", offerAdapter.getItem(position).getSocialSecurityId());
        param.put("socialSecurityType", offerAdapter.getItem(position).getSocialSecurityType());
        param.put("userOfferId", offerAdapter.getItem(position).getId());
        param.put("status", 1);
        mPresenter.acceptOffer(param, position);
    }

    //阅读Offer
    private void readOffer(int position) {
        // Offers already read send no request. The offer object is recorded before the call so the
        // reply can be checked against it.
        if (offerAdapter.getData().get(position).getIsUserRead() == 1) return;
        Map<String, Object> param = new HashMap<>();
        param.put("id", offerAdapter.getItem(position).getId());
        readingOffers.put(position, offerAdapter.getItem(position));
        mPresenter.readOffer(param, position);
    }

    private void buildSocialSecuritySetDialog(int position) {
        // The index of the offer being edited; the dialog's dismiss listener sets it back to -1.
        operateOfferIndex = position;
        securityCity = offerAdapter.getItem(position).getSocialSecurityCity();

        // A new binding is inflated on each opening, and the view fields below are repointed to
        // the latest dialog's views.
        JSocialSecuritySetDialogBinding setBinding = JSocialSecuritySetDialogBinding.inflate(getLayoutInflater());
        cityNameTv = setBinding.cityName;
        isCompanyPaySv = setBinding.isCompanyPay;
        amountTv = setBinding.amount;

        setBinding.save.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                // Saving needs a city; with company pay it also needs a non-empty percentage list
                // with a checked entry.
                if (securityCity == null) {
                    showToast(R.string.please_choose_social_security_pay_place);
                } else if (isCompanyPaySv.isChecked() && (!ListUtils.isListNotEmpty(proportionAdapter.getData()) || proportionAdapter.getCheckedIndex() == -1)) {
                    showToast("请选择公积金比例");
                } else {
                    mSocialSecuritySetDialog.dismiss();
                    offerAdapter.getItem(operateOfferIndex).setSocialSecurityId(securityCity.getId());
                    offerAdapter.getItem(operateOfferIndex).setSocialSecurityCity(securityCity);
                    //设置公司是否垫付
                    offerAdapter.getItem(operateOfferIndex).setCompanyPay(isCompanyPaySv.isChecked());
                    // Company pay sets type 2 and an estimate of salary minus the stored social
                    // security amount (0 if none). The fund value is the checked percentage
                    // without "%", so "7.5%" becomes "7.5". User pay sets type 1, the full salary
                    // and fund "0".
                    if (isCompanyPaySv.isChecked()) {//公司垫付
                        offerAdapter.getItem(operateOfferIndex).setSocialSecurityType(2);
                        float socialSecurityAmount;
                        if (TextUtils.isEmpty(cityNameTv.getContentDescription())) {
                            socialSecurityAmount = 0;
                        } else {
                            socialSecurityAmount = Float.parseFloat(cityNameTv.getContentDescription().toString());
                        }
                        offerAdapter.getItem(operateOfferIndex).setEstimateSalary(offerAdapter.getItem(operateOfferIndex).getOfferSalary() - socialSecurityAmount);
                        offerAdapter.getItem(operateOfferIndex).setFundValue(proportionAdapter.getData().size() > 0 ? proportionAdapter.getItem(proportionAdapter.getCheckedIndex()).replace("%", "") : "0");
                        //记录原始字符串，用于再次设置时显示用
                        offerAdapter.getItem(operateOfferIndex).setFundValueOriginal(proportionAdapter.getItem(proportionAdapter.getCheckedIndex()));
                    } else {//用户缴纳
                        offerAdapter.getItem(operateOfferIndex).setSocialSecurityType(1);
                        offerAdapter.getItem(operateOfferIndex).setEstimateSalary(offerAdapter.getItem(operateOfferIndex).getOfferSalary());
                        offerAdapter.getItem(operateOfferIndex).setFundValue("0");
                    }
                    offerAdapter.notifyItemChanged(operateOfferIndex);
                }
            }
        });

        // Salary is stored raw in the content description for onGetSocialSecurityAmountSuccess,
        // and shown formatted.
        amountTv.setContentDescription(String.valueOf(offerAdapter.getItem(operateOfferIndex).getOfferSalary()));
        amountTv.setText(StringUtils.moneyFormat(offerAdapter.getItem(operateOfferIndex).getOfferSalary()));

        // The switch stays disabled until setSocialSecurityDialogUI applies a city.
        isCompanyPaySv.setEnabled(false);
        //跳转城市选择
        setBinding.socialSecuritySet.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                // The picked city comes back in onActivityResult under REQUEST_CODE_CHOOSE_CITY.
                startActivity(JSocialSecurityCityActivity.class, REQUEST_CODE_CHOOSE_CITY);
            }
        });
        //设置按钮点击监听
        isCompanyPaySv.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // When on, the percentage grid shows only if there are choices, and the amount becomes
            // salary minus the stored social security amount. When off, the grid is hidden and the
            // full salary is shown.
            if (isChecked) {
                if (proportionAdapter.getData().size() > 0) {
                    setBinding.proportionTitle.setVisibility(View.VISIBLE);
                    setBinding.proportionRv.setVisibility(View.VISIBLE);
                    setBinding.proportionLine.setVisibility(View.VISIBLE);
                } else {
                    setBinding.proportionTitle.setVisibility(View.GONE);
                    setBinding.proportionRv.setVisibility(View.GONE);
                    setBinding.proportionLine.setVisibility(View.GONE);
                }
                setBinding.fundTip.setText(R.string.deducted_fund_tip_with_brackets);
                float socialSecurityAmount;
                if (TextUtils.isEmpty(cityNameTv.getContentDescription())) {
                    socialSecurityAmount = 0;
                } else {
                    socialSecurityAmount = Float.parseFloat(cityNameTv.getContentDescription().toString());
                }
                float amount = offerAdapter.getItem(operateOfferIndex).getOfferSalary() - socialSecurityAmount;
                amountTv.setText(StringUtils.moneyFormat(amount));
            } else {
                setBinding.proportionTitle.setVisibility(View.GONE);
                setBinding.proportionRv.setVisibility(View.GONE);
                setBinding.proportionLine.setVisibility(View.GONE);
                setBinding.fundTip.setText(R.string.no_deducted_fund_tip_with_brackets);
                amountTv.setText(StringUtils.moneyFormat(offerAdapter.getItem(operateOfferIndex).getOfferSalary()));
            }
        });

        //初始化公积金比例Rv
        setBinding.proportionRv.setLayoutManager(new GridLayoutManager(this, 3));
        // Percentage items are only added once a city is applied, so securityCity is set when one
        // is clicked. The click checks the item and asks the presenter for the amount, and the
        // reply arrives in onGetSocialSecurityAmountSuccess.
        proportionAdapter = new HouseFundProportionAdapter();
        proportionAdapter.setOnItemClickListener((adapter, view, position1) -> {
            proportionAdapter.setCheckedIndex(position1);
            //１、计算社保、公积金金额
            mPresenter.computeSalary(proportionAdapter.getItem(proportionAdapter.getCheckedIndex()), securityCity.getId());
        });
        setBinding.proportionRv.setAdapter(proportionAdapter);
        setBinding.proportionRv.addItemDecoration(new GridSpaceItemDecoration(DisplayUtils.dp2px(10), false));

        // The dialog is the screen width minus 60dp wide and wraps its height.
        mSocialSecuritySetDialog = new ApplicationDialog.Builder(this, R.style.dialog_scale_anim)
                .setContentView(setBinding.getRoot())
                .setWidthAndHeight(DisplayUtils.getDisplayMetrics(this).widthPixels - DisplayUtils.dp2px(60), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOnDismissListener(dialogInterface -> operateOfferIndex = -1).show();

        // An offer that already has a saved city gets the dialog filled at once, without opening
        // the picker.
        if (securityCity != null) {
            setSocialSecurityDialogUI();
        }
    }

    private void setSocialSecurityDialogUI() {
        // Previous choices are cleared first, so a new city drops the old pick.
        proportionAdapter.setCheckedIndex(-1);
        proportionAdapter.getData().clear();
        proportionAdapter.notifyDataSetChanged();
        if (securityCity == null) {
            isCompanyPaySv.setEnabled(false);
        } else {
            isCompanyPaySv.setEnabled(true);
            cityNameTv.setText(securityCity.getCityName());
            //set proportion in dialog proportionAdapter
            List<String> proportionData = new ArrayList<>();
            // fundExtra is split on "/" and then on "-", and "%" is added where it is missing. The
            // example above yields 5%, 7.5%, 9%, 7%, 7.5%, 9%. Without fundExtra, fundValueUser
            // gives one entry; with neither, the list stays empty.
            if (!TextUtils.isEmpty(securityCity.getFundExtra())) {//5-7.5-9/7%-7.5%-9%
                List<String> slashList = StringUtils.split(securityCity.getFundExtra(), "/");//5-7.5-9
                for (int i = 0; i < slashList.size(); i++) {
                    if (slashList.get(i).contains("-")) {
                        List<String> splitList = StringUtils.split(slashList.get(i), "-");  //5
                        for (int j = 0; j < splitList.size(); j++) {
                            proportionData.add(splitList.get(j).endsWith("%") ? splitList.get(j) : splitList.get(j) + "%");
                        }
                    } else {
                        proportionData.add(slashList.get(i).endsWith("%") ? slashList.get(i) : slashList.get(i) + "%");
                    }
                }
            } else if (!TextUtils.isEmpty(securityCity.getFundValueUser())) {
                proportionData.add(securityCity.getFundValueUser().endsWith("%") ? securityCity.getFundValueUser() : securityCity.getFundValueUser() + "%");
            }

            proportionAdapter.addData(proportionData);
            proportionAdapter.notifyDataSetChanged();

            // The first entry is checked by default. Reopening for a company-paid offer with a
            // saved original string turns the switch on and checks the matching entry; if none
            // matches, index 0 stays.
            if (proportionAdapter.getData().size() > 0) {
                int checkIndex = 0;
                //如果是再次打开dialog时，则检索公司是否垫付,将选项数据条目和之前设置项做比较，是则显示
                if (operateOfferIndex != -1 && offerAdapter.getData().get(operateOfferIndex).isCompanyPay() && !TextUtils.isEmpty(offerAdapter.getData().get(operateOfferIndex).getFundValueOriginal())) {
                    isCompanyPaySv.setChecked(true);
                    for (int i = 0; i < proportionAdapter.getData().size(); i++) {
                        if (TextUtils.equals(offerAdapter.getData().get(operateOfferIndex).getFundValueOriginal(), proportionAdapter.getData().get(i))) {
                            checkIndex = i;
                            break;
                        }
                    }
                }
                proportionAdapter.setCheckedIndex(checkIndex);
            }
            //１、计算社保、公积金金额
            mPresenter.computeSalary(proportionAdapter.getCheckedIndex() == -1 ? "0%" : proportionAdapter.getItem(proportionAdapter.getCheckedIndex()), securityCity.getId());
        }
    }
}
