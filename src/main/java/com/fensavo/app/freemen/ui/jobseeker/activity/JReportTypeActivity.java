/*
 * Lists the report categories and hands the chosen one to the report form. loadData asks the
 * presenter for the categories, which arrive in onGetReportTypeSuccess and fill a vertical list.
 * Tapping an entry starts JReportActivity with the company id, the job id and that entry's id,
 * then closes this screen. Both ids must come from the intent and are passed on unchanged.
 */
package com.fensavo.app.freemen.ui.jobseeker.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.SystemDict;
import com.fensavo.app.freemen.databinding.JReportTypeActivityBinding;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.common.adapter.ReportTypeAdapter;
import com.fensavo.app.freemen.ui.jobseeker.activity.iview.IJReportTypeView;
import com.fensavo.app.freemen.ui.jobseeker.presenter.JReportTypePresenter;
import com.fensavo.app.freemen.utils.DisplayUtils;
import com.fensavo.app.freemen.widget.navigation.NavigationBar;
import com.fensavo.app.freemen.widget.recyclerview.SpacesItemDecoration;

import java.util.List;

public class JReportTypeActivity extends BaseActivity<JReportTypeActivityBinding, JReportTypePresenter> implements IJReportTypeView {

    private static final String EXTRA_COMPANY_ID = "extra_company_id";
    private static final String EXTRA_JOB_ID = "extra_job_id";

    public static void goIntent(Context context, String companyId, String jobId) {
        Intent intent = new Intent(context, JReportTypeActivity.class);
        intent.putExtra(EXTRA_COMPANY_ID, companyId);
        intent.putExtra(EXTRA_JOB_ID, jobId);
        context.startActivity(intent);
    }

    /**
     * Company ID
     */
    private String companyId;
    /**
     * Job ID
     */
    private String companyJobId;

    @Override
    protected boolean getIntentData() {
        companyId = getIntent().getStringExtra(EXTRA_COMPANY_ID);
        companyJobId = getIntent().getStringExtra(EXTRA_JOB_ID);
        // A null or empty id ends the screen with a toast, and the method returns false instead of
        // deferring to super.
        if (TextUtils.isEmpty(companyJobId) || TextUtils.isEmpty(companyId)) {
            showToast(R.string.empty_params);
            finish();
            return false;
        }
        return super.getIntentData();
    }

    private ReportTypeAdapter reportTypeAdapter;

    @Override
    protected void initView() {
        binding.reportTypeRv.setLayoutManager(new LinearLayoutManager(this));
        reportTypeAdapter = new ReportTypeAdapter();
        reportTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The dictionary id is turned into the string that JReportActivity needs as its type
            // extra and later sends as warnType. Finishing removes this list from the back stack,
            // so leaving the report form skips past it.
            SystemDict dict = reportTypeAdapter.getItem(position);
            JReportActivity.goIntent(JReportTypeActivity.this, companyId, companyJobId, String.valueOf(dict.getId()));
            finish();
        });
        binding.reportTypeRv.setAdapter(reportTypeAdapter);
        // Draws a 0.5dp divider in color_dddddd between rows, and also after the last row.
        binding.reportTypeRv.addItemDecoration(new SpacesItemDecoration.Builder(this)
                .mode(0)
                .color(ContextCompat.getColor(this, R.color.color_dddddd))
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
    protected JReportTypePresenter getPresenter() {
        return new JReportTypePresenter(this);
    }

    @Override
    protected void loadData() {
        mPresenter.selectReportType();
    }

    /**
     * Report types loaded
     */
    @Override
    public void onGetReportTypeSuccess(List<SystemDict> reportTypes) {
        // Clearing before adding makes a reload replace the list; null leaves it empty.
        reportTypeAdapter.getData().clear();
        if (reportTypes != null) {
            reportTypeAdapter.addData(reportTypes);
        }
        reportTypeAdapter.notifyDataSetChanged();
    }
}
