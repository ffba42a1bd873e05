/*
 * Collects a company's certification details and submits them to the presenter: full name, an
 * uploaded business license image, the legal person, the credit code and a building and address
 * picked on a map. When RCompanyInfoData is passed in, the form is prefilled from it. Location
 * state (title, addressDetail, addressExt, lat, lng) comes from that prefill or from the address
 * chooser, and is sent back to the chooser when the user opens it again. The uploaded license URL
 * is kept as the image view's content description, and the submit check reads it from there. The
 * presenter reports each outcome through a view callback, which opens a dialog or moves to another
 * screen.
 */
package com.fensavo.app.freemen.ui.recruiter.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.RCompanyAuthentication;
import com.fensavo.app.freemen.bean.RCompanyInfo;
import com.fensavo.app.freemen.bean.RCompanyInfoData;
import com.fensavo.app.freemen.databinding.RCompanyCertificateActivityBinding;
import com.fensavo.app.freemen.databinding.RWrongCompanyMessageDialogBinding;
import com.fensavo.app.freemen.listener.OnNoFastClickListener;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.common.activity.GuideActivity;
import com.fensavo.app.freemen.ui.common.dialog.OperateConfirmDialog;
import com.fensavo.app.freemen.ui.common.dialog.SingleButtonConfirmDialog;
import com.fensavo.app.freemen.ui.recruiter.activity.iview.IRCompanyCertificateView;
import com.fensavo.app.freemen.ui.recruiter.presenter.RCompanyCertificatePresenter;
import com.fensavo.app.freemen.utils.ActivityController;
import com.fensavo.app.freemen.utils.DisplayUtils;
import com.fensavo.app.freemen.utils.StringUtils;
import com.fensavo.app.freemen.widget.dialog.ApplicationDialog;
import com.fensavo.app.freemen.widget.navigation.NavigationBar;

import java.util.HashMap;
import java.util.Map;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 企业认证
 */
public class RCompanyCertificateActivity extends BaseActivity<RCompanyCertificateActivityBinding, RCompanyCertificatePresenter> implements IRCompanyCertificateView {

    /**
     * Key for the Serializable RCompanyInfoData extra, written by goIntent and read back in
     * getIntentData.
     */
    private static final String EXTRA_COMPANY_INFO_DATA = "extra_company_info_data";

    /**
     * Matched in onActivityResult to pick up the result of RChooseAddressActivity.
     */
    private static final int REQUEST_CODE_CHOOSE_ADDRESS = 22;

    private static final int REQUEST_CODE_PERMISSION = 11;

    /**
     * 传入的公司认证信息
     */
    private RCompanyInfoData infoData;

    /**
     * 用户选择的公司地址，显示的标题
     */
    private String title;

    /**
     * 用于显示的地址详情
     */
    private String addressDetail;

    /**
     * 用于显示的地址拓展
     */
    private String addressExt;

    /**
     * 地址坐标
     */
    private double lat, lng;

    /**
     * 公司信息有误的弹窗
     */
    private ApplicationDialog mWrongCompanyMessageDialog;

    public static void goIntent(Context context, RCompanyInfoData infoData) {
        Intent intent = new Intent(context, RCompanyCertificateActivity.class);
        intent.putExtra(EXTRA_COMPANY_INFO_DATA, infoData);
        context.startActivity(intent);
    }

    @Override
    protected boolean getIntentData() {
        // Is null when the screen is started without the extra; initView then skips the prefill.
        infoData = (RCompanyInfoData) getIntent().getSerializableExtra(EXTRA_COMPANY_INFO_DATA);
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        binding.businessLicenseView.setOnClickListener(onClick);
        binding.addAddress.setOnClickListener(onClick);
        binding.editAddress.setOnClickListener(onClick);
        binding.nextStep.setOnClickListener(onClick);
        if (infoData != null) {
            fillPage();
        }
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle(R.string.company_certificate)
                .builder();
    }

    @Override
    protected RCompanyCertificatePresenter getPresenter() {
        return new RCompanyCertificatePresenter(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing results to EasyPermissions is what lets the @AfterPermissionGranted method run
        // after a grant.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE_ADDRESS && resultCode == RESULT_OK && data != null) {
            title = data.getStringExtra("extra_title");
            addressDetail = data.getStringExtra("extra_address_detail");
            addressExt = data.getStringExtra("extra_address_ext");
            // A missing coordinate defaults to 0, and the check below and companyVerify both treat
            // a zero lat or lng as no location chosen.
            lat = data.getDoubleExtra("extra_address_lat", 0);
            lng = data.getDoubleExtra("extra_address_lng", 0);
            // The address card is shown only when both coordinates are nonzero and the title and
            // detail are not blank; otherwise the add-address button returns. The fields keep the
            // returned values in either case.
            if (lat != 0 && lng != 0 && !StringUtils.isNoChars(title) && !StringUtils.isNoChars(addressDetail)) {
                binding.buildingName.setText(title);
                // Detail and extension are joined only for display; companyVerify later sends this
                // joined text as the address.
                binding.addressDetail.setText(addressDetail + addressExt);
                binding.addressView.setVisibility(View.VISIBLE);
                binding.addAddress.setVisibility(View.GONE);
            } else {
                binding.addressView.setVisibility(View.GONE);
                binding.addAddress.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onImageUploadSuccess(String url) {
        // The uploaded URL is stored as the content description so that companyVerify can require
        // it and send it as businessLicense.
        binding.businessLicense.setContentDescription(url);
        Glide.with(this)
                .load("https://app.example/user/file/view/" + url)
                .into(binding.businessLicense);
    }

    @Override
    public void onWrongCompanyMessage() {
        buildWrongCompanyMessageDialog();
    }

    @Override
    public void onCompanyVerified(int status) {
        OperateConfirmDialog.build(this,
                getString(R.string.exist_company_tip),
                getString(R.string.confirm_exist),
                getString(R.string.change_company_info),
                true,
                isConfirm -> {
                    if (isConfirm) {
                        // Confirming clears every form field, the license URL and all location
                        // state, so the user has to enter a different company from scratch.
                        binding.companyFullName.setText(null);
                        binding.legalPerson.setText(null);
                        binding.creditCode.setText(null);
                        binding.businessLicense.setImageResource(0);
                        binding.businessLicense.setContentDescription(null);
                        title = null;
                        addressDetail = null;
                        addressExt = null;
                        lat = 0;
                        lng = 0;
                        binding.addressView.setVisibility(View.GONE);
                        binding.addAddress.setVisibility(View.VISIBLE);
                    } else {
                        // The other choice deletes the account, and success comes back through
                        // onDeleteAccountSuccess.
                        mPresenter.deleteAccount();
                    }
                });
    }

    @Override
    public void onCompanyUnderVerify() {
        SingleButtonConfirmDialog.build(this,
                getString(R.string.company_info_under_verify),
                getString(R.string.i_know),
                false,
                this::finish);
    }

    @Override
    public void onCompanyHadSubmitPayInfo() {
        startActivity(RPaymentVerifyActivity.class);
        finish();
    }

    @Override
    public void goCompanyBasicInfo() {
        startActivity(RCompanyBasicInfoActivity.class);
        finish();
    }

    @Override
    public void onLoginSuccess() {
        startActivity(RMainActivity.class);
        // Every activity tracked by ActivityController is finished, leaving the newly started main
        // screen as the only one.
        ActivityController.finishAll();
    }

    @Override
    public void onDeleteAccountSuccess() {
        startActivity(GuideActivity.class);
        ActivityController.finishAll();
    }

    /**
     * One listener serves all four clickable views and dispatches on the view id.
     */
    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {

        @Override
        public void onMyClick(View v) {
            switch (v.getId()) {
                case R.id.businessLicenseView:
                    openAlbum();
                    break;
                case R.id.nextStep:
                    companyVerify();
                    break;
                case R.id.add_address:
                case R.id.edit_address:
                    // Add and edit both open the chooser seeded with the current location state,
                    // so an edit starts from the place chosen before. The result returns under
                    // REQUEST_CODE_CHOOSE_ADDRESS.
                    RChooseAddressActivity.goIntent(RCompanyCertificateActivity.this, title, addressDetail, addressExt, lat, lng, REQUEST_CODE_CHOOSE_ADDRESS);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * All three permissions must be held. If any is missing, a request is made instead, and the
     * annotation runs this method again after the grant.
     */
    @AfterPermissionGranted(REQUEST_CODE_PERMISSION)
    private void openAlbum() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            mPresenter.openAlbum();
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.get_permissions_tip), REQUEST_CODE_PERMISSION, perms);
        }
    }

    /**
     * Checks the fields in a fixed order (name, license, legal person, credit code, location) and
     * stops at the first missing one with its toast. For example, with a name entered but no
     * license uploaded, only the license toast appears and nothing is sent.
     */
    private void companyVerify() {
        if (StringUtils.isNoChars(binding.companyFullName.getText().toString())) {
            showToast(R.string.please_enter_company_full_name);
            return;
        }

        if (TextUtils.isEmpty(binding.businessLicense.getContentDescription())) {
            showToast(R.string.please_upload_business_license);
            return;
        }

        if (StringUtils.isNoChars(binding.legalPerson.getText().toString())) {
            showToast(R.string.please_enter_legal_person_name);
            return;
        }

        if (StringUtils.isNoChars(binding.creditCode.getText().toString())) {
            showToast(R.string.please_enter_company_credit_code);
            return;
        }

        // The location counts only when both coordinates are nonzero and both shown texts are
        // non-blank. A prefilled company with lat 0 therefore has to pick its building again.
        if (lat == 0 || lng == 0 || StringUtils.isNoChars(binding.addressDetail.getText().toString()) || StringUtils.isNoChars(binding.buildingName.getText().toString())) {
            showToast(R.string.please_choose_company_build_on_map);
            return;
        }

        // Keys are the field names the presenter forwards. The text values are trimmed except the
        // building name, and lat and lng are stored as boxed Doubles.
        Map<String, Object> map = new HashMap<>();
        map.put("companyName", binding.companyFullName.getText().toString().trim());
        map.put("businessLicense", binding.businessLicense.getContentDescription().toString());
        map.put("chargePerson", binding.legalPerson.getText().toString().trim());
        map.put("creditCode", binding.creditCode.getText().toString().trim());
        map.put("companyBuild", binding.buildingName.getText().toString());
        map.put("lat", lat);
        map.put("lng", lng);
        map.put("address", binding.addressDetail.getText().toString().trim());
        mPresenter.companyVerify(map);
    }

    /**
     * The authentication part fills the name, license, legal person and credit code. The company
     * part fills the location only when it is complete, and it then also sets the location fields
     * so that the chooser and companyVerify see it.
     */
    private void fillPage() {
        if (infoData != null) {
            RCompanyAuthentication companyAuthentication = infoData.getCompanyAuthentication();
            RCompanyInfo company = infoData.getCompany();
            if (companyAuthentication != null) {
                binding.companyFullName.setText(companyAuthentication.getCompanyName());
                binding.businessLicense.setContentDescription(companyAuthentication.getBusinessLicense());
                Glide.with(RCompanyCertificateActivity.this)
                        .load("https://app.example/user/file/view/" + companyAuthentication.getBusinessLicense())
                        .into(binding.businessLicense);
                binding.legalPerson.setText(companyAuthentication.getChargePerson());
                binding.creditCode.setText(companyAuthentication.getCreditCode());
            }
            // Any missing piece (no company, a zero coordinate, a blank building or address)
            // leaves the location empty and shows the add button.
            if (company == null || company.getLat() == 0 || company.getLng() == 0 || StringUtils.isNoChars(company.getCompanyBuild()) || StringUtils.isNoChars(company.getAddress())) {
                binding.addressView.setVisibility(View.GONE);
                binding.addAddress.setVisibility(View.VISIBLE);
            } else {
                binding.buildingName.setText(company.getCompanyBuild());
                binding.addressDetail.setText(company.getAddress());
                binding.addAddress.setVisibility(View.GONE);
                binding.addressView.setVisibility(View.VISIBLE);

                lat = company.getLat();
                lng = company.getLng();
                title = company.getCompanyBuild();
                addressDetail = company.getAddress();
            }
        }
    }

    private void buildWrongCompanyMessageDialog() {
        // This local binding shadows the activity's field and refers to the dialog's own layout.
        RWrongCompanyMessageDialogBinding binding = RWrongCompanyMessageDialogBinding.inflate(getLayoutInflater());
        // The listener reads mWrongCompanyMessageDialog when clicked, which is after the statement
        // below has stored the shown dialog. Since the dialog is built with setCancelAble(false),
        // this button is the way to close it.
        binding.confirm.setOnClickListener(view -> mWrongCompanyMessageDialog.dismiss());
        mWrongCompanyMessageDialog = new ApplicationDialog.Builder(this, R.style.dialog_scale_anim)
                .setContentView(binding.getRoot())
                .setWidthAndHeight(DisplayUtils.dp2px(300), LinearLayout.LayoutParams.WRAP_CONTENT)
                .setCancelAble(false)
                .show();
    }

}
