/*
 * Lets the recruiter pick images or a video for the company album and uploads them through
 * FileModel. chooseImage opens a multi-select gallery, and a non-empty pick starts uploadImages.
 * Images then upload one at a time: each success stores the returned server string and starts the
 * next file. After the last file, the whole list goes to onMediaUploadSuccess. chooseVideo only
 * returns the chosen video's real path to the view; uploadVideo is public and separate, so
 * uploading that video is left to its caller. pathList, mediaList and currentIndex hold the image
 * batch across the asynchronous callbacks, and each new batch resets all three.
 */
package com.fensavo.app.freemen.ui.recruiter.presenter;

import android.content.pm.ActivityInfo;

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
import com.fensavo.app.freemen.constant.RequestCode;
import com.fensavo.app.freemen.ui.base.presenter.BasePresenter;
import com.fensavo.app.freemen.ui.common.model.FileModel;
import com.fensavo.app.freemen.ui.recruiter.activity.RCompanyAlbumActivity;
import com.fensavo.app.freemen.utils.glide.GlideEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * [编辑公司相册 presenter]
 */

public class RCompanyAlbumPresenter extends BasePresenter {

    private final FileModel fileModel;
    private final RCompanyAlbumActivity mView;

    public RCompanyAlbumPresenter(RCompanyAlbumActivity view) {
        mView = view;
        fileModel = new FileModel();
    }


    /**
     * 选择图片(多选)
     *
     * @param maxNum 最大选择数
     */
    public void chooseImage(int maxNum) {

        // selectionMode(2) with maxSelectNum(maxNum) allows several images. isReturnEmpty(true)
        // lets the user confirm with nothing selected, so onResult may receive an empty list.
        // isCompress(true) asks the picker to compress the chosen images before returning them.
        PictureSelector.create(mView)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isCamera(true)
                .isReturnEmpty(true)
                .closeAndroidQChangeWH(true)
                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .selectionMode(2)
                .maxSelectNum(maxNum)
                .isPreviewImage(true)
                .isZoomAnim(true)
                .imageFormat(".png")
                .isCompress(true)
                .cutOutQuality(100)
                .minimumCompressSize(100)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // uploadImages reads index 0 without checking, so an empty result must be
                        // stopped here.
                        if (result != null && result.size() > 0) {
                            uploadImages(result);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });


    }

    /**
     * 选择视频
     */
    public void chooseVideo() {
        PictureSelector.create(mView)
                .openGallery(PictureMimeType.ofVideo())
                .imageEngine(GlideEngine.createGlideEngine())
                .isCamera(false)
                .selectionMode(1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        if (result != null && result.size() > 0) {
                            // Only the first item is read, which matches the single
                            // selectionMode(1).
                            mView.onGetVideoPathSuccess(result.get(0).getRealPath());
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////
    /////////////////////////////////////图片///////////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////
    private List<String> pathList;
    /**
     * The batch being uploaded; the upload callbacks index into it through currentIndex.
     */
    private List<LocalMedia> mediaList;
    /**
     * Counts successful uploads, and is therefore also the index of the next media to send.
     */
    private int currentIndex;//当前上传的文件

    /**
     * 文件上传
     */
    private void uploadImages(List<LocalMedia> paths) {
        mView.showDialog();
        mediaList = paths;
        // A fresh list per batch keeps results from an earlier batch out of this one.
        pathList = new ArrayList<>();
        currentIndex = 0;
        // Requires a non-empty list, which the check in chooseImage guarantees.
        LocalMedia media = mediaList.get(0);
        uploadMedia(media);
    }

    /**
     * 上传一张图片
     *
     * @param media 待上传的文件
     */
    private void uploadMedia(LocalMedia media) {
        String path;
        // The upload path follows what the picker did to the file. A file that was cut but not
        // compressed uses getCutPath. A compressed file uses getCompressPath, whether or not it
        // was also cut. A file with neither uses getRealPath. chooseImage sets compression but no
        // crop, so a compressed image takes getCompressPath and an uncompressed one takes
        // getRealPath.
        if (media.isCut() && !media.isCompressed()) {
            // 裁剪过
            path = media.getCutPath();
        } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
            // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
            path = media.getCompressPath();
        } else {
            // 原图
            path = media.getRealPath();
        }

        // The next upload starts only inside this success callback, so the files go out one after
        // another, never in parallel.
        fileModel.uploadFile(path, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<String> data = new Gson().fromJson(response.body(),
                        new TypeToken<BaseData<String>>() {
                        }.getType());
                // 10200: 成功
                if (data.getCode() == RequestCode.SUCCESS &&
                        data.getData() != null) {
                    // Example with three images: after the first success, currentIndex is 1 and
                    // pathList has one entry, so mediaList.get(1) goes next. After the third
                    // success, currentIndex is 3, which equals the size, so the batch is finished.
                    currentIndex++;
                    pathList.add(data.getData());
                    if (currentIndex == mediaList.size()) {
                        //上传完成
                        mView.dismiss();
                        mView.onMediaUploadSuccess(pathList);
                    } else {
                        uploadMedia(mediaList.get(currentIndex));
                    }
                } else {
                    // A failed code or null data stops the chain. The remaining images are not
                    // sent, and the paths gathered so far are not passed to the view.
                    mView.dismiss();
                    mView.showToast(R.string.file_upload_failed);
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A network failure also stops the chain. The batch fields keep their values until
                // the next uploadImages call resets them.
                mView.dismiss();
                mView.showToast(R.string.network_error);
            }
        });
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////
    /////////////////////////////////////视频///////////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * 文件上传
     */
    public void uploadVideo(String videoPath) {
        mView.showDialog();
        fileModel.uploadFile(videoPath, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Dismissing before parsing closes the dialog on every server reply.
                mView.dismiss();
                BaseData<String> data = new Gson().fromJson(response.body(),
                        new TypeToken<BaseData<String>>() {
                        }.getType());
                // Only the SUCCESS code forwards the result. Any other code, the token codes
                // included, shows the generic upload-failed toast.
                if (data.getCode() == RequestCode.SUCCESS) {
                    mView.onVideoUploadSuccess(data.getData());
                } else {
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
}
