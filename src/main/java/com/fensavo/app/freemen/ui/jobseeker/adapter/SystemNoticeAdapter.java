/*
 * Renders system notices as paged rows with a creation date, an unread marker, a type label chosen
 * from the message type, a title and HTML-formatted content. LoadMoreModule lets the host page the
 * list.
 */
package com.fensavo.app.freemen.ui.jobseeker.adapter;

import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.SystemNotice;
import com.fensavo.app.freemen.utils.DateUtils;

/**
 * 系统通知
 */
public class SystemNoticeAdapter extends BaseQuickAdapter<SystemNotice, BaseViewHolder>
        implements LoadMoreModule {

    public SystemNoticeAdapter() {
        super(R.layout.j_system_notice_item_view);
    }


    @Override
    protected void convert(BaseViewHolder helper, SystemNotice item) {
        try {
            // The creation timestamp is parsed with yyyyMMddHHmmssSdf and shown through
            // yyyyMMddWithSlantSdf; if parsing fails, the raw string is shown.
            helper.setText(R.id.date,
                    DateUtils.yyyyMMddWithSlantSdf.format(
                            DateUtils.yyyyMMddHHmmssSdf.parse(
                                    item.getCreateDate()
                            )
                    )
            );
        } catch (Exception e) {
            helper.setText(R.id.date, item.getCreateDate());
        }

        // The unread marker is hidden only when messageStatus equals 1; any other value shows it.
        helper.setVisible(R.id.isUnread, item.getMessageStatus() != 1);


        // Types 2, 3, 4, 6 and 7 get their own labels; every other type, including 1 and 5, falls
        // back to the system_notice label.
        switch (item.getMessageType()) {
            case 2:
                helper.setText(R.id.noticeType, R.string.prop_notice);
                break;
            case 3:
                helper.setText(R.id.noticeType, R.string.offer_notice);
                break;
            case 4:
                helper.setText(R.id.noticeType, R.string.exit_notice);
                break;
            case 6:
                helper.setText(R.id.noticeType, R.string.delay);
                break;
            case 7:
                helper.setText(R.id.noticeType, R.string.warning);
                break;
            default:
                helper.setText(R.id.noticeType, R.string.system_notice);
                break;
        }
        helper.setText(R.id.title, item.getTitle());
        // The content is parsed as HTML, so markup in the message renders as styled text rather
        // than raw tags.
        helper.setText(R.id.content, Html.fromHtml(item.getContent()));
    }
}
