/*
 * Shows one job seeker's avatar and, when the job seeker has a video resume URL, a video page,
 * both in a ViewPager whose page order comes from the launch extras. The video player is started,
 * paused, resumed and released as pages change and as the activity goes through its lifecycle. The
 * collect button sends a request through the presenter; the stored isStore flag and the icon
 * change only when onCollectSuccess reports back, which also posts EventBus events for other
 * screens. When there is a video, loadData plays a swipe hint that is hidden when its animation
 * ends or on the first page scroll.
 */
package com.fensavo.app.freemen.ui.recruiter.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.RJobSeeker;
import com.fensavo.app.freemen.databinding.RJobSeekerAvatarActivityBinding;
import com.fensavo.app.freemen.databinding.RJobSeekerAvatarItemViewBinding;
import com.fensavo.app.freemen.databinding.RJobSeekerVideoResumeItemViewBinding;
import com.fensavo.app.freemen.event.EventJobSeekerCollect;
import com.fensavo.app.freemen.listener.OnNoFastClickListener;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.common.adapter.ViewPagerAdapter;
import com.fensavo.app.freemen.ui.recruiter.activity.iview.IRJobSeekerAvatarView;
import com.fensavo.app.freemen.ui.recruiter.presenter.RJobSeekerAvatarPresenter;
import com.fensavo.app.freemen.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.VodControlView;
import xyz.doikki.videoplayer.util.PlayerUtils;

public class RJobSeekerAvatarActivity extends BaseActivity<RJobSeekerAvatarActivityBinding, RJobSeekerAvatarPresenter> implements IRJobSeekerAvatarView {
    private static final String EXTRA_JOB_SEEKER = "extra_job_seeker";
    private static final String EXTRA_ENTER_PAGE = "extra_enter_page";
    /**
     * getIntentData reads a missing value for this key as true, so the three-argument goIntent
     * always opens with the avatar page first.
     */
    private static final String EXTRA_IS_AVATAR_VIEW = "extra_is_avatar_view";

    private RJobSeeker jobSeeker;
    /**
     * When true the avatar page is at index 0 and the video at 1; when false the order is
     * reversed. The video index is therefore (isAvatarView ? 1 : 0), the same test that onResume
     * uses.
     */
    private boolean isAvatarView;
    /**
     * Only the values 4 and 5 show the collect button; a missing extra reads as 0.
     */
    private int enterPage;
    /**
     * Stays null when the job seeker has no resume URL. The lifecycle and back-press methods check
     * it before they touch the player.
     */
    private RJobSeekerVideoResumeItemViewBinding videoItemBinding;

    public static void goIntent(Context context, RJobSeeker jobSeeker, int enterPage) {
        Intent intent = new Intent(context, RJobSeekerAvatarActivity.class);
        intent.putExtra(EXTRA_JOB_SEEKER, jobSeeker);
        intent.putExtra(EXTRA_ENTER_PAGE, enterPage);
        context.startActivity(intent);
    }

    public static void goIntent(Context context, RJobSeeker jobSeeker, int enterPage, boolean isAvatarView) {
        Intent intent = new Intent(context, RJobSeekerAvatarActivity.class);
        intent.putExtra(EXTRA_JOB_SEEKER, jobSeeker);
        intent.putExtra(EXTRA_ENTER_PAGE, enterPage);
        intent.putExtra(EXTRA_IS_AVATAR_VIEW, isAvatarView);
        context.startActivity(intent);
    }

    @Override
    protected boolean getIntentData() {
        // A missing or null extra leaves jobSeeker null, and that case is handled just below.
        jobSeeker = (RJobSeeker) getIntent().getSerializableExtra(EXTRA_JOB_SEEKER);
        enterPage = getIntent().getIntExtra(EXTRA_ENTER_PAGE, 0);
        isAvatarView = getIntent().getBooleanExtra(EXTRA_IS_AVATAR_VIEW, true);
        // With no job seeker the screen shows a toast, closes, and returns false. initView,
        // loadData and collectResume all read jobSeeker without checking it for null.
        if (jobSeeker == null) {
            showToast(R.string.empty_params);
            finish();
            return false;
        }
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        List<View> viewList = new ArrayList<>();

        // The avatar page is always inflated and its image requested, even though it is added to
        // the list at a different place depending on isAvatarView. attachToRoot is false because
        // the adapter adds the view itself.
        RJobSeekerAvatarItemViewBinding avatarItemBinding = RJobSeekerAvatarItemViewBinding.inflate(getLayoutInflater(), binding.viewPager, false);
        Glide.with(this).load("https://files.example/user/file/view/" + jobSeeker.getAvatar())
                .placeholder(R.mipmap.ic_launcher_gray).into(avatarItemBinding.avatar);
        // Page order is decided by where the avatar root is added, here or after the video. For
        // example, with isAvatarView false and a resume URL the list is [video, avatar]; with no
        // resume URL it is just [avatar].
        if (isAvatarView) viewList.add(avatarItemBinding.getRoot());
        // The video page exists only for a non-empty resume URL, and with it the player, the
        // collect button and the swipe hint.
        if (!TextUtils.isEmpty(jobSeeker.getResUrl())) {
            videoItemBinding = RJobSeekerVideoResumeItemViewBinding.inflate(getLayoutInflater(), binding.viewPager, false);
            StandardVideoController controller = new StandardVideoController(this);
            VodControlView view = new VodControlView(this);
            view.findViewById(R.id.fullscreen).setVisibility(View.GONE);
            ((LinearLayout.LayoutParams) view.findViewById(R.id.total_time).getLayoutParams()).rightMargin = PlayerUtils.dp2px(this, 16f);
            // The control components are the error overlay, the completion overlay and the
            // customised VOD control bar.
            controller.addControlComponent(new ErrorView(this));
            controller.addControlComponent(new CompleteView(this));
            controller.addControlComponent(view);
            videoItemBinding.videoView.setVideoController(controller);
            videoItemBinding.videoView.setUrl("https://files.example/user/file/video/" + jobSeeker.getResUrl());
            videoItemBinding.displayName.setText("@" + jobSeeker.getDisplayName());
            videoItemBinding.desc.setText(jobSeeker.getCvDescription());
            //仅从入口页4和5进入时显示收藏按钮
            if (enterPage == 4
                    || enterPage == 5) {
                videoItemBinding.collect.setVisibility(View.VISIBLE);
            } else {
                videoItemBinding.collect.setVisibility(View.GONE);
            }
            // Only the value 1 counts as collected; any other value shows the normal icon.
            if (jobSeeker.getIsStore() == 1) {
                videoItemBinding.collect.setImageResource(R.mipmap.ic_r_main_page_collection);
            } else {
                videoItemBinding.collect.setImageResource(R.mipmap.ic_r_main_page_collection_normal);
            }
            // The click only sends the request. The icon and isStore are updated later, in
            // onCollectSuccess.
            videoItemBinding.collect.setOnClickListener(new OnNoFastClickListener() {
                @Override
                public void onMyClick(View v) {
                    collectResume();
                }
            });
            viewList.add(videoItemBinding.getRoot());
        }
        if (!isAvatarView) viewList.add(avatarItemBinding.getRoot());
        ViewPagerAdapter adapter = new ViewPagerAdapter(viewList);
        binding.viewPager.setAdapter(adapter);

        // When the video is the first page it starts here, because ViewPager does not call
        // onPageSelected for the item that is showing when the adapter is set.
        if (!isAvatarView && videoItemBinding != null) videoItemBinding.videoView.start();

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The video is started when its page is selected and paused on any other page. For
                // example, with isAvatarView true, selecting position 1 starts it and position 0
                // pauses it.
                if (isAvatarView) {
                    if (position == 1) {
                        videoItemBinding.videoView.start();
                    } else {
                        videoItemBinding.videoView.pause();
                    }
                } else {
                    if (position == 0) {
                        videoItemBinding.videoView.start();
                    } else {
                        videoItemBinding.videoView.pause();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Any change in scroll state, including the start of a drag, hides the swipe hint
                // for good.
                binding.gestureView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void initTitle() {
        ImmersionBar.with(this).init();
    }

    @Override
    protected RJobSeekerAvatarPresenter getPresenter() {
        return new RJobSeekerAvatarPresenter(this);
    }

    @Override
    protected void loadData() {
        // The hint is shown only when a video page exists to swipe to; otherwise the overlay is
        // hidden right away.
        if (!TextUtils.isEmpty(jobSeeker.getResUrl())) {
            binding.gestureView.setVisibility(View.VISIBLE);
            // Slides the gesture image horizontally from its place to half the parent's width to
            // the left, with no vertical movement.
            TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f,
                    Animation.RELATIVE_TO_PARENT, -0.5f, Animation.RELATIVE_TO_PARENT, 0f,
                    Animation.RELATIVE_TO_PARENT, 0f);
            animation.setDuration(1500);
            animation.setInterpolator(new AccelerateInterpolator());
            // A repeat count of 1 plays the animation twice, 1500 ms each and 3000 ms in all,
            // before onAnimationEnd hides the overlay.
            animation.setRepeatCount(1);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    binding.gestureView.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            binding.slideGesture.startAnimation(animation);
        } else {
            binding.gestureView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes only if the video page is the one showing, so returning to the screen while the
        // avatar is showing does not start playback out of sight.
        if (videoItemBinding != null && binding.viewPager.getCurrentItem() == (isAvatarView ? 1 : 0)) videoItemBinding.videoView.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses no matter which page is showing, so nothing plays while the activity is in the
        // background.
        if (videoItemBinding != null) videoItemBinding.videoView.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player once the activity is destroyed.
        if (videoItemBinding != null) videoItemBinding.videoView.release();
    }

    @Override
    public void onBackPressed() {
        // The player gets the back press first; the activity handles it only when there is no
        // player or the player does not consume it.
        if (videoItemBinding == null || !videoItemBinding.videoView.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCollectSuccess() {
        // The new state is the inverse of the old one, read before it is changed. An old isStore
        // of 1 gives false (uncollected); any other value gives true.
        boolean isCollect = jobSeeker.getIsStore() != 1;
        // Other screens are told to refresh user info and are given the userJobId with its new
        // collected state, so their lists can match this one.
        EventBus.getDefault().post("event_name_refresh_userinfo");
        EventBus.getDefault().post(new EventJobSeekerCollect(jobSeeker.getUserJobId(), isCollect));
        if (isCollect) {
            jobSeeker.setIsStore(1);
            videoItemBinding.collect.setImageResource(R.mipmap.ic_r_main_page_collection);
        } else {
            jobSeeker.setIsStore(0);
            videoItemBinding.collect.setImageResource(R.mipmap.ic_r_main_page_collection_normal);
        }
    }

    /**
     * 收藏或取消收藏简历
     */
    private void collectResume() {
        // The request carries the job seeker's user and job ids and the id of the recruiter's
        // current job from UserUtils. It expects getCurrentJob() to be non-null.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", jobSeeker.getUserId());
        params.put("userJobId", jobSeeker.getUserJobId());
        params.put("companyJobId", UserUtils.getInstance().getCurrentJob().getId());
        mPresenter.collectResume(params);
    }
}
