/*
 * Connects the video-resume screen to a media picker and two network models. openAlbum lets the
 * user pick one local video and hands its path to the activity. uploadVideo sends a file path
 * through FileModel and returns the server's string result. checkedWord sends a list of strings to
 * SystemModel and passes the integer result back to the activity. Each network call shows the
 * activity's progress dialog first, then answers through an activity callback, a toast, or
 * onTokenInvalid when the server returns either token code. Responses are parsed with Gson into
 * BaseData, using a type token that matches the expected payload.
 */
package com.fensavo.app.freemen.ui.jobseeker.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.BaseData;
import com.fensavo.app.freemen.constant.RequestCode;
import com.fensavo.app.freemen.ui.base.presenter.BasePresenter;
import com.fensavo.app.freemen.ui.common.model.FileModel;
import com.fensavo.app.freemen.ui.jobseeker.activity.JVideoResumeActivity;
import com.fensavo.app.freemen.ui.jobseeker.model.SystemModel;
import com.fensavo.app.freemen.utils.glide.GlideEngine;

import java.util.List;

public class JVideoResumePresenter extends BasePresenter {

    private final JVideoResumeActivity mView;
    private final SystemModel dictModel;
    private final FileModel fileModel;

    public JVideoResumePresenter(JVideoResumeActivity view) {
        mView = view;

        dictModel = new SystemModel();
        fileModel = new FileModel();

    }

    public void openAlbum() {
        // Opens the gallery for videos only, with the in-gallery camera off and single selection,
        // and loads thumbnails through the Glide engine; the choice arrives asynchronously in the
        // listener below.
        PictureSelector.create(mView)
                .openGallery(PictureMimeType.ofVideo())
                .imageEngine(GlideEngine.createGlideEngine())
                .isCamera(false)
                .selectionMode(PictureConfig.SINGLE)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Only the first item's real path is used; a null or empty result leaves
                        // the activity untouched, as a cancel does.
                        if (result != null && result.size() > 0) {
                            mView.onGetVideoPathSuccess(result.get(0).getRealPath());
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    public void checkedWord(List<String> strings) {
        mView.showDialog();
        dictModel.checkWords(strings, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The TypeToken keeps the Integer payload type for Gson, so getData can be cast to
                // Integer below.
                BaseData base = new Gson().fromJson(response.body(), new TypeToken<BaseData<Integer>>() {
                }.getType());
                switch (base.getCode()) {
                    // The success branch does not dismiss the dialog, so it is still showing when
                    // onCheckedWordSuccess runs; every other branch dismisses it first.
                    case RequestCode.SUCCESS:
                        mView.onCheckedWordSuccess((Integer) base.getData());
                        break;
                    case RequestCode.TOKEN_EMPTY:
                    case RequestCode.TOKEN_EXPIRED:
                        mView.dismiss();
                        mView.onTokenInvalid();
                        break;
                    default:
                        mView.dismiss();
                        mView.showToast(base.getMessage());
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

    public void uploadVideo(String p) {
        mView.showDialog();
        fileModel.uploadFile(p, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData base = new Gson().fromJson(response.body(), new TypeToken<BaseData<String>>() {
                }.getType());
                // The call counts as successful only with both a success code and a non-empty
                // string payload; a success code with null or empty data falls to the generic
                // upload-failed toast, and the server message is not shown on this path.
                if (base.getCode() == RequestCode.SUCCESS && !TextUtils.isEmpty((String) base.getData())) {
                    mView.onVideoUploadSuccess((String) base.getData());
                } else {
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

}
