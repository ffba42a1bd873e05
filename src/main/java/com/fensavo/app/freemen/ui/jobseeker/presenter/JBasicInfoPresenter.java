/*
 * Backs the basic information screen with three flows that report to the activity: picking and
 * uploading an avatar, checking entered text, and saving the profile. The avatar flow opens the
 * picture selector for one cropped square image, picks the path of the resulting file and uploads
 * it through the file model. Saving posts the fields. For a signed-in user that ends the flow.
 * Otherwise it chains into a job-want query whose result decides between finishing sign-in and
 * asking for a job want, and the dialog stays up across both requests. Each reply is parsed with
 * Gson into BaseData and checked by its code.
 */
package com.fensavo.app.freemen.ui.jobseeker.presenter;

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
import com.fensavo.app.freemen.bean.JJobWant;
import com.fensavo.app.freemen.bean.JLoginInfo;
import com.fensavo.app.freemen.constant.RequestCode;
import com.fensavo.app.freemen.constant.UserType;
import com.fensavo.app.freemen.ui.base.presenter.BasePresenter;
import com.fensavo.app.freemen.ui.common.model.FileModel;
import com.fensavo.app.freemen.ui.jobseeker.activity.JBasicInfoActivity;
import com.fensavo.app.freemen.ui.jobseeker.model.JobModel;
import com.fensavo.app.freemen.ui.jobseeker.model.SystemModel;
import com.fensavo.app.freemen.ui.jobseeker.model.UserModel;
import com.fensavo.app.freemen.utils.UserUtils;
import com.fensavo.app.freemen.utils.glide.GlideEngine;

import java.util.List;
import java.util.Map;

public class JBasicInfoPresenter extends BasePresenter {

    private final JBasicInfoActivity mView;
    private final UserModel userModel;
    private final FileModel fileModel;
    private final JobModel jobModel;
    private final SystemModel dictModel;

    /**
     * Builds one instance of each model it calls; every result goes to the single activity held in
     * mView.
     */
    public JBasicInfoPresenter(JBasicInfoActivity mView) {
        this.mView = mView;
        this.userModel = new UserModel();
        this.fileModel = new FileModel();
        this.jobModel = new JobModel();
        this.dictModel = new SystemModel();
    }

    //打开相册
    public void openAlbum() {
        // The selector is set for one image at a time, with the camera offered, a crop to 512 by
        // 512 at a 1:1 ratio, PNG output and compression turned off. The chosen file comes back
        // through the listener below.
        PictureSelector.create(mView)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isReturnEmpty(true)
                .closeAndroidQChangeWH(true)
                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                //单选
                .selectionMode(1)
                .isPreviewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .imageFormat(".png")
                .isCompress(false)
                .isEnableCrop(true)
                .cropImageWideHigh(512, 512)
                .withAspectRatio(1, 1)
                .synOrAsy(true)
                .cutOutQuality(100)
                .minimumCompressSize(100)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // A null or empty result does nothing, so no dialog is shown and no upload
                        // starts.
                        if (result != null && result.size() > 0) {
                            LocalMedia media = result.get(0);
                            String path;
                            // The path depends on what was done to the image: cropped but not
                            // compressed gives the crop path, any compression gives the compress
                            // path, and an untouched image gives the real path. For example, with
                            // isCut true and isCompressed false the first branch is taken and the
                            // crop file is uploaded.
                            if (media.isCut() && !media.isCompressed()) {
                                //裁剪过
                                path = media.getCutPath();
                            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                                //压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                                path = media.getCompressPath();
                            } else {
                                //原图
                                path = media.getRealPath();
                            }
                            uploadAvatar(path);
                        }
                    }

                    // Cancelling the picker leaves the screen unchanged.
                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Uploads the chosen image and hands the returned string to the view; the dialog stays up from
     * the start of the upload until the reply.
     */
    private void uploadAvatar(String imgPath) {
        mView.showDialog();
        fileModel.uploadFile(imgPath, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData<String> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<String>>() {
                }.getType());
                // Success needs both the SUCCESS code and a non-empty data string. A token code or
                // empty data ends in the upload-failed toast, not in onTokenInvalid.
                if (baseData.getCode() == RequestCode.SUCCESS && !TextUtils.isEmpty(baseData.getData())) {
                    mView.onAvatarUploadSuccess(baseData.getData());
                } else {
                    mView.showToast(R.string.avatar_upload_failed);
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

    //内容检测
    public void checkWords(List<String> content) {
        mView.showDialog();
        dictModel.checkWords(content, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<Integer> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<Integer>>() {
                }.getType());
                // SUCCESS leaves the dialog showing while the Integer result reaches the view;
                // every other outcome closes it first.
                switch (baseData.getCode()) {
                    case RequestCode.SUCCESS:
                        mView.onCheckedWordSuccess(baseData.getData());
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

    //保存用户基本信息
    public void saveUserBasicInfo(Map<String, String> params) {
        mView.showDialog();
        userModel.saveUserBasicInfo(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<JLoginInfo> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<JLoginInfo>>() {
                }.getType());
                switch (baseData.getCode()) {
                    // For a signed-in user the dialog closes here and the save is done. Otherwise
                    // the dialog stays up, because selectUserJobWant continues the same flow and
                    // dismisses it when its own reply arrives.
                    case RequestCode.SUCCESS:
                        //判断是否登录
                        if (UserUtils.getInstance().isLogin()) {
                            mView.dismiss();
                            mView.onSaveUserinfoSuccess();
                        } else {
                            //判断是否设置求职意向
                            selectUserJobWant();
                        }
                        break;

                    // These branches close the dialog themselves, since the chained query never
                    // starts.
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

    //查询用户求职期望
    private void selectUserJobWant() {
        // Reached only after a successful save by a user who is not signed in; it dismisses the
        // dialog shown by saveUserBasicInfo.
        jobModel.selectJobWant(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData<List<JJobWant>> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<JJobWant>>>() {
                }.getType());
                switch (baseData.getCode()) {
                    case RequestCode.TOKEN_EMPTY:
                    case RequestCode.TOKEN_EXPIRED:
                        mView.onTokenInvalid();
                        break;

                    // Every code other than the token ones is judged by the list alone. At least
                    // one job want sets the user type to USER and completes sign-in. A null or
                    // empty list, even on an error reply, sends the view to set one up. For
                    // example, a reply with two entries sets the type and calls onLoginSuccess.
                    default:
                        if (baseData.getData() != null && baseData.getData().size() > 0) {
                            UserUtils.getInstance().setUserType(UserType.USER.value());
                            mView.onLoginSuccess();
                        } else {
                            //没有设置求职期望
                            mView.onJobWantNotSetCallback();
                        }
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A network failure also counts as no job want set, so after the toast the view
                // still moves on to the job-want step.
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
                mView.onJobWantNotSetCallback();
            }
        });
    }
}
