/*
 * Shows company album items full screen in a ViewPager, where each page is either a zoomable photo
 * or a video with a thumbnail. Every page view is built up front in initView. A single VideoView,
 * made in initVideoView, is moved into the container of whichever video page is tapped, and
 * mCurPos records which page holds it. Any page scroll releases playback, and when the player goes
 * idle it is detached from its container. Pause, resume, release and back presses are forwarded to
 * the player, which gets the back press first.
 */
package com.fensavo.app.freemen.ui.jobseeker.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.photoview.PhotoView;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.JCompanyAlbum;
import com.fensavo.app.freemen.databinding.JCompanyAlbumActivityBinding;
import com.fensavo.app.freemen.listener.OnNoFastClickListener;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.base.presenter.BasePresenter;
import com.fensavo.app.freemen.ui.common.adapter.ViewPagerAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.TitleView;
import xyz.doikki.videocontroller.component.VodControlView;
import xyz.doikki.videoplayer.player.VideoView;

public class JCompanyAlbumActivity extends BaseActivity<JCompanyAlbumActivityBinding, BasePresenter> {
    /**
     * Album entries from the intent; initView builds one page per entry, indexed by the same
     * position as this list.
     */
    private List<JCompanyAlbum> albumList;
    /**
     * Page shown first; 0 when the intent has none.
     */
    private int position;

    private static final String EXTRA_ALBUM = "extra_album";
    private static final String EXTRA_POSITION = "extra_position";

    public static void goIntent(Context context, List<JCompanyAlbum>  album, int position) {
        Intent intent = new Intent(context, JCompanyAlbumActivity.class);
        // The list is cast to Serializable to go into the intent, so the list passed in must
        // actually be serializable or the cast throws.
        intent.putExtra(EXTRA_ALBUM, (Serializable) album);
        intent.putExtra(EXTRA_POSITION, position);
        context.startActivity(intent);
    }

    @Override
    protected boolean getIntentData() {
        albumList = (List<JCompanyAlbum>) getIntent().getSerializableExtra(EXTRA_ALBUM);
        position = getIntent().getIntExtra(EXTRA_POSITION, 0);

        return super.getIntentData();
    }

    /**
     * Page views in album order; startPlay finds a page's player container by the same index.
     */
    private final List<View> mViewsList = new ArrayList<>();

    @Override
    protected void initView() {
        // Runs first so mVideoView and mController exist before any page listener or startPlay can
        // use them.
        initVideoView();
        for (int i = 0; i < albumList.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.image_preview_item_view,
                    binding.imageViewPager, false);
            PhotoView photoView = (PhotoView) view.findViewById(R.id.item_image);
            FrameLayout playerContainer = view.findViewById(R.id.playerContainer);
            PrepareView prepareView = view.findViewById(R.id.prepare_view);
            // Items of type 1 show the player container with a thumbnail loaded from the item's
            // path; all others show the photo view.
            if (albumList.get(i).getItemType() == 1) {
                playerContainer.setVisibility(View.VISIBLE);
                photoView.setVisibility(View.GONE);
                Glide.with(this).load(albumList.get(i).getPath()).placeholder(android.R.color.darker_gray).into((ImageView) prepareView.findViewById(R.id.thumb));

                // Copy of i because the lambda needs an effectively final value; tapping the
                // container plays that page.
                int finalI = i;
                playerContainer.setOnClickListener(v -> startPlay(finalI));
            } else {
                playerContainer.setVisibility(View.GONE);
                photoView.setVisibility(View.VISIBLE);
                Glide.with(this).load(albumList.get(i).getPath()).placeholder(R.drawable.image_placeholder).into(photoView);
            }
            mViewsList.add(view);
        }
        // 给ViewPager设置适配器
        ViewPagerAdapter adapter = new ViewPagerAdapter(mViewsList);
        binding.imageViewPager.setAdapter(adapter);
        binding.imageViewPager.setCurrentItem(position);
        binding.imageViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Every scroll callback releases the player, so a playing video stops as soon as a
                // swipe starts, even one that settles back on the same page.
                releaseVideoView();
            }

            @Override
            public void onPageSelected(int position) {
                // The title is updated on each selection and once below for the initial page.
                changeTitle();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        changeTitle();

        binding.backIcon.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The player follows the activity: resumed here, paused in onPause and released in
        // onDestroy, each skipped if it was never created.
        if (mVideoView != null) {
            mVideoView.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mVideoView != null) {
            mVideoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mVideoView != null) {
            mVideoView.release();
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes to the player first; the activity handles it only when there is no player or
        // the player does not consume it.
        if (mVideoView == null || !mVideoView.onBackPressed()) {
            super.onBackPressed();
        }
    }

    private void changeTitle() {
        // Shows the one-based position over the total, e.g. current item 2 with 5 entries gives
        // 3/5.
        binding.titleText.setText((binding.imageViewPager.getCurrentItem() + 1) + "/" + albumList.size());
    }

    protected VideoView mVideoView;
    protected CompleteView mCompleteView;
    protected ErrorView mErrorView;
    protected TitleView mTitleView;
    protected StandardVideoController mController;

    /**
     * Index of the page whose container holds the player, or -1 when none; mLastPos keeps the
     * previous value once the player goes idle.
     */
    protected int mCurPos = -1;
    protected int mLastPos = mCurPos;

    protected void initVideoView() {
        mVideoView = new VideoView(this);
        mVideoView.setOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                //播放器回到空闲状态时，移出容器并重置位置
                if (playState == VideoView.STATE_IDLE) {
                    // On idle the player is detached from its container and mCurPos is cleared, so
                    // the next tap on any video page starts fresh.
                    removeViewFormParent(mVideoView);
                    mLastPos = mCurPos;
                    mCurPos = -1;
                }
            }
        });
        // One controller with error, completion, title, playback and gesture components is shared
        // by every video page; each page's PrepareView is added when that page starts playing.
        mController = new StandardVideoController(this);
        mErrorView = new ErrorView(this);
        mController.addControlComponent(mErrorView);
        mCompleteView = new CompleteView(this);
        mController.addControlComponent(mCompleteView);
        mTitleView = new TitleView(this);
        mController.addControlComponent(mTitleView);
        mController.addControlComponent(new VodControlView(this));
        mController.addControlComponent(new GestureView(this));
        mController.setEnableOrientation(true);
        mVideoView.setVideoController(mController);
    }

    protected void startPlay(int position) {
        // Tapping the page that is already playing does nothing; otherwise any previous playback
        // is released first.
        if (mCurPos == position) return;
        if (mCurPos != -1) {
            releaseVideoView();
        }
        mVideoView.setUrl(albumList.get(position).getPath());
        View itemView = mViewsList.get(position);
        if (itemView == null) return;
        FrameLayout playerContainer = itemView.findViewById(R.id.playerContainer);
        PrepareView prepareView = itemView.findViewById(R.id.prepare_view);
        // Adds this page's PrepareView to the shared controller.
        mController.addControlComponent(prepareView, true);
        // The shared VideoView may still sit in another page's container, and a view can have only
        // one parent, so it is detached before being added at index 0, beneath the container's
        // other children.
        removeViewFormParent(mVideoView);
        playerContainer.addView(mVideoView, 0);
        mVideoView.start();
        mCurPos = position;
    }

    private void releaseVideoView() {
        // Releases playback, leaves fullscreen, and sets orientation back to unspecified when it
        // is not portrait, e.g. after a landscape fullscreen session.
        mVideoView.release();
        if (mVideoView.isFullScreen()) {
            mVideoView.stopFullScreen();
        }
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
        // Cleared so a later startPlay on the same page is not skipped by its early return.
        mCurPos = -1;
    }

    public static void removeViewFormParent(View v) {
        if (v == null) return;
        ViewParent parent = v.getParent();
        // Only FrameLayout parents are handled; a view with another kind of parent stays attached,
        // and null does nothing.
        if (parent instanceof FrameLayout) {
            ((FrameLayout) parent).removeView(v);
        }
    }

}
