/*
 * Shows a recruiter a preview of several interviews generated from request params passed in the
 * launching Intent, lets each interview's address, contact person and contact way be edited, then
 * submits them all together. getIntentData reads the params, loadData hands them to the presenter,
 * and onGetPreviewInterviewScheduleSuccess fills the adapter. The adapter's list of
 * RMultipleInterviewPreview rows is the shared state: every edit changes the row's RInterview
 * object in place, and sendMultipleInterview later collects those same objects. The send and SMS
 * callbacks then ask for confirmation, and goFinish posts an EventBus string before closing.
 */
package com.fensavo.app.freemen.ui.recruiter.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.RInterview;
import com.fensavo.app.freemen.bean.RMultipleInterviewPreview;
import com.fensavo.app.freemen.databinding.RInputDialogBinding;
import com.fensavo.app.freemen.databinding.RInterviewMultiplePublishActivityBinding;
import com.fensavo.app.freemen.internet.params.RPreviewMultipleInterviewParams;
import com.fensavo.app.freemen.listener.OnNoFastClickListener;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.common.dialog.OperateConfirmDialog;
import com.fensavo.app.freemen.ui.recruiter.activity.iview.IRInterviewMultiplePublishView;
import com.fensavo.app.freemen.ui.recruiter.adapter.InterviewMultiplePreviewAdapter;
import com.fensavo.app.freemen.ui.recruiter.presenter.RInterviewMultiplePublishPresenter;
import com.fensavo.app.freemen.utils.DateUtils;
import com.fensavo.app.freemen.utils.DisplayUtils;
import com.fensavo.app.freemen.utils.StringUtils;
import com.fensavo.app.freemen.widget.dialog.ApplicationDialog;
import com.fensavo.app.freemen.widget.navigation.NavigationBar;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * <p>
 * Description:企业端 多人面试 预览
 */

public class RInterviewMultiplePublishActivity extends BaseActivity<RInterviewMultiplePublishActivityBinding, RInterviewMultiplePublishPresenter> implements IRInterviewMultiplePublishView {

    /**
     * Intent extra key; goIntent writes it and getIntentData reads it, so the two must use the
     * same key.
     */
    private final static String EXTRA_INTERVIEW_PREVIEW_PARAMS = "extra_interview_preview_params";

    /**
     * Request code passed to RChooseAddressActivity and checked in onActivityResult to recognise
     * that picker's result.
     */
    private final static int REQUEST_CODE_CHOOSE_ADDRESS = 11;

    //请求参数
    private RPreviewMultipleInterviewParams params;
    //多人面试 预览的数据
    private InterviewMultiplePreviewAdapter previewAdapter;
    //编辑 面试信息的弹窗
    private ApplicationDialog mInputDialog;

    /**
     * The params travel as a Serializable extra because getIntentData reads them back with
     * getSerializableExtra.
     */
    public static void goIntent(Context context, RPreviewMultipleInterviewParams params) {
        Intent intent = new Intent(context, RInterviewMultiplePublishActivity.class);
        intent.putExtra(EXTRA_INTERVIEW_PREVIEW_PARAMS, params);
        context.startActivity(intent);
    }

    @Override
    protected boolean getIntentData() {
        params = (RPreviewMultipleInterviewParams) getIntent().getSerializableExtra(EXTRA_INTERVIEW_PREVIEW_PARAMS);
        // Without params there is nothing to preview, so the screen shows a toast, closes and
        // returns false instead of the base result.
        if (params == null) {
            showToast(R.string.empty_params);
            finish();
            return false;
        }
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        binding.multipleInterviewRv.setLayoutManager(new LinearLayoutManager(this));
        previewAdapter = new InterviewMultiplePreviewAdapter();
        // Each child view is identified by its id, and position indexes the adapter's data list,
        // which every branch reads from or edits.
        previewAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.showInterviewInfo://面试安排展开
                    // Flips the row's expand flag and redraws only that row.
                    previewAdapter.getData().get(position).setExpand(!previewAdapter.getData().get(position).isExpand());
                    previewAdapter.notifyItemChanged(position);
                    break;
                case R.id.editAddress://面试地址编辑
                    // Sends the row's current address fields and its position; the picker returns
                    // the position as extra_position so onActivityResult knows which row to
                    // update.
                    RChooseAddressActivity.goIntent(this,
                            previewAdapter.getData().get(position).getInterview().getInterviewBuild(),
                            previewAdapter.getData().get(position).getInterview().getInterviewAddress(),
                            previewAdapter.getData().get(position).getInterview().getInterviewAddressExt(),
                            previewAdapter.getData().get(position).getInterview().getLat(),
                            previewAdapter.getData().get(position).getInterview().getLng(),
                            position, REQUEST_CODE_CHOOSE_ADDRESS);
                    break;
                case R.id.editContactPeople://面试联系人编辑
                    // Type 1 edits the contact person; type 2 edits the contact way.
                    buildInputDialog(position, 1);
                    break;
                case R.id.editContactWay://面试联系方式编辑
                    buildInputDialog(position, 2);
                    break;
            }
        });
        binding.multipleInterviewRv.setAdapter(previewAdapter);

        // Back and invite share one OnNoFastClickListener, which dispatches on view id in
        // onMyClick.
        binding.back.setOnClickListener(onClick);
        binding.interviewInvite.setOnClickListener(onClick);
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle(R.string.publish_interview)
                .showBottomShadow(0)
                .builder();
    }

    @Override
    protected RInterviewMultiplePublishPresenter getPresenter() {
        return new RInterviewMultiplePublishPresenter(this);
    }

    @Override
    protected void loadData() {
        mPresenter.previewInterviewSchedule(params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful address-picker result that carries data is handled; any other result
        // leaves every row unchanged.
        if (requestCode == REQUEST_CODE_CHOOSE_ADDRESS && resultCode == RESULT_OK && data != null) {//修改面试地址返回
            String buildName = data.getStringExtra("extra_title");
            String addressDetail = data.getStringExtra("extra_address_detail");
            String addressExt = data.getStringExtra("extra_address_ext");
            // Coordinates default to 0 when missing, and the check below treats 0 as absent.
            double lat = data.getDoubleExtra("extra_address_lat", 0d);
            double lng = data.getDoubleExtra("extra_address_lng", 0d);
            int position = data.getIntExtra("extra_position", -1);
            // Drops the result if the position is missing (-1), if either coordinate is exactly 0,
            // or if the building name or address has no characters. addressExt is not checked. For
            // example, a result with lat 0 leaves the row untouched.
            if (position == -1 || lat == 0 || lng == 0 || StringUtils.isNoChars(buildName) || StringUtils.isNoChars(addressDetail)) {
                return;
            }
            // Writes straight into the row's RInterview, so the edit is included when
            // sendMultipleInterview collects the interviews.
            previewAdapter.getData().get(position).getInterview().setInterviewBuild(buildName);
            previewAdapter.getData().get(position).getInterview().setInterviewAddress(addressDetail);
            previewAdapter.getData().get(position).getInterview().setInterviewAddressExt(addressExt);
            previewAdapter.getData().get(position).getInterview().setLat(lat);
            previewAdapter.getData().get(position).getInterview().setLng(lng);
            previewAdapter.notifyItemChanged(position);
        }
    }

    /**
     * 请求回来的数据 展示
     *
     * @param data 预览数据
     */
    @Override
    public void onGetPreviewInterviewScheduleSuccess(List<RMultipleInterviewPreview> data) {
        // With no preview rows there is nothing to publish, so the screen reports the failure and
        // closes.
        if (data == null || data.size() == 0) {
            showToast(R.string.get_interview_schedule_failed);
            finish();
            return;
        }

        // Replaces the list contents (clear, then add) and redraws everything, so a repeated load
        // does not duplicate rows.
        previewAdapter.getData().clear();
        previewAdapter.addData(data);
        previewAdapter.notifyDataSetChanged();

        try {
            // Only the first row's interviewDate is shown. It is parsed with the yyyyMMddHHmmss
            // format and reformatted with the slash format; on a parse failure the stack trace is
            // printed and the date text is left as it was.
            binding.date.setText(DateUtils.yyyyMMddWithSlantSdf.format(DateUtils.yyyyMMddHHmmssSdf.parse(previewAdapter.getData().get(0).getInterview().getInterviewDate())));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The count is the number of rows, e.g. three previews insert "3" into the string.
        binding.interviewNumber.setText(getString(R.string.you_have_multiple_interview_with_blank, String.valueOf(previewAdapter.getData().size())));
    }

    //发送成功的回调
    @Override
    public void onSendMultipleInterviewSuccess(List<Integer> interviewIds) {
        // After a successful send, confirming asks the presenter to send SMS for the returned
        // interview ids; declining closes through goFinish.
        OperateConfirmDialog.build(this, getString(R.string.interview_send_success_and_send_sms), false, confirm -> {
            if (confirm) {
                mPresenter.sendSmsMessage(interviewIds);
            } else {
                goFinish();
            }
        });
    }

    //短信余额不足的回调
    @Override
    public void onSmsCardNotEnough(List<Integer> interviewIds) {
        // When SMS balance is short, confirming opens RPropActivity with 2 and the ids without
        // finishing this screen; declining closes through goFinish.
        OperateConfirmDialog.build(this, getString(R.string.sms_card_not_enough_tip), false, confirm -> {
            if (confirm) {
                RPropActivity.goIntent(this, 2, interviewIds);
            } else {
                goFinish();
            }
        });
    }

    @Override
    public void goFinish() {
        // Posts a plain string event for subscribers listening to it before closing; the back
        // button's finish does not post it.
        EventBus.getDefault().post("event_name_finish_interview_multiple_set");
        finish();
    }

    private void sendMultipleInterview() {
        // Collects interviews in adapter order, including all in-place edits to address, contact
        // and phone.
        List<RInterview> interviews = new ArrayList<>();
        for (int i = 0; i < previewAdapter.getData().size(); i++) {
            interviews.add(previewAdapter.getData().get(i).getInterview());
        }
        mPresenter.sendCheckBatchInterview(interviews);
    }

    /**
     * 修改信息的输入弹窗
     *
     * @param position 面试列表索引
     * @param type     点击的是那个item
     */
    public void buildInputDialog(int position, int type) {
        // This local binding hides the activity's binding field, and each call inflates a fresh
        // dialog view.
        RInputDialogBinding binding = RInputDialogBinding.inflate(getLayoutInflater());
        // A type other than 1 or 2 leaves the title and content unset.
        if (type == 1) {
            binding.title.setText(R.string.update_contact_people);
            binding.content.setHint(R.string.please_enter_interview_contact);
            binding.content.setText(previewAdapter.getData().get(position).getInterview().getInterviewContact());
        } else if (type == 2) {
            binding.title.setText(R.string.update_contact_way);
            binding.content.setHint(R.string.please_enter_contact_type);
            binding.content.setText(previewAdapter.getData().get(position).getInterview().getInterviewPhone());
        }
        binding.confirm.setOnClickListener(v -> {
            // Empty input shows the matching hint as a toast and keeps the dialog open.
            if (StringUtils.isNoChars(binding.content.getText().toString())) {
                if (type == 1) {
                    showToast(R.string.please_enter_interview_contact);
                } else if (type == 2) {
                    showToast(R.string.please_enter_contact_type);
                }
                return;
            }
            // 联系方式只能是手机号或微信号
            if (type == 2) {
                // The trimmed text must be either a 1 followed by ten digits (11 digits in total,
                // e.g. 13800000000), or a letter followed by 5 to 19 letters, digits, '-' or '_'
                // (6 to 20 characters in total). Anything else is rejected and the dialog stays
                // open.
                if (!StringUtils.isMatcher(binding.content.getText().toString().trim(), "^1[0-9]{10}$")
                        && !StringUtils.isMatcher(binding.content.getText().toString().trim(), "^[a-zA-Z]{1}[-_a-zA-Z0-9]{5,19}$")) {
                    showToast(R.string.contact_way_only_is_phone_or_wechat_account);
                    return;
                }
            }

            // mInputDialog is assigned below before the dialog is shown, so by the time confirm
            // can be clicked it refers to this dialog.
            mInputDialog.dismiss();
            if (type == 1) {
                // The contact name is stored untrimmed, while the phone or account is stored
                // trimmed, matching the text that was validated.
                previewAdapter.getData().get(position).getInterview().setInterviewContact(binding.content.getText().toString());
            } else if (type == 2) {
                previewAdapter.getData().get(position).getInterview().setInterviewPhone(binding.content.getText().toString().trim());
            }
            previewAdapter.notifyItemChanged(position);
        });

        // The dialog is 300dp wide with wrapped height; it is kept in mInputDialog so the confirm
        // listener can dismiss it.
        mInputDialog = new ApplicationDialog.Builder(this, R.style.dialog_scale_anim)
                .setContentView(binding.getRoot())
                .setWidthAndHeight(DisplayUtils.dp2px(300.0F), ViewGroup.LayoutParams.WRAP_CONTENT)
                .show();
    }

    /**
     * Back closes without posting the finish event, and invite submits every previewed interview.
     */
    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            switch (v.getId()) {
                case R.id.back:
                    finish();
                    break;
                case R.id.interviewInvite:
                    sendMultipleInterview();
                    break;
            }
        }
    };
}
