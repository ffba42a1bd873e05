/*
 * Lists report categories and starts the report form for the chosen one. loadData asks the
 * presenter for the categories, and onGetReportTypeSuccess puts them into the adapter. Tapping a
 * row passes the user id, user job id and that row's id to RReportActivity, then closes this
 * screen.
 */
package com.fensavo.app.freemen.ui.recruiter.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.SystemDict;
import com.fensavo.app.freemen.databinding.RReportTypeActivityBinding;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.common.adapter.ReportTypeAdapter;
import com.fensavo.app.freemen.ui.recruiter.activity.iview.IRReportTypeView;
import com.fensavo.app.freemen.ui.recruiter.presenter.RReportTypePresenter;
import com.fensavo.app.freemen.utils.DisplayUtils;
import com.fensavo.app.freemen.widget.navigation.NavigationBar;
import com.fensavo.app.freemen.widget.recyclerview.SpacesItemDecoration;

import java.util.List;

public class RReportTypeActivity extends BaseActivity<RReportTypeActivityBinding,RReportTypePresenter>
        implements IRReportTypeView{

    /**
     * These key strings match RReportActivity's keys but are separate constants. They are used
     * only between this class's goIntent and getIntentData.
     */
    private static final String EXTRA_USER_ID = "extra_user_id";
    private static final String EXTRA_USER_JOB_ID = "extra_user_job_id";

    private ReportTypeAdapter reportTypeAdapter;
    private String userId;
    private String userJobId;

    public static void goIntent(Context context,String userId,String userJobId) {
        Intent intent = new Intent(context, RReportTypeActivity.class);
        intent.putExtra(EXTRA_USER_ID,userId);
        intent.putExtra(EXTRA_USER_JOB_ID,userJobId);
        context.startActivity(intent);
    }

    @Override
    protected boolean getIntentData() {
        userId = getIntent().getStringExtra(EXTRA_USER_ID);
        userJobId = getIntent().getStringExtra(EXTRA_USER_JOB_ID);
        // TextUtils.isEmpty rejects null or zero-length ids. On failure the screen shows a toast,
        // finishes and returns false without calling super.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(userJobId)) {
            showToast(R.string.empty_params);
            finish();
            return false;
        }
        return super.getIntentData();
    }

    @Override
    protected void initView() {

        binding.reportTypeRv.setLayoutManager(new LinearLayoutManager(this));
        reportTypeAdapter = new ReportTypeAdapter();
        // The row's numeric id is turned into a string for the type extra that RReportActivity
        // requires. Calling finish() takes this screen off the stack, so going back from the form
        // skips the category list.
        reportTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            RReportActivity.goIntent(RReportTypeActivity.this
                    ,userId
                    ,userJobId
                    ,String.valueOf(reportTypeAdapter.getItem(position).getId()));
            finish();
        });
        binding.reportTypeRv.setAdapter(reportTypeAdapter);
        // Draws a 0.5dp divider in the given colour using mode 0, with a line after the last row
        // as well.
        binding.reportTypeRv.addItemDecoration(new SpacesItemDecoration.Builder(this)
                .mode(0)
                .color(ContextCompat.getColor(this,R.color.color_dddddd))
                .thickness(DisplayUtils.dp2px(0.5f))
                .lastLineVisible(true)
                .create());
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle(R.string.report_complaints)
                .showBottomShadow(0)
                .builder();
    }

    @Override
    protected RReportTypePresenter getPresenter() {
        return new RReportTypePresenter(this);
    }

    @Override
    protected void loadData() {
        mPresenter.selectReportType();
    }

    @Override
    public void onGetReportTypeSuccess(List<SystemDict> reportTypeList) {
        // Replaces the adapter's rows in place. A null list leaves the category list empty. The
        // full refresh comes after both the clear and the add.
        reportTypeAdapter.getData().clear();
        if (reportTypeList != null) {
            reportTypeAdapter.addData(reportTypeList);
        }
        reportTypeAdapter.notifyDataSetChanged();
    }
}
