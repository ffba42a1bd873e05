/*
 * Drives the feedback screen of RFeedbackActivity. It loads the feedback_type dictionary, opens an
 * image picker, checks words through SystemModel, uploads the chosen images and submits the
 * feedback form. Every network method shows the view's dialog first, and each callback either
 * dismisses it or hands the result on. Image upload runs one file at a time: uploadImages resets
 * mediaList, sb and currentIndex, then uploadMedia sends one file and starts the next from its
 * success callback. The strings the server returns for the uploads reach the view as one
 * comma-separated string.
 */
package com.fensavo.app.freemen.ui.recruiter.presenter;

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
import com.fensavo.app.freemen.ui.recruiter.activity.RFeedbackActivity;
import com.fensavo.app.freemen.ui.recruiter.model.SystemModel;
import com.fensavo.app.freemen.utils.glide.GlideEngine;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RFeedbackPresenter extends BasePresenter {

    private final RFeedbackActivity mView;
    private final SystemModel dictModel;
    private final FileModel fileModel;

    /**
     * Images being uploaded in the current uploadImages run. Each run replaces this list.
     */
    private List<LocalMedia> mediaList;
    /**
     * Collects each upload's returned string followed by a comma. The trailing comma is cut off
     * before the result goes to the view.
     */
    private StringBuffer sb;
    /**
     * Number of uploads that have succeeded in the current run. It is also the index of the next
     * item to send.
     */
    private int currentIndex;

    public RFeedbackPresenter(RFeedbackActivity mView) {
        this.mView = mView;
        this.dictModel = new SystemModel();
        this.fileModel = new FileModel();
    }

    /**
     * Asks SystemModel for the dictionary entries under the code feedback_type. The reply's code
     * is not checked, so whatever data the parsed reply holds goes to the view, possibly null.
     */
    public void selectFeedbackType() {
        mView.showDialog();
        Map<String, String> map = new HashMap<>();
        map.put("code", "feedback_type");
        dictModel.selectSystemDict(map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData<List<SystemDict>> data = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<SystemDict>>>() {
                }.getType());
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
     * Opens the gallery for images only, at most three, with compression on. Passing the current
     * list as selectionData preselects those items. On cancel nothing happens, so the view keeps
     * its old list.
     */
    public void openAlbum(List<LocalMedia> list){
        PictureSelector.create(mView)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(3)
                .isCompress(true)
                .synOrAsy(true)
                .selectionData(list)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> list) {
                        mView.onGetMediaSuccessCallback(list);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Sends the words to the server check and passes the returned Integer to the view on the
     * success code. The dialog is not dismissed on success, so it is still showing when
     * onCheckedWordSuccess runs. Token codes and other codes dismiss it first.
     */
    public void checkedWord(List<String> words) {
        mView.showDialog();
        dictModel.checkWords(words, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<Integer> data = new Gson().fromJson(response.body(), new TypeToken<BaseData<Integer>>() {
                }.getType());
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
     * The list must hold at least one item, because get(0) is called directly and an empty list
     * throws IndexOutOfBoundsException. The state fields are reset here so a new run does not
     * carry over the previous run's results.
     */
    public void uploadImages(List<LocalMedia> list) {
        mView.showDialog();
        mediaList = list;
        sb = new StringBuffer();
        currentIndex = 0;
        LocalMedia media = mediaList.get(0);
        uploadMedia(media);
    }

    private void uploadMedia(LocalMedia localMedia) {
        String path;
        // A cropped but uncompressed image uploads its crop. Any compressed image, cropped or not,
        // uploads its compressed file. Otherwise the real path is used.
        if (localMedia.isCut() && !localMedia.isCompressed()) {
            path = localMedia.getCutPath();
        } else if (localMedia.isCompressed() || (localMedia.isCut() && localMedia.isCompressed())) {
            path = localMedia.getCompressPath();
        } else {
            path = localMedia.getRealPath();
        }

        fileModel.uploadFile(path, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<String> data = new Gson().fromJson(response.body(), new TypeToken<BaseData<String>>() {
                }.getType());

                // A reply counts only when its code is success and its data is non-null. Anything
                // else stops the run with a toast, and the results already in sb are never
                // reported.
                if (data.getCode() == RequestCode.SUCCESS && data.getData() != null) {
                    currentIndex++;
                    sb.append(data.getData()).append(",");
                    // Example with three images: after the third success currentIndex is 3 and sb
                    // is "a,b,c,", which substring trims to "a,b,c". The dialog is not dismissed
                    // on this path.
                    if (currentIndex == mediaList.size()) {
                        mView.onMediaUploadSuccess(sb.substring(0, sb.length() - 1));
                    } else {
                        // Starting the next upload from this callback means it begins only after
                        // the current one has finished, which keeps sb in list order.
                        uploadMedia(mediaList.get(currentIndex));
                    }
                } else {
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
     * Sends the form params as given. The reply is parsed as a raw BaseData because only its code
     * and message are read.
     */
    public void submitFeedback(Map<String, Object> params) {
        mView.showDialog();
        dictModel.submitFeedback(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData data = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {}.getType());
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
