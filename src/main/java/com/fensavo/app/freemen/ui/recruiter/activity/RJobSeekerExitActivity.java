/*
 * Records the resignation of one or more workers, whose ids arrive together as one comma-separated
 * string. loadData fetches the reason dictionary into a three-column grid, and the user picks a
 * reason and types feedback. Submitting first checks the input locally, then sends the feedback to
 * the presenter's word check. Only a null code in onCheckedWordSuccess builds the request. On
 * success a refresh string is posted on EventBus and the screen closes.
 */
package com.fensavo.app.freemen.ui.recruiter.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.SystemDict;
import com.fensavo.app.freemen.databinding.RJobSeekerExitActivityBinding;
import com.fensavo.app.freemen.listener.OnNoFastClickListener;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.common.adapter.ConditionDictAdapter;
import com.fensavo.app.freemen.ui.recruiter.activity.iview.IRJobSeekerExitView;
import com.fensavo.app.freemen.ui.recruiter.presenter.RJobSeekerExitPresenter;
import com.fensavo.app.freemen.utils.DisplayUtils;
import com.fensavo.app.freemen.utils.StringUtils;
import com.fensavo.app.freemen.widget.navigation.NavigationBar;
import com.fensavo.app.freemen.widget.recyclerview.GridSpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 员工离职页面
 */
public class RJobSeekerExitActivity extends BaseActivity<RJobSeekerExitActivityBinding, RJobSeekerExitPresenter>
        implements IRJobSeekerExitView {

    private static final String EXTRA_JOB_SEEKER_ID = "extra_job_seeker_id";

    private ConditionDictAdapter reasonAdapter; // 离职原因适配器
    /**
     * Sent unchanged as userWorkIds, for example "5,9" from the delay or list screens.
     */
    private String workIds;  // 离职员工ID 集合

    public static void goIntent(Context context, String workIds) {
        Intent intent = new Intent(context, RJobSeekerExitActivity.class);
        intent.putExtra(EXTRA_JOB_SEEKER_ID, workIds);
        context.startActivity(intent);
    }

    @Override
    protected boolean getIntentData() {
        workIds = getIntent().getStringExtra(EXTRA_JOB_SEEKER_ID);
        // A null or empty id string ends the screen before any view or network work.
        if (TextUtils.isEmpty(workIds)) {
            showToast(R.string.empty_params);
            finish();
            return false;
        }
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        // 初始化reason列表
        binding.reasonRv.setLayoutManager(new GridLayoutManager(this, 3));

        // The list is emptied and refilled on each reason load, so the selection held by the
        // adapter does not outlive a reload.
        reasonAdapter = new ConditionDictAdapter(2);
        reasonAdapter.setOnItemClickListener((adapter, view, position) -> {
            reasonAdapter.setCheckedIndex(position);
        });
        binding.reasonRv.setAdapter(reasonAdapter);

        binding.reasonRv.addItemDecoration(new GridSpaceItemDecoration(
                DisplayUtils.dp2px(10.0F), false));


        // 设置离职原因反馈描述输入监听
        binding.feedbackContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter only shows the current length against 5000; this listener does not
                // cut the text.
                binding.inputLength.setText(s.length()+"/5000");
            }
        });

        // 设置提交监听
        binding.submit.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                // The reason is checked first, then the feedback, so only one toast shows per tap;
                // the word check runs only when both pass.
                if (reasonAdapter.getChecked().size() == 0) {
                    showToast(R.string.please_choose_exit_reason);
                } else if (StringUtils.isNoChars(binding.feedbackContent.getText().toString())) {
                    showToast(R.string.add_exit_feedback_desc);
                } else {
                    checkWords();
                }
            }
        });
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle(R.string.job_seeker_exist_work)
                .showBottomShadow(0)
                .builder();
    }

    @Override
    protected RJobSeekerExitPresenter getPresenter() {
        return new RJobSeekerExitPresenter(this);
    }

    @Override
    protected void loadData() {
        mPresenter.selectExitReason();
    }

    /**
     * 获取离职原因列表成功
     * @param list 离职原因数据列表
     */
    @Override
    public void onGetExistReasonSuccess(List<SystemDict> list) {
        reasonAdapter.getData().clear();
        if (list != null) {
            reasonAdapter.addData(list);
        }
        reasonAdapter.notifyDataSetChanged();
    }


    /**
     * 敏感词检查通过
     *
     * @param code 如果code为空表示没有违规词，否则表示有违规词
     */
    @Override
    public void onCheckedWordSuccess(Integer code) {
        // A non-null code means a banned word was found: dismiss() runs, a toast is shown and
        // nothing is submitted.
        if (code != null) {
            dismiss();
            showToast(R.string.input_content_exist_violation_word);
        } else {
            submitJobSeekerExit();
        }
    }

    /**
     * 离职员工提交成功
     */
    @Override
    public void onSubmitExitSuccess() {
        // A plain String is posted, so only subscribers that take a String and compare it to this
        // value will refresh.
        EventBus.getDefault().post("event_name_refresh_work_job_seeker");
        finish();
    }

    /**
     * 检测输入内容是否有违规词
     */
    private void checkWords() {
        List<String> list = new ArrayList<>();
        // The feedback is sent as the only item of the list.
        list.add(binding.feedbackContent.getText().toString());
        mPresenter.checkWords(list);
    }

    // 提交员工离职
    private void submitJobSeekerExit() {
        Map<String, Object> params = new HashMap<>();
        params.put("reasonDescription", binding.feedbackContent.getText().toString());
        StringBuilder reasons = new StringBuilder();
        // Each checked reason id is joined with commas; reason ids 3 and 7 give "3,7," before the
        // trim below.
        for (int i = 0; i < reasonAdapter.getChecked().size(); i++) {
            reasons.append(reasonAdapter.getChecked().get(i).getId());
            reasons.append(",");
        }
        // Cutting off the last character needs at least one checked reason, which the submit
        // handler's empty-check ensures before this method can run.
        params.put("reasons", reasons.substring(0, reasons.length() - 1));
        params.put("userWorkIds", workIds);

        mPresenter.submitJobSeekerExit(params);
    }

}
