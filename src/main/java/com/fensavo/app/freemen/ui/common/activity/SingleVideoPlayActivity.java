/*
 * Plays one video whose path or URL comes in the launch intent, using a controller built from
 * error, completion and playback-control components. getIntentData rejects an empty path before
 * any view setup, and loadData then sets the address and starts playback. The activity's resume,
 * pause and destroy callbacks forward to the video view. Back presses are offered to the video
 * view first.
 */
package com.fensavo.app.freemen.ui.common.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.databinding.SingleVideoPlayerActivityBinding;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.base.presenter.BasePresenter;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.VodControlView;
import xyz.doikki.videoplayer.util.PlayerUtils;

/**
 * 视频播放页面
 */
public class SingleVideoPlayActivity extends BaseActivity<SingleVideoPlayerActivityBinding, BasePresenter> {
    private static final String EXTRA_VIDEO_PATH = "extra_video_path";
    private String videoPath;

    public static void goIntent(Context context, String videoPath) {
        Intent intent = new Intent(context, SingleVideoPlayActivity.class);
        intent.putExtra(EXTRA_VIDEO_PATH, videoPath);
        context.startActivity(intent);
    }

    @Override
    protected boolean getIntentData() {
        videoPath = getIntent().getStringExtra(EXTRA_VIDEO_PATH);
        // A null or empty path shows a toast and closes the page. The method returns false instead
        // of the base class's result.
        if (TextUtils.isEmpty(videoPath)) {
            showToast(R.string.empty_params);
            this.finish();
            return false;
        }
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        // The custom back icon only closes the page and does not go through onBackPressed.
        binding.backIcon.setOnClickListener(v -> this.finish());

        StandardVideoController controller = new StandardVideoController(this);

        VodControlView vodControlView = new VodControlView(this);
        // The cast requires total_time to sit in a LinearLayout; a different parent type would
        // throw ClassCastException here.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vodControlView.findViewById(R.id.total_time).getLayoutParams();
        vodControlView.findViewById(R.id.fullscreen).setVisibility(View.GONE);
        // The fullscreen button is hidden, and total_time gets a 16dp right margin, converted to
        // pixels for the current screen density.
        layoutParams.rightMargin = PlayerUtils.dp2px(this, 16f);

        // Components are added in this order: error view, completion view, then the playback
        // controls.
        controller.addControlComponent(new ErrorView(this));
        controller.addControlComponent(new CompleteView(this));
        controller.addControlComponent(vodControlView);

        binding.videoView.setVideoController(controller);
    }

    @Override
    protected void loadData() {
        binding.videoView.setUrl(videoPath); //设置视频地址
        binding.videoView.start(); //开始播放
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.videoView.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.videoView.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released after the base class's teardown.
        binding.videoView.release();
    }

    @Override
    public void onBackPressed() {
        // The video view returns true when it consumed the back press itself; only when it returns
        // false does the activity handle back.
        if (!binding.videoView.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
