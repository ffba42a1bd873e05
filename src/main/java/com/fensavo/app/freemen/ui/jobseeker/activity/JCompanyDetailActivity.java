/*
 * Shows one company's detail page to a job seeker. The company id comes from the launching Intent,
 * and the presenter is asked to load that company's detail. When the detail arrives, it fills the
 * avatar, name, size and type line, welfare tags, media strip, description and address, and sets
 * the block button. Clicks on the address and block views do nothing until that detail has been
 * stored in company. Blocking and unblocking change the local isBlack flag only after the
 * presenter reports success, and the button is then redrawn from that flag.
 */
package com.fensavo.app.freemen.ui.jobseeker.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.JCompany;
import com.fensavo.app.freemen.bean.JCompanyAlbum;
import com.fensavo.app.freemen.bean.SystemDictInfo;
import com.fensavo.app.freemen.databinding.JCompanyDetailActivityBinding;
import com.fensavo.app.freemen.listener.OnNoFastClickListener;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.common.activity.MapActivity;
import com.fensavo.app.freemen.ui.common.dialog.OperateConfirmDialog;
import com.fensavo.app.freemen.ui.jobseeker.activity.iview.IJCompanyDetailView;
import com.fensavo.app.freemen.ui.jobseeker.adapter.CompanyAlbumAdapter;
import com.fensavo.app.freemen.ui.jobseeker.presenter.JCompanyDetailPresenter;
import com.fensavo.app.freemen.utils.DisplayUtils;
import com.fensavo.app.freemen.utils.StringUtils;
import com.fensavo.app.freemen.widget.flowlayout.FlowLayout;
import com.fensavo.app.freemen.widget.flowlayout.TagAdapter;
import com.fensavo.app.freemen.widget.navigation.NavigationBar;
import com.fensavo.app.freemen.widget.recyclerview.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class JCompanyDetailActivity extends BaseActivity<JCompanyDetailActivityBinding, JCompanyDetailPresenter> implements IJCompanyDetailView {
    /**
     * 企业ID
     */
    private static final String EXTRA_COMPANY_ID = "extra_company_id";

    /**
     * 企业ID
     */
    private String companyId;

    /**
     * 企业信息
     */
    private JCompany company;
    //标签
    private List<SystemDictInfo> labelList;
    //标签适配器
    private TagAdapter labelAdapter;
    //企业相册适配器
    private CompanyAlbumAdapter albumAdapter;

    /**
     * 跳转
     *
     * @param currActivity
     * @param companyId    企业ID
     */
    public static void goIntent(Context currActivity, String companyId) {
        // The id travels as a string extra under EXTRA_COMPANY_ID, which getIntentData reads back.
        Intent intent = new Intent(currActivity, JCompanyDetailActivity.class);
        intent.putExtra(EXTRA_COMPANY_ID, companyId);
        currActivity.startActivity(intent);
    }

    @Override
    protected boolean getIntentData() {
        companyId = getIntent().getStringExtra(EXTRA_COMPANY_ID);
        // A missing or empty id shows a toast, closes the screen and returns false instead of
        // deferring to the base class.
        if (TextUtils.isEmpty(companyId)) {
            showToast(R.string.empty_params);
            finish();
            return false;
        }
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        labelList = new ArrayList<>();
        LayoutInflater mInflater = LayoutInflater.from(this);
        // The adapter wraps labelList itself, so later loads refill that same list and call
        // notifyDataChanged rather than creating a new adapter. Each tag is a TextView inflated
        // from the welfare item layout without being attached to the parent.
        labelAdapter = new TagAdapter<SystemDictInfo>(labelList) {
            @Override
            public View getView(FlowLayout parent, int position, SystemDictInfo obj) {
                TextView tv = (TextView) mInflater.inflate(R.layout.j_company_welfare_item_view, binding.companyWelfareTfl, false);
                tv.setText(obj.getItemText());
                return tv;
            }
        };
        binding.companyWelfareTfl.setAdapter(labelAdapter);

        binding.companyAlbumRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        albumAdapter = new CompanyAlbumAdapter();
        // The album screen gets the adapter's whole current list plus the tapped index, so the
        // index follows the order built in onGetCompanyDetailSuccess: the video first, if any,
        // then the photos.
        albumAdapter.setOnItemClickListener((adapter, view, position) -> JCompanyAlbumActivity.goIntent(mActivity, albumAdapter.getData(), position));
        binding.companyAlbumRv.setAdapter(albumAdapter);
        // Adds transparent spacing 10 dp thick between the items of the horizontal media strip.
        binding.companyAlbumRv.addItemDecoration(new SpacesItemDecoration.Builder(this)
                .mode(1)
                .color(ContextCompat.getColor(this, R.color.transparent))
                .thickness(DisplayUtils.dp2px(10.0f))
                .create());

        // Both views share one listener, which dispatches on the view id.
        binding.companyAddressView.setOnClickListener(onClick);
        binding.shieldCompany.setOnClickListener(onClick);
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this).setTitle(R.string.company_detail)
                .showBottomShadow(0)
                .builder();
    }

    @Override
    protected JCompanyDetailPresenter getPresenter() {
        return new JCompanyDetailPresenter(this);
    }

    @Override
    protected void loadData() {
        // Only sends the request; the result comes back through onGetCompanyDetailSuccess.
        mPresenter.selectCompanyDetail(companyId);
    }

    //点击事件
    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            // company stays null until the detail has loaded, so earlier taps are ignored.
            if (company == null) {
                return;
            }
            switch (v.getId()) {
                case R.id.companyAddressView:
                    MapActivity.goIntent(JCompanyDetailActivity.this, company.getCompanyBuild(), company.getAddress(), company.getLat(), company.getLng());
                    break;
                case R.id.shieldCompany:
                    int pTip = R.string.shield_company_operate_tip;
                    // An isBlack value of 1 means the company is already blocked, so the prompt
                    // asks about removing the block instead.
                    if (company.getIsBlack() == 1) {
                        pTip = R.string.delete_shield_operate_tip;
                    }
                    OperateConfirmDialog.build(JCompanyDetailActivity.this, getResources().getString(pTip), isConfirm -> {
                        if (isConfirm) {
                            //屏蔽或取消屏蔽此公司
                            mPresenter.shieldCompany(companyId, (company.getIsBlack() == 1) ? 0 : 1);
                        }
                    });
                    break;
            }
        }
    };

    @Override
    public void onGetCompanyDetailSuccess(JCompany jCompanyBean) {
        // A null detail closes the screen instead of showing empty fields.
        if (jCompanyBean == null) {
            finish();
            return;
        }
        this.company = jCompanyBean;
        //头像
        Glide.with(JCompanyDetailActivity.this).load("https://app.example/user/file/view/" + jCompanyBean.getCompanyAvatar())
                .placeholder(R.mipmap.ic_launcher_gray)
                .into(binding.companyAvatar);
        //名称
        binding.companyName.setText(jCompanyBean.getShortName());
        //企业类型和规模
        StringBuffer buffer = new StringBuffer();
        // Size and type are joined with " . ", for example size "20-99" and type "Private" give
        // "20-99 . Private". If only the type is present, the text begins with " . ".
        if (jCompanyBean.getCompanySize() != null) {
            buffer.append(jCompanyBean.getCompanySize().getItemText());
        }
        if (jCompanyBean.getCompanyType() != null) {
            buffer.append(" . ");
            buffer.append(jCompanyBean.getCompanyType().getItemText());
        }
        binding.companyType.setText(buffer);
        //标签
        labelList.clear();
        if (jCompanyBean.getCompanyWelfare() != null) {
            labelList.addAll(jCompanyBean.getCompanyWelfare());
        }
        labelAdapter.notifyDataChanged();
        //资源
        albumAdapter.getData().clear();
        if (!TextUtils.isEmpty(jCompanyBean.getResUrl())) {
            JCompanyAlbum cAlbum = new JCompanyAlbum(1, "https://app.example/user/file/video/" + jCompanyBean.getResUrl());
            albumAdapter.addData(cAlbum);
        }
        if (!TextUtils.isEmpty(jCompanyBean.getAlbum())) {
            List<String> photos = StringUtils.split(jCompanyBean.getAlbum(), ",");
            for (int i = 0; i < photos.size(); i++) {
                JCompanyAlbum cAlbum = new JCompanyAlbum(2, "https://app.example/user/file/view/" + photos.get(i));
                albumAdapter.addData(cAlbum);
            }
        }
        albumAdapter.notifyDataSetChanged();
        // The album title, list and divider are shown only when at least one media entry exists.
        if (albumAdapter.getData().size() > 0) {
            binding.companyAlbumTitle.setVisibility(View.VISIBLE);
            binding.companyAlbumRv.setVisibility(View.VISIBLE);
            binding.companyAlbumLine.setVisibility(View.VISIBLE);
        } else {
            binding.companyAlbumTitle.setVisibility(View.GONE);
            binding.companyAlbumRv.setVisibility(View.GONE);
            binding.companyAlbumLine.setVisibility(View.GONE);
        }
        //简介
        if (!TextUtils.isEmpty(jCompanyBean.getCompanyDescription())) {
            binding.companyDescTitle.setVisibility(View.VISIBLE);
            binding.companyDesc.setVisibility(View.VISIBLE);
            binding.companyDescLine.setVisibility(View.VISIBLE);
            binding.companyDesc.setText(jCompanyBean.getCompanyDescription());
        } else {
            binding.companyDescTitle.setVisibility(View.GONE);
            binding.companyDesc.setVisibility(View.GONE);
            binding.companyDescLine.setVisibility(View.GONE);
        }
        //公司地址
        binding.addressTitle.setText(jCompanyBean.getCompanyBuild());
        binding.addressDetail.setText(jCompanyBean.getAddress());
        //屏蔽此公司
        setShieldButtonUI();
    }

    /**
     * Flips the local flag without reloading from the server: 1 becomes 0, and anything else
     * becomes 1.
     */
    @Override
    public void onShieldCompanySuccess() {
        if (company.getIsBlack() == 1) {
            company.setIsBlack(0);
        } else {
            company.setIsBlack(1);
        }
        setShieldButtonUI();
    }

    /**
     * 屏蔽此公司按钮
     */
    private void setShieldButtonUI() {
        // A flag of 1 shows the gray "cancel block" style; any other value shows the main-color
        // "block this company" style.
        if (company.getIsBlack() == 1) {
            binding.shieldCompany.setBackgroundResource(R.drawable.gray_color_button_round_5_background);
            binding.shieldCompany.setText(R.string.cancel_shield);
        } else {
            binding.shieldCompany.setBackgroundResource(R.drawable.main_color_button_round_5_background);
            binding.shieldCompany.setText(R.string.shield_this_company);
        }
    }
}
