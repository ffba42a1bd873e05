/*
 * Lets a recruiter rate a job seeker in work on a list of comment items loaded through the
 * presenter. Each row is marked happy (isRight 1) or angry (isRight 0) through child clicks on
 * that row. Submit refuses while any row is still unrated, then builds one JobSeekerCommentParams
 * holding the job seeker's ids and one entry per row. On success it posts a refresh event and
 * closes.
 */
package com.fensavo.app.freemen.ui.recruiter.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.RWorkJobSeeker;
import com.fensavo.app.freemen.bean.SystemDict;
import com.fensavo.app.freemen.databinding.RJobSeekerCommentActivityBinding;
import com.fensavo.app.freemen.internet.params.JobSeekerCommentParams;
import com.fensavo.app.freemen.internet.params.JobSeekerCommentProjectParams;
import com.fensavo.app.freemen.listener.OnNoFastClickListener;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.iview.IRJobSeekerCommentView;
import com.fensavo.app.freemen.ui.recruiter.adapter.CommentProjectAdapter;
import com.fensavo.app.freemen.ui.recruiter.presenter.RJobSeekerCommentPresenter;
import com.fensavo.app.freemen.widget.navigation.NavigationBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RJobSeekerCommentActivity extends BaseActivity<RJobSeekerCommentActivityBinding, RJobSeekerCommentPresenter> implements IRJobSeekerCommentView {
    private static final String EXTRA_JOB_SEEKER = "extra_job_seeker";
    /**
     * Supplies the ids for the request; its own getId() is sent as the userWorkId.
     */
    private RWorkJobSeeker jobSeeker;
    private CommentProjectAdapter projectAdapter;

    public static void goIntent(Context context, RWorkJobSeeker jobSeeker) {
        Intent intent = new Intent(context, RJobSeekerCommentActivity.class);
        intent.putExtra(EXTRA_JOB_SEEKER, jobSeeker);
        context.startActivity(intent);
    }

    @Override
    protected boolean getIntentData() {
        // A missing extra closes the screen with a toast, so the other methods can use jobSeeker
        // without a null check.
        jobSeeker = (RWorkJobSeeker) getIntent().getSerializableExtra(EXTRA_JOB_SEEKER);
        if (jobSeeker == null) {
            showToast(R.string.empty_params);
            finish();
            return false;
        }
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        binding.commentProjectRv.setLayoutManager(new LinearLayoutManager(this));
        projectAdapter = new CommentProjectAdapter();
        // happyView sets the row to 1 and angryView to 0; other child ids are ignored.
        // notifyItemChanged redraws only the tapped row.
        projectAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.happyView:
                    projectAdapter.getData().get(position).setIsRight(1);
                    projectAdapter.notifyItemChanged(position);
                    break;
                case R.id.angryView:
                    projectAdapter.getData().get(position).setIsRight(0);
                    projectAdapter.notifyItemChanged(position);
                    break;
                default:
                    break;
            }
        });
        binding.commentProjectRv.setAdapter(projectAdapter);
        binding.submit.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                jobSeekerComment();
            }
        });
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this).setTitle(R.string.comment).showBottomShadow(0).builder();
    }

    @Override
    protected RJobSeekerCommentPresenter getPresenter() {
        return new RJobSeekerCommentPresenter(this);
    }

    @Override
    protected void loadData() {
        // The list fills in only when onGetCommentProjectSuccess is called.
        mPresenter.selectCommentProject();
    }

    @Override
    public void onGetCommentProjectSuccess(List<SystemDict> projects) {
        // Clearing first keeps repeated loads from adding rows twice. A null list leaves the
        // adapter empty, and then submit passes the check and sends an empty list.
        projectAdapter.getData().clear();
        if (projects != null) {
            projectAdapter.addData(projects);
        }
        projectAdapter.notifyDataSetChanged();
    }

    @Override
    public void onJobSeekerCommentSuccess() {
        showToast(R.string.comment_success);
        // A plain string event, so screens that show working job seekers can reload before this
        // one closes.
        EventBus.getDefault().post("event_name_refresh_work_job_seeker");
        finish();
    }

    /**
     * 准备评论参数
     */
    private void jobSeekerComment() {
        // An isRight of -1 counts as unrated. The first unrated row in list order stops the submit
        // and is named in the toast; for rows A=1, B=-1, C=-1 the toast names B.
        for (int i = 0; i < projectAdapter.getData().size(); i++) {
            if (projectAdapter.getData().get(i).getIsRight() == -1) {
                showToast(getString(R.string.please_comment_with_blank, projectAdapter.getData().get(i).getName()));
                return;
            }
        }
        JobSeekerCommentParams params = new JobSeekerCommentParams();
        params.setCompanyJobId(jobSeeker.getCompanyJobId());
        params.setUserId(jobSeeker.getUserId());
        params.setUserJobId(jobSeeker.getUserJobId());
        params.setUserWorkId(jobSeeker.getId());
        List<JobSeekerCommentProjectParams> projects = new ArrayList<>();
        // One entry per row in adapter order, holding the row's dict id and its 0 or 1 rating.
        for (int i = 0; i < projectAdapter.getData().size(); i++) {
            JobSeekerCommentProjectParams p = new JobSeekerCommentProjectParams();
            p.setDictId(projectAdapter.getData().get(i).getId());
            p.setIsRight(projectAdapter.getData().get(i).getIsRight());
            projects.add(p);
        }
        params.setList(projects);
        mPresenter.jobSeekerComment(params);
    }
}
