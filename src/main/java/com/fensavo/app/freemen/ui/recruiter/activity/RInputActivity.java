/*
 * A generic text-entry screen started for a result. Callers pass a title, starting text, hint,
 * maximum length and single-line flag through goIntent. On save, the entered text goes to the
 * presenter for a word check. Only when onCheckedWordSuccess does not report a hit is the trimmed
 * text returned under EXTRA_CONTENT with RESULT_OK. A clear button is visible only while the field
 * holds characters.
 */
package com.fensavo.app.freemen.ui.recruiter.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.databinding.RInputActivityBinding;
import com.fensavo.app.freemen.listener.OnNoFastClickListener;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.iview.IRInputView;
import com.fensavo.app.freemen.ui.recruiter.presenter.RInputPresenter;
import com.fensavo.app.freemen.utils.StringUtils;
import com.fensavo.app.freemen.widget.navigation.NavigationBar;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("all")
public class RInputActivity extends BaseActivity<RInputActivityBinding, RInputPresenter> implements IRInputView {

    private static final String EXTRA_TITLE = "extra_title";
    /**
     * Public because callers read the returned text from the result Intent with this same key.
     */
    public static final String EXTRA_CONTENT = "extra_content";
    private static final String EXTRA_HINT = "extra_hint";
    private static final String EXTRA_LENGTH = "extra_length";
    private static final String EXTRA_SINGLE_LINE = "extra_single_line";

    private String title, content, hint;
    private int length;
    private boolean singleLine;

    /**
     * code is the request code that the caller's onActivityResult receives together with the
     * entered text.
     */
    public static void goIntent(Activity activity, String title, String content, String hint, int length, boolean singleLine, int code) {

        Intent intent = new Intent(activity, RInputActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_CONTENT, content);
        intent.putExtra(EXTRA_HINT, hint);
        intent.putExtra(EXTRA_LENGTH, length);
        intent.putExtra(EXTRA_SINGLE_LINE, singleLine);
        activity.startActivityForResult(intent, code);
    }

    @Override
    protected boolean getIntentData() {

        title = getIntent().getStringExtra(EXTRA_TITLE);
        content = getIntent().getStringExtra(EXTRA_CONTENT);
        hint = getIntent().getStringExtra(EXTRA_HINT);
        // The defaults of 5000 characters and single-line apply only when the extras are absent,
        // and goIntent always writes both.
        length = getIntent().getIntExtra(EXTRA_LENGTH, 5000);
        singleLine = getIntent().getBooleanExtra(EXTRA_SINGLE_LINE, true);
        return super.getIntentData();
    }

    @Override
    protected void initView() {

        binding.inputView.setText(content);
        binding.inputView.setHint(hint);
        // The length filter caps typed and pasted input, and setFilters replaces any filters from
        // the layout; it is set after setText, so the starting content is not cut by it.
        binding.inputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        binding.inputView.setSingleLine(singleLine);

        binding.contentClear.setOnClickListener(onClick);
        binding.save.setOnClickListener(onClick);

        binding.inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Re-evaluates the clear button after every edit, including the one made by
                // pressing clear.
                setClearVisit();
            }
        });

        // The watcher fires only on later edits, so this call sets the button's state for the
        // preset content.
        setClearVisit();
    }

    @Override
    protected void initTitle() {
        super.initTitle();

        new NavigationBar.Builder(this)
                .setTitle(TextUtils.isEmpty(title) ? "" : title)
                .showBottomShadow(0).builder();
    }

    @Override
    protected RInputPresenter getPresenter() {
        return new RInputPresenter(this);
    }

    @Override
    public void onCheckedWordSuccess(Integer isExused) {

        // A value of 0 is treated as the content containing a flagged word: a toast is shown and
        // the screen stays open. Null or any other value lets the save go through.
        if (isExused != null && isExused == 0) {
            showToast(R.string.input_content_exist_violation_word);
            return;
        }

        Intent intent = new Intent();
        // The returned text is trimmed here, while checkWord sent the untrimmed text to the check.
        intent.putExtra(EXTRA_CONTENT, binding.inputView.getText().toString().trim());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void setClearVisit() {
        // INVISIBLE rather than GONE keeps the button's space in the layout, so the field does not
        // shift when it appears.
        if (!StringUtils.isNoChars(binding.inputView.getText().toString())) {
            binding.contentClear.setVisibility(View.VISIBLE);
        } else {
            binding.contentClear.setVisibility(View.INVISIBLE);
        }
    }

    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View view) {

            switch (view.getId()) {

                case R.id.contentClear:
                    binding.inputView.setText(null);
                    break;
                case R.id.save:

                    // Empty input shows the hint itself as the toast, so the hint doubles as the
                    // prompt for what is missing.
                    if (StringUtils.isNoChars(binding.inputView.getText().toString())) {
                        showToast(hint);
                        return;
                    }

                    checkWord();
                    break;
            }
        }
    };

    private void checkWord() {
        // The presenter takes a list, which here holds just the one string.
        List<String> list = new ArrayList<>();
        list.add(binding.inputView.getText().toString());

        mPresenter.checkedWord(list);
    }
}
