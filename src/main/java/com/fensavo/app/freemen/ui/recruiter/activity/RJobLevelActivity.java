/*
 * Shows the available job levels in a four-column grid and returns the user's choice to the
 * caller. Mode 1 (goSingleIntent) returns one level; mode 2 (goMultipleIntent, and the default)
 * returns a contiguous range. The caller's earlier choice is read from the intent, the levels are
 * fetched by the presenter in loadData, and onGetJobLevelSuccess fills JobLevelAdapter and
 * restores that choice. Confirm builds the result from the adapter's indexes. Admins get an edit
 * menu, and a sticky refresh event reloads the levels.
 */
package com.fensavo.app.freemen.ui.recruiter.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.RJobLevel;
import com.fensavo.app.freemen.databinding.RJobLevelActivityBinding;
import com.fensavo.app.freemen.listener.OnNoFastClickListener;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.iview.IRJobLevelView;
import com.fensavo.app.freemen.ui.recruiter.adapter.JobLevelAdapter;
import com.fensavo.app.freemen.ui.recruiter.presenter.RJobLevelPresenter;
import com.fensavo.app.freemen.utils.DisplayUtils;
import com.fensavo.app.freemen.utils.UserUtils;
import com.fensavo.app.freemen.widget.navigation.NavigationBar;
import com.fensavo.app.freemen.widget.recyclerview.GridSpaceItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 职级选择
 */
public class RJobLevelActivity extends BaseActivity<RJobLevelActivityBinding, RJobLevelPresenter> implements IRJobLevelView {

    /* 多选职级列表 */
    public static final String EXTRA_JOB_LEVEL_LIST = "extra_job_level_list";
    /**
     * Key for a single RJobLevel in mode 1, used both in the launching intent and in the result.
     */
    public static final String EXTRA_JOB_LEVEL = "extra_job_level";
    /**
     * 1 picks one level and 2 picks a range; getIntentData falls back to 2 when the extra is
     * missing.
     */
    private static final String EXTRA_CHOOSE_MODE = "extra_choose_mode";

    private JobLevelAdapter jobLevelAdapter;
    /**
     * Holds the caller's earlier range, is kept non-null, and is cleared and reused as the
     * returned list on confirm.
     */
    private List<RJobLevel> jobLevelList;
    private RJobLevel jobLevel; // 单选
    private int chooseMode = 2;

    /**
     * The list is cast to Serializable, so the caller must pass a list implementation that is
     * Serializable or the cast fails at runtime.
     */
    public static void goMultipleIntent(Activity activity, List<RJobLevel> jobLevelList, int requestCode) {
        Intent intent = new Intent(activity, RJobLevelActivity.class);
        intent.putExtra(EXTRA_JOB_LEVEL_LIST, (Serializable)jobLevelList);
        intent.putExtra(EXTRA_CHOOSE_MODE, 2);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void goSingleIntent(Activity activity, RJobLevel jobLevel, int requestCode) {
        Intent intent = new Intent(activity, RJobLevelActivity.class);
        intent.putExtra(EXTRA_JOB_LEVEL, jobLevel);
        intent.putExtra(EXTRA_CHOOSE_MODE, 1);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected boolean getIntentData() {
        chooseMode = getIntent().getIntExtra(EXTRA_CHOOSE_MODE, 2);
        // Unchecked cast of whatever was stored under the list key; in single mode the extra is
        // absent, and the null is replaced by an empty list below.
        jobLevelList = (List<RJobLevel>) getIntent().getSerializableExtra(EXTRA_JOB_LEVEL_LIST);
        jobLevel = (RJobLevel) getIntent().getSerializableExtra(EXTRA_JOB_LEVEL);
        if (jobLevelList == null) {
            jobLevelList = new ArrayList<>();
        }
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        // Four levels per row, with 15dp gaps added by the item decoration.
        binding.jobLevelRv.setLayoutManager(new GridLayoutManager(this, 4));
        jobLevelAdapter = new JobLevelAdapter(chooseMode);
        binding.jobLevelRv.setAdapter(jobLevelAdapter);
        binding.jobLevelRv.addItemDecoration(new GridSpaceItemDecoration(DisplayUtils.dp2px(15)));
        binding.confirm.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                Intent intent = new Intent();
                if (chooseMode == 2) {
                    // The adapter reports -1 for an unset end; with neither end set, a prompt is
                    // shown and no result is returned.
                    if (jobLevelAdapter.getStartIndex() == -1 && jobLevelAdapter.getEndIndex() == -1) {
                        showToast(R.string.please_choose_job_level);
                        return;
                    }
                    jobLevelList.clear();
                    if (jobLevelAdapter.getStartIndex() == -1 || jobLevelAdapter.getEndIndex() == -1) {
                        jobLevelList.add(jobLevelAdapter.getData().get(jobLevelAdapter.getEndIndex()));
                    } else {
                        // Copies every level whose index lies between start and end inclusive. For
                        // example, start 2 and end 4 return the third through fifth levels in grid
                        // order.
                        for (int i = 0; i < jobLevelAdapter.getData().size(); i++) {
                            if (i >= jobLevelAdapter.getStartIndex() && i <= jobLevelAdapter.getEndIndex()) {
                                jobLevelList.add(jobLevelAdapter.getData().get(i));
                            }
                        }
                    }
                    intent.putExtra(EXTRA_JOB_LEVEL_LIST, (Serializable) jobLevelList);
                } else if (chooseMode == 1) {
                    if (jobLevelAdapter.getCheckedIndex() == -1) {
                        showToast(R.string.please_choose_job_level);
                        return;
                    }
                    // Single mode returns the level at the adapter's checked index, after the -1
                    // (nothing tapped) case has been rejected above.
                    intent.putExtra(EXTRA_JOB_LEVEL, (Serializable) jobLevelAdapter.getData().get(jobLevelAdapter.getCheckedIndex()));
                }
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        NavigationBar.Builder builder = new NavigationBar.Builder(this)
                .setTitle(R.string.choose_job_level);
        // Only admins see the edit menu, which opens RJobLevelSetActivity.
        if (UserUtils.getInstance().isAdmin()) {
            builder.setMenuText(R.string.edit)
                    .setMenuClickListener(view -> startActivity(RJobLevelSetActivity.class));
        }
        builder.showBottomShadow(0);
        builder.builder();
    }

    @Override
    protected RJobLevelPresenter getPresenter() {
        return new RJobLevelPresenter(this);
    }

    @Override
    protected void loadData() {
        // Registered before fetching. Because the subscriber is sticky, a refresh event posted
        // earlier as sticky also triggers a second fetch.
        EventBus.getDefault().register(this);
        mPresenter.selectJobLevel();
    }

    @Subscribe(sticky = true, threadMode =  ThreadMode.MAIN)
    public void event(String event) {
        if ("event_name_refresh_job_level".equals(event)) {
            mPresenter.selectJobLevel();
        }
    }

    @Override
    public void onGetJobLevelSuccess(List<RJobLevel> jobLevelList) {
        // Adapter data is replaced rather than appended, so repeated refreshes don't duplicate
        // levels; a null result leaves the grid empty.
        jobLevelAdapter.getData().clear();
        if (jobLevelList != null) {
            jobLevelAdapter.addData(jobLevelList);
        }
        jobLevelAdapter.notifyDataSetChanged();
        // this.jobLevelList is the caller's preselection, not the fetched list. Its first and last
        // entries set the default range only when it holds two or more levels.
        if (chooseMode == 2) {
            if (this.jobLevelList.size() > 1) {
                jobLevelAdapter.setDefaultRange(this.jobLevelList.get(0), this.jobLevelList.get(this.jobLevelList.size() - 1));
            }
        } else if (chooseMode == 1) {
            // Marks the caller's single level, as read from the intent, as the default choice.
            jobLevelAdapter.setDefaultChecked(jobLevel);
        }
    }
}
