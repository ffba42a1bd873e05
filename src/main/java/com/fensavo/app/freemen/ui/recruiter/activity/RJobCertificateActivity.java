/*
 * Edits a list of certificate names and returns it to the caller as an activity result. The
 * starting list comes in as a serializable extra and fills the adapter; a footer button adds blank
 * entries, and an item child click removes a row. On save an empty list returns at once. Otherwise
 * every entry must have characters, then the presenter screens the words, and the screen finishes
 * with the adapter data only when no violation word is reported.
 */
package com.fensavo.app.freemen.ui.recruiter.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.databinding.RJobCertificateActivityBinding;
import com.fensavo.app.freemen.listener.OnNoFastClickListener;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.iview.IRJobCertificateView;
import com.fensavo.app.freemen.ui.recruiter.adapter.JobCertificateAdapter;
import com.fensavo.app.freemen.ui.recruiter.presenter.RJobCertificatePresenter;
import com.fensavo.app.freemen.utils.StringUtils;
import com.fensavo.app.freemen.widget.navigation.NavigationBar;

import java.io.Serializable;
import java.util.List;

/*编辑证书*/
public class RJobCertificateActivity extends BaseActivity<RJobCertificateActivityBinding, RJobCertificatePresenter>
        implements IRJobCertificateView {

    /**
     * The same key carries the list both ways: into this screen and back to the caller as the
     * result.
     */
    public static final String EXTRA_CERTIFICATE = "extra_certificate";

    private List<String> certificateList;

    private JobCertificateAdapter certificateAdapter;

    public static void goIntent(Activity activity, List<String> list, int requestCode) {
        Intent intent = new Intent(activity, RJobCertificateActivity.class);
        // The list is cast to Serializable, so a non-null list must be a serializable
        // implementation such as ArrayList or the cast throws.
        intent.putExtra(EXTRA_CERTIFICATE, (Serializable) list);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected boolean getIntentData() {
        // Null when the caller passed no list; initView then starts with no entries.
        certificateList = (List<String>) getIntent().getSerializableExtra(EXTRA_CERTIFICATE);
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        //职位证书
        binding.certificateRv.setLayoutManager(new LinearLayoutManager(this));
        // Borrows the greetings footer layout: its tip is hidden with INVISIBLE, so it keeps its
        // space, and its add button appends certificates.
        View footer = LayoutInflater.from(this).inflate(R.layout.j_greetings_footer_view, binding.certificateRv, false);
        ((TextView) footer.findViewById(R.id.tip)).setVisibility(View.INVISIBLE);
        footer.findViewById(R.id.addGreeting).setOnClickListener(onClick);
        certificateAdapter = new JobCertificateAdapter();
        // Each child click that the adapter reports removes the row at that position.
        certificateAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            certificateAdapter.remove(position);
            certificateAdapter.notifyDataSetChanged();
        });
        certificateAdapter.addFooterView(footer);
        // Data is added after the footer is attached, so the footer stays below the entries.
        if (certificateList != null) certificateAdapter.addData(certificateList);
        binding.certificateRv.setAdapter(certificateAdapter);
        binding.save.setOnClickListener(onClick);
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle(R.string.certificate_require)
                .showBottomShadow(0)
                .builder();
    }

    @Override
    protected RJobCertificatePresenter getPresenter() {
        return new RJobCertificatePresenter(this);
    }

    @Override
    public void onCheckWordsSuccess(Integer data) {
        // A non-null result means an entry holds a violation word; the screen stays open for
        // editing.
        if (data != null) {
            dismiss();
            showToast(R.string.input_content_exist_violation_word);
        } else {
            goFinish();
        }
    }

    private void goFinish() {
        Intent intent = new Intent();
        // Returns the adapter's current list as the result, cast to Serializable under the same
        // key the caller used.
        intent.putExtra(EXTRA_CERTIFICATE, (Serializable) certificateAdapter.getData());
        setResult(RESULT_OK, intent);
        finish();
    }

    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View view) {
            switch (view.getId()) {
                case R.id.addGreeting:
                    // A new entry starts empty and must be filled before save passes.
                    certificateAdapter.addData("");
                    break;
                case R.id.save:
                    // An empty list skips both validation and the word check, so removing every
                    // certificate is saved as an empty result.
                    if (certificateAdapter.getData().size()==0){
                        goFinish();
                        return;
                    }
                    boolean isTip = false;
                    // Stops at the first blank entry; for example, ["A", ""] shows the toast and
                    // sends nothing to the presenter.
                    for (int i = 0; i < certificateAdapter.getData().size(); i++) {
                        if (StringUtils.isNoChars(certificateAdapter.getItem(i))) {
                            isTip = true;
                            break;
                        }
                    }
                    if (isTip) {
                        showToast(R.string.please_enter_certificate_name);
                        return;
                    }
                    mPresenter.checkWords(certificateAdapter.getData());
                    break;
            }
        }
    };

}
