/*
 * Drives the feedback screen: it loads feedback types, lets the user pick up to three images,
 * checks entered text for words, uploads the chosen images one at a time and submits the feedback.
 * Network calls go through SystemModel and FileModel with OkGo callbacks whose Gson-parsed
 * BaseData results are handed to the activity. The image upload keeps its progress in three
 * fields, the list, the current index and a buffer of returned paths, which uploadImages resets
 * and uploadMedia advances from each success callback, so only one upload chain can run at a time
 * without the two mixing.
 */
package com.fensavo.app.freemen.ui.jobseeker.presenter;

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
import com.fensavo.app.freemen.bean.SystemDict;
import com.fensavo.app.freemen.constant.RequestCode;
import com.fensavo.app.freemen.ui.base.presenter.BasePresenter;
import com.fensavo.app.freemen.ui.common.model.FileModel;
import com.fensavo.app.freemen.ui.jobseeker.activity.JFeedbackActivity;
import com.fensavo.app.freemen.ui.jobseeker.model.SystemModel;
import com.fensavo.app.freemen.utils.glide.GlideEngine;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JFeedbackPresenter extends BasePresenter {

    private final JFeedbackActivity mView;

    private final SystemModel dictModel;
    private final FileModel fileModel;

    /**
     * Images of the current upload chain; set by uploadImages and read by uploadMedia to find the
     * next image.
     */
    private List<LocalMedia> mediaList;
    /**
     * Index of the image being uploaded, and after each success the count of images already done.
     */
    private int currentIndex;
    private StringBuffer sb;

    public JFeedbackPresenter(JFeedbackActivity view) {
        this.mView = view;
        this.dictModel = new SystemModel();
        this.fileModel = new FileModel();
    }

    /**
     * Requests dictionary entries for the code "feedback_type" and passes the list to the view
     * without checking the response code.
     */
    public void selectFeedbackType() {
        mView.showDialog();
        Map<String, String> params = new HashMap<>();
        params.put("code", "feedback_type");
        dictModel.selectSystemDict(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                Gson gson = new Gson();
                BaseData<List<SystemDict>> data = gson.fromJson(response.body(), new TypeToken<BaseData<List<SystemDict>>>() {}.getType());
                mView.onGetFeedbackTypeSuccess(data.getData());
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
     * Opens the image picker with at most three images, compression on, and the given list
     * preselected so earlier choices stay ticked; the full selection goes to
     * onGetMediaSuccessCallback, and cancelling does nothing.
     */
    public void openAlbum(final List<LocalMedia> medias) {
        PictureSelector.create(mView)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(3)
                .isCompress(true)
                .synOrAsy(true)
                .selectionData(medias)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        mView.onGetMediaSuccessCallback(result);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Unlike the other calls, the SUCCESS branch leaves the progress dialog showing; only the
     * token branch, the default branch and onError dismiss it, so on success the dialog stays up
     * until the view or a later call such as submitFeedback dismisses it.
     */
    public void checkedWord(List<String> checkList) {
        mView.showDialog();
        dictModel.checkWords(checkList, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                BaseData<Integer> data = gson.fromJson(response.body(), new TypeToken<BaseData<Integer>>() {}.getType());
                switch (data.getCode()) {
                    case RequestCode.SUCCESS:
                        mView.onCheckedWordSuccess(data.getData());
                        break;

                    case RequestCode.TOKEN_EMPTY:
                    case RequestCode.TOKEN_EXPIRED:
                        mView.dismiss();
                        mView.onTokenInvalid();
                        break;

                    default:
                        mView.dismiss();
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

    /**
     * Starts the upload chain at the first image; the list must not be empty, since get(0) on an
     * empty list throws IndexOutOfBoundsException. Calling it again resets the buffer and index
     * and starts over.
     */
    public void uploadImages(List<LocalMedia> mediaList) {
        mView.showDialog();
        this.mediaList = mediaList;
        sb = new StringBuffer();
        currentIndex = 0;
        uploadMedia(mediaList.get(currentIndex));
    }

    // Uploads the images one after another and collects the returned paths comma-separated
    private void uploadMedia(LocalMedia media) {
        String realPath;
        // Picks the file to send: a cropped, uncompressed image sends its crop; any other
        // uncompressed one sends the original, as the second test reduces to not compressed once
        // the first has failed; a compressed image sends the compressed file. For example, cut and
        // compressed gives getCompressPath.
        if (media.isCut() && !media.isCompressed()) {
            realPath = media.getCutPath();
        } else if (!media.isCompressed() && (!media.isCut() || !media.isCompressed())) {
            realPath = media.getRealPath();
        } else {
            realPath = media.getCompressPath();
        }
        fileModel.uploadFile(realPath, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                BaseData<String> data = gson.fromJson(response.body(), new TypeToken<BaseData<String>>() {}.getType());
                if (data.getCode() == RequestCode.SUCCESS && data.getData() != null) {
                    // Counting before the comparison makes currentIndex the number of finished
                    // uploads, so with three images the third success gives 3 and ends the chain.
                    currentIndex++;
                    sb.append(data.getData()).append(",");
                    if (currentIndex == mediaList.size()) {
                        // Drops the trailing comma: returned paths "a.jpg" then "b.jpg" build
                        // "a.jpg,b.jpg," and the view gets "a.jpg,b.jpg". The progress dialog is
                        // not dismissed here.
                        mView.onMediaUploadSuccess(sb.substring(0, sb.length() - 1));
                    } else {
                        uploadMedia(mediaList.get(currentIndex));
                    }
                } else {
                    // A failed reply or a null path stops the chain; later images are not sent and
                    // the paths collected so far are not reported.
                    mView.dismiss();
                    mView.showToast(R.string.file_upload_failed);
                }
            }

            @Override
            public void onError(Response<String> response) {
                mView.dismiss();
                mView.showToast(R.string.network_error);
            }
        });
    }

    /**
     * Sends the caller-built parameter map as feedback; only RequestCode.SUCCESS reaches
     * onFeedbackSuccess.
     */
    public void submitFeedback(Map<String, Object> params) {
        mView.showDialog();
        dictModel.submitFeedback(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                Gson gson = new Gson();
                BaseData data = gson.fromJson(response.body(), new TypeToken<BaseData>() {}.getType());
                switch (data.getCode()) {
                    case RequestCode.SUCCESS:
                        mView.onFeedbackSuccess();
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
