/*
 * Collects the job seeker's reasons for declining an offer and sends the refusal. loadData asks
 * the presenter for the reasons, which arrive in onGetRefuseReasonSuccess and fill a three-column
 * grid. Submit needs at least one checked reason and a non-blank remark. It then sends the remark
 * to the presenter's violation-word check, and only a passing result leads to refuseOffer. A
 * successful refusal posts a refresh event on EventBus and closes the screen.
 */
package com.fensavo.app.freemen.ui.jobseeker.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.recyclerview.widget.GridLayoutManager;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.SystemDict;
import com.fensavo.app.freemen.databinding.JRefuseOfferReasonActivityBinding;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.common.adapter.ConditionDictAdapter;
import com.fensavo.app.freemen.ui.jobseeker.activity.iview.IJRefuseOfferReasonView;
import com.fensavo.app.freemen.ui.jobseeker.presenter.JRefuseOfferReasonPresenter;
import com.fensavo.app.freemen.utils.DisplayUtils;
import com.fensavo.app.freemen.utils.StringUtils;
import com.fensavo.app.freemen.widget.navigation.NavigationBar;
import com.fensavo.app.freemen.widget.recyclerview.GridSpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class JRefuseOfferReasonActivity extends BaseActivity<JRefuseOfferReasonActivityBinding, JRefuseOfferReasonPresenter> implements IJRefuseOfferReasonView {

    private static final String EXTRA_OFFER_ID = "extra_offer_id";

    public static void goIntent(Context context, int offerId) {
        Intent intent = new Intent(context, JRefuseOfferReasonActivity.class);
        intent.putExtra(EXTRA_OFFER_ID, offerId);
        context.startActivity(intent);
    }

    // offer ID
    private int offerId;

    @Override
    protected boolean getIntentData() {
        // An absent extra reads as 0, so a missing id and an explicit 0 both end here. The screen
        // shows a toast, finishes and returns false instead of deferring to super.
        offerId = getIntent().getIntExtra(EXTRA_OFFER_ID, 0);
        if (offerId == 0) {
            showToast(R.string.empty_params);
            finish();
            return false;
        }
        return super.getIntentData();
    }

    private ConditionDictAdapter reasonAdapter;

    @Override
    protected void initView() {
        binding.refuseReasonRv.setLayoutManager(new GridLayoutManager(this, 3));
        reasonAdapter = new ConditionDictAdapter(2);
        // Each tap goes to setCheckedIndex; submit and refuseOffer later read the result through
        // getChecked.
        reasonAdapter.setOnItemClickListener((adapter, view, position) -> {
            reasonAdapter.setCheckedIndex(position);
        });
        binding.refuseReasonRv.setAdapter(reasonAdapter);
        binding.refuseReasonRv.addItemDecoration(new GridSpaceItemDecoration(DisplayUtils.dp2px(10.0f), false));
        binding.remark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the live length against 5000; this listener only displays the count and
                // does not limit input.
                binding.inputLength.setText(s.length() + "/5000");
            }
        });
        binding.submit.setOnClickListener(v -> {
            // An empty selection is reported before a blank remark, and only when both checks pass
            // does the word check start.
            if (reasonAdapter.getChecked().size() == 0) {
                showToast(R.string.please_choose_inappropriate_reason);
            } else if (StringUtils.isNoChars(binding.remark.getText().toString())) {
                showToast(R.string.add_inappropriate_remark);
            }else {
                checkedWord();
            }
        });
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle(R.string.inappropriate)
                .showBottomShadow(0)
                .builder();
    }

    @Override
    protected JRefuseOfferReasonPresenter getPresenter() {
        return new JRefuseOfferReasonPresenter(this);
    }

    @Override
    protected void loadData() {
        mPresenter.selectOfferRefuseReason();
    }

    @Override
    public void onGetRefuseReasonSuccess(List<SystemDict> refuseReasons) {
        // Clearing before adding makes a repeated load replace the reasons rather than duplicate
        // them; a null list leaves the grid empty.
        reasonAdapter.getData().clear();
        if (refuseReasons != null) {
            reasonAdapter.addData(refuseReasons);
        }
        reasonAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCheckedWordSuccess(Integer checked) {
        // Only a non-null 0 counts as a violation; null or any other value goes on to refuseOffer.
        if (checked != null && checked == 0) {
            dismiss();
            showToast(R.string.inappropriate_remark_exist_violation_word);
        } else {
            refuseOffer();
        }
    }

    @Override
    public void onRefuseOfferSuccess() {
        showToast(R.string.operate_success);
        // Subscribers listening for this string can reload their offers before this screen closes.
        EventBus.getDefault().post("event_name_refresh_offer");
        finish();
    }

    /**
     * 敏感词校验
     */
    private void checkedWord() {
        List<String> words = new ArrayList<>();
        // The remark goes to the check untrimmed, while refuseOffer sends it trimmed.
        words.add(binding.remark.getText().toString());
        mPresenter.checkedWord(words);
    }

    /**
     * 拒绝offer
     */
    private void refuseOffer() {
        Map<String, Object> params = new HashMap<>();
        // On the submit path the remark was already required to be non-blank, so this normally
        // adds the trimmed description.
        if (!StringUtils.isNoChars(binding.remark.getText().toString())) {
            params.put("refuseOfferDescription", binding.remark.getText().toString().trim());
        }
        List<SystemDict> checked = reasonAdapter.getChecked();
        StringBuilder builder = new StringBuilder();
        // Joins the checked reason ids with commas, e.g. ids 3 and 7 build "3,7,", and the next
        // line drops the last character to send "3,7". This needs at least one checked reason,
        // which the submit handler requires.
        for (int i = 0; i < checked.size(); i++) {
            SystemDict dict = checked.get(i);
            builder.append(dict.getId());
            builder.append(",");
        }
        params.put("refuseOfferReasons", builder.substring(0, builder.length() - 1));
        // status goes out as the fixed value 2, next to the offer id read from the intent.
        params.put("status", 2);
        params.put("userOfferId", offerId);
        mPresenter.refuseOffer(params);
    }

}
