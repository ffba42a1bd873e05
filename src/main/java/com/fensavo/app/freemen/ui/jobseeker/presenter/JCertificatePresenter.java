/*
 * Supports a certificate screen in three ways: picking and uploading one image, checking text for
 * banned words, and deleting a certificate by id. An image is chosen from the gallery or camera,
 * compressed, and uploaded right away, and the server's returned string goes to the view. Every
 * request opens the loading dialog first and closes it in both its success and its network-error
 * callbacks. The three models are created once in the constructor and reused for all calls.
 */
package com.fensavo.app.freemen.ui.jobseeker.presenter;

import android.content.pm.ActivityInfo;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.BaseData;
import com.fensavo.app.freemen.constant.RequestCode;
import com.fensavo.app.freemen.ui.base.presenter.BasePresenter;
import com.fensavo.app.freemen.ui.common.model.FileModel;
import com.fensavo.app.freemen.ui.jobseeker.activity.JCertificateActivity;
import com.fensavo.app.freemen.ui.jobseeker.model.ResumeModel;
import com.fensavo.app.freemen.ui.jobseeker.model.SystemModel;
import com.fensavo.app.freemen.utils.glide.GlideEngine;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JCertificatePresenter extends BasePresenter {

    private final JCertificateActivity mView;
    private final ResumeModel resumeModel;
    private final FileModel fileModel;
    /**
     * Although named as a dictionary model, this is a SystemModel, and its checkWords call is what
     * checkedWord uses.
     */
    private final SystemModel dictModel;

    public JCertificatePresenter(JCertificateActivity mView){
        this.mView = mView;
        resumeModel = new ResumeModel();
        fileModel = new FileModel();
        dictModel = new SystemModel();
    }

    /**
     * Opens a single-selection picker that also offers the camera and compresses images. The
     * result may arrive with an empty list, so onResult checks for that before doing anything.
     */
    public void openAlbum(){
        PictureSelector.create(mView)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                // 是否返回空
                .isReturnEmpty(true)
                .closeAndroidQChangeWH(true)
                .closeAndroidQChangeVideoWH(SdkVersionUtils.checkedAndroid_Q() ? false:true)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                // 单选
                .selectionMode(PictureConfig.SINGLE)
                .isPreviewImage(true)
                // 是否打开拍照按钮
                .isCamera(true)
                // 图片列表缩放动画
                .isZoomAnim(true)
                // 设置图片格式
                .imageFormat(".png")
                // 是否压缩
                .isCompress(true)
                // 图片异步和同步压缩，但只针对in中画廊和鲁班压缩有效
                .synOrAsy(false)
                // 设置裁剪画质
                .cutOutQuality(100)
                //最小压缩值
                .minimumCompressSize(100)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Only the first item is used. A null or empty result does nothing, and no
                        // dialog is shown.
                        if (result != null && result.size() > 0){
                            LocalMedia localMedia = result.get(0);
                            String path;
                            // The compressed file wins whenever one exists. For example, an image
                            // that is both cropped and compressed skips this branch and uploads
                            // its compress path, while an image that is cropped only uploads its
                            // crop path.
                            if (localMedia.isCut() && !localMedia.isCompressed()) {
                                // 裁剪过
                                path = localMedia.getCutPath();
                            } else if (localMedia.isCompressed() || (localMedia.isCut() && localMedia.isCompressed())) {
                                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                                path = localMedia.getCompressPath();
                            } else {
                                // 原图
                                path = localMedia.getRealPath();
                            }

                            // The upload starts as soon as an image is picked, with no
                            // confirmation step in between.
                            uploadAvatar(path);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * 上传证书图片
     * @param path      图片本地路径
     */
    private void uploadAvatar(String path){
        mView.showDialog();

        // Success requires both the SUCCESS code and a non-empty data string. A success code with
        // empty data still shows the upload-failed toast, and token codes are not handled
        // separately here.
        fileModel.uploadFile(path, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData<String> data = new Gson().fromJson(response.body(), new TypeToken<BaseData<String>>(){}.getType());
                if (data.getCode() == RequestCode.SUCCESS && !TextUtils.isEmpty(data.getData())){
                    mView.onImageUploadSuccess(data.getData());
                }else{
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
     * The whole list is checked in one request. On success the Integer result, which may be null,
     * goes to the view unchanged, and the view decides what it means.
     */
    public void checkedWord(List<String> list){
        mView.showDialog();

        dictModel.checkWords(list, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData<Integer> data = new Gson().fromJson(response.body(), new TypeToken<BaseData<Integer>>(){}.getType());
                switch (data.getCode()){
                    case RequestCode.SUCCESS:
                        mView.onCheckedWordSuccess(data.getData());
                        break;
                    case RequestCode.TOKEN_EMPTY:
                    case RequestCode.TOKEN_EXPIRED:
                        mView.onTokenInvalid();
                        break;
                    default:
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
     * The id is sent under the key "id". On success only the view is notified, and no local list
     * is changed here.
     */
    public void deleteCertificate(int certificateId){
        mView.showDialog();

        Map<String, Object> map = new HashMap<>();
        map.put("id", certificateId);
        resumeModel.deleteCertificate(map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData data = new Gson().fromJson(response.body(), new TypeToken<BaseData>(){}.getType());
                switch (data.getCode()){
                    case RequestCode.SUCCESS:
                        mView.onDeleteCertificateSuccess();
                        break;
                    case RequestCode.TOKEN_EMPTY:
                    case RequestCode.TOKEN_EXPIRED:
                        mView.onTokenInvalid();
                        break;
                    default:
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
