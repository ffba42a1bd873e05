/*
 * Runs the report screen's work: it opens the gallery and hands picked media back to the activity,
 * checks text through the word-check service, uploads picked media one file at a time, and submits
 * the report. Uploading shares three fields: uploadImages resets them and starts the chain, and
 * each successful upload in uploadMedia advances it until the joined string goes to the view.
 * Every request shows the view's dialog first, and the failure branches dismiss it and show a
 * toast.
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
import com.fensavo.app.freemen.constant.RequestCode;
import com.fensavo.app.freemen.ui.base.presenter.BasePresenter;
import com.fensavo.app.freemen.ui.common.model.FileModel;
import com.fensavo.app.freemen.ui.jobseeker.activity.JReportActivity;
import com.fensavo.app.freemen.ui.jobseeker.model.SystemModel;
import com.fensavo.app.freemen.utils.glide.GlideEngine;

import java.util.List;
import java.util.Map;

/**
 * 举报 - 核心逻辑处理类
 */
public class JReportPresenter extends BasePresenter {

    /**
     * The activity receives every result and also owns the loading dialog and toasts, so each
     * callback reports back through it.
     */
    private final JReportActivity mView;
    private final SystemModel dictModel;
    private final FileModel fileModel;

    /**
     * Holds each returned upload string followed by a comma; uploadImages makes a new one per
     * batch, so an earlier batch never mixes into a later one.
     */
    private StringBuffer sb;
    private List<LocalMedia> mediaList;
    /**
     * Counts the files uploaded so far in the batch, which is also the index of the next file to
     * send.
     */
    private int currentIndex;

    public JReportPresenter(JReportActivity view) {
        mView = view;
        dictModel = new SystemModel();
        fileModel = new FileModel();
    }

    /**
     * 打开相册
     * @param selectionMediaList 已选择照片
     */
    public void openAlbum(List<LocalMedia> selectionMediaList) {
        // Both images and videos can be picked, up to nine items with at most one video, and they
        // are compressed synchronously. Passing the earlier picks marks them as already selected.
        // The full result list goes straight to the view, and cancelling does nothing.
        PictureSelector.create(mView)
                .openGallery(PictureMimeType.ofAll())
                .imageEngine(GlideEngine.createGlideEngine())
                .isWithVideoImage(false)
                .maxVideoSelectNum(1) // 设置视频最大选择数量
                .maxSelectNum(9) // 设置最大选择数量
                .isCompress(true) // 是否要压缩
                .synOrAsy(true) // 同步true或异步false压缩 默认同步
                .selectionData(selectionMediaList) // 是否传入已选图片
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
     * 敏感词检测
     * @param list 待检测文本集合
     */
    public void checkedWord(List<String> list) {
        mView.showDialog();
        dictModel.checkWords(list, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The payload is read as an integer and handed to the view on success; only the
                // token and error branches dismiss the dialog here.
                BaseData<Integer> data = new Gson().fromJson(response.body(), new TypeToken<BaseData<Integer>>(){}.getType());
                switch (data.getCode()) {
                    case RequestCode.SUCCESS:
                        mView.onCheckedWordSuccess(data.getData());
                        break;

                    // An empty token and an expired token are handled alike: the dialog closes and
                    // the view is told the token is invalid.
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
     * 批量上传图片（逐个上传）
     * @param mediaFiles 已选照片集合
     */
    public void uploadImages(List<LocalMedia> mediaFiles) {
        mView.showDialog();
        // These three fields must be set before uploadMedia runs, because its callback reads them
        // to find the next file.
        mediaList = mediaFiles;
        sb = new StringBuffer();
        currentIndex = 0;
        // The list must hold at least one item; get(0) throws IndexOutOfBoundsException on an
        // empty list.
        uploadMedia(mediaFiles.get(0));
    }

    /**
     * 上传文件
     * @param media 已选照片
     */
    private void uploadMedia(LocalMedia media) {
        // 需上传的文件路径
        String cutPath;
        // Chooses the file to send. A cut but uncompressed file uses its cut path, any compressed
        // file (cut or not) uses its compressed path, and anything else uses its real path.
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
        // The next upload starts only inside this success callback, so files go in list order with
        // one request at a time.
        fileModel.uploadFile(cutPath, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<String> data = new Gson().fromJson(response.body(), new TypeToken<BaseData<String>>(){}.getType());
                // Both a success code and a non-null string are needed to advance; otherwise the
                // chain stops and no later file is sent.
                if (data.getCode() == RequestCode.SUCCESS && data.getData() != null) {
                    currentIndex++;
                    sb.append(data.getData()).append(",");
                    // With three files returning a, b and c, sb holds "a,b,c," once currentIndex
                    // reaches 3, and dropping the last character gives "a,b,c".
                    if (currentIndex == mediaList.size()) {
                        mView.onMediaUploadSuccess(sb.substring(0, sb.length() - 1));
                    } else {
                        uploadMedia(mediaList.get(currentIndex));
                    }
                } else {
                    // A failed file ends the whole batch, and the view gets no partial result.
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
     * 提交举报
     * @param query 请求参数
     */
    public void submitReport(Map<String, String> query) {
        mView.showDialog();
        dictModel.submitReport(query, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Dismissing before parsing closes the dialog for every reply the server sends,
                // whatever its code.
                mView.dismiss();
                // A raw BaseData type is used because the payload is never read; only the code and
                // the message matter.
                BaseData<Object> data = new Gson().fromJson(response.body(), new TypeToken<BaseData>(){}.getType());
                switch (data.getCode()) {
                    case RequestCode.SUCCESS:
                        mView.onReportSuccess();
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
