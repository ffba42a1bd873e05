/*
 * Lets a recruiter send a new job offer or edit an existing one by collecting a job level, an
 * arrival time and a work address, then handing a parameter map to the presenter. The two goIntent
 * overloads pick the mode: ids only for a new offer, or a serialized ROffer for an edit, in which
 * case getIntentData takes both ids from the offer. The address fields are shared state filled
 * from one of three sources (the job's details, the offer being edited, or the address chooser's
 * result), and setAddressUI renders them. On success the activity posts an EventBus string so
 * other screens can refresh, then either shows a confirmation dialog for a new offer or closes at
 * once after an edit.
 */
package com.fensavo.app.freemen.ui.recruiter.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.RJob;
import com.fensavo.app.freemen.bean.RJobLevel;
import com.fensavo.app.freemen.bean.ROffer;
import com.fensavo.app.freemen.databinding.ROfferSendActivityBinding;
import com.fensavo.app.freemen.databinding.RSendOfferSuccessDialogBinding;
import com.fensavo.app.freemen.listener.OnNoFastClickListener;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.common.dialog.DateTimeChooseDialog;
import com.fensavo.app.freemen.ui.recruiter.activity.iview.IROfferSendView;
import com.fensavo.app.freemen.ui.recruiter.presenter.ROfferSendPresenter;
import com.fensavo.app.freemen.utils.DateUtils;
import com.fensavo.app.freemen.utils.DisplayUtils;
import com.fensavo.app.freemen.utils.StringUtils;
import com.fensavo.app.freemen.widget.dialog.ApplicationDialog;
import com.fensavo.app.freemen.widget.navigation.NavigationBar;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ROfferSendActivity extends BaseActivity<ROfferSendActivityBinding, ROfferSendPresenter> implements IROfferSendView {

    private final static String EXTRA_COMPANY_JOB_ID = "extra_company_job_id";
    private final static String EXTRA_USER_JOB_ID = "extra_user_job_id";
    private final static String EXTRA_OFFER = "extra_offer";

    /**
     * Both ids go into every request map; zero means the extra was absent.
     */
    private int userJobId;
    private int companyJobId;
    private ROffer offer;
    private RJobLevel jobLevel;
    /**
     * Work address state, written by onGetJobDetailSuccess, fillPage or the chooser result and
     * read by setAddressUI and sendOffer; a lat or lng of 0.0 counts as no address chosen.
     */
    private String title, addressDetail, addressExt;
    private double lat, lng;

    /**
     * onActivityResult uses these request codes to tell the job level picker's result from the
     * address chooser's.
     */
    private static final int REQUEST_CODE_CHOOSE_JOB_LEVEL = 11;
    private static final int REQUEST_CODE_CHOOSE_ADDRESS = 22;

    /**
     * Kept in a field so the dialog's own confirm listener can dismiss it.
     */
    private ApplicationDialog mSendOfferDialog;

    /**
     * Opens the screen in new-offer mode; both ids must be non-zero or getIntentData rejects the
     * launch.
     */
    public static void goIntent(Context context, int userJobId, int companyJobId) {
        Intent intent = new Intent(context, ROfferSendActivity.class);
        intent.putExtra(EXTRA_USER_JOB_ID, userJobId);
        intent.putExtra(EXTRA_COMPANY_JOB_ID, companyJobId);
        context.startActivity(intent);
    }

    /**
     * Opens the screen in edit mode; the offer supplies the ids, the prefilled values and, in
     * sendOffer, the userOfferId.
     */
    public static void goIntent(Context context, ROffer offer) {
        Intent intent = new Intent(context, ROfferSendActivity.class);
        intent.putExtra(EXTRA_OFFER, offer);
        context.startActivity(intent);
    }

    @Override
    protected boolean getIntentData() {
        userJobId = getIntent().getIntExtra(EXTRA_USER_JOB_ID, 0);
        companyJobId = getIntent().getIntExtra(EXTRA_COMPANY_JOB_ID, 0);
        offer = (ROffer) getIntent().getSerializableExtra(EXTRA_OFFER);
        // A launch is valid with both ids or with an offer. For example, userJobId 5 with
        // companyJobId 0 and no offer shows a toast, finishes the screen and returns false.
        if ((userJobId == 0 || companyJobId == 0) && null == offer) {
            showToast(R.string.empty_params);
            finish();
            return false;
        }
        // In edit mode the offer's ids replace any ids passed as extras.
        if (null != offer) {
            companyJobId = offer.getCompanyJobId();
            userJobId = offer.getUserJobId();
        }
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        binding.jobLevelView.setOnClickListener(onClick);
        binding.timeView.setOnClickListener(onClick);
        binding.addAddress.setOnClickListener(onClick);
        binding.editAddress.setOnClickListener(onClick);
        binding.confirm.setOnClickListener(onClick);

        // Only an edit is prefilled; a new offer starts empty and gets its address from loadData.
        if (null != offer)
            fillPage();
    }

    @Override
    protected void initTitle() {
        super.initTitle();

        new NavigationBar.Builder(this)
                .setTitle(R.string.edit_offer)
                .showBottomShadow(0)
                .builder();
    }

    @Override
    protected ROfferSendPresenter getPresenter() {
        return new ROfferSendPresenter(this);
    }

    @Override
    protected void loadData() {
        // The reply goes to onGetJobDetailSuccess, which fills the job's work address. An offer
        // being edited keeps the address it was sent with.
        if (null == offer)
            mPresenter.selectJobId(companyJobId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_CHOOSE_JOB_LEVEL:
                if (resultCode == RESULT_OK && null != data) {
                    // The picked level replaces any level held before, including the one fillPage
                    // builds.
                    jobLevel = (RJobLevel) data.getSerializableExtra("extra_job_level");
                    binding.jobLevelName.setText(jobLevel.getRankName());
                }
                break;

            case REQUEST_CODE_CHOOSE_ADDRESS:
                // A cancelled chooser or a reply with no data leaves the current address
                // untouched.
                if (resultCode == RESULT_OK && null != data) {
                    title = data.getStringExtra("extra_title");
                    addressDetail = data.getStringExtra("extra_address_detail");
                    addressExt = data.getStringExtra("extra_address_ext");
                    lat = data.getDoubleExtra("extra_address_lat", 0.0);
                    lng = data.getDoubleExtra("extra_address_lng", 0.0);

                    setAddressUI();
                }
                break;
        }
    }

    @Override
    public void onGetJobDetailSuccess(RJob data) {
        // Prefills the address with the job's work place; if lat, lng, building or place is
        // missing, setAddressUI shows the add button instead.
        title = data.getWorkBuild();
        addressDetail = data.getWorkPlace();
        addressExt = data.getWorkPlaceExt();
        lat = data.getLat();
        lng = data.getLng();

        setAddressUI();
    }

    @Override
    public void onOfferSendSuccess() {
        // The screen stays open until the user confirms the success dialog.
        EventBus.getDefault().post("event_name_refresh_interview_list");
        buildSendOfferSuccessDialog();
    }

    @Override
    public void onUpdateOfferSuccess() {
        // An edit closes at once, without the success dialog.
        EventBus.getDefault().post("event_name_refresh_offer");
        finish();
    }

    private void sendOffer() {
        // Checks run in order and stop at the first failure, so each tap shows at most one toast.
        if (null == jobLevel) {
            showToast(R.string.please_choose_job_level);
            return;
        }
        if (StringUtils.isNoChars(binding.time.getText().toString())) {
            showToast(R.string.please_choose_arrival_time);
            return;
        }
        // The shown time has no seconds, so ":00" is appended before comparing it with now;
        // joinDate is sent in the same form.
        if (DateUtils.isPassDateTime(binding.time.getText().toString() + ":00")) {
            showToast(R.string.arrival_work_time_can_not_pass_time);
            return;
        }
        // Checks the coordinates and also the shown building and address text; setAddressUI fills
        // those views only when the address is complete.
        if (lat == 0.0 ||
                lng == 0.0
                || StringUtils.isNoChars(binding.addressDetail.getText().toString())
                || StringUtils.isNoChars(binding.buildingName.getText().toString())) {
            showToast(R.string.please_choose_work_address);
            return;
        }

        Map<String, Object> map = new HashMap<>();
        // userOfferId is added only in edit mode, which is also the only case that calls
        // updateOffer.
        if (null != offer)
            map.put("userOfferId", offer.getId());
        map.put("address", addressDetail);
        map.put("addressExt", addressExt);
        map.put("companyBuild", title);
        map.put("lat", lat);
        map.put("lng", lng);
        map.put("companyJobId", companyJobId);
        map.put("userJobId", userJobId);
        map.put("jobLevelId", jobLevel.getId());
        map.put("joinDate", binding.time.getText().toString() + ":00");

        // The same map serves both modes; only the presenter call differs.
        if (null != offer)
            mPresenter.updateOffer(map);
        else
            mPresenter.sendOffer(map);
    }

    private void fillPage() {
        // Builds a level from the offer's id and name, so sendOffer's null check passes and the
        // old jobLevelId is sent again unless the user picks another level.
        jobLevel = new RJobLevel();
        jobLevel.setId(offer.getJobLevelId());
        jobLevel.setRankName(offer.getJobLevelName());
        binding.jobLevelName.setText(jobLevel.getRankName());
        // Shown as the picker gives it (yyyy-MM-dd HH:mm): sendOffer adds the seconds.
        binding.time.setText(offer.getJoinDate().substring(0, 16));
        title = offer.getCompanyBuild();
        addressDetail = offer.getAddress();
        addressExt = offer.getAddressExt();
        lat = offer.getLat();
        lng = offer.getLng();

        setAddressUI();
    }

    /**
     * Switches between the filled address card and the add button. Lat, lng, title and
     * addressDetail must all be set, while addressExt is optional and, when not null, is appended
     * straight onto the detail text.
     */
    private void setAddressUI() {
        if (lat == 0.0 || lng == 0.0 || StringUtils.isNoChars(title) || StringUtils.isNoChars(addressDetail)) {
            binding.addressView.setVisibility(View.GONE);
            binding.addAddress.setVisibility(View.VISIBLE);
        } else {
            binding.buildingName.setText(title);
            binding.addressDetail.setText(addressDetail + (addressExt == null ? "" : addressExt));
            binding.addressView.setVisibility(View.VISIBLE);
            binding.addAddress.setVisibility(View.GONE);
        }
    }

    private void buildSendOfferSuccessDialog() {
        // This local binding shadows the activity's field and belongs to the dialog's layout.
        RSendOfferSuccessDialogBinding binding = RSendOfferSuccessDialogBinding.inflate(getLayoutInflater());
        binding.confirm.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                mSendOfferDialog.dismiss();
                finish();
            }
        });

        // The dialog can't be cancelled, so only confirm closes it, and confirm also finishes the
        // activity.
        mSendOfferDialog = new ApplicationDialog.Builder(this)
                .setContentView(binding.getRoot())
                .setWidthAndHeight(DisplayUtils.dp2px(270), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(false)
                .show();
    }

    /**
     * One listener serves all five clickable views and tells them apart by view id.
     */
    public final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            switch (v.getId()) {
                case R.id.jobLevelView:
                    // Passes the current level, which stays null for a new offer until the user
                    // picks one.
                    RJobLevelActivity.goSingleIntent(ROfferSendActivity.this, jobLevel, REQUEST_CODE_CHOOSE_JOB_LEVEL);
                    break;

                case R.id.timeView:
                    // The chosen value lives only in the text view; sendOffer reads it back from
                    // there.
                    DateTimeChooseDialog.build(ROfferSendActivity.this, dateTime -> binding.time.setText(dateTime));
                    break;

                case R.id.add_address:
                // Both buttons open the chooser with the address currently held, so it starts from
                // those values.
                case R.id.edit_address:
                    RChooseAddressActivity.goIntent(ROfferSendActivity.this, title, addressDetail, addressExt, lat, lng, REQUEST_CODE_CHOOSE_ADDRESS);
                    break;

                case R.id.confirm:
                    sendOffer();
                    break;

                default:
                    break;
            }
        }
    };
}
