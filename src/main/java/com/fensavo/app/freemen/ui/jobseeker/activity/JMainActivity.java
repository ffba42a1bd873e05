package com.fensavo.app.freemen.ui.jobseeker.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cn.jpush.android.api.JPushInterface;

import com.gyf.barlibrary.ImmersionBar;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.JUserStatistics;
import com.fensavo.app.freemen.bean.PushExtra;
import com.fensavo.app.freemen.databinding.JMainActivityBinding;
import com.fensavo.app.freemen.ui.base.AutoSizeActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.iview.IJMainView;
import com.fensavo.app.freemen.ui.jobseeker.fragment.JHome2Fragment;
import com.fensavo.app.freemen.ui.jobseeker.fragment.JMessageFragment;
import com.fensavo.app.freemen.ui.jobseeker.fragment.JMyFragment;
import com.fensavo.app.freemen.ui.jobseeker.presenter.JMainPresenter;
import com.tot.badges.IconBadgeNumManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Job-seeker main screen with three tabs (home, messages, my). It keeps the app icon badge equal
 * to the unread count plus the pop-up counters, hands those counters to the home tab, keeps the
 * stored resume current, and posts "event_name_system_timer_down" each minute for the attendance
 * clock.
 */
public class JMainActivity extends AutoSizeActivity<JMainActivityBinding, JMainPresenter> implements IJMainView {
    /**
     * Tab asked for by stCurrentPage, shown on the next onResume; -1 means none.
     */
    private static int sCurrentPage = -1;

    private final List<Fragment> mFragments = new ArrayList<>();
    private JHome2Fragment homeFragment;

    /**
     * -1 means no tab has been shown yet, so showFragment has no previous fragment to hide on its
     * first call.
     */
    private int mCurrentIndex = -1;
    private IconBadgeNumManager setIconBadgeNumManager;
    /**
     * count is the last unread count and staticsCount the last counter sum. setDeskNumber adds
     * them for the badge.
     */
    private int count;
    private int staticsCount;

    /**
     * The system sends TIME_TICK at each new minute while the receiver is registered.
     */
    private final BroadcastReceiver timeTickReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            EventBus.getDefault().post("event_name_system_timer_down");
        }
    };

    /**
     * Selects a tab (0 home, 1 message, 2 my) of the main screen. Callers start the screen first
     * and call this right after, so the tab is switched when the screen resumes.
     */
    public static void stCurrentPage(int page) {
        sCurrentPage = page;
    }

    @Override
    protected void initView() {
        homeFragment = new JHome2Fragment();
        mFragments.add(homeFragment);
        mFragments.add(new JMessageFragment());
        mFragments.add(new JMyFragment());
        binding.bottomNavi.setOnBottomNavigationClickListener(position -> {
            showFragment(position);
            return true;
        });

        // The job-seeker side has no shortcut menu.
        binding.floatMenu.setVisibility(View.GONE);
        binding.menuContent.setVisibility(View.GONE);

        binding.bottomNavi.setChecked(0);
        showFragment(0);
    }

    @Override
    protected void initTitle() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    protected JMainPresenter getPresenter() {
        return new JMainPresenter(this);
    }

    @Override
    protected void loadData() {
        setIconBadgeNumManager = new IconBadgeNumManager();
        JPushInterface.resumePush(this);
        EventBus.getDefault().register(this);
        registerReceiver(timeTickReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));

        // true chains into selectPushData from onGetUnreadCountSuccess.
        mPresenter.selectUnreadSystemNoticeCount(true);
        mPresenter.selectResume();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (sCurrentPage != -1) {
            binding.bottomNavi.setChecked(sCurrentPage);
            showFragment(sCurrentPage);
            sCurrentPage = -1;
        }
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(timeTickReceiver);
        super.onDestroy();
    }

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
            case "event_name_complete_resume":
                mPresenter.selectResume();
                break;
        }
    }

    /**
     * Any push payload only triggers a statistics refresh through the string event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onPushExtraEvent(PushExtra pushExtra) {
        EventBus.getDefault().post("event_name_refresh_statistics");
    }

    /**
     * When hasRequestResumeNotify is true, the badge is set later by onGetUserStatisticsSuccess.
     * Otherwise it is set now with the previous staticsCount.
     */
    @Override
    public void onGetUnreadCountSuccess(boolean hasRequestResumeNotify, int unreadMsgCount) {
        binding.bottomNavi.setUnreadCount(unreadMsgCount);
        this.count = unreadMsgCount;
        if (hasRequestResumeNotify) {
            mPresenter.selectPushData();
        } else {
            setDeskNumber();
        }
    }

    @Override
    public void onGetUserStatisticsSuccess(JUserStatistics jUserStatistics) {
        staticsCount = jUserStatistics == null ? 0 : jUserStatistics.getPostCv() + jUserStatistics.getInterview() + jUserStatistics.getOffer();
        setDeskNumber();
        homeFragment.onGetUserStatisticsUpdate(jUserStatistics);
    }

    // 切换Fragment
    private void showFragment(int position) {
        if (mCurrentIndex == position) {
            return;
        }
        // Tabs 0 and 2 use dark status bar text, tab 1 light.
        if (position == 2 || position == 0) {
            ImmersionBar.with(this).statusBarDarkFont(true).init();
        } else {
            ImmersionBar.with(this).statusBarDarkFont(false).init();
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        Fragment to = mFragments.get(position);
        Fragment from = mCurrentIndex == -1 ? null : mFragments.get(mCurrentIndex);

        // Each fragment is added once and afterwards only shown or hidden, so it keeps its view
        // state across tab switches.
        if (!to.isAdded()) {
            transaction.add(R.id.frameLayout, to);
        }
        if (from != null) {
            transaction.hide(from);
        }
        transaction.show(to);
        transaction.commitAllowingStateLoss();
        mCurrentIndex = position;
    }

    /**
     * 设置桌面图标数字
     */
    private void setDeskNumber() {
        try {
            setIconBadgeNumManager.setIconBadgeNum(getApplication(), null, count + staticsCount);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
