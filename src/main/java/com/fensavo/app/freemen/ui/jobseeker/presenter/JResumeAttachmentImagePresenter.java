/*
 * Turns one picked image into a parsed resume. openAlbum lets the user pick a single image,
 * resolves which local file represents it, and returns that path with the caller's type to the
 * activity. uploadFile then sends the file and, for type 2, 4 or 5, forwards the returned URL to
 * the matching parsing request. The three parsing requests share one callback field, which closes
 * the dialog and either delivers the parsed JResume or routes token and other errors to the view.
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
import com.fensavo.app.freemen.bean.JResume;
import com.fensavo.app.freemen.constant.RequestCode;
import com.fensavo.app.freemen.ui.base.presenter.BasePresenter;
import com.fensavo.app.freemen.ui.common.model.FileModel;
import com.fensavo.app.freemen.ui.jobseeker.activity.JResumeAttachmentImageActivity;
import com.fensavo.app.freemen.ui.jobseeker.model.ResumeModel;
import com.fensavo.app.freemen.utils.glide.GlideEngine;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 附件简历(图片) - 核心逻辑处理类
 */
public class JResumeAttachmentImagePresenter extends BasePresenter {

    /**
     * Receives the picked path, the parsed resume and every error, and owns the loading dialog.
     */
    private final JResumeAttachmentImageActivity mView;
    private final FileModel fileModel;
    private final ResumeModel resumeModel;

    public JResumeAttachmentImagePresenter(JResumeAttachmentImageActivity view) {
        mView = view;
        fileModel = new FileModel();
        resumeModel = new ResumeModel();
    }

    /**
     * 打开相册
     * @param type 简历类型
     */
    public void openAlbum(int type) {
        // Single-image mode with no camera and no cropping; compression runs asynchronously and
        // skips images under 100 KB. Because empty results are returned too, onResult checks for
        // them. The type argument is captured and passed back untouched.
        PictureSelector.create(mView)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isReturnEmpty(true) // 空列表是否返回
                .closeAndroidQChangeWH(true) // 关闭Android Q版本处理图片时宽高相反的问题
                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q()) // 是否使用Android Q版本处理图片时宽高相反的问题
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) // 屏幕旋转角度：屏幕默认,竖屏,横屏
                .selectionMode(PictureConfig.SINGLE) // 多选 or 单选：PictureConfig.MULTIPLE 或 PictureConfig.SINGLE
                .isPreviewImage(true) // 是否可预览图片：true或false
                .isCamera(false) // 是否显示拍照按钮 ：true或false
                .isZoomAnim(true) // 图片列表点击 缩放效果：true或false
                .imageFormat(".png") // 拍照保存图片格式后缀，默认为jpeg，可设置为png等
                .isCompress(true) // 是否要压缩
                .isEnableCrop(false) // 是否要裁剪
                .synOrAsy(false) // 同步true或异步false压缩 默认同步
                .cutOutQuality(100) // 裁剪输出质量 默认100
                .minimumCompressSize(100) // 小于100kb的图片不压缩
                .forResult(new OnResultCallbackListener<LocalMedia>(){
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // A null or empty result, allowed by isReturnEmpty, ends here without
                        // calling the view.
                        if (result == null || result.size() <= 0) {
                            return;
                        }
                        // Single-selection mode means only the first item counts.
                        LocalMedia media = result.get(0);
                        // 需上传的文件路径
                        String cutPath;
                        // A cut-only image uses the cut path, any compressed image uses the
                        // compressed path, and otherwise the real path is sent.
                        if (media.isCut() && !media.isCompressed()) {
                            // 裁剪过
                            cutPath = media.getCutPath();
                        } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                            // 压缩过,或者裁剪同时压缩过,以压缩过的为准
                            cutPath = media.getCompressPath();
                        } else {
                            // 原图
                            cutPath = media.getRealPath();
                        }
                        // Only the local path is returned here; nothing is uploaded until
                        // uploadFile is called.
                        mView.onGetImageResumeSuccess(cutPath, type);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * 上传简历文件
     * @param filePath 需上传的文件路径
     * @param type 简历类型
     */
    public void uploadFile(String filePath, int type) {
        mView.showDialog();
        fileModel.uploadFile(filePath, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<String> data = new Gson().fromJson(response.body(), new TypeToken<BaseData<String>>(){}.getType());
                // Moving on needs a success code and a non-empty URL string; anything else ends
                // with the upload-failed toast.
                if (data.getCode() == RequestCode.SUCCESS && !TextUtils.isEmpty(data.getData())) {
                    // 按简历类型调用对应的解析接口
                    switch (type) {
                        case 2:
                            // The dialog stays open into the parsing request, which shows it
                            // again.
                            uploadLgResume(data.getData());
                            break;

                        case 4:
                            upload51JobResume(data.getData());
                            break;

                        case 5:
                            uploadLpResume(data.getData());
                            break;

                        // Any type other than 2, 4 or 5 ends after the upload, so the uploaded
                        // file is never parsed.
                        default:
                            mView.dismiss();
                            mView.showToast(R.string.unknown_type);
                            break;
                    }
                } else {
                    mView.dismiss();
                    mView.showToast(R.string.file_upload_failed);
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
     * 简历解析（类型 2）
     * @param url 简历文件路径地址
     */
    public void uploadLgResume(String url) {
        // Public, so it can also be called with a URL that was uploaded earlier; "2" matches the
        // case in uploadFile that reaches this method.
        mView.showDialog();

        Map<String, String> query = new HashMap<>();
        query.put("type", "2");
        query.put("url", url);
        // The result arrives in the shared callback field below.
        resumeModel.uploadLgResume(query, callback);
    }

    /**
     * 51job简历解析
     * @param url 简历文件路径地址
     */
    public void upload51JobResume(String url) {
        // The "type" value "4" matches the uploadFile case that reaches this method.
        mView.showDialog();

        Map<String, String> query = new HashMap<>();
        query.put("type", "4");
        query.put("url", url);
        resumeModel.upload51JobResume(query, callback);
    }

    /**
     * 简历解析（类型 5）
     * @param url 简历文件路径地址
     */
    public void uploadLpResume(String url) {
        // The "type" value "5" matches the uploadFile case that reaches this method.
        mView.showDialog();

        Map<String, String> query = new HashMap<>();
        query.put("type", "5");
        query.put("url", url);
        resumeModel.uploadLpResume(query, callback);
    }

    /**
     * 简历解析 - 回调
     */
    private final StringCallback callback = new StringCallback() {
        @Override
        public void onSuccess(Response<String> response) {
            // Closing the dialog first means that every reply, whatever its code, leaves no dialog
            // open.
            mView.dismiss();

            // The payload is read as a JResume and handed over only on a success code.
            BaseData<JResume> data = new Gson().fromJson(response.body(), new TypeToken<BaseData<JResume>>(){}.getType());
            switch (data.getCode()) {
                case RequestCode.SUCCESS:
                    mView.onParsingResumeSuccess(data.getData());
                    break;

                case RequestCode.TOKEN_EMPTY:
                // An empty or expired token goes to onTokenInvalid with no toast.
                case RequestCode.TOKEN_EXPIRED:
                    mView.onTokenInvalid();
                    break;

                default:
                    // Any other code shows the server's own message.
                    mView.showToast(data.getMessage());
                    break;
            }
        }

        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            mView.dismiss();
            mView.showToast(R.string.network_error);
        }
    };

}
