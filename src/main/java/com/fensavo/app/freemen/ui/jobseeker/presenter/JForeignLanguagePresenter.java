/*
 * Supports the foreign language screen by uploading a picked image, loading the language type list
 * and deleting one language entry. openAlbum opens a single-image picker whose result callback
 * chooses the cropped, original or compressed file and hands its path to uploadAvatar, which shows
 * the progress dialog, uploads through FileModel and gives the returned path to the activity. The
 * dictionary and delete calls go through SystemModel and ResumeModel, parse the JSON body into
 * BaseData with Gson and dismiss the dialog on both success and network error.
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
import com.fensavo.app.freemen.bean.SystemDict;
import com.fensavo.app.freemen.constant.RequestCode;
import com.fensavo.app.freemen.ui.base.presenter.BasePresenter;
import com.fensavo.app.freemen.ui.common.model.FileModel;
import com.fensavo.app.freemen.ui.jobseeker.activity.JForeignLanguageActivity;
import com.fensavo.app.freemen.ui.jobseeker.model.ResumeModel;
import com.fensavo.app.freemen.ui.jobseeker.model.SystemModel;
import com.fensavo.app.freemen.utils.glide.GlideEngine;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JForeignLanguagePresenter extends BasePresenter {

    private final JForeignLanguageActivity mView;

    private final ResumeModel resumeModel;
    private final FileModel fileModel;
    private final SystemModel dictModel;

    public JForeignLanguagePresenter(JForeignLanguageActivity view) {
        this.mView = view;
        this.resumeModel = new ResumeModel();
        this.fileModel = new FileModel();
        this.dictModel = new SystemModel();
    }

    public void openAlbum() {
        // Configures a single-selection gallery with the camera option, PNG output and
        // compression; no progress dialog is shown until a picture has been chosen, and cancelling
        // does nothing.
        PictureSelector.create(mView)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isReturnEmpty(true)// 在选择框点击空白区域是否关闭选择框
                .closeAndroidQChangeWH(true)//如果视频有旋转角度则对换宽高
                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())//如果视频有旋转角度则对换宽高
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .selectionMode(PictureConfig.SINGLE)
                .isPreviewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .imageFormat(".png")
                .isCompress(true)
                .synOrAsy(false)
                .cutOutQuality(100)
                .minimumCompressSize(100)// 小于 100 kb的图片不压缩
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Only the first item is used; a null or empty result uploads nothing.
                        if (result != null && result.size() > 0) {
                            LocalMedia media = result.get(0);
                            // The second test reduces to not compressed once the first has failed,
                            // so two flags decide: cut and uncompressed gives the crop path, uncut
                            // and uncompressed gives the original, and compressed in either case
                            // gives the compressed path.
                            String realPath;
                            // 是否压缩
                            if (media.isCut() && !media.isCompressed()) {
                                // 裁剪过
                                realPath = media.getCutPath();
                            } else if (!media.isCompressed() && (!media.isCut() || !media.isCompressed())) {
                                // 未压缩
                                realPath = media.getRealPath();
                            } else {
                                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                                realPath = media.getCompressPath();
                            }

                            // Runs inside the picker's result callback, so the upload starts right
                            // after selection with no further step from the view.
                            uploadAvatar(realPath);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Accepts the reply only when the code is SUCCESS and the returned path is neither null nor
     * empty, as TextUtils.isEmpty checks both; any other reply shows the avatar upload failure
     * message, and a network error shows the network message.
     */
    private void uploadAvatar(String realPath) {
        mView.showDialog();
        fileModel.uploadFile(realPath, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                Gson gson = new Gson();
                BaseData<String> data = gson.fromJson(response.body(), new TypeToken<BaseData<String>>() {}.getType());
                if (data.getCode() == RequestCode.SUCCESS && !TextUtils.isEmpty(data.getData())) {
                    mView.onImageUploadSuccess(data.getData());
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
     * Loads dictionary entries for "language_type"; isShowDialog is not read here but passed
     * through to onGetLanguageSuccess with the list, and the list is forwarded without checking
     * the response code.
     */
    public void selectLanguageType(final boolean isShowDialog) {
        mView.showDialog();
        Map<String, String> params = new HashMap<>();
        params.put("code", "language_type");
        dictModel.selectSystemDict(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                Gson gson = new Gson();
                BaseData<List<SystemDict>> data = gson.fromJson(response.body(), new TypeToken<BaseData<List<SystemDict>>>() {}.getType());
                mView.onGetLanguageSuccess(data.getData(), isShowDialog);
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
     * Deletes the language entry with the given id, sent under the key "id"; token codes route to
     * onTokenInvalid and other non-success codes show the server message.
     */
    public void deleteLanguage(int languageId) {
        mView.showDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("id", languageId);
        resumeModel.deleteLanguage(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                Gson gson = new Gson();
                BaseData data = gson.fromJson(response.body(), new TypeToken<BaseData>() {}.getType());
                switch (data.getCode()) {
                    case RequestCode.SUCCESS:
                        mView.onDeleteLanguageSuccess();
                        break;

                    case RequestCode.TOKEN_EMPTY:
                    case RequestCode.TOKEN_EXPIRED:
                        mView.onTokenInvalid();
                        break;

                    default:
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
        });
    }
}
