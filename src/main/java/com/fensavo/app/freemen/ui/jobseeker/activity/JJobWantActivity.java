/*
 * Lists the user's job wants (at most three) in a list that can be reordered by dragging, with
 * taps opening the edit screen. The presenter loads the list in loadData, and again whenever a
 * refresh string event arrives on EventBus. Each drag that ends sends the new order to the
 * presenter. On success the activity posts the same refresh event for other screens while a flag
 * keeps its own handler from reloading.
 */
package com.fensavo.app.freemen.ui.jobseeker.activity;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.JJobWant;
import com.fensavo.app.freemen.databinding.JJobWantActivityBinding;
import com.fensavo.app.freemen.internet.params.SortParam;
import com.fensavo.app.freemen.listener.OnNoFastClickListener;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.iview.IJJobWantView;
import com.fensavo.app.freemen.ui.jobseeker.adapter.JobWantAdapter;
import com.fensavo.app.freemen.ui.jobseeker.presenter.JJobWantPresenter;
import com.fensavo.app.freemen.utils.DisplayUtils;
import com.fensavo.app.freemen.widget.navigation.NavigationBar;
import com.fensavo.app.freemen.widget.recyclerview.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JJobWantActivity extends BaseActivity<JJobWantActivityBinding, JJobWantPresenter> implements IJJobWantView {
    private JobWantAdapter jobWantAdapter;
    /**
     * Briefly false while this activity posts the refresh event, so its own subscriber skips the
     * reload.
     */
    private boolean isNeedRefresh = true;

    @Override
    protected void initView() {
        binding.jobWantRv.setLayoutManager(new LinearLayoutManager(this));
        jobWantAdapter = new JobWantAdapter(true);
        jobWantAdapter.getDraggableModule().setDragEnabled(true);
        jobWantAdapter.getDraggableModule().setOnItemDragListener(listener);
        View footerView = LayoutInflater.from(this).inflate(R.layout.j_job_want_footer_view, binding.jobWantRv, false);
        jobWantAdapter.addFooterView(footerView);
        // The edit screen receives the tapped item and the current count of job wants.
        jobWantAdapter.setOnItemClickListener((adapter, view1, position) -> JJobWantEditActivity.goIntent(JJobWantActivity.this, jobWantAdapter.getItem(position), jobWantAdapter.getData().size()));
        binding.jobWantRv.setAdapter(jobWantAdapter);
        binding.jobWantRv.addItemDecoration(new SpacesItemDecoration.Builder(this)
                .mode(0)
                .color(ContextCompat.getColor(this, R.color.color_dddddd))
                .thickness(DisplayUtils.dp2px(0.7f))
                .create());
        binding.addJobWant.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                // Example: with 3 items already shown, the add button only shows a toast.
                if (jobWantAdapter.getData().size() >= 3) {
                    showToast(R.string.job_want_max_3);
                    return;
                }
                startActivity(JJobWantEditActivity.class);
            }
        });
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle(R.string.job_want)
                .showBottomShadow(0)
                .builder();
    }

    @Override
    protected JJobWantPresenter getPresenter() {
        return new JJobWantPresenter(this);
    }

    @Override
    protected void loadData() {
        // Registered here rather than in initView; because the subscriber is sticky, a refresh
        // event posted earlier with postSticky is delivered on registration.
        EventBus.getDefault().register(this);
        mPresenter.selectJobWant();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(String s) {
        if (TextUtils.equals(s, "event_name_refresh_job_want") && isNeedRefresh) {
            mPresenter.selectJobWant();
        }
    }

    @Override
    public void onGetJobWantSuccess(List<JJobWant> JJobWantList) {
        // Replaces the list; a null result leaves it empty.
        jobWantAdapter.getData().clear();
        if (JJobWantList != null) {
            jobWantAdapter.addData(JJobWantList);
        }
        jobWantAdapter.notifyDataSetChanged();
    }

    @Override
    public void onJobWantSortSuccess() {
        showToast(R.string.sort_success);
        // When posted on the main thread, EventBus calls MAIN subscribers synchronously, so the
        // flag is false while this activity's handler runs and true again afterwards.
        isNeedRefresh = false;
        EventBus.getDefault().post("event_name_refresh_job_want");
        isNeedRefresh = true;
    }

    private final OnItemDragListener listener = new OnItemDragListener() {
        @Override
        public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
            // Fades the dragged row to light grey, and the drag end fades it back to white.
            ValueAnimator va = ValueAnimator.ofArgb(Color.WHITE, Color.rgb(245, 245, 245));
            va.addUpdateListener(animation -> viewHolder.itemView.setBackgroundColor((int) animation.getAnimatedValue()));
            va.setDuration(300);
            va.start();
        }

        @Override
        public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

        }

        @Override
        public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
            ValueAnimator va = ValueAnimator.ofArgb(Color.rgb(245, 245, 245), Color.WHITE);
            va.addUpdateListener(animation -> viewHolder.itemView.setBackgroundColor((int) animation.getAnimatedValue()));
            va.setDuration(300);
            va.start();
            // The order is sent after every drag, even when the row ends up where it started.
            sortJobWant();
        }
    };

    private void sortJobWant() {
        List<SortParam> sortParams = new ArrayList<>();
        for (int i = 0; i < jobWantAdapter.getData().size(); i++) {
            SortParam sortParam = new SortParam();
            sortParam.setId(jobWantAdapter.getData().get(i).getId());
            // Order numbers count down from the list size; for 3 items the top row gets 3, the
            // next 2 and the last 1.
            sortParam.setOrderNum(jobWantAdapter.getData().size() - i);
            sortParams.add(sortParam);
        }
        mPresenter.sortJobWant(sortParams);
    }
}
