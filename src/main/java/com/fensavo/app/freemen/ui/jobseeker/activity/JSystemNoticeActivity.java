/*
 * Shows the job seeker's system notices in pages of ten and marks them read on tap. page starts at
 * 1, and loadData requests that page with a loading indicator. Each load-more callback advances
 * page and requests the next page without one. onGetSystemNoticeSuccess appends the page and tells
 * the load-more module whether more may follow. Tapping an unread notice asks the presenter to
 * mark it read, and onReadSystemNoticeSuccess updates that row and posts an event so unread counts
 * elsewhere refresh.
 */
package com.fensavo.app.freemen.ui.jobseeker.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.SystemNotice;
import com.fensavo.app.freemen.databinding.JSystemNoticeActivityBinding;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.iview.IJSystemNoticeView;
import com.fensavo.app.freemen.ui.jobseeker.adapter.SystemNoticeAdapter;
import com.fensavo.app.freemen.ui.jobseeker.presenter.JSystemNoticePresenter;
import com.fensavo.app.freemen.utils.DisplayUtils;
import com.fensavo.app.freemen.widget.navigation.NavigationBar;
import com.fensavo.app.freemen.widget.recyclerview.SpacesItemDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class JSystemNoticeActivity extends BaseActivity<JSystemNoticeActivityBinding, JSystemNoticePresenter> implements IJSystemNoticeView {
    private SystemNoticeAdapter noticeAdapter;
    private View emptyView;
    /**
     * 1-based page number sent as pageNo. It only ever increases, since results are appended and
     * never reloaded from page 1 here.
     */
    private int page = 1;
    /**
     * Serves as both the requested size and the threshold that decides whether another page
     * exists.
     */
    private final int pageSize = 10;

    @Override
    protected void initView() {
        binding.noticeRv.setLayoutManager(new LinearLayoutManager(this));
        noticeAdapter = new SystemNoticeAdapter();
        noticeAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Already read notices need no request
            if (noticeAdapter.getItem(position).getMessageStatus() == 1) {
                return;
            }
            mPresenter.readMessage(noticeAdapter.getItem(position).getId(), position);
        });
        noticeAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // Advanced before the request so selectSystemNotice sends the next page number, e.g. 1
            // becomes 2.
            page++;
            selectSystemNotice(false);
        });
        binding.noticeRv.setAdapter(noticeAdapter);
        binding.noticeRv.addItemDecoration(new SpacesItemDecoration.Builder(this).mode(0)
                .color(ContextCompat.getColor(this, R.color.color_f4f4f4))
                .thickness(DisplayUtils.dp2px(10f))
                .lastLineVisible(false)
                .create());
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle(R.string.system_notice)
                .showBottomShadow(0).builder();
    }

    @Override
    protected JSystemNoticePresenter getPresenter() {
        return new JSystemNoticePresenter(this);
    }

    @Override
    protected void loadData() {
        selectSystemNotice(true);
    }

    @Override
    public void onGetSystemNoticeSuccess(List<SystemNotice> noticeList) {
        int resultCount = 0;
        if (noticeList != null) {
            resultCount = noticeList.size();
            // Appends, so earlier pages stay on screen.
            noticeAdapter.addData(noticeList);
        }
        noticeAdapter.notifyDataSetChanged();
        // A short page ends loading: 10 results keep load-more active, while 7 results or a null
        // list end it.
        if (resultCount < pageSize) {
            noticeAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            noticeAdapter.getLoadMoreModule().loadMoreComplete();
        }
        if (emptyView != null) {
            noticeAdapter.removeFooterView(emptyView);
        }
        // Checked against the total adapter data, so the empty footer appears only when no page
        // has returned anything.
        if (noticeAdapter.getData().size() == 0) {
            emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_view, binding.noticeRv, false);
            TextView text = emptyView.findViewById(R.id.empty_text);
            text.setText(R.string.no_notice_date);
            noticeAdapter.addFooterView(emptyView);
        }
    }

    @Override
    public void onReadSystemNoticeSuccess(int position) {
        // Posted as a plain, non-sticky string, so only subscribers registered at this moment
        // receive it.
        EventBus.getDefault().post("event_name_refresh_unread_count");
        // Updates the local item instead of reloading, so the loaded pages and scroll position
        // stay as they are.
        noticeAdapter.getItem(position).setMessageStatus(1);
        noticeAdapter.notifyItemChanged(position);
    }

    private void selectSystemNotice(boolean showLoading) {
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        mPresenter.selectSystemNotice(params, showLoading);
    }
}
