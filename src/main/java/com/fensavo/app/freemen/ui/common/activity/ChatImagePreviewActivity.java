/*
 * Full-screen preview of one chat image, passed either as a Uri or as a URL string. Each goIntent
 * overload sets only its own extra. getIntentData reads both extras and closes the page if neither
 * holds a value. initView then loads the image with Glide into the single image view. Tapping the
 * image shows or hides the toolbar, and the back icon closes the page.
 */
package com.fensavo.app.freemen.ui.common.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.databinding.ChatImagePreviewActivityBinding;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.base.presenter.BasePresenter;
import com.fensavo.app.freemen.utils.StatusBarUtils;

public class ChatImagePreviewActivity extends BaseActivity<ChatImagePreviewActivityBinding, BasePresenter> {
    public static final String EXTRA_URI = "extra_uri";
    public static final String EXTRA_URL = "extra_url";

    private Uri uri;
    private String url;

    public static void goIntent(Context context, Uri uri) {
        Intent intent = new Intent(context, ChatImagePreviewActivity.class);
        intent.putExtra(EXTRA_URI, uri);
        context.startActivity(intent);
    }

    public static void goIntent(Context context, String url) {
        Intent intent = new Intent(context, ChatImagePreviewActivity.class);
        intent.putExtra(EXTRA_URL, url);
        context.startActivity(intent);
    }

    @Override
    protected boolean getIntentData() {
        // Both extras are read. If a caller sets both, initView shows the Uri and ignores the URL.
        uri = getIntent().getParcelableExtra(EXTRA_URI);
        url = getIntent().getStringExtra(EXTRA_URL);
        // With no Uri and an empty or missing URL there is nothing to show, so the page shows a
        // toast, finishes and returns false instead of the base result.
        if (uri == null && TextUtils.isEmpty(url)) {
            showToast(R.string.empty_params);
            finish();
            return false;
        }
        return super.getIntentData();
    }

    @Override
    protected void initTitle() {
        StatusBarUtils.setStatusBarDarkIcon(this, false);
    }

    @Override
    protected void initView() {
        if (uri != null) {
            // DiskCacheStrategy.NONE keeps Glide from writing this image to its disk cache. The
            // placeholder stays visible until loading ends.
            Glide.with(this)
                    .load(uri)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(R.drawable.image_placeholder)
                    .into(binding.itemImage);
        } else if (!TextUtils.isEmpty(url)) {
            Glide.with(this)
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(R.drawable.image_placeholder)
                    .into(binding.itemImage);
        }
        binding.itemImage.setOnClickListener(v -> {
            // Toggles the toolbar. If it is visible it becomes GONE with the eject animation;
            // otherwise it becomes VISIBLE with the inject animation.
            if (binding.toolbarContent.getVisibility() == View.VISIBLE) {
                binding.toolbarContent.setVisibility(View.GONE);
                binding.toolbarContent.setAnimation(AnimationUtils.loadAnimation(this, R.anim.image_preview_toolbar_eject_anim));
            } else {
                binding.toolbarContent.setVisibility(View.VISIBLE);
                binding.toolbarContent.setAnimation(AnimationUtils.loadAnimation(this, R.anim.image_preview_toolbar_inject_anim));
            }
        });
        binding.backIcon.setOnClickListener(v -> {
            finish();
        });
    }
}
