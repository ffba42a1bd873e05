/*
 * Drives the recruiter's company certification screen: picking and uploading one image, submitting
 * the verification form, and a chain of follow-up requests after a successful verification. A
 * SUCCESS from companyVerify starts setCompanyPay, whose SUCCESS starts selectCompanyInfo, which
 * may start selectJobList, so each step runs only from the previous step's success branch. The
 * chain ends in one of the view's navigation callbacks. Every response body is parsed with Gson
 * into BaseData, and TOKEN_EMPTY and TOKEN_EXPIRED are both handled as an invalid login. Account
 * deletion is a separate single request.
 */
package com.fensavo.app.freemen.ui.recruiter.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.BaseData;
import com.fensavo.app.freemen.bean.RCompanyInfoData;
import com.fensavo.app.freemen.bean.RJob;
import com.fensavo.app.freemen.constant.RequestCode;
import com.fensavo.app.freemen.constant.UserType;
import com.fensavo.app.freemen.ui.base.presenter.BasePresenter;
import com.fensavo.app.freemen.ui.common.model.FileModel;
import com.fensavo.app.freemen.ui.recruiter.activity.RCompanyCertificateActivity;
import com.fensavo.app.freemen.ui.recruiter.model.CompanyModel;
import com.fensavo.app.freemen.ui.recruiter.model.JobModel;
import com.fensavo.app.freemen.ui.recruiter.model.UserModel;
import com.fensavo.app.freemen.utils.StringUtils;
import com.fensavo.app.freemen.utils.UserUtils;
import com.fensavo.app.freemen.utils.glide.GlideEngine;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * R端公司认证界面Presenter
 */

public class RCompanyCertificatePresenter extends BasePresenter {
    /**
     * The view is both the screen that receives results and the Activity the picture selector is
     * opened from.
     */
    private final RCompanyCertificateActivity mView;
    private final FileModel fileModel;
    private final CompanyModel companyModel;
    private final UserModel userModel;
    private final JobModel jobModel;

    /**
     * Holds the last amount produced by getPayAmount, as the same string that was sent to the
     * server.
     */
    private String money;

    public RCompanyCertificatePresenter(RCompanyCertificateActivity mView) {
        this.mView = mView;
        this.fileModel = new FileModel();
        this.companyModel = new CompanyModel();
        this.userModel = new UserModel();
        this.jobModel = new JobModel();
    }

    /**
     * 打开相册
     */
    public void openAlbum() {
        // Opens the gallery for a single image, with a camera button and compression on; the
        // chosen file is uploaded at once, and cancelling does nothing.
        PictureSelector.create(mView)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isCamera(true)//是否显示拍照按钮
                .isReturnEmpty(true)//未选择数据时点击按钮是否可以返回
                .setRequestedOrientation(-1)
                .selectionMode(1)//设置为单选模式
                .isPreviewImage(true)//是否可预览图片
                .isZoomAnim(true)//图片列表点击缩放效果
                .imageFormat(".png")
                .isCompress(true)
                .cutOutQuality(100)
                .minimumCompressSize(100)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Because isReturnEmpty is true the callback can fire with an empty list,
                        // so only a non-empty result leads to an upload, and only the first item
                        // is used.
                        if (result != null && result.size() > 0) {
                            LocalMedia media = result.get(0);

                            String picPath;
                            // Picks the most processed file: a cropped but uncompressed image uses
                            // the crop path, any compressed image uses the compress path, and an
                            // untouched image uses its real path.
                            if (media.isCut() && !media.isCompressed()) {
                                picPath = media.getCutPath();
                            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                                picPath = media.getCompressPath();
                            } else {
                                picPath = media.getRealPath();
                            }

                            uploadImage(picPath);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * 上传图片
     *
     * @param path 图片地址
     */
    private void uploadImage(String path) {
        // The dialog shown here is dismissed on both success and error before any result is
        // reported.
        mView.showDialog();
        fileModel.uploadFile(path, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();

                Gson gson = new Gson();
                Type type = new TypeToken<BaseData<String>>() {
                }.getType();
                BaseData<String> baseData = gson.fromJson(response.body(), type);

                // The upload counts as done only when the code is SUCCESS and the returned data
                // string is non-empty; the view then gets that string, and any other reply shows
                // the upload-failed toast.
                if (baseData.getCode() == RequestCode.SUCCESS && !TextUtils.isEmpty(baseData.getData())) {
                    mView.onImageUploadSuccess(baseData.getData());
                    return;
                }

                mView.showToast(R.string.file_upload_failed);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);

                mView.dismiss();
                mView.showToast(R.string.network_error);
            }
        });
    }

    /**
     * 公司认证
     *
     * @param params 参数
     */
    public void companyVerify(Map<String, Object> params) {
        // Starts the verify, pay-record, company-info and job-list chain; the dialog is dismissed
        // when the verify reply arrives, and each later step also calls dismiss on the branches
        // where it stops.
        mView.showDialog();
        companyModel.companyVerify(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();

                Gson gson = new Gson();
                Type type = new TypeToken<BaseData<Integer>>() {
                }.getType();
                BaseData<Integer> baseData = gson.fromJson(response.body(), type);

                // Only SUCCESS continues the chain; COMPANY_REGISTERED passes the integer data to
                // the view, and COMPANY_VERIFY_FAILED reports wrong company details.
                switch (baseData.getCode()) {
                    case RequestCode.SUCCESS:
                        mView.showToast(R.string.company_verify_success);
                        // Runs after the success toast, so the pay record is submitted with no
                        // further user action.
                        setCompanyPay();
                        break;
                    case RequestCode.COMPANY_REGISTERED:
                        mView.onCompanyVerified(baseData.getData());
                        break;
                    case RequestCode.COMPANY_VERIFY_FAILED:
                        mView.onWrongCompanyMessage();
                        break;
                    case RequestCode.TOKEN_EMPTY:
                    case RequestCode.TOKEN_EXPIRED:
                        mView.onTokenInvalid();
                        break;
                    default:
                        mView.showToast(baseData.getMessage());
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);

                mView.dismiss();
                mView.showToast(R.string.network_error);
            }
        });
    }

    /**
     * 提交支付记录
     */
    private void setCompanyPay() {
        // Sends a freshly generated amount under the key "money"; each call produces a new value.
        Map<String, String> params = new HashMap<>();
        params.put("money", getPayAmount());
        companyModel.submitPayRecord(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                Type type = new TypeToken<BaseData>() {
                }.getType();
                BaseData baseData = gson.fromJson(response.body(), type);

                // Only SUCCESS moves on to reading the company info, and every other branch
                // dismisses the dialog and stops the chain.
                switch (baseData.getCode()) {
                    case RequestCode.SUCCESS:
                        selectCompanyInfo();
                        break;
                    case RequestCode.TOKEN_EMPTY:
                    case RequestCode.TOKEN_EXPIRED:
                        mView.dismiss();
                        mView.onTokenInvalid();
                        break;
                    default:
                        mView.dismiss();
                        mView.showToast(baseData.getMessage());
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);

                mView.dismiss();
                mView.showToast(R.string.network_error);
            }
        });
    }

    /**
     * 获取支付金额
     */
    private String getPayAmount() {
        // A new Random is made on each call, with no fixed seed.
        Random random = new Random();
        // nextInt(99) gives 0 to 98, so one is 1 to 99 and the amount after dividing by 100 is
        // 0.01 to 0.99; for example one = 37 gives 0.37f and the string "0.37".
        int one = random.nextInt(99) + 1;
        float two = (float) one / 100;
        // Stores the string in the field and returns the same value in one expression.
        return (money = String.valueOf(two));
    }

    /**
     * 查询公司信息
     */
    private void selectCompanyInfo() {
        userModel.selectCompanyInfo(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                Type type = new TypeToken<BaseData<RCompanyInfoData>>() {
                }.getType();
                BaseData<RCompanyInfoData> baseData = gson.fromJson(response.body(), type);

                switch (baseData.getCode()) {
                    case RequestCode.SUCCESS:
                        // Pay is treated as passed only when the authentication record exists and
                        // its isPayPass is 1; a missing record takes the not-passed branch.
                        if (baseData.getData().getCompanyAuthentication() != null
                                && baseData.getData().getCompanyAuthentication().getIsPayPass() == 1) {
                            // A blank short name or a null company size means the basic profile is
                            // incomplete, so the view is sent to fill it in before the job list is
                            // checked.
                            if (StringUtils.isNoChars(baseData.getData().getCompany().getShortName())
                                    || baseData.getData().getCompany().getCompanySize() == null) {
                                mView.dismiss();
                                mView.goCompanyBasicInfo();
                            } else {
                                // The dialog stays open on this path because selectJobList
                                // dismisses it when its own reply arrives.
                                selectJobList();
                            }
                        } else {
                            mView.dismiss();
                            // When pay has not passed, an admin user is told the pay info was
                            // already submitted, while any other user is told verification is in
                            // progress.
                            if (baseData.getData().getCompanyUser().getIsAdmin() == 1) {
                                mView.onCompanyHadSubmitPayInfo();
                            } else {
                                mView.onCompanyUnderVerify();
                            }
                        }
                        break;
                    case RequestCode.TOKEN_EMPTY:
                    case RequestCode.TOKEN_EXPIRED:
                        mView.dismiss();
                        mView.onTokenInvalid();
                        break;
                    default:
                        mView.dismiss();
                        mView.showToast(baseData.getMessage());
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);

                mView.dismiss();
                mView.showToast(R.string.network_error);
            }
        });
    }

    /**
     * 查询职位列表
     */
    private void selectJobList() {
        Map<String, String> params = new HashMap<>();
        // Asks only for jobs whose status is "1".
        params.put("status", "1");
        jobModel.selectJobList(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();

                Gson gson = new Gson();
                Type type = new TypeToken<BaseData<List<RJob>>>() {
                }.getType();
                BaseData<List<RJob>> baseData = gson.fromJson(response.body(), type);

                switch (baseData.getCode()) {
                    case RequestCode.SUCCESS:
                        // A non-empty job list marks the stored user type as COMPANY before
                        // reporting a login; a null or empty list sends the view to the company
                        // basic info screen instead.
                        if (baseData.getData() != null && baseData.getData().size() > 0) {
                            UserUtils.getInstance().setUserType(UserType.COMPANY.value());
                            mView.onLoginSuccess();
                        } else {
                            mView.goCompanyBasicInfo();
                        }
                        break;
                    case RequestCode.TOKEN_EMPTY:
                    case RequestCode.TOKEN_EXPIRED:
                        mView.onTokenInvalid();
                        break;
                    default:
                        mView.showToast(baseData.getMessage());
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);

                mView.dismiss();
                mView.showToast(R.string.network_error);
            }
        });
    }

    /**
     * 注销用户
     */
    public void deleteAccount() {
        // Single request whose dialog is dismissed on both success and error before the result is
        // handled.
        mView.showDialog();
        userModel.deleteAccount(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();

                Gson gson = new Gson();
                Type type = new TypeToken<BaseData>() {
                }.getType();
                BaseData baseData = gson.fromJson(response.body(), type);

                // Same code handling as the other requests: SUCCESS reports deletion, the two
                // token codes report an invalid login, and anything else shows the server message.
                switch (baseData.getCode()) {
                    case RequestCode.SUCCESS:
                        mView.onDeleteAccountSuccess();
                        break;
                    case RequestCode.TOKEN_EMPTY:
                    case RequestCode.TOKEN_EXPIRED:
                        mView.onTokenInvalid();
                        break;
                    default:
                        mView.showToast(baseData.getMessage());
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);

                mView.dismiss();
                mView.showToast(R.string.network_error);
            }
        });
    }
}
