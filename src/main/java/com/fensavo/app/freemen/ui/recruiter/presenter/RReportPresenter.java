/*
 * Backs the report screen by opening a media picker, checking a list of words with the server,
 * uploading the chosen media and submitting the report form. Each network method parses the body
 * with Gson into BaseData and routes on its code to a view success callback, to onTokenInvalid for
 * TOKEN_EMPTY or TOKEN_EXPIRED, or to a toast. The upload keeps its progress in mediaList,
 * currentIndex and sb across callbacks, and uploadImages resets all three. Files go up one after
 * another, each request started from the previous one's success callback.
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
import com.fensavo.app.freemen.constant.RequestCode;
import com.fensavo.app.freemen.ui.base.presenter.BasePresenter;
import com.fensavo.app.freemen.ui.common.model.FileModel;
import com.fensavo.app.freemen.ui.recruiter.activity.RReportActivity;
import com.fensavo.app.freemen.ui.recruiter.model.SystemModel;
import com.fensavo.app.freemen.utils.glide.GlideEngine;

import java.util.List;
import java.util.Map;

public class RReportPresenter extends BasePresenter {
    private final RReportActivity mView;
    /**
     * Used by checkedWord for the word check and by submitReport for the form submission.
     */
    private final SystemModel dictModel;
    /**
     * The list being uploaded, set by uploadImages and read by index while the upload chain runs.
     */
    private List<LocalMedia> mediaList;
    private final FileModel fileModel;
    /**
     * Number of files uploaded so far, which is also the index of the next file to send; the chain
     * ends when it equals mediaList.size().
     */
    private int currentIndex;
    /**
     * Collects each returned value followed by a comma, so the joined result needs its last
     * character cut off.
     */
    private StringBuffer sb;

    public RReportPresenter(RReportActivity view) {
        this.mView = view;
        dictModel = new SystemModel();
        fileModel = new FileModel();
    }

    /**
     * Opens the gallery for images and videos, with at most 9 items and at most 1 video; oldList
     * is passed as the current selection so earlier picks show as checked. Compression is turned
     * on, which is why uploadMedia reads the compressed path first. The picked list goes to
     * onGetMediaSuccessCallback, and a cancel does nothing.
     */
    public void openAlbum(List<LocalMedia> oldList) {
        PictureSelector.create(mView).openGallery(PictureMimeType.ofAll())
                .imageEngine(GlideEngine.createGlideEngine())
                .isWithVideoImage(false)
                .maxVideoSelectNum(1)
                .maxSelectNum(9)
                .isCompress(true)
                .synOrAsy(true)
                .selectionData(oldList)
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
     * On SUCCESS the dialog stays open and the Integer in data goes to onCheckedWordSuccess; on
     * token codes and any other code the dialog is closed here before the view is told.
     */
    public void checkedWord(List<String> wordList) {
        mView.showDialog();
        dictModel.checkWords(wordList, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                BaseData<Integer> baseData = gson.fromJson(response.body(), new TypeToken<BaseData<Integer>>() {
                }.getType());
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

    /**
     * Starts the upload chain by storing the list, clearing sb, setting currentIndex to 0 and
     * sending the first item. selectList must hold at least one item, because get(0) is read. The
     * dialog stays up until the last file succeeds or one fails.
     */
    public void uploadImages(List<LocalMedia> selectList) {
        mView.showDialog();
        mediaList = selectList;
        sb = new StringBuffer();
        currentIndex = 0;

        uploadMedia(selectList.get(0));
    }

    private void uploadMedia(LocalMedia media) {
        // Chooses the file to send. A cropped but uncompressed item sends the cut path. An item
        // that is neither cropped nor compressed sends the real path: once the first branch is
        // passed, the second condition only holds when the item is not compressed and not cut. Any
        // compressed item sends the compressed file.
        String mediaPath;
        if (media.isCut() && !media.isCompressed()) {
            // 裁剪过
            mediaPath = media.getCutPath();
        } else if (!media.isCompressed() && (!media.isCut() || !media.isCompressed())) {
            // 未压缩
            mediaPath = media.getRealPath();
        } else {
            // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
            mediaPath = media.getCompressPath();
        }
        fileModel.uploadFile(mediaPath, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                BaseData<String> baseData = gson.fromJson(response.body(), new TypeToken<BaseData<String>>() {
                }.getType());
                // A success code with null data counts as a failure, so no empty entry enters the
                // joined string.
                if (baseData.getCode() == RequestCode.SUCCESS && baseData.getData() != null) {
                    // The index is incremented before the size check, so it counts finished files.
                    // With three files returning a, b and c, sb becomes "a,b,c," and "a,b,c" is
                    // passed to the view.
                    currentIndex++;
                    sb.append(baseData.getData() + ",");

                    if (currentIndex == mediaList.size()) {
                        mView.onMediaUploadSuccess(sb.substring(0, sb.length() - 1));
                    } else {
                        // The next upload starts only from this success callback, so just one
                        // request is in flight at a time.
                        uploadMedia(mediaList.get(currentIndex));
                    }
                } else {
                    // Any failed step ends the chain, and values already collected in sb are not
                    // passed to the view.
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
     * Sends the report fields in map. The dialog is closed before the code is read, so it is
     * hidden on every outcome.
     */
    public void submitReport(Map<String, String> map) {
        mView.showDialog();
        dictModel.submitReport(map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                Gson gson = new Gson();
                BaseData<Object> baseData = gson.fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                switch (baseData.getCode()) {
                    case RequestCode.SUCCESS:
                        mView.onReportSuccess();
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
