/*
 * Collects a delay request for the given work record ids: an end date picked from a dialog, reason
 * items loaded through the presenter, and a feedback text. Submit runs in a fixed order.
 * checkParams validates the form locally, checkWords sends the feedback to the presenter for a
 * word check, and onCheckedWordSuccess calls submitJobSeekerDelay only when no word is reported.
 * When onSubmitDelaySuccess is called it posts a refresh event, plus the optional event passed in
 * at launch, and closes.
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
import com.fensavo.app.freemen.databinding.RJobSeekerDelayActivityBinding;
import com.fensavo.app.freemen.event.EventNoticeDelay;
import com.fensavo.app.freemen.listener.OnNoFastClickListener;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.common.adapter.ConditionDictAdapter;
import com.fensavo.app.freemen.ui.common.dialog.DateChooseDialog;
import com.fensavo.app.freemen.ui.recruiter.activity.iview.IRJobSeekerDelayView;
import com.fensavo.app.freemen.ui.recruiter.presenter.RJobSeekerDelayPresenter;
import com.fensavo.app.freemen.utils.DateUtils;
import com.fensavo.app.freemen.utils.DisplayUtils;
import com.fensavo.app.freemen.utils.StringUtils;
import com.fensavo.app.freemen.widget.navigation.NavigationBar;
import com.fensavo.app.freemen.widget.recyclerview.GridSpaceItemDecoration;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class RJobSeekerDelayActivity extends BaseActivity<RJobSeekerDelayActivityBinding, RJobSeekerDelayPresenter> implements IRJobSeekerDelayView {
    private static final String EXTRA_JOB_SEEKER_ID = "extra_job_seeker_id";
    private static final String EXTRA_EVENT = "extra_event";
    /**
     * Sent unchanged as the userWorkIds value of the request.
     */
    private String workIds;
    /**
     * Optional; when present it is posted again after a successful submit.
     */
    private EventNoticeDelay event;
    private ConditionDictAdapter reasonAdapter;

    public static void goIntent(Context context, String workIds) {
        goIntent(context, workIds, null);
    }

    public static void goIntent(Context context, String workIds, EventNoticeDelay event) {
        Intent intent = new Intent(context, RJobSeekerDelayActivity.class);
        intent.putExtra(EXTRA_JOB_SEEKER_ID, workIds);
        intent.putExtra(EXTRA_EVENT, event);
        context.startActivity(intent);
    }

    @Override
    protected boolean getIntentData() {
        workIds = getIntent().getStringExtra(EXTRA_JOB_SEEKER_ID);
        event = (EventNoticeDelay) getIntent().getSerializableExtra(EXTRA_EVENT);
        // A null or empty id string closes the screen, because there would be nothing to delay.
        if (TextUtils.isEmpty(workIds)) {
            showToast(R.string.empty_params);
            finish();
            return false;
        }
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        // Reasons appear in a three-column grid with 10dp gaps. A tapped item's position goes to
        // setCheckedIndex, and the submit steps later read the selection back through
        // getChecked().
        binding.reasonRv.setLayoutManager(new GridLayoutManager(this, 3));
        reasonAdapter = new ConditionDictAdapter(2);
        reasonAdapter.setOnItemClickListener((adapter, view, position) -> {
            reasonAdapter.setCheckedIndex(position);
        });
        binding.reasonRv.setAdapter(reasonAdapter);
        binding.reasonRv.addItemDecoration(new GridSpaceItemDecoration(DisplayUtils.dp2px(10), false));
        binding.feedbackContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only displays the count against 5000; this watcher does not limit what is typed.
                binding.inputLength.setText(s.length() + "/5000");
            }
        });
        // Both views share one listener, which branches on the view id.
        binding.delayDate.setOnClickListener(onClick);
        binding.submit.setOnClickListener(onClick);
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this).setTitle(R.string.job_seeker_delay)
                .showBottomShadow(0)
                .builder();
    }

    @Override
    protected RJobSeekerDelayPresenter getPresenter() {
        return new RJobSeekerDelayPresenter(this);
    }

    @Override
    protected void loadData() {
        mPresenter.selectDelayReason();
    }

    @Override
    public void onGetDelayReasonSuccess(List<SystemDict> reasons) {
        // Clearing first keeps a repeated load from adding reasons twice; a null list leaves no
        // reasons, and then submit cannot pass checkParams.
        reasonAdapter.getData().clear();
        if (reasons != null) {
            reasonAdapter.addData(reasons);
        }
        reasonAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCheckedWordSuccess(Integer word) {
        // Any non-null result means the text contains a banned word, so the submit stops with a
        // toast. A null result goes on to the real submit.
        if (word != null) {
            dismiss();
            showToast(R.string.input_content_exist_violation_word);
        } else {
            submitJobSeekerDelay();
        }
    }

    @Override
    public void onSubmitDelaySuccess() {
        EventBus.getDefault().post("event_name_refresh_work_job_seeker");
        if (event != null) EventBus.getDefault().post(event);
        finish();
    }

    /**
     * 校验表单数据
     */
    private void checkParams() {
        // The checks run in order: a date is chosen, the end of that day is still in the future,
        // at least one reason is checked, and the feedback is not blank. The first failure shows
        // its toast and returns; only a full pass reaches checkWords.
        if (StringUtils.isNoChars(binding.delayDate.getText().toString())) {
            showToast(R.string.choose_delay_date);
            return;
        }
        // Appending 23:59:59 makes the chosen day count until its end, so today is still accepted
        // and any earlier day is rejected.
        String dateStr = binding.delayDate.getText().toString() + " 23:59:59";
        try {
            Date date = DateUtils.yyyyMMddHHmmssSdf.parse(dateStr);
            Objects.requireNonNull(date);
            if (date.getTime() <= System.currentTimeMillis()) {
                showToast(R.string.delay_time_can_not_pass_time);
                return;
            }
        } catch (ParseException e) {
            showToast(R.string.date_format_error);
            return;
        }
        if (reasonAdapter.getChecked().size() == 0) {
            showToast(R.string.please_choose_delay_reason);
            return;
        }
        if (StringUtils.isNoChars(binding.feedbackContent.getText().toString())) {
            showToast(R.string.add_delay_feedback_desc);
            return;
        }
        checkWords();
    }

    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            switch (v.getId()) {
                case R.id.submit:
                    checkParams();
                    break;
                case R.id.delayDate:
                    // The dialog's callback writes the chosen date text into the field, and
                    // checkParams later parses it with the seconds suffix added.
                    DateChooseDialog.build(RJobSeekerDelayActivity.this, date -> binding.delayDate.setText(date));
                    break;
            }
        }
    };

    /**
     * Only the feedback text is sent for the word check; the result comes back in
     * onCheckedWordSuccess.
     */
    private void checkWords() {
        List<String> words = new ArrayList<>();
        words.add(binding.feedbackContent.getText().toString());
        mPresenter.checkWords(words);
    }

    private void submitJobSeekerDelay() {
        Map<String, Object> params = new HashMap<>();
        // Uses the same end-of-day suffix that checkParams validated.
        params.put("endDate", binding.delayDate.getText().toString() + " 23:59:59");
        params.put("reasonDescription", binding.feedbackContent.getText().toString());
        // Joins the checked reason ids with commas and then drops the last comma. For ids 3 and 7
        // the builder holds "3,7," and the value sent is "3,7". This needs at least one checked
        // reason, which checkParams ensures.
        StringBuilder reasons = new StringBuilder();
        for (int i = 0; i < reasonAdapter.getChecked().size(); i++) {
            reasons.append(reasonAdapter.getChecked().get(i).getId()).append(",");
        }
        params.put("reasons", reasons.substring(0, reasons.length() - 1));
        params.put("userWorkIds", workIds);
        mPresenter.submitJobSeekerDelay(params);
    }
}
