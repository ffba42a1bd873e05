package com.fensavo.app.freemen.event;

import java.io.Serializable;

/**
 * 通知里的延期操作完成后，标记该通知已读
 */
public class EventNoticeDelay implements Serializable {

    private int id;//通知id
    private int position;

    public EventNoticeDelay(int id, int position) {
        this.id = id;
        this.position = position;
    }

    public int getId() {
        return id;
    }

    public int getPosition() {
        return position;
    }
}
