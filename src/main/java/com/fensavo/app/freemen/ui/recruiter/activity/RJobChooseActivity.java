/*
 * Shows a job list loaded by the presenter so one job can be picked, then returns the picked RJob
 * as an activity result. loadData asks for the list, and onGetJobListSuccess replaces the adapter
 * contents and adds an empty-state footer when nothing comes back. Item taps set the adapter's
 * checked index, and confirm requires an index other than -1 before sending that item back under
 * EXTRA_CHOOSED_JOB.
 */
package com.fensavo.app.freemen.ui.recruiter.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.RJob;
import com.fensavo.app.freemen.databinding.RJobChooseActivityBinding;
import com.fensavo.app.freemen.listener.OnNoFastClickListener;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.iview.IRJobChooseView;
import com.fensavo.app.freemen.ui.recruiter.adapter.JobChooseAdapter;
import com.fensavo.app.freemen.ui.recruiter.presenter.RJobChoosePresenter;
import com.fensavo.app.freemen.widget.navigation.NavigationBar;

import java.io.Serializable;
import java.util.List;

/*职位选择*/
public class RJobChooseActivity extends BaseActivity<RJobChooseActivityBinding, RJobChoosePresenter>
        implements IRJobChooseView {

    /**
     * Key that RInterviewSingleActivity reads in its onActivityResult to get the chosen job.
     */
    public static final String EXTRA_CHOOSED_JOB = "extra_choosed_job";

    private JobChooseAdapter jobAdapter;
    private View emptyView;

    @Override
    protected boolean getIntentData() {
        // No extras are needed, so setup always goes on without calling the base check.
        return true;
    }

    @Override
    protected void initView() {
        binding.jobRv.setLayoutManager(new LinearLayoutManager(this));
        jobAdapter = new JobChooseAdapter();
        // Single choice: a tap only records the position as the adapter's checked index.
        jobAdapter.setOnItemClickListener((adapter, view, position) -> jobAdapter.setCheckedIndex(position));
        binding.jobRv.setAdapter(jobAdapter);
        binding.confirm.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View view) {
                if (jobAdapter.getCheckedIndex() == -1) {
                    showToast(R.string.please_choose_one_job);
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra(EXTRA_CHOOSED_JOB,
                        (Serializable) jobAdapter.getItem(jobAdapter.getCheckedIndex()));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle(R.string.choose_position)
                .showBottomShadow(0)
                .builder();
    }

    @Override
    protected RJobChoosePresenter getPresenter() {
        return new RJobChoosePresenter(this);
    }

    @Override
    protected void loadData() {
        mPresenter.selectJobList();
    }

    @Override
    public void onGetJobListSuccess(List<RJob> data) {
        // Clears the list and then adds to it, so a reload replaces the list instead of appending;
        // null data is treated as an empty list.
        jobAdapter.getData().clear();
        if (data != null) jobAdapter.addData(data);
        jobAdapter.notifyDataSetChanged();
        // Removes any earlier empty view first, so repeated empty loads never stack two footers.
        if (emptyView != null) jobAdapter.removeFooterView(emptyView);
        if (jobAdapter.getData().size() == 0) {
            // Inflated against the list without attaching it, so the layout params fit the list
            // before the adapter adds it as a footer.
            emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_view, binding.jobRv, false);
            ((TextView) emptyView.findViewById(R.id.empty_text)).setText(R.string.no_job);
            jobAdapter.addFooterView(emptyView);
        }
    }

}
