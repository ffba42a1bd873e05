/*
 * Opens the image picker for the scan screen and passes the path of one picked or camera-taken
 * image back to it. The picker is set to single selection with preview, a camera entry, PNG format
 * and no compression. On a result, the first item's path goes to onGetImageSuccess, and cancelling
 * does nothing.
 */
package com.fensavo.app.freemen.ui.common.presenter;

import android.content.pm.ActivityInfo;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.fensavo.app.freemen.ui.base.presenter.BasePresenter;
import com.fensavo.app.freemen.ui.common.activity.ScanActivity;
import com.fensavo.app.freemen.utils.glide.GlideEngine;

import java.util.List;

public class ScanPresenter extends BasePresenter {
    private final ScanActivity mView;

    public ScanPresenter(ScanActivity mView) {
        this.mView = mView;
    }

    public void openAlbum() {
        PictureSelector.create(mView)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isReturnEmpty(true)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)//横竖屏切换
                .selectionMode(PictureConfig.SINGLE)
                .isPreviewImage(true)
                .isCamera(true)  //拍照
                .isZoomAnim(true)
                .imageFormat(".png")
                .isCompress(false)
                .synOrAsy(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {

                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // isReturnEmpty(true) lets the picker return with nothing chosen, so a
                        // null or empty result is ignored here.
                        if (result == null || result.size() <= 0) {
                            return;
                        }

                        LocalMedia media = result.get(0);
                        // A cropped, uncompressed image uses its crop path, and any compressed
                        // image uses its compress path. Otherwise the real path is used, which
                        // with compression off is the case for any uncropped pick.
                        String url = media.isCut() && !media.isCompressed() ? media.getCutPath() :
                                media.isCompressed() || (media.isCut() && media.isCompressed())
                                        ? media.getCompressPath() : media.getRealPath();

                        mView.onGetImageSuccess(url);
                    }

                    @Override
                    public void onCancel() {
                        //取消
                    }
                });
    }

}
