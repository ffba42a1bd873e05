/*
 * Shows the recruiter's system notices as a paged list, filtered by a message type that is picked
 * from a popup under the title. loadData registers with EventBus and asks the presenter for page
 * 1. Each result is appended to the adapter, which stops load-more when a page comes back short
 * and shows an empty footer when nothing is listed. Choosing a new type resets the page, clears
 * the rows and fetches again, while scrolling to the end increments page. messageType and page are
 * shared by every request, and tapping a row or operating an offer marks that row read through the
 * presenter.
 */
package com.fensavo.app.freemen.ui.recruiter.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.freemen.xpopup.XPopup;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.SystemNotice;
import com.fensavo.app.freemen.databinding.RSystemMessageActivityBinding;
import com.fensavo.app.freemen.event.EventNoticeDelay;
import com.fensavo.app.freemen.listener.OnNoFastClickListener;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.iview.IRSystemMessageView;
import com.fensavo.app.freemen.ui.recruiter.adapter.SystemNoticeAdapter;
import com.fensavo.app.freemen.ui.recruiter.popup.SystemMessageMenuPopup;
import com.fensavo.app.freemen.ui.recruiter.presenter.RSystemMessagePresenter;
import com.fensavo.app.freemen.utils.DisplayUtils;
import com.fensavo.app.freemen.widget.recyclerview.SpacesItemDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 系统
 */

public class RSystemMessageActivity extends BaseActivity<RSystemMessageActivityBinding, RSystemMessagePresenter> implements IRSystemMessageView {
    private View emptyView;
    private SystemNoticeAdapter noticeAdapter;
    private SystemMessageMenuPopup popupView;
    /**
     * Current filter, sent as "type" on every request; it starts at 0 and is replaced by whatever
     * type the popup reports.
     */
    private int messageType = 0;
    /**
     * 1-based page number sent as "pageNo"; reset to 1 on a type change and incremented by the
     * load-more listener.
     */
    private int page = 1;
    /**
     * Also the short-page threshold in onGetSystemNoticeSuccess: fewer than 10 rows ends loading.
     */
    private final int pageSize = 10;

    public RSystemMessageActivity() {
    }

    public OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            switch (v.getId()) {
                case R.id.back:
                    finish();
                    break;
                case R.id.titleView:
                    // The popup is built on the first title tap and reused, so the type-change
                    // listener is attached only once.
                    if (popupView == null) {
                        popupView = (SystemMessageMenuPopup) new XPopup.Builder(mActivity)
                                .atView(binding.line)
                                .asCustom(new SystemMessageMenuPopup(mActivity));
                        popupView.setOnMessageTypeChangeListener((type, title) -> {
                            messageType = type;
                            binding.title.setText(title);
                            // The page is reset and the rows cleared before fetching, so the new
                            // type's first page replaces the old rows instead of being appended
                            // after them.
                            page = 1;
                            noticeAdapter.getData().clear();
                            noticeAdapter.notifyDataSetChanged();
                            selectSystemMessage();
                        });
                    }
                    // Syncs the popup's selection with the current filter before every show or
                    // hide.
                    popupView.setMessageType(messageType);
                    popupView.toggle();
                    break;
                default:
                    break;

            }
        }
    };


    @Override
    protected void initView() {
        binding.messageRv.setLayoutManager(new LinearLayoutManager(this));
        noticeAdapter = new SystemNoticeAdapter();
        noticeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.goOperate:
                    //去操作
                    RJobSeekerDelayChooseActivity.goIntent(this, noticeAdapter.getData().get(position).getCompanyJobId(), new EventNoticeDelay(noticeAdapter.getData().get(position).getId(), position));
                    break;
                case R.id.agree:
                    //同意
                    operateOfferAgreeAgain(position, 1);
                    break;
                case R.id.disagree:
                    //不同意
                    operateOfferAgreeAgain(position, 5);
                    break;
                default:
                    break;
            }
        });
        noticeAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A read request is sent only for rows whose messageStatus is not 1 and whose
            // messageType is neither 3 nor 4; other taps do nothing.
            if (noticeAdapter.getItem(position).getMessageStatus() != 1 && !(noticeAdapter.getItem(position).getMessageType() == 3 || noticeAdapter.getItem(position).getMessageType() == 4)) {
                mPresenter.readMessage(noticeAdapter.getItem(position).getId(), position);
            }
        });
        noticeAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            page++;
            selectSystemMessage();
        });
        binding.messageRv.setAdapter(noticeAdapter);
        binding.messageRv.addItemDecoration(new SpacesItemDecoration.Builder(this)
                .mode(0)
                .color(ContextCompat.getColor(this, R.color.color_f4f4f4))
                .thickness(DisplayUtils.dp2px(10))
                .create());
        binding.back.setOnClickListener(onClick);
        binding.titleView.setOnClickListener(onClick);
    }

    @Override
    protected RSystemMessagePresenter getPresenter() {
        return new RSystemMessagePresenter(this);
    }

    @Override
    protected void loadData() {
        // Because the subscriber is sticky, registering here also delivers an EventNoticeDelay
        // that was posted before this call.
        EventBus.getDefault().register(this);
        selectSystemMessage();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(EventNoticeDelay message) {
        mPresenter.readMessage(message.getId(), message.getPosition());
    }

    @Override
    public void onGetSystemNoticeSuccess(List<SystemNotice> noticeList) {
        // counter stays 0 for a null list, so a null response ends loading just like an empty
        // page.
        int counter = 0;
        if (noticeList != null) {
            counter = noticeList.size();
            noticeAdapter.addData(noticeList);
        }
        noticeAdapter.notifyDataSetChanged();
        // With 10 rows, loadMoreComplete lets the next page be requested; with 7 rows,
        // loadMoreEnd(false) stops further loading.
        if (counter < pageSize) {
            noticeAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            noticeAdapter.getLoadMoreModule().loadMoreComplete();
        }
        // The old empty footer is removed first, so at most one is attached; a new one is added
        // only while the list is still empty.
        if (emptyView != null) {
            noticeAdapter.removeFooterView(emptyView);
        }
        if (noticeAdapter.getData().size() == 0) {
            emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_view, binding.messageRv, false);
            TextView emptyText = emptyView.findViewById(R.id.empty_text);
            emptyText.setText(R.string.no_notice_date);
            noticeAdapter.addFooterView(emptyView);
        }
    }

    @Override
    public void onReadSystemNoticeSuccess(int position) {
        // Posts a plain string event so other subscribers can refresh the unread count, then flags
        // the row read locally without reloading the list.
        EventBus.getDefault().post("event_name_refresh_unread_count");
        noticeAdapter.getItem(position).setMessageStatus(1);
        noticeAdapter.notifyItemChanged(position);
    }

    @Override
    public void onOperateJobSeekerOfferSuccess(int position) {
        showToast(R.string.operate_success);
        // After an agree or disagree succeeds, the same row is marked read using the notice id at
        // that position.
        mPresenter.readMessage(noticeAdapter.getData().get(position).getId(), position);
    }

    private void selectSystemMessage() {
        Map<String, String> params = new HashMap<>();
        // For example, page 2 with type 0 sends pageNo "2", pageSize "10" and type "0".
        params.put("pageNo", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("type", String.valueOf(messageType));
        mPresenter.selectSystemMessage(params);
    }

    private void operateOfferAgreeAgain(int position, int status) {
        Map<String, String> params = new HashMap<>();
        params.put("status", String.valueOf(status));
        // userOfferId comes from the row's table id, not from its notice id.
        params.put("userOfferId", String.valueOf(noticeAdapter.getData().get(position).getTableId()));
        mPresenter.opereteOfferAgreeAgain(params, position);
    }
}
