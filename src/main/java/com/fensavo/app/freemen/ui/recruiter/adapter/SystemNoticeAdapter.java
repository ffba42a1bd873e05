/*
 * Binds system notices into rows of a load-more list and picks a layout from the item type. Types
 * 3 and 4 get their own offer and project layouts, and types 1, 2, 5, 6 and 7 share one layout.
 * Each row shows a reformatted creation date, an unread marker, a type label, the title and HTML
 * content. Offer and project rows hide their action controls once the notice is read. Taps on
 * agree, disagree and goOperate are passed to the adapter's child-click listener.
 */
package com.fensavo.app.freemen.ui.recruiter.adapter;

import android.text.Html;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.SystemNotice;
import com.fensavo.app.freemen.utils.DateUtils;

public class SystemNoticeAdapter extends BaseMultiItemQuickAdapter<SystemNotice, BaseViewHolder>
        implements LoadMoreModule {

    public SystemNoticeAdapter() {
        addItemType(1, R.layout.r_system_notice_item_view);
        addItemType(2, R.layout.r_system_notice_item_view);
        addItemType(3, R.layout.r_system_notice_offer_item_view);
        addItemType(4, R.layout.r_system_notice_project_item_view);
        addItemType(5, R.layout.r_system_notice_item_view);
        addItemType(6, R.layout.r_system_notice_item_view);
        addItemType(7, R.layout.r_system_notice_item_view);
        // Registering these ids lets the screen that owns the adapter handle the agree, disagree
        // and operate buttons in one child-click callback.
        addChildClickViewIds(R.id.disagree, R.id.agree, R.id.goOperate);
    }

    @Override
    protected void convert(BaseViewHolder holder, SystemNotice systemNotice) {
        try {
            // The stored full timestamp is reparsed and shown as a slash-separated date. Any
            // exception, such as a format mismatch, falls back to the raw string.
            holder.setText(R.id.date, DateUtils.yyyyMMddWithSlantSdf.format(DateUtils.yyyyMMddHHmmssSdf.parse(systemNotice.getCreateDate())));
        } catch (Exception e) {
            holder.setText(R.id.date, systemNotice.getCreateDate());
        }
        // message status 1 means the notice has been read
        holder.setVisible(R.id.isUnread, systemNotice.getMessageStatus() != 1);
        int messageType = systemNotice.getMessageType();
        // Types 5, 6 and 7 set no label here. Any type not listed gets the generic system label.
        switch (messageType) {
            case 5:
            case 6:
            case 7:
                break;
            default:
                holder.setText(R.id.noticeType, R.string.system_notice);
                break;
            case 2:
                holder.setText(R.id.noticeType, R.string.prop_notice);
                break;
            case 3:
                holder.setText(R.id.noticeType, R.string.offer_notice);
                break;
            case 4:
                holder.setText(R.id.noticeType, R.string.exit_notice);
                break;
        }
        holder.setText(R.id.title, systemNotice.getTitle());
        holder.setText(R.id.content, Html.fromHtml(systemNotice.getContent()));
        // A read notice (status 1) hides its action area: the goOperate button on project rows, or
        // the whole operateView on offer rows. An unread notice shows it again.
        switch (systemNotice.getItemType()){
            case 4:
                holder.setGone(R.id.goOperate, systemNotice.getMessageStatus() == 1);
                break;
            case 3:
                holder.setGone(R.id.operateView, systemNotice.getMessageStatus() == 1);
                break;
        }
    }
}
