/*
 * Backs the company basic-info editing screen. It loads the company info and then the jobs with
 * status "1", lets the recruiter pick and crop a logo and upload it, and saves the edited info.
 * selectCompanyInfo starts selectJobList after delivering its result, on success or on network
 * error, but not on a token-invalid reply. That puts the view callbacks in the order company info,
 * then jobs. The logo path runs from openAlbum through one path choice to uploadImage, which
 * passes the server's string to onImageUploadSuccess. saveCompanyBasicInfo maps the reply code to
 * save success, token invalid, or a toast with the server's message.
 */
package com.fensavo.app.freemen.ui.recruiter.presenter;

import android.content.pm.ActivityInfo;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.BaseData;
import com.fensavo.app.freemen.bean.RCompanyInfoData;
import com.fensavo.app.freemen.bean.RJob;
import com.fensavo.app.freemen.constant.RequestCode;
import com.fensavo.app.freemen.ui.base.presenter.BasePresenter;
import com.fensavo.app.freemen.ui.common.model.FileModel;
import com.fensavo.app.freemen.ui.recruiter.activity.RCompanyBasicInfoActivity;
import com.fensavo.app.freemen.ui.recruiter.model.CompanyModel;
import com.fensavo.app.freemen.ui.recruiter.model.JobModel;
import com.fensavo.app.freemen.ui.recruiter.model.UserModel;
import com.fensavo.app.freemen.utils.glide.GlideEngine;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * [企业基本信息 presenter]
 */

public class RCompanyBasicInfoPresenter extends BasePresenter {

    /**
     * The activity that receives every callback and owns the progress dialog.
     */
    private final RCompanyBasicInfoActivity mView;
    private final UserModel userModel;
    private final FileModel fileModel;
    private final JobModel jobModel;
    private final CompanyModel companyModel;


    /**
     * Each presenter creates its own model instances, one per request area: user, file, job and
     * company.
     */
    public RCompanyBasicInfoPresenter(RCompanyBasicInfoActivity view) {
        mView = view;
        userModel = new UserModel();
        fileModel = new FileModel();
        jobModel = new JobModel();
        companyModel = new CompanyModel();
    }


    /**
     * 查询企业信息
     */
    public void selectCompanyInfo() {
        // No dialog is shown here. It is dismissed later, either on the token path or inside
        // selectJobList.
        userModel.selectCompanyInfo(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<RCompanyInfoData> data = new Gson().fromJson(response.body(),
                        new TypeToken<BaseData<RCompanyInfoData>>() {
                        }.getType());
                // 10500 / 10600: token 失效
                if (data.getCode() == RequestCode.TOKEN_EMPTY ||
                        data.getCode() == RequestCode.TOKEN_EXPIRED
                ) {
                    mView.dismiss();
                    mView.onTokenInvalid();
                } else {
                    // The job list is requested only after the company info is delivered, so the
                    // two view callbacks never arrive out of order.
                    mView.onGetCompanyInfoSuccess(data.getData());
                    selectJobList();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.showToast(R.string.network_error);
                // On a network error the view gets null company info, but the job list is still
                // requested, so that part of the screen can load.
                mView.onGetCompanyInfoSuccess(null);
                selectJobList();
            }
        });
    }

    /**
     * 获取职位列表
     */
    private void selectJobList() {
        Map<String, String> params = new HashMap<>();
        params.put("status", "1");
        // Private: this runs only as the second step of selectCompanyInfo.
        jobModel.selectJobList(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Dismissed before parsing, this closes the dialog for the whole
                // company-info-then-jobs sequence on every reply.
                mView.dismiss();
                BaseData<List<RJob>> data = new Gson().fromJson(response.body(),
                        new TypeToken<BaseData<List<RJob>>>() {
                        }.getType());
                if (data.getCode() == RequestCode.TOKEN_EMPTY ||
                        data.getCode() == RequestCode.TOKEN_EXPIRED
                ) {
                    mView.onTokenInvalid();
                } else {
                    mView.onGetJobListSuccess(data.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
                // As in selectCompanyInfo, null signals failure through the success callback.
                mView.onGetJobListSuccess(null);
            }
        });
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////////公司logo///////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * 从相册获取照片
     */
    public void openAlbum(){
        // A single-image gallery with cropping enabled: 1:1 aspect ratio and 512 by 512 output,
        // with the camera offered. isReturnEmpty(true) can produce an empty result, which onResult
        // checks before reading index 0.
        PictureSelector.create(mView)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isReturnEmpty(true)
                .closeAndroidQChangeWH(true)
                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .selectionMode(1)
                .isPreviewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .imageFormat(".png")
                .isEnableCrop(true)
                .cropImageWideHigh(512, 512)
                .withAspectRatio(1, 1)
                .synOrAsy(false)
                .cutOutQuality(100)
                .minimumCompressSize(100)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        if (result != null && result.size() > 0) {
                            //上传选中的图片
                            LocalMedia media = result.get(0);
                            String path;
                            // Same path choice as the album upload: cut and not compressed uses
                            // getCutPath, compressed uses getCompressPath, otherwise getRealPath.
                            // With cropping enabled here, a cropped, uncompressed logo takes
                            // getCutPath.
                            if (media.isCut() && !media.isCompressed()) {
                                // 裁剪过
                                path = media.getCutPath();
                            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                                path = media.getCompressPath();
                            } else {
                                // 原图
                                path = media.getRealPath();
                            }
                            uploadImage(path);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });

    }

    /**
     * 文件上传
     */
    private void uploadImage(String imagePath) {
        // The dialog is shown only once an upload actually starts, after a non-empty pick.
        mView.showDialog();
        fileModel.uploadFile(imagePath, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData<String> data = new Gson().fromJson(response.body(),
                        new TypeToken<BaseData<String>>() {
                        }.getType());
                // 10200: 成功
                if (data.getCode() == RequestCode.SUCCESS &&
                        !TextUtils.isEmpty(data.getData())) {
                    mView.onImageUploadSuccess(data.getData());
                } else {
                    mView.showToast(R.string.file_upload_failed);
                }
            }

            @Override
            public void onError(Response<String> response) {
                // The base handler runs first, then the dialog closes and a network toast appears;
                // no image value reaches the view.
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
            }
        });
    }


    ////////////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////////保存基本信息///////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////
    /**
     * 保存基本信息
     *
     * @param params 参数
     */
    public void saveCompanyBasicInfo(Map<String, Object> params) {
        mView.showDialog();
        companyModel.saveCompanyBasicInfo(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                // A raw BaseData is enough because only the code and the message are read from
                // this reply.
                BaseData data = new Gson().fromJson(response.body(),
                        new TypeToken<BaseData>() {
                        }.getType());
                // Switch case labels must be compile-time constants, so this relies on
                // RequestCode.SUCCESS and the two token codes being constant ints.
                switch (data.getCode()) {
                    case RequestCode.SUCCESS:
                        mView.onSaveSuccess();
                        break;
                    case RequestCode.TOKEN_EMPTY:
                    case RequestCode.TOKEN_EXPIRED:
                        mView.onTokenInvalid();
                        break;
                    default:
                        // For any other code, the server's own message text is shown unchanged.
                        mView.showToast(data.getMessage());
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                // A network failure leaves the view without onSaveSuccess, so the screen stays as
                // it was.
                mView.showToast(R.string.network_error);
            }
        });
    }
}
