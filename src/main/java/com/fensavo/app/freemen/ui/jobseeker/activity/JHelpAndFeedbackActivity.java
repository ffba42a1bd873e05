/*
 * Shows a list of common problems that expand and collapse on tap, and opens the feedback screen
 * from a button. loadData asks the presenter for the problems, and onGetCommonProblemSuccess
 * replaces the adapter's contents with the result.
 */
package com.fensavo.app.freemen.ui.jobseeker.activity;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.JProblem;
import com.fensavo.app.freemen.databinding.JHelpAndFeedbackActivityBinding;
import com.fensavo.app.freemen.listener.OnNoFastClickListener;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.common.adapter.CommonProblemAdapter;
import com.fensavo.app.freemen.ui.jobseeker.activity.iview.IJHelpAndFeedbackView;
import com.fensavo.app.freemen.ui.jobseeker.presenter.JHelpAndFeedbackPresenter;
import com.fensavo.app.freemen.utils.DisplayUtils;
import com.fensavo.app.freemen.widget.navigation.NavigationBar;
import com.fensavo.app.freemen.widget.recyclerview.SpacesItemDecoration;

import java.util.List;

/**
 * 求职者 - 帮助与反馈
 */
public class JHelpAndFeedbackActivity extends BaseActivity<JHelpAndFeedbackActivityBinding, JHelpAndFeedbackPresenter> implements IJHelpAndFeedbackView {

    private CommonProblemAdapter problemAdapter;

    @Override
    protected void initView() {
        binding.commonProblemRv.setLayoutManager(new LinearLayoutManager(this));
        problemAdapter = new CommonProblemAdapter();
        problemAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Tapping flips the item's own expand flag and redraws only that row, so each problem
            // opens and closes independently of the others.
            problemAdapter.getItem(position).setExpand(!problemAdapter.getItem(position).isExpand());
            problemAdapter.notifyItemChanged(position);
        });
        binding.commonProblemRv.setAdapter(problemAdapter);
        // Rows are separated by 0.6dp lines converted to pixels for the screen's density, with a
        // line after the last row as well.
        binding.commonProblemRv.addItemDecoration(new SpacesItemDecoration.Builder(this)
                .mode(0)
                .color(ContextCompat.getColor(this, R.color.color_dddddd))
                .thickness(DisplayUtils.dp2px(0.6f))
                .lastLineVisible(true)
                .create());

        binding.feedback.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View view) {
                startActivity(JFeedbackActivity.class);
            }
        });
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this).setTitle(R.string.feedback_and_help).showBottomShadow(0).builder();
    }

    @Override
    protected JHelpAndFeedbackPresenter getPresenter() {
        return new JHelpAndFeedbackPresenter(this);
    }

    @Override
    protected void loadData() {
        mPresenter.selectCommonProblem();
    }

    @Override
    public void onGetCommonProblemSuccess(List<JProblem> result) {
        //先清空Adapter中原有数据
        problemAdapter.getData().clear();
        // A null result leaves the list empty after the clear; notifyDataSetChanged then redraws
        // it in either case.
        if (result != null) {
            problemAdapter.addData(result);
        }
        problemAdapter.notifyDataSetChanged();
    }
}
