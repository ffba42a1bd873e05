/*
 * Backs a recruiter profile setup screen. selectUserinfo fetches the company record through
 * UserModel, openAlbum runs a single-image picker with square crop, uploadAvatar sends the chosen
 * file through FileModel, and updateUserinfo submits the entered fields through UserModel's
 * initHRInfo call. The picked image flows from the picker callback into uploadAvatar, and the
 * returned string goes to the view through onAvatarUploadSuccess, for the view to include in later
 * params. Every request shows the activity's dialog, dismisses it first in both callbacks, and
 * ends network failures with the network_error toast.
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
import com.fensavo.app.freemen.constant.RequestCode;
import com.fensavo.app.freemen.ui.base.presenter.BasePresenter;
import com.fensavo.app.freemen.ui.common.model.FileModel;
import com.fensavo.app.freemen.ui.recruiter.activity.YB_RUserinfoActivity;
import com.fensavo.app.freemen.ui.recruiter.model.UserModel;
import com.fensavo.app.freemen.utils.glide.GlideEngine;

import java.util.List;
import java.util.Map;

public class YB_RUserinfoPresenter extends BasePresenter {

    private final YB_RUserinfoActivity mView;
    private final UserModel userModel;
    private final FileModel fileModel;

    public YB_RUserinfoPresenter(YB_RUserinfoActivity mView) {
        this.mView = mView;
        userModel = new UserModel();
        fileModel = new FileModel();
    }

    /**
     * 查询个人用户信息
     */
    public void selectUserinfo() {
        mView.showDialog();
        userModel.selectCompanyInfo(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                Gson gson = new Gson();
                BaseData<RCompanyInfoData> data = gson.fromJson(response.body(), new TypeToken<BaseData<RCompanyInfoData>>() {
                }.getType());
                int code = data.getCode();
                // The body is parsed with RCompanyInfoData as payload. SUCCESS hands that payload
                // to the view, empty or expired tokens go to onTokenInvalid, and other codes show
                // the server's message.
                if (code == RequestCode.SUCCESS) {
                    mView.onGetUserinfoSuccess(data.getData());
                } else if (code == RequestCode.TOKEN_EMPTY || code == RequestCode.TOKEN_EXPIRED) {
                    mView.onTokenInvalid();
                } else {
                    mView.showToast(data.getMessage());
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
     * 打开系统相册
     */
    public void openAlbum() {
        // One image only, with the camera offered. Crop is forced to a 1:1 aspect at 512 by 512
        // pixels in .png, and images under PictureSelector's 100 KB floor skip compression.
        // Because isReturnEmpty(true) allows an empty confirm, onResult guards against an empty
        // list.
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
                            LocalMedia localMedia = result.get(0);
                            String filePath = "";
                            // Picks the upload file from the flags. Cropped and uncompressed uses
                            // the cut path, neither cropped nor compressed uses the real path, and
                            // anything compressed uses the compress path.
                            if (localMedia.isCut() && !localMedia.isCompressed())
                                filePath = localMedia.getCutPath(); //裁剪后路径
                            else if (!localMedia.isCompressed() && (!localMedia.isCut() || !localMedia.isCompressed()))
                                filePath = localMedia.getRealPath(); //原图路径
                            else
                                filePath = localMedia.getCompressPath(); //压缩后路径
                            //上传文件到服务器
                            uploadAvatar(filePath);
                        }
                    }

                    // A cancelled pick leaves the screen unchanged: no dialog and no upload.
                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * 上传头像到服务器
     *
     * @param path 本地图片路径
     */
    private void uploadAvatar(String path) {
        mView.showDialog();
        fileModel.uploadFile(path, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                Gson gson = new Gson();
                BaseData<String> data = gson.fromJson(response.body(), new TypeToken<BaseData<String>>() {
                }.getType());
                int code = data.getCode();
                // Only the SUCCESS code together with a non-empty returned string counts as
                // success. Every other outcome, token codes included, shows avatar_upload_failed
                // instead of the server message.
                if (code == RequestCode.SUCCESS && !TextUtils.isEmpty(data.getData())) {
                    mView.onAvatarUploadSuccess(data.getData());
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

    /**
     * 初始化HR信息
     */
    public void updateUserinfo(Map<String, Object> params) {
        mView.showDialog();
        // Sends params to initHRInfo but reports back through onUpdateUserinfoSuccess. The reply's
        // data is ignored, the two token codes go to onTokenInvalid, and other codes show the
        // server's message.
        userModel.initHRInfo(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                Gson gson = new Gson();
                BaseData<Object> data = gson.fromJson(response.body(), new TypeToken<BaseData<Object>>() {
                }.getType());
                int code = data.getCode();
                if (code == RequestCode.SUCCESS) {
                    mView.onUpdateUserinfoSuccess();
                } else if (code == RequestCode.TOKEN_EMPTY || code == RequestCode.TOKEN_EXPIRED) {
                    mView.onTokenInvalid();
                } else {
                    mView.showToast(data.getMessage());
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
