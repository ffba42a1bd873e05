/*
 * Lists the job seekers the recruiter has already contacted and lets each row open the seeker's
 * avatar page or detail page. The list comes from the presenter. The collect (store) state of each
 * row is kept in sync through a sticky EventBus event, and an empty-view footer appears when there
 * are no results.
 */
package com.fensavo.app.freemen.ui.recruiter.activity;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.RJobSeeker;
import com.fensavo.app.freemen.databinding.RContactJobSeekerActivityBinding;
import com.fensavo.app.freemen.event.EventJobSeekerCollect;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.iview.IRContactJobSeekerView;
import com.fensavo.app.freemen.ui.recruiter.adapter.JobSeekerAdapter;
import com.fensavo.app.freemen.ui.recruiter.presenter.RContactJobSeekerPresenter;
import com.fensavo.app.freemen.utils.UserUtils;
import com.fensavo.app.freemen.widget.navigation.NavigationBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 曾联系人才
 */
public class RContactJobSeekerActivity extends BaseActivity<RContactJobSeekerActivityBinding, RContactJobSeekerPresenter> implements IRContactJobSeekerView {

    private JobSeekerAdapter jobSeekerAdapter;

    private View emptyView;

    @Override
    protected void initView() {
        binding.jobSeekerRv.setLayoutManager(new LinearLayoutManager(this));
        // 5：已联系状态
        jobSeekerAdapter = new JobSeekerAdapter(5);

        jobSeekerAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.avatarView:
                    RJobSeekerAvatarActivity.goIntent(mActivity, jobSeekerAdapter.getData().get(position), 5);
                    break;
                case R.id.content:
                    // The detail page also receives the id of the recruiter's current job from
                    // UserUtils.
                    RJobSeekerActivity.goIntent(mActivity, 5, jobSeekerAdapter.getData().get(position).getUserJobId(), UserUtils.getInstance().getCurrentJob().getId());
                    break;
            }
        });

        binding.jobSeekerRv.setAdapter(jobSeekerAdapter);
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle(R.string.have_contact)
                .showBottomShadow(0)
                .builder();
    }

    @Override
    protected RContactJobSeekerPresenter getPresenter() {
        return new RContactJobSeekerPresenter(this);
    }

    @Override
    protected void loadData() {
        // The subscription begins here. Because the subscriber is sticky, a collect event posted
        // earlier is delivered as soon as registration happens.
        EventBus.getDefault().register(this);
        mPresenter.selectDitchThroughJobSeeker();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onCollectEvent(EventJobSeekerCollect eventJobSeekerCollect) {
        // Scans every row and keeps the last one whose user job id matches. It then sets isStore
        // to 1 or 0 and redraws only that row; when no row matches, nothing changes.
        int index = -1;
        for (int i = 0; i < jobSeekerAdapter.getData().size(); i++) {
            if (jobSeekerAdapter.getData().get(i).getUserJobId() == eventJobSeekerCollect.getUserJobId()) {
                index = i;
            }
        }
        if (index != -1) {
            jobSeekerAdapter.getData().get(index).setIsStore(eventJobSeekerCollect.isStore() ? 1 : 0);
            jobSeekerAdapter.notifyItemChanged(index);
        }
    }

    @Override
    public void onGetDitchThroughJobSeekerSuccess(List<RJobSeeker> data) {
        // Gathers the user job ids of all results and hands them to the adapter's
        // setDitchThroughList; a null result gives an empty list.
        List<Integer> list = new ArrayList<>();
        jobSeekerAdapter.getData().clear();
        if (data != null) {
            jobSeekerAdapter.addData(data);
            for (int i = 0; i < data.size(); i++) {
                list.add(data.get(i).getUserJobId());
            }
        }
        jobSeekerAdapter.setDitchThroughList(list);

        // The previous empty footer is removed first, so repeated loads never stack footers. A new
        // one is added only when the list ends up empty.
        if (emptyView != null) {
            jobSeekerAdapter.removeFooterView(emptyView);
        }
        if (jobSeekerAdapter.getData().size() == 0) {
            emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_view, binding.jobSeekerRv, false);
            jobSeekerAdapter.addFooterView(emptyView);
        }
    }

}
