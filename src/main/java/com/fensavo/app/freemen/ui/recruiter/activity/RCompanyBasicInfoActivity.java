/*
 * Shows a company's basic profile and lets an admin user edit it, saving the edits through the
 * presenter. loadData asks the presenter for the company record, and onGetCompanyInfoSuccess
 * copies it into the views and into shared fields (companyUser, companyInfo, companySize,
 * companyType, welfareList, imageUrls, videoUrl, isAdmin). Taps on the rows open child screens
 * under distinct request codes, and onActivityResult writes each returned value back into those
 * fields or views. Submit validates the fields, builds a key/value map from that state and passes
 * it to the presenter. onSaveSuccess then picks the next screen from the login state and
 * jobListSize.
 */
package com.fensavo.app.freemen.ui.recruiter.activity;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.RCompanyAuthentication;
import com.fensavo.app.freemen.bean.RCompanyInfo;
import com.fensavo.app.freemen.bean.RCompanyInfoData;
import com.fensavo.app.freemen.bean.RJob;
import com.fensavo.app.freemen.bean.RLoginInfo;
import com.fensavo.app.freemen.bean.SystemDict;
import com.fensavo.app.freemen.constant.UserType;
import com.fensavo.app.freemen.databinding.RCompanyBasicInfoActivityBinding;
import com.fensavo.app.freemen.listener.OnNoFastClickListener;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.common.dialog.SingleButtonConfirmDialog;
import com.fensavo.app.freemen.ui.recruiter.activity.iview.IRCompanyBasicInfoView;
import com.fensavo.app.freemen.ui.recruiter.dialog.PeopleTypeChooseDialog;
import com.fensavo.app.freemen.ui.recruiter.presenter.RCompanyBasicInfoPresenter;
import com.fensavo.app.freemen.utils.ActivityController;
import com.fensavo.app.freemen.utils.ListUtils;
import com.fensavo.app.freemen.utils.ParamsUtils;
import com.fensavo.app.freemen.utils.StringUtils;
import com.fensavo.app.freemen.utils.UserUtils;
import com.fensavo.app.freemen.widget.flowlayout.FlowLayout;
import com.fensavo.app.freemen.widget.flowlayout.TagAdapter;
import com.fensavo.app.freemen.widget.navigation.NavigationBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 企业信息-基本信息界面
 */

public class RCompanyBasicInfoActivity extends BaseActivity<RCompanyBasicInfoActivityBinding,RCompanyBasicInfoPresenter> implements IRCompanyBasicInfoView{


    private static final int REQUEST_CODE_PERMISSION=11;
    private static final int REQUEST_CODE_INPUT_SHORT_NAME=22;
    private static final int REQUEST_CODE_INPUT_COMPANY_DESC=33;
    private static final int REQUEST_CODE_ALBUM_EDIT=44;
    private static final int REQUEST_CODE_CHOOSE_COMPANY_SIZE=55;
    private static final int REQUEST_CODE_CHOOSE_COMPANY_WELFARE=66;
    private static final int REQUEST_CODE_CHOOSE_COMPANY_TYPE=77;


    /**
     * openAlbum only proceeds when all three permissions are held; otherwise it requests the whole
     * set.
     */
    private final String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission
            .READ_EXTERNAL_STORAGE,Manifest.permission.CAMERA};

    /**
     * The adapter keeps a reference to welfareList, so the list is cleared and refilled in place
     * and never replaced; a new list instance would leave the tags showing stale data.
     */
    private TagAdapter welfareAdapter;
    /**
     * Null until onGetCompanyInfoSuccess runs; its id is sent as "id" on save.
     */
    private RCompanyInfo companyInfo;
    private List<SystemDict> welfareList;
    /**
     * Required on save; set by the loaded record or by the size chooser, and left unchanged when
     * the record has no size.
     */
    private SystemDict companySize;
    private SystemDict companyType;
    /**
     * Raw strings from the record or the album screen, passed back to the album screen and sent as
     * "album" and "resUrl" only when non-empty.
     */
    private String imageUrls;
    private String videoUrl;
    /**
     * Stays 0 until onGetJobListSuccess runs; onSaveSuccess uses it to pick the next screen when
     * no user is logged in.
     */
    private int jobListSize;
    /**
     * Copy of companyUser's admin flag, forwarded to the album screen so that screen can apply its
     * own rule.
     */
    private int isAdmin;
    /**
     * Source of every admin check here: an edit is allowed only when this is non-null and
     * getIsAdmin() is 1, so every guarded edit is refused before the data loads.
     */
    private RLoginInfo companyUser;

    @Override
    protected void initView() {
        // Created before the adapter because the adapter holds this same instance.
        welfareList=new ArrayList<>();



        LayoutInflater mInflater = LayoutInflater.from(this);
        welfareAdapter=new TagAdapter<SystemDict>(welfareList) {
            @Override
            public View getView(FlowLayout parent, int position, SystemDict dict) {
                // Inflated with attachToRoot false so the FlowLayout can add the returned view
                // itself.
                TextView tv = (TextView) mInflater.inflate(R.layout.r_job_label_choosed_item_view,
                        binding.welfareTfl, false);
                tv.setText(dict.getName());
                return tv;
            }
        };
        binding.welfareTfl.setAdapter(welfareAdapter);
        // A tag tap opens the same multi-choice welfare chooser as the welfare row, seeded with
        // the current list.
        binding.welfareTfl.setOnTagClickListener((view, position, parent) -> {
            if(companyUser!=null&&companyUser.getIsAdmin()==1){
                RCompanyChooseDictInfoActivity.goIntent(this,getString(R.string.company_welfare),"company_welfare",
                        2,welfareList,REQUEST_CODE_CHOOSE_COMPANY_WELFARE);
            }else{
                showToast(R.string.power_tip);
            }
        });




        binding.avatarView.setOnClickListener(onClick);
        binding.shortNameView.setOnClickListener(onClick);
        binding.companyAlbumView.setOnClickListener(onClick);
        binding.companySizeView.setOnClickListener(onClick);
        binding.companyDescView.setOnClickListener(onClick);
        binding.welfareView.setOnClickListener(onClick);
        binding.companyTypeView.setOnClickListener(onClick);
        binding.submit.setOnClickListener(onClick);
    }

    /**
     * One listener routes every row by view id; most cases repeat the admin check and show the
     * power tip toast when it fails.
     */
    private final OnNoFastClickListener onClick =new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            switch (v.getId()){
                case R.id.avatarView:
                    if(companyUser!=null&&companyUser.getIsAdmin()==1){
                        openAlbum();
                    }else{
                        showToast(R.string.power_tip);
                    }
                    break;
                case R.id.shortNameView:
                    if(companyUser!=null&&companyUser.getIsAdmin()==1){
                        // The current short name is passed as the initial text, and the result
                        // arrives under REQUEST_CODE_INPUT_SHORT_NAME.
                        RInputActivity.goIntent(RCompanyBasicInfoActivity.this,getString(R.string.company_short_name),
                                binding.shortName.getText().toString(),getString(R.string.please_enter_company_short_name),32,true,REQUEST_CODE_INPUT_SHORT_NAME);
                    }else{
                        showToast(R.string.power_tip);
                    }
                    break;
                case R.id.companyDescView:
                    if(companyUser!=null&&companyUser.getIsAdmin()==1){
                        RInputActivity.goIntent(
                                RCompanyBasicInfoActivity.this,
                                getString(R.string.company_introduce),
                                binding.companyDesc.getText().toString(),
                                getString(R.string.please_enter_company_introduce),5000,
                                false,
                                REQUEST_CODE_INPUT_COMPANY_DESC);
                    }else{
                        showToast(R.string.power_tip);
                    }
                    break;
                case R.id.companySizeView:
                    if(companyUser!=null&&companyUser.getIsAdmin()==1){
                        // Size and type open the chooser with 1 and a single SystemDict, while
                        // welfare passes 2 and the whole list; onActivityResult casts the result
                        // to match.
                        RCompanyChooseDictInfoActivity.goIntent(RCompanyBasicInfoActivity.this,getString(R.string.company_size),"company_size",
                                1,companySize,REQUEST_CODE_CHOOSE_COMPANY_SIZE);
                    }else{
                        showToast(R.string.power_tip);
                    }
                    break;
                case R.id.companyTypeView:
                    if(companyUser!=null&&companyUser.getIsAdmin()==1){
                        RCompanyChooseDictInfoActivity.goIntent(RCompanyBasicInfoActivity.this,getString(R.string.company_type),"company_type",
                                1,companyType,REQUEST_CODE_CHOOSE_COMPANY_TYPE);
                    }else{
                        showToast(R.string.power_tip);
                    }
                    break;
                case R.id.companyAlbumView:
                    // The album row has no admin check here; the flag goes along as isAdmin
                    // instead.
                    RCompanyAlbumActivity.goIntent(RCompanyBasicInfoActivity.this,imageUrls,videoUrl,isAdmin,REQUEST_CODE_ALBUM_EDIT);
                    break;
                case R.id.welfareView:
                    if(companyUser!=null&&companyUser.getIsAdmin()==1){
                        RCompanyChooseDictInfoActivity.goIntent(RCompanyBasicInfoActivity.this,getString(R.string.company_welfare),"company_welfare",
                                2,welfareList,REQUEST_CODE_CHOOSE_COMPANY_WELFARE);
                    }else{
                        showToast(R.string.power_tip);
                    }
                    break;
                // Admins run validation and save. For a non-admin: if nothing is loaded, a toast;
                // if the short name is blank or no size is set, a dialog; otherwise onSaveSuccess
                // runs directly without sending anything.
                case R.id.submit:
                    if(companyUser!=null&&companyUser.getIsAdmin()==1){
                        saveCompanyBasicInfo();
                    }else{
                        if(companyInfo==null){
                            showToast(R.string.power_tip);
                        }else if(StringUtils.isNoChars(companyInfo.getShortName())||companyInfo.getCompanySize()==null){
                            SingleButtonConfirmDialog.build(RCompanyBasicInfoActivity.this,getString(R.string.company_info_under_verify),getString(R.string.i_know),false,null);
                        }else{
                            onSaveSuccess();
                        }
                    }
                    break;
            }
        }
    };

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this).setTitle(R.string.company_info_setting).showBottomShadow(0).builder();
    }

    @Override
    protected RCompanyBasicInfoPresenter getPresenter() {
        return new RCompanyBasicInfoPresenter(this);
    }

    @Override
    protected void loadData() {
        // Starts the load; the company record comes back through onGetCompanyInfoSuccess.
        mPresenter.selectCompanyInfo();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each case acts only on RESULT_OK with non-null data, so backing out of a child screen
        // keeps the previous values.
        switch (requestCode) {
            case REQUEST_CODE_INPUT_SHORT_NAME:
                if(resultCode==RESULT_OK&&data!=null){
                    binding.shortName.setText(data.getStringExtra("extra_content"));
                }
                break;
            case REQUEST_CODE_INPUT_COMPANY_DESC:
                if(resultCode==RESULT_OK&&data!=null){
                    binding.companyDesc.setText(data.getStringExtra("extra_content"));
                }
                break;
            case REQUEST_CODE_ALBUM_EDIT:
                if(resultCode==RESULT_OK&&data!=null){
                    imageUrls=data.getStringExtra("extra_image_path");
                    videoUrl=data.getStringExtra("extra_video_path");
                }
                break;
            case REQUEST_CODE_CHOOSE_COMPANY_WELFARE:
                if(resultCode==RESULT_OK&&data!=null){
                    welfareList.clear();
                    // The result is an unchecked cast to a SystemDict list; it is added into the
                    // shared list before the adapter is notified.
                    welfareList.addAll((List<SystemDict>) data.getSerializableExtra("extra_choose_dict"));
                    welfareAdapter.notifyDataChanged();
                }
                break;
            case REQUEST_CODE_CHOOSE_COMPANY_SIZE:
                if(resultCode==RESULT_OK&&data!=null){
                    // In single-choice mode the same extra holds one SystemDict, and it replaces
                    // companySize for the next save.
                    companySize= (SystemDict) data.getSerializableExtra("extra_choose_dict");
                    binding.companySize.setText(companySize.getName());
                }
                break;
            case REQUEST_CODE_CHOOSE_COMPANY_TYPE:
                if(resultCode==RESULT_OK&&data!=null){
                    companyType= (SystemDict) data.getSerializableExtra("extra_choose_dict");
                    binding.companyType.setText(companyType.getName());
                }
                break;
        }
    }

    @Override
    public void onGetCompanyInfoSuccess(RCompanyInfoData data) {
        // A null payload is ignored, so the screen keeps its earlier state.
        if(data!=null){
            companyUser=data.getCompanyUser();
            companyInfo=data.getCompany();
            RCompanyAuthentication companyAuthentication=data.getCompanyAuthentication();
            // The avatar's file id is kept in the image view's contentDescription;
            // saveCompanyBasicInfo reads it back from there as "companyAvatar".
            binding.companyAvatar.setContentDescription(companyInfo.getCompanyAvatar());
            Glide.with(this)
                    .load("https://files.example/user/file/view/" + companyInfo.getCompanyAvatar())
                    .placeholder(R.mipmap.ic_launcher_gray)
                    .into(binding.companyAvatar);
            binding.fullName.setText(companyAuthentication.getCompanyName());
            binding.shortName.setText(companyInfo.getShortName());
            if(companyInfo.getCompanySize()!=null){
                // The record's dict info is converted to SystemDict so the chooser and the save
                // map handle one type.
                companySize = ParamsUtils.dictInfo2dict(companyInfo.getCompanySize());
                binding.companySize.setText(companySize.getName());
            }
            binding.companyDesc.setText(companyInfo.getCompanyDescription());
            // Cleared first so a reload replaces the tags instead of appending duplicates; the
            // adapter is notified even when the new list is empty.
            welfareList.clear();
            if(ListUtils.isListNotEmpty(companyInfo.getCompanyWelfare())){
                welfareList.addAll(ParamsUtils.dictInfoList2dictList(companyInfo.getCompanyWelfare()));
            }
            welfareAdapter.notifyDataChanged();
            if(companyInfo.getCompanyType()!=null){
                companyType=ParamsUtils.dictInfo2dict(companyInfo.getCompanyType());
                binding.companyType.setText(companyType.getName());
            }


            imageUrls=companyInfo.getAlbum();
            videoUrl=companyInfo.getResUrl();

            // Cached for the album screen, which gets a plain int rather than the user object.
            isAdmin=companyUser.getIsAdmin();
        }
    }

    @Override
    public void onImageUploadSuccess(String url) {
        // Storing the uploaded id in contentDescription means the next save sends the new avatar.
        binding.companyAvatar.setContentDescription(url);
        Glide.with(this)
                .load("https://files.example/user/file/view/" +url)
                .placeholder(R.mipmap.ic_launcher_gray)
                .into(binding.companyAvatar);
    }

    @Override
    public void onGetJobListSuccess(List<RJob> jobs) {
        // A null list counts as zero jobs.
        jobListSize=jobs==null ?0:jobs.size();
        // A logged-in user always sees Save. Otherwise the label is Save when jobs exist and
        // Publish job when none do.
        if(UserUtils.getInstance().isLogin()){
            binding.submit.setText(R.string.save);
        }else{
            if(jobListSize>0){
                binding.submit.setText(R.string.save);
            }else{
                binding.submit.setText(R.string.publish_job);
            }
        }
    }

    @Override
    public void onSaveSuccess() {
        // Logged in: a refresh event is posted, a toast is shown and the screen closes. Not logged
        // in with jobs: the user type is set to company, the main screen is started and the
        // activity stack is finished.
        if(UserUtils.getInstance().isLogin()){
            EventBus.getDefault().post("event_name_refresh_userinfo");
            showToast(R.string.save_success);
            finish();
        }else{
            if(jobListSize>0){
                UserUtils.getInstance().setUserType(UserType.COMPANY.value());
                startActivity(RMainActivity.class);
                ActivityController.finishAll();
            }else{
                // With no jobs the user picks a type. Choice 1 opens the verify screen when
                // workTemp is 1 and the introduce screen otherwise. Choice 2 opens the job
                // publisher with that choice (2) and 1. Any other value does nothing.
                PeopleTypeChooseDialog.buildDialog(this,i -> {
                    if(i==1){
                        if(companyInfo.getWorkTemp()==1){
                            startActivity(RPublishFreemenVerifyActivity.class);
                        }else{
                            startActivity(RApplyFreemenIntroduceActivity.class);
                        }
                    }else if(i==2){
                        RJobPublishActivity.goIntent(RCompanyBasicInfoActivity.this,i,1);
                    }
                });
            }
        }

    }

    /**
     * The annotation ties this method to REQUEST_CODE_PERMISSION, so it reruns after the
     * permission request succeeds.
     */
    @AfterPermissionGranted(REQUEST_CODE_PERMISSION)
    private void openAlbum() {
        if (EasyPermissions.hasPermissions(this, perms)) {
            mPresenter.openAlbum();
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.get_permissions_tip)
                    , REQUEST_CODE_PERMISSION, perms);
        }
    }

    private void saveCompanyBasicInfo(){
        // Checks stop at the first failure: a blank short name is reported before a missing size,
        // and either one stops the save.
        if(StringUtils.isNoChars(binding.shortName.getText().toString())){
            showToast(R.string.please_enter_company_short_name);
            return;
        }

        if(companySize==null){
            showToast(R.string.please_choose_company_size);
            return;
        }

        // Only id, companySize and shortName are always sent; other keys are left out when their
        // value is empty or unset.
        Map<String,Object> map=new HashMap<>();
        map.put("id",companyInfo.getId());
        if(!TextUtils.isEmpty(imageUrls)){
            map.put("album", imageUrls);
        }
        if(!TextUtils.isEmpty(binding.companyAvatar.getContentDescription())){
            map.put("companyAvatar",binding.companyAvatar.getContentDescription().toString());
        }
        if(!TextUtils.isEmpty(binding.companyDesc.getText())){
            map.put("companyDescription",binding.companyDesc.getText().toString());
        }
        map.put("companySize",companySize.getId());
        map.put("shortName",binding.shortName.getText().toString());
        if(companyType!=null){
            map.put("companyType",companyType.getId());
        }
        // The guard matters: with an empty list, length()-1 would be -1 and substring would throw.
        // With welfare ids 3 and 7 the builder holds "3,7," and substring trims it to "3,7".
        if(welfareList.size()>0){
            StringBuilder welfare=new StringBuilder();
            for (int i=0;i<welfareList.size();i++){
                welfare.append(welfareList.get(i).getId()).append(",");
            }

            map.put("companyWelfare", welfare.substring(0,welfare.length()-1));
        }
        if(!TextUtils.isEmpty(videoUrl)){
            map.put("resUrl", videoUrl);
        }

        // The presenter receives the finished map; this method does not itself call onSaveSuccess.
        mPresenter.saveCompanyBasicInfo(map);

    }



}
