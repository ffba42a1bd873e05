/*
 * Shows a list of common problems as expandable entries, plus a button that opens the feedback
 * screen. initView builds the list and its adapter. loadData asks the presenter for the problems,
 * and onGetCommonProblemSuccess replaces the adapter's contents with the result. Tapping an entry
 * flips its expand flag and redraws only that row.
 */
package com.fensavo.app.freemen.ui.recruiter.activity;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.JProblem;
import com.fensavo.app.freemen.databinding.RHelpAndFeedbackActivityBinding;
import com.fensavo.app.freemen.listener.OnNoFastClickListener;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.common.adapter.CommonProblemAdapter;
import com.fensavo.app.freemen.ui.recruiter.activity.iview.IRHelpAndFeedbackView;
import com.fensavo.app.freemen.ui.recruiter.presenter.RHelpAndFeedbackPresenter;
import com.fensavo.app.freemen.utils.DisplayUtils;
import com.fensavo.app.freemen.widget.navigation.NavigationBar;
import com.fensavo.app.freemen.widget.recyclerview.SpacesItemDecoration;

import java.util.List;

@SuppressWarnings("all")
public class RHelpAndFeedbackActivity extends BaseActivity<RHelpAndFeedbackActivityBinding, RHelpAndFeedbackPresenter> implements IRHelpAndFeedbackView {

    private CommonProblemAdapter problemAdapter;

    @Override
    protected void initView() {

        binding.commonProblemRv.setLayoutManager(new LinearLayoutManager(this));
        problemAdapter = new CommonProblemAdapter();
        problemAdapter.setOnItemClickListener((adapter, view, position) -> {

            // Flipping the bean's own flag and then notifying just this position makes the adapter
            // rebind the row in its new state without redrawing the whole list.
            problemAdapter.getItem(position).setExpand(!problemAdapter.getItem(position).isExpand());
            problemAdapter.notifyItemChanged(position);
        });
        binding.commonProblemRv.setAdapter(problemAdapter);

        // Adds a 0.6 dp divider in the color_dddddd resource, drawn after the last row as well.
        binding.commonProblemRv.addItemDecoration(new SpacesItemDecoration.Builder(this).mode(0).color(ContextCompat.getColor(this, R.color.color_dddddd)).thickness(DisplayUtils.dp2px(0.6f)).lastLineVisible(true).create());

        binding.feedback.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View view) {

                // Opens the feedback form as a plain activity start, with no result expected back.
                startActivity(RFeedbackActivity.class);
            }
        });
    }

    @Override
    protected void initTitle() {
        super.initTitle();

        new NavigationBar.Builder(this).setTitle(R.string.feedback_and_help).showBottomShadow(0).builder();
    }

    @Override
    protected RHelpAndFeedbackPresenter getPresenter() {
        return new RHelpAndFeedbackPresenter(this);
    }

    @Override
    protected void loadData() {

        mPresenter.selectCommonProblem();
    }

    @Override
    public void onGetCommonProblemSuccess(List<JProblem> list) {
        // Clearing first means a repeated load replaces the list instead of appending to it, and a
        // null result leaves the list empty.
        problemAdapter.getData().clear();
        if (list != null) {
            problemAdapter.addData(list);
        }
        problemAdapter.notifyDataSetChanged();
    }
}
