/*
 * Lets a recruiter edit a job description passed in by the caller, and hands the trimmed text back
 * as the activity result under EXTRA_JOB_DESC. A live counter shows the typed length against 5000.
 * Blank input is refused with a toast. Other input first goes to the presenter's word check, and
 * only a null answer in onCheckedWordSuccess lets goFinish return the text.
 */
package com.fensavo.app.freemen.ui.recruiter.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.databinding.RJobDescActivityBinding;
import com.fensavo.app.freemen.listener.OnNoFastClickListener;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.iview.IRJobDescView;
import com.fensavo.app.freemen.ui.recruiter.presenter.RJobDescPresenter;
import com.fensavo.app.freemen.utils.StringUtils;
import com.fensavo.app.freemen.widget.navigation.NavigationBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 职位描述
 */
public class RJobDescActivity extends BaseActivity<RJobDescActivityBinding, RJobDescPresenter> implements IRJobDescView {

    /* 职位描述 */
    public static final String EXTRA_JOB_DESC = "extra_job_desc";

    private String jobDesc;

    /**
     * Starts the editor for a result; the caller reads the edited text from the result intent's
     * EXTRA_JOB_DESC extra under the same requestCode.
     */
    public static void goIntent(Activity activity, String jobDesc, int requestCode) {
        Intent intent = new Intent(activity, RJobDescActivity.class);
        intent.putExtra(EXTRA_JOB_DESC, jobDesc);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected boolean getIntentData() {
        // Null when the caller passed no text; setText below then leaves the field empty.
        jobDesc = getIntent().getStringExtra(EXTRA_JOB_DESC);
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        binding.jobDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit. For example, 120 characters show as 120/5000.
                binding.inputLength.setText(s.length() + "/5000");
            }
        });
        // Set after the watcher is attached, so the initial text also updates the counter.
        binding.jobDesc.setText(jobDesc);
        binding.save.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                // Text that StringUtils.isNoChars reports as empty stops here with a prompt, and
                // no result is returned.
                if (StringUtils.isNoChars(binding.jobDesc.getText().toString())){
                    showToast(R.string.please_enter_job_desc);
                    return;
                }
                if(StringUtils.isNoChars(binding.jobDesc.getText().toString())) {
                    goFinish();
                }else{
                    // 检查输入内容是否包含违规词
                    checkWords();

                }
            }
        });
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle(R.string.job_desc)
                .showBottomShadow(0)
                .builder();
    }

    @Override
    protected RJobDescPresenter getPresenter() {
        return new RJobDescPresenter(this);
    }

    @Override
    public void onCheckedWordSuccess(Integer aBoolean) {
        if(aBoolean != null){
            dismiss();
            showToast(R.string.input_content_exist_violation_word);
        }else {
            goFinish();
        }
    }

    /**
     * Sends the whole description as a single list entry; the answer comes back through
     * onCheckedWordSuccess.
     */
    private void checkWords() {
        List<String> words = new ArrayList<>();
        words.add(binding.jobDesc.getText().toString());
        this.mPresenter.checkedWord(words);
    }

    private void goFinish() {
        Intent intent = new Intent();
        // Trimmed before returning, so leading or trailing blanks typed by the user are not handed
        // back.
        intent.putExtra(EXTRA_JOB_DESC, binding.jobDesc.getText().toString().trim());
        setResult(RESULT_OK, intent);
        finish();
    }

}
