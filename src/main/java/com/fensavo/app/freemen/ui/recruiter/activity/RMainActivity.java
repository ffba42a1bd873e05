/*
 * Hosts three fragments behind a bottom navigation bar, plus a circular pop-up menu of four
 * shortcut activities opened from a floating button. loadData registers this activity for EventBus
 * String and PushExtra events and asks the presenter for the unread count and user info. The
 * unread-count callback either asks the presenter for push data or updates the launcher badge
 * directly. The statistics callback rebuilds the circle menu, sets the capped push-number label
 * and writes the badge. The unread count and the statistics total are kept in fields so that
 * either callback can recompute the badge as their sum.
 */
package com.fensavo.app.freemen.ui.recruiter.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cn.jpush.android.api.JPushInterface;

import com.gyf.barlibrary.ImmersionBar;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.CircleMenuData;
import com.fensavo.app.freemen.bean.PushExtra;
import com.fensavo.app.freemen.bean.RCompanyStatistics;
import com.fensavo.app.freemen.databinding.RMainActivityBinding;
import com.fensavo.app.freemen.listener.OnNoFastClickListener;
import com.fensavo.app.freemen.ui.base.AutoSizeActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.iview.IRMainView;
import com.fensavo.app.freemen.ui.recruiter.fragment.RHome2Fragment;
import com.fensavo.app.freemen.ui.recruiter.fragment.RMessageFragment;
import com.fensavo.app.freemen.ui.recruiter.fragment.RMyFragment;
import com.fensavo.app.freemen.ui.recruiter.presenter.RMainPresenter;
import com.tot.badges.IconBadgeNumManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RMainActivity extends AutoSizeActivity<RMainActivityBinding, RMainPresenter> implements IRMainView {
    /**
     * Indexed by bottom-navigation position in add order, with the home fragment at 0;
     * showFragment looks fragments up here by that position.
     */
    private final List<Fragment> mFragments = new ArrayList<>();
    private RHome2Fragment homeFragment;

    /**
     * Index of the fragment currently shown. It stays -1 until the first showFragment call, so the
     * first transaction has nothing to hide.
     */
    private int mCurrentIndex = -1;
    private IconBadgeNumManager setIconBadgeNumManager;
    /**
     * Last unread count from the presenter; setDeskNumber adds it to staticsCount.
     */
    private int count;
    /**
     * Sum of the four statistics fields from the last onGetCompanyStatisticsSuccess, and zero
     * before that callback has run.
     */
    private int staticsCount;

    @Override
    protected void initView() {
        homeFragment = new RHome2Fragment();
        mFragments.add(homeFragment);
        mFragments.add(new RMessageFragment());
        mFragments.add(new RMyFragment());
        // Each tab click goes through showFragment, which returns early when the clicked tab is
        // already shown.
        binding.bottomNavi.setOnBottomNavigationClickListener(position -> {
            showFragment(position);
            return true;
        });

        // Selects and shows tab 0 at startup. Because mCurrentIndex is then 0, later clicks on the
        // home tab do nothing.
        binding.bottomNavi.setChecked(0);
        showFragment(0);

        // addMenuItems stores each item's CircleMenuData type as its content description, so the
        // strings "1" to "4" pick the activity to open. Any other value opens nothing, but the
        // menu still closes.
        binding.menuLayout.setOnMenuItemClickListener((itemView, pos) -> {
            String type = itemView.getContentDescription().toString();
            switch (type) {
                case "1":
                    startActivity(RReceiveResumeActivity.class);
                    break;
                case "2":
                    startActivity(RInterviewActivity.class);
                    break;
                case "3":
                    startActivity(RJobSeekerWorkActivity.class);
                    break;
                case "4":
                    startActivity(ROfferActivity.class);
                    break;
            }
            hiddenCircleMenu();
        });

        // All three views share one click listener that dispatches on view id.
        binding.menuContent.setOnClickListener(onClick);
        binding.closeCircleMenu.setOnClickListener(onClick);
        binding.floatMenu.setOnClickListener(onClick);
    }

    @Override
    protected void initTitle() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    protected RMainPresenter getPresenter() {
        return new RMainPresenter(this);
    }

    @Override
    protected void loadData() {
        // Created here, before the presenter requests whose callbacks end in setDeskNumber.
        setIconBadgeNumManager = new IconBadgeNumManager();
        JPushInterface.resumePush(this);
        // Both subscribers are sticky, so any event already posted with postSticky is delivered
        // right after registering.
        EventBus.getDefault().register(this);

        // Passes true here, while onEvent passes false, which separates the startup request from
        // later refreshes.
        mPresenter.selectUnreadSystemNoticeCount(true);
        mPresenter.selectUserinfo();
    }

    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            // menuContent and closeCircleMenu both dismiss the menu, and floatMenu opens it.
            switch (v.getId()) {
                case R.id.menuContent:
                case R.id.closeCircleMenu:
                    hiddenCircleMenu();
                    break;
                case R.id.floatMenu:
                    showCircleMenu();
                    break;
            }
        }
    };

    /**
     * Runs on the main thread because the handlers touch views. The unread and conversation
     * refreshes request the count with false, so their callback only updates the badge.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(String event) {
        switch (event) {
            case "event_name_refresh_statistics":
                mPresenter.selectPushData();
                break;
            case "event_name_refresh_unread_count":
            case "event_name_refresh_conversation":
                mPresenter.selectUnreadSystemNoticeCount(false);
                break;
            case "event_name_refresh_userinfo":
                mPresenter.selectUserinfo();
                break;
            case "event_name_choose_mode":
                if (homeFragment.isChooseMode()) {
                    binding.floatMenu.setVisibility(View.GONE);
                } else {
                    binding.floatMenu.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onPushExtraEvent(PushExtra pushExtra) {
        // Any push extra, whatever its contents, becomes a statistics refresh by reposting the
        // refresh string, which onEvent above then handles.
        EventBus.getDefault().post("event_name_refresh_statistics");
    }

    @Override
    public void onGetUnreadCountSuccess(boolean goPushData, int count) {
        binding.bottomNavi.setUnreadCount(count);
        // Stored so that setDeskNumber can add it to staticsCount. When goPushData is true, the
        // badge is left to the later statistics callback.
        this.count = count;
        if (goPushData) {
            mPresenter.selectPushData();
        } else {
            setDeskNumber();
        }
    }

    @Override
    public void onGetCompanyStatisticsSuccess(RCompanyStatistics data) {
        List<CircleMenuData> menuDataList = new ArrayList<>();

        // Null data is replaced by a fresh RCompanyStatistics so that the menu, label and badge
        // are still updated.
        if (data == null) {
            data = new RCompanyStatistics();
        }
        // For example, 3 CVs, 2 interviews, 0 on job and 1 offer give staticsCount 6.
        staticsCount = data.getPostCv() + data.getInterview() + data.getOnJob() + data.getOffer();
        for (int i = 0; i < 2; i++) {
            menuDataList.add(new CircleMenuData(1, R.mipmap.ic_r_main_delivery_record, R.string.send_cow_person, data.getPostCv()));
            menuDataList.add(new CircleMenuData(2, R.mipmap.ic_r_main_interview_invitation, R.string.interview_cow_person, data.getInterview()));
            menuDataList.add(new CircleMenuData(3, R.mipmap.ic_r_main_on_job, R.string.in_work, data.getOnJob()));
            menuDataList.add(new CircleMenuData(4, R.mipmap.ic_r_main_menu_offer, R.string.offer, data.getOffer()));
        }
        binding.menuLayout.addViews(addMenuItems(menuDataList));
        // A total of zero or less hides the label with INVISIBLE, which keeps its layout space.
        // Totals above 99 show as 99, so 150 displays "99".
        if (staticsCount <= 0) {
            binding.pushNumber.setVisibility(View.INVISIBLE);
        } else {
            binding.pushNumber.setVisibility(View.VISIBLE);
            binding.pushNumber.setText(String.valueOf(Math.min(staticsCount, 99)));
        }
        setDeskNumber();
        // Forwards the same statistics, possibly defaulted, to the home fragment.
        homeFragment.onGetCompanyStatisticsSuccess(data);
    }

    @Override
    public void setBottomNaviVisible(boolean isVisible) {
        binding.bottomNavi.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    // 切换Fragment
    private void showFragment(int position) {
        //判断要显示的
        if (mCurrentIndex == position) {
            return;
        }
        // Tabs 0 and 2 get dark status-bar text, and tab 1 gets light text.
        if (position == 2 || position == 0) {
            ImmersionBar.with(this).statusBarDarkFont(true).init();
        } else {
            ImmersionBar.with(this).statusBarDarkFont(false).init();
        }

        // On the home tab, choose mode hides the bottom navigation and otherwise shows it again.
        // Other tabs leave the bottom navigation's visibility as it was.
        if (position == 0) {
            if (homeFragment.isChooseMode()) {
                binding.bottomNavi.setVisibility(View.GONE);
                binding.floatMenu.setVisibility(View.GONE);
            } else {
                binding.bottomNavi.setVisibility(View.VISIBLE);
                binding.floatMenu.setVisibility(View.GONE);
            }
        } else {
            binding.floatMenu.setVisibility(View.GONE);
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        Fragment to = mFragments.get(position);
        Fragment from = mCurrentIndex == -1 ? null : mFragments.get(mCurrentIndex);

        // Each fragment is added to frameLayout only on its first visit and is afterwards hidden
        // and shown, so it keeps its views and state across tab switches.
        if (to.isAdded()) {
            //当前要显示的已经添加,就判断需要隐藏的不等于空的时候隐藏就好了;
            if (from != null) {
                transaction.hide(from);
            }
            transaction.show(to);
        } else {
            //要显示的没有添加过
            transaction.add(R.id.frameLayout, to);
            //判断从哪里跳过来的
            if (from != null) {
                transaction.hide(from);
            }
        }
        transaction.show(to);
        //提交事务
        transaction.commitAllowingStateLoss();
        //记录当前显示的mCurrentIndex
        mCurrentIndex = position;
    }

    /**
     * Inflates one item view per entry against menuLayout without attaching it, so the caller can
     * hand the whole list to addViews. Counts of zero or less are hidden, and counts above 99 show
     * as 99.
     */
    private List<View> addMenuItems(List<CircleMenuData> data) {
        List<View> lists = new ArrayList<>();
        LayoutInflater inflater = LayoutInflater.from(this);
        for (int i = 0; i < data.size(); i++) {
            View inflate = inflater.inflate(R.layout.c_circle_menu_item_view, binding.menuLayout, false);
            inflate.setContentDescription(String.valueOf(data.get(i).getType()));
            ImageView iconImage = inflate.findViewById(R.id.id_circle_menu_item_image);
            TextView itemTitle = inflate.findViewById(R.id.id_circle_menu_item_text);
            TextView itemNumber = inflate.findViewById(R.id.id_circle_menu_item_number);
            iconImage.setImageResource(data.get(i).getIconResId());
            itemTitle.setText(data.get(i).getTitle());
            if (data.get(i).getNumber() <= 0) {
                itemNumber.setVisibility(View.INVISIBLE);
            } else {
                itemNumber.setVisibility(View.VISIBLE);
                itemNumber.setText(String.valueOf(Math.min(data.get(i).getNumber(), 99)));
            }
            lists.add(inflate);
        }
        return lists;
    }

    private void showCircleMenu() {
        // Made visible before fading in, so the animation can be seen.
        binding.menuContent.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(mActivity, R.anim.dialog_alpha_in);
        binding.menuContent.startAnimation(animation);
    }

    private void hiddenCircleMenu() {
        // The menu is set to GONE only when the fade-out ends; hiding it at once would cut off the
        // animation.
        Animation animation = AnimationUtils.loadAnimation(mActivity, R.anim.dialog_alpha_out);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.menuContent.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        binding.menuContent.startAnimation(animation);
    }

    /**
     * 设置桌面图标数字
     */
    private void setDeskNumber() {
        // Sets the badge to count plus staticsCount, so 4 unread and 6 statistics give 10.
        // Exceptions from the badge library are printed and then ignored.
        try {
            setIconBadgeNumManager.setIconBadgeNum(getApplication(), null, count + staticsCount);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
