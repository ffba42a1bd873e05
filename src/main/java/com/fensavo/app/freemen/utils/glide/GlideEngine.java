/*
 * Adapts Glide to the picture selector's ImageEngine: each load method builds a Glide request for
 * the url and sends the result into the views it is given. Plain, gif, folder-cover and grid loads
 * go straight into the ImageView. Preview loads decode a bitmap into PreviewTarget, which tells
 * the optional callback when loading starts and ends. PreviewTarget then picks the ordinary image
 * view or the scrolling long-image view. The engine has no instance fields, so the one object
 * created by createGlideEngine is shared by every caller.
 */
package com.fensavo.app.freemen.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * The picture selector's image loading, done by Glide. One shared instance.
 */
public class GlideEngine implements ImageEngine {

    /**
     * Set on the first createGlideEngine call and returned by every later one.
     */
    private static GlideEngine instance;

    /**
     * Private, so createGlideEngine is the only way to get an engine.
     */
    private GlideEngine() {
    }

    public static GlideEngine createGlideEngine() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }

    /**
     * A plain image, e.g. in the preview.
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * A preview image: a long one goes to the scrolling long-image view, others to the image view.
     * The callback shows loading until the bitmap is ready or has failed.
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView,
                          SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        Glide.with(context).asBitmap().load(url).into(new PreviewTarget(imageView, longImageView, callback));
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView,
                          SubsamplingScaleImageView longImageView) {
        // Same path as the callback variant, with no loading indicator to drive; PreviewTarget
        // checks callback for null on every event.
        Glide.with(context).asBitmap().load(url).into(new PreviewTarget(imageView, longImageView, null));
    }

    /**
     * The cover of an album folder: a small centre-cropped bitmap.
     */
    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // override asks for 180x180 and sizeMultiplier 0.5 halves that, so the cover is decoded at
        // about 90x90 px before being centre-cropped.
        Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop().sizeMultiplier(0.5f).into(imageView);
    }

    @Override
    public void loadAsGifImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        Glide.with(context).asGif().load(url).into(imageView);
    }

    /**
     * A cell of the picture grid: centre-cropped to 200x200.
     */
    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
    }

    /**
     * Receives the decoded bitmap of a preview load; the inherited view field is the ImageView
     * passed to super.
     */
    private static class PreviewTarget extends ImageViewTarget<Bitmap> {

        private final SubsamplingScaleImageView longImageView;
        private final OnImageCompleteCallback callback;

        PreviewTarget(ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
            super(imageView);
            this.longImageView = longImageView;
            this.callback = callback;
        }

        @Override
        public void onLoadStarted(@Nullable android.graphics.drawable.Drawable placeholder) {
            // super shows the placeholder; the callback then starts its loading indicator.
            super.onLoadStarted(placeholder);
            if (callback != null) {
                callback.onShowLoading();
            }
        }

        @Override
        public void onLoadFailed(@Nullable android.graphics.drawable.Drawable errorDrawable) {
            // On failure the indicator is hidden too, so it does not spin forever.
            super.onLoadFailed(errorDrawable);
            if (callback != null) {
                callback.onHideLoading();
            }
        }

        @Override
        protected void setResource(@Nullable Bitmap resource) {
            // Hidden before the null check, so a null resource still ends the loading indicator.
            if (callback != null) {
                callback.onHideLoading();
            }
            if (resource == null) {
                return;
            }
            // A long image needs a long-image view to show it; without one, every bitmap goes to
            // the ordinary view. MediaUtils.isLongImg decides from the width and height.
            boolean isLongImage = longImageView != null && MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
            if (longImageView != null) {
                // Exactly one of the two views is left visible.
                longImageView.setVisibility(isLongImage ? View.VISIBLE : View.GONE);
            }
            view.setVisibility(isLongImage ? View.GONE : View.VISIBLE);
            if (isLongImage) {
                longImageView.setQuickScaleEnabled(true);
                longImageView.setZoomEnabled(true);
                longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                // cachedBitmap hands over the bitmap that is already decoded. ImageViewState
                // passes scale 0, centre (0,0) and orientation 0 as the starting view.
                longImageView.setImage(ImageSource.cachedBitmap(resource), new ImageViewState(0, new PointF(0, 0), 0));
            } else {
                view.setImageBitmap(resource);
            }
        }
    }
}
