/*
 * Lists the workers currently in work on one company job, lets the user tick several of them, and
 * forwards their ids to RJobSeekerDelayActivity. getIntentData rejects a missing job id or event
 * before any view work. loadData registers with EventBus and then asks the presenter for the list,
 * which comes back through onGetWorkJobSeekerSuccess. Tick state is kept on each RWorkJobSeeker in
 * the adapter, and getCheckedIds reads it back when confirm is pressed. A later EventNoticeDelay
 * on the bus closes this screen.
 */
package com.fensavo.app.freemen.ui.recruiter.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.RWorkJobSeeker;
import com.fensavo.app.freemen.databinding.RJobSeekerDelayChooseActivityBinding;
import com.fensavo.app.freemen.event.EventNoticeDelay;
import com.fensavo.app.freemen.listener.OnNoFastClickListener;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.iview.IRJobSeekerDelayChooseView;
import com.fensavo.app.freemen.ui.recruiter.adapter.WorkJobSeekerInWorkAdapter;
import com.fensavo.app.freemen.ui.recruiter.presenter.RJobSeekerDelayChoosePresenter;
import com.fensavo.app.freemen.utils.DisplayUtils;
import com.fensavo.app.freemen.widget.navigation.NavigationBar;
import com.fensavo.app.freemen.widget.recyclerview.SpacesItemDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 延期员工选择页面
 */
public class RJobSeekerDelayChooseActivity extends BaseActivity<RJobSeekerDelayChooseActivityBinding, RJobSeekerDelayChoosePresenter>
        implements IRJobSeekerDelayChooseView {

    private static final String EXTRA_COMPANY_JOB_ID = "extra_company_job_id";
    private static final String EXTRA_EVENT = "extra_event";

    /**
     * Zero counts as "not supplied", because it is the default that getIntExtra returns when the
     * extra is absent.
     */
    private int companyJobId;
    private EventNoticeDelay event;
    private WorkJobSeekerInWorkAdapter jobSeekerAdapter;
    private View emptyView;

    public static void goIntent(Context context, int companyJobId, EventNoticeDelay event) {
        Intent intent = new Intent(context, RJobSeekerDelayChooseActivity.class);
        intent.putExtra(EXTRA_COMPANY_JOB_ID, companyJobId);
        intent.putExtra(EXTRA_EVENT, event);
        context.startActivity(intent);
    }

    @Override
    protected boolean getIntentData() {
        companyJobId = getIntent().getIntExtra(EXTRA_COMPANY_JOB_ID, 0);
        // The event travels as a Serializable extra, so the instance here is a deserialized copy
        // and not the caller's object.
        event = (EventNoticeDelay) getIntent().getSerializableExtra(EXTRA_EVENT);
        if (companyJobId == 0 || event == null) {
            showToast(R.string.empty_params);
            finish();
            return false;
        }
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        binding.jobSeekerRv.setLayoutManager(new LinearLayoutManager(this));

        jobSeekerAdapter = new WorkJobSeekerInWorkAdapter();
        // Only taps on the checkbox child change the selection; the flag is flipped on the row's
        // bean, and notifyItemChanged redraws just that row.
        jobSeekerAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.checkbox) {
                jobSeekerAdapter.getData().get(position).setCheck(
                        !jobSeekerAdapter.getData().get(position).isCheck()
                );
                jobSeekerAdapter.notifyItemChanged(position);
            }
        });
        binding.jobSeekerRv.setAdapter(jobSeekerAdapter);

        // Adds 12dp transparent gaps between rows, including one above the first row and one below
        // the last.
        binding.jobSeekerRv.addItemDecoration(new SpacesItemDecoration.Builder(this)
                .mode(0)
                .color(Color.TRANSPARENT)
                .thickness(DisplayUtils.dp2px(12.0F))
                .firstLineVisible(true)
                .lastLineVisible(true)
                .create());

        binding.confirm.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                // 判断是否选择了延期员工
                if (TextUtils.isEmpty(getCheckedIds())) {
                    showToast(R.string.please_choose_delay_job_seeker);
                    return;
                }
                RJobSeekerDelayActivity.goIntent(RJobSeekerDelayChooseActivity.this, getCheckedIds(), event);
            }
        });
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle(R.string.choose_delay_job_seeker)
                .showBottomShadow(0)
                .builder();
    }

    @Override
    protected RJobSeekerDelayChoosePresenter getPresenter() {
        return new RJobSeekerDelayChoosePresenter(this);
    }

    @Override
    protected void loadData() {
        // Because the subscription is sticky, registering also delivers an EventNoticeDelay that
        // was posted sticky earlier, which would finish the screen at once.
        EventBus.getDefault().register(this);
        selectWorkJobSeeker();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventNoticeDelay event) {
        finish();
    }


    @Override
    public void onGetWorkJobSeekerSuccess(List<RWorkJobSeeker> list) {
        // The list is replaced rather than appended, so any earlier ticks are lost on reload; a
        // null list leaves it empty.
        jobSeekerAdapter.getData().clear();
        if (list != null) {
            jobSeekerAdapter.addData(list);
        }
        jobSeekerAdapter.notifyDataSetChanged();
        // Removing the previous empty footer first keeps at most one footer when the list is
        // loaded more than once.
        if (emptyView != null) {
            jobSeekerAdapter.removeFooterView(emptyView);
        }
        // The footer is added only when the new data is empty.
        if (jobSeekerAdapter.getData().size() == 0) {
            emptyView = LayoutInflater.from(mActivity)
                    .inflate(R.layout.empty_view, binding.jobSeekerRv, false);
            jobSeekerAdapter.addFooterView(emptyView);
        }
    }

    /**
     * 在职员工列表
     */
    private void selectWorkJobSeeker() {
        Map<String, String> params = new HashMap<>();
        params.put("companyJobId", String.valueOf(companyJobId));
        params.put("status", "0");
        params.put("pageNo", "1");
        // Page 1 with a page size of 10000 asks for the whole list in one request, since this
        // screen does no paging.
        params.put("pageSize", "10000");
        mPresenter.selectWorkJobSeeker(params);
    }

    /**
     * 获取被选中的员工id集合
     */
    private String getCheckedIds() {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < jobSeekerAdapter.getData().size(); i++) {
            if (jobSeekerAdapter.getData().get(i).isCheck()) {
                sb.append(jobSeekerAdapter.getData().get(i).getId());
                sb.append(",");
            }
        }
        // Each id is followed by a comma, and the last one is cut off: if ids 5 and 9 are ticked,
        // "5,9," becomes "5,9".
        return TextUtils.isEmpty(sb)?null:sb.substring(0, sb.length() - 1);
    }

}
