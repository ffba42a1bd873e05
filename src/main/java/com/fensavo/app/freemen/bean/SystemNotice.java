/*
 * One system notice for a list that mixes item kinds: title, content, creation date as text, read
 * status, message type and the ids of the related record and company job. Only the read status can
 * be changed locally.
 */
package com.fensavo.app.freemen.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 系统通知
 */
public class SystemNotice implements MultiItemEntity {

    private int id;
    private String title;
    private String content;
    private String createDate;
    private int messageStatus;//1 已读
    private int messageType;//2 道具 3 offer 4 离职 6 延期 7 警告 其他 系统
    private int tableId;
    private int companyJobId;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public int getMessageStatus() {
        return messageStatus;
    }

    public void setMessageStatus(int messageStatus) {
        this.messageStatus = messageStatus;
    }

    public int getMessageType() {
        return messageType;
    }

    public int getTableId() {
        return tableId;
    }

    public int getCompanyJobId() {
        return companyJobId;
    }

    /**
     * The list layout follows the notice type.
     */
    @Override
    public int getItemType() {
        // The type value is returned unchanged as the view type, so notices of type 3 and type 7
        // get different item layouts, and every unlisted system type keeps its own number too.
        return messageType;
    }
}
